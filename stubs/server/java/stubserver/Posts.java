/*
 * Stand-in for the app's web back end, posts area: uploads (kt-logical/upload.php, files kept and served
 * under uploads/ and uploads/thumbnails/), feeds, profile posts, place reviews and photos, one post,
 * replies, likes (with their notifications), area and popular posts, app reviews and the counts.
 * A private post (visibility 0) is shown to its owner and the owner's close friends only.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Posts extends Area {
    Posts(StubServer s) { super(s); }

    @Override void register(Map<String, Handler> r) {
        r.put("kt-logical/upload.php", this::upload);
        r.put("logical/srv-load-all-posts.php", q -> feed(q, "all"));
        r.put("logical/srv-load-followings-posts.php", q -> feed(q, "followings"));
        r.put("logical/srv-load-not-followings-posts.php", q -> feed(q, "others"));
        r.put("logical/srv-load-last-user-post.php", q -> feed(q, "last"));
        r.put("kt-logical/srv-refresh-followings-posts.php", q -> feed(q, "followings-newer"));
        r.put("kt-logical/srv-refresh-not-followings-posts.php", q -> feed(q, "others-newer"));
        r.put("user-mng/srv-load-user-posts.php", this::profilePosts);
        r.put("logical/srv-get-post.php", this::getPost);
        r.put("logical/srv-delete-post.php", this::deletePost);
        r.put("logical/srv-load-post-replies.php", this::replies);
        r.put("logical/srv-add-post-reply.php", this::addReply);
        r.put("logical/srv-delete-reply.php", this::deleteReply);
        r.put("logical/srv-load-place-reviews.php", q -> placeReviews(q, false));
        r.put("logical/srv-load-place-review-by-post-id.php", q -> placeReviews(q, true));
        r.put("logical/load-media.php", this::placeMedias);
        r.put("kt-logical/srv-get-place-media-count.php", this::placeMediaCount);
        r.put("user-mng/srv-increase-media-like-count.php", q -> like(q, true));
        r.put("user-mng/srv-decrease-media-like-count.php", q -> like(q, false));
        r.put("kt-logical/srv-get-latest-popular-posts.php", this::latestPopular);
        r.put("kt-logical/srv-get-area-posts.php", q -> areaPosts(q, false));
        r.put("kt-logical/srv-get-posts-of-area.php", q -> areaPosts(q, true));
        r.put("kt-logical/srv-get-app-review-stats.php", q -> appReviewStats());
        r.put("kt-logical/srv-get-app-reviews.php", this::appReviews);
        r.put("kt-logical/srv-add-app-review.php", this::addAppReview);
        r.put("kt-logical/srv-get-medias-count.php", q -> Db.ok("itemCount", db.medias.size()));
        r.put("kt-logical/srv-get-reviews-count.php", q -> Db.ok("itemCount", countReviews()));
    }

    private int countReviews() { int n = 0; for (Db.Post p : db.posts) if (!p.postDesc.isBlank()) n++; return n; }

    /** The viewer: the session's user, else the id the request names. */
    private int viewer(Req r, JsonObject in, String key) {
        int u = uid(r);
        return u != -1 ? u : Req.integer(in, key, -1);
    }

    // ---------------------------------------------------------------- JSON shapes
    JsonObject mediaJson(Db.Media m, int viewer) {
        JsonObject o = Db.GSON.toJsonTree(m).getAsJsonObject();
        o.addProperty("likes", m.likers.size());
        o.addProperty("liked", m.likers.contains(viewer) ? 1 : 0);
        return o;
    }

    private JsonArray mediasJson(Db.Post p, int viewer) {
        JsonArray a = new JsonArray();
        for (Db.Media m : db.mediasOf(p.postId)) a.add(mediaJson(m, viewer));
        return a;
    }

    private int replyCount(int postId) { int n = 0; for (Db.Reply x : db.replies) if (x.fk_postId == postId) n++; return n; }

    /** Fields every post shape shares. */
    private JsonObject base(Db.Post p) {
        JsonObject o = Db.GSON.toJsonTree(p).getAsJsonObject();
        Db.User u = db.user(p.fk_userDBId);
        Db.City c = db.cityOf(p);
        Db.Province pr = db.province(db.provinceIdOf(p));
        Db.Country co = db.country(db.countryIdOf(p));
        o.addProperty("ago", Db.secondsSince(p.postDate));
        o.addProperty("userDBId", p.fk_userDBId);
        o.addProperty("userName", u == null ? "" : u.userName);
        o.addProperty("userPhoto", u == null ? "" : u.userPhoto);
        o.addProperty("placeId", p.fk_placeId);
        o.addProperty("placeName", db.areaName(p));
        o.addProperty("cityName", c == null ? "" : c.cityName);
        o.addProperty("cityId", c == null ? -1 : c.cityId);
        o.addProperty("provinceName", pr == null ? "" : pr.provinceName);
        o.addProperty("provinceId", pr == null ? -1 : pr.provinceId);
        o.addProperty("countryName", co == null ? "" : co.countryName);
        o.addProperty("countryId", co == null ? -1 : co.countryId);
        return o;
    }

    private JsonObject feedJson(Db.Post p, int viewer) {
        JsonObject o = base(p);
        JsonArray ms = mediasJson(p, viewer);
        o.add("media", ms);
        JsonObject place = new JsonObject();
        for (String k : new String[]{"placeName", "cityName", "provinceName", "countryName"}) place.add(k, o.get(k));
        place.addProperty("placeId", p.fk_placeId);
        o.add("place", place);
        o.addProperty("repliescount", replyCount(p.postId));
        o.addProperty("mediacount", ms.size());
        return o;
    }

    private JsonObject profileJson(Db.Post p, int viewer) {
        JsonObject o = feedJson(p, viewer);
        o.add("medias", o.remove("media"));
        o.remove("place");
        return o;
    }

    private JsonObject postJson(Db.Post p, int viewer) {
        JsonObject o = base(p);
        o.add("medias", mediasJson(p, viewer));
        o.addProperty("repliesCount", replyCount(p.postId));
        return o;
    }

    private JsonObject minimalJson(Db.Post p, int viewer) {
        JsonObject o = base(p);
        o.addProperty("rank", (int) Math.round(p.rank));
        o.add("media", mediaJson(db.mediasOf(p.postId).get(0), viewer));
        return o;
    }

    // ---------------------------------------------------------------- upload
    private Object upload(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "lastPostId", -1);
        JsonObject in = r.json("inputs");
        int recordType = Req.integer(in, "recordType", 1);
        int areaId = Req.integer(in, "selectedPlaceId", -1);
        boolean known = (recordType == 1 || recordType == -1) ? db.place(areaId) != null
                : recordType == 2 ? db.city(areaId) != null : recordType == 3 ? db.province(areaId) != null
                : recordType == 4 && db.country(areaId) != null;
        if (!known) return Db.err("ERROR", "مکان انتخاب نشده است", "lastPostId", -1);
        List<String> parts = new ArrayList<>();
        for (String k : r.files.keySet()) if (k.startsWith("picture")) parts.add(k);
        parts.sort(Comparator.comparingInt(k -> Req.toInt(k.substring(7), 0)));
        String postType = Req.str(in, "postType", "MEDIA_POST");
        String desc = Req.str(in, "postDesc", "").trim();
        double rank = Req.dbl(in, "rank", 0);
        if (parts.size() > 5) return Db.err("ERROR", "حداکثر ۵ تصویر", "lastPostId", -1);
        if (postType.equals("MEDIA_POST") && parts.isEmpty()) return Db.err("ERROR", "تصویری انتخاب نشده است", "lastPostId", -1);
        if (postType.equals("REVIEW_POST") && desc.isEmpty()) return Db.err("ERROR", "متن نظر خالی است", "lastPostId", -1);
        if (rank <= 0 || rank > 5) return Db.err("ERROR", "امتیاز را انتخاب کنید", "lastPostId", -1);
        Db.Post p = new Db.Post();
        p.postId = db.next("post");
        p.fk_userDBId = me.userDBId;
        p.fk_placeId = areaId;
        p.recordType = recordType;
        p.postTitle = Req.str(in, "posttitle", "");
        p.postDesc = desc;
        p.rank = rank;
        p.visibility = Req.integer(in, "privacy", 1) == 0 ? 0 : 1;
        int i = 0;
        for (String k : parts) {
            String name = "p" + p.postId + "-" + (++i) + "." + Db.ext(r.fileNames.get(k), "jpg");
            db.saveFile("uploads", name, r.files.get(k));
            db.saveFile("uploads/thumbnails", name, r.files.get(k));
            Db.Media m = new Db.Media();
            m.mediaId = db.next("media"); m.fk_postId = p.postId; m.mediaPath = name;
            db.medias.add(m);
        }
        p.postType = parts.isEmpty() ? 0 : 1;
        db.posts.add(p);
        return Db.ok("lastPostId", p.postId);
    }

    // ---------------------------------------------------------------- feeds
    private List<Db.Post> newestFirst(Predicate<Db.Post> keep) {
        List<Db.Post> l = new ArrayList<>();
        for (int i = db.posts.size() - 1; i >= 0; i--) if (keep.test(db.posts.get(i))) l.add(db.posts.get(i));
        return l;
    }

    /** Home feeds. The followings feed holds photo posts only (the friends row shows each post's first photo). */
    private Object feed(Req r, String kind) {
        JsonObject in = r.json("p");
        int me = viewer(r, in, "active_userDBId");
        int lastPostId = Req.integer(in, "lastPostId", -1);
        Predicate<Db.Post> followed = p -> p.fk_userDBId != me && db.follows(me, p.fk_userDBId);
        Predicate<Db.Post> others = p -> p.fk_userDBId != me && !db.follows(me, p.fk_userDBId);
        Predicate<Db.Post> keep;
        switch (kind) {
            case "followings": keep = followed.and(p -> !db.mediasOf(p.postId).isEmpty()); break;
            case "followings-newer": keep = followed.and(p -> !db.mediasOf(p.postId).isEmpty() && p.postId > lastPostId); break;
            case "others": keep = others; break;
            case "others-newer": keep = others.and(p -> p.postId > lastPostId); break;
            case "last": keep = p -> p.fk_userDBId == me; break;
            default: keep = p -> true;
        }
        List<Db.Post> l = newestFirst(keep.and(p -> db.visibleTo(p, me)));
        if (kind.equals("last")) l = Db.page(l, 1, 0);
        else if (!kind.endsWith("newer")) l = Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0));
        JsonArray a = new JsonArray();
        for (Db.Post p : l) a.add(feedJson(p, me));
        return Db.ok("posts", a);
    }

    private Object profilePosts(Req r) {
        JsonObject in = r.json("p");
        int me = viewer(r, in, "active_userDBId");
        int owner = Req.integer(in, "userId", -1);
        List<Db.Post> l = newestFirst(p -> p.fk_userDBId == owner && db.visibleTo(p, me));
        JsonArray a = new JsonArray();
        for (Db.Post p : Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) a.add(profileJson(p, me));
        return Db.ok("posts", a);
    }

    // ---------------------------------------------------------------- one post, replies
    private Object getPost(Req r) {
        JsonObject in = r.json("p");
        int me = viewer(r, in, "userDBId");
        Db.Post p = db.post(Req.integer(in, "postId", -1));
        if (p == null || !db.visibleTo(p, me)) return Db.err("ERROR", "پست پیدا نشد");
        return Db.ok("post", postJson(p, me));
    }

    private Object deletePost(Req r) {
        Db.Post p = db.post(r.fieldInt("postId", -1));
        if (p == null) return Db.err("ERROR", "پست پیدا نشد");
        db.posts.remove(p);
        db.medias.removeIf(m -> m.fk_postId == p.postId);
        db.replies.removeIf(x -> x.fk_postId == p.postId);
        return Db.ok();
    }

    private static String stamp(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(d); }

    private Object replies(Req r) {
        JsonObject in = r.json("p");
        int postId = Req.integer(in, "postId", -1);
        List<Db.Reply> l = new ArrayList<>();
        for (int i = db.replies.size() - 1; i >= 0; i--) if (db.replies.get(i).fk_postId == postId) l.add(db.replies.get(i));
        JsonArray a = new JsonArray();
        for (Db.Reply x : Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) {
            JsonObject o = Db.GSON.toJsonTree(x).getAsJsonObject();
            o.addProperty("repDate", stamp(x.repDate));
            Db.User u = db.user(x.fk_userDBId);
            JsonObject user = new JsonObject();
            user.addProperty("userPhoto", u == null ? "" : u.userPhoto);
            user.addProperty("userName", u == null ? "" : u.userName);
            o.add("user", user);
            a.add(o);
        }
        return Db.ok("replies", a);
    }

    private Object addReply(Req r) {
        JsonObject in = r.json("p");
        Db.Post p = db.post(Req.integer(in, "fk_postId", -1));
        Db.User u = db.user(Req.integer(in, "fk_userDBId", -1));
        String text = Req.str(in, "repText", "").trim();
        if (p == null) return Db.err("ERROR", "پست پیدا نشد", "repId", -1, "repDate", "");
        if (u == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "repId", -1, "repDate", "");
        if (text.isEmpty()) return Db.err("ERROR", "متن پاسخ خالی است", "repId", -1, "repDate", "");
        Db.Reply x = new Db.Reply();
        x.repId = db.next("reply"); x.fk_postId = p.postId; x.fk_userDBId = u.userDBId; x.repText = text;
        db.replies.add(x);
        if (p.fk_userDBId != u.userDBId) server.messaging.store(u.userDBId, p.fk_userDBId, 6, "reply \"" + p.postId + "\"");
        return Db.ok("repId", x.repId, "repDate", stamp(x.repDate));
    }

    private Object deleteReply(Req r) {
        int id = Req.integer(r.json("p"), "repId", -1);
        return db.replies.removeIf(x -> x.repId == id) ? Db.ok() : Db.err("ERROR", "پاسخ پیدا نشد");
    }

    // ---------------------------------------------------------------- a place's reviews and photos
    private boolean atPlace(Db.Post p, int placeId) { return db.placeOf(p) != null && p.fk_placeId == placeId; }

    private Object placeReviews(Req r, boolean byPostId) {
        JsonObject in = r.json("p");
        int me = viewer(r, in, "userDBId");
        List<Db.Post> l;
        if (byPostId) {
            Db.Post p = db.post(Req.integer(in, "postId", -1));
            l = new ArrayList<>();
            if (p != null && db.visibleTo(p, me)) l.add(p);
        } else {
            int placeId = Req.integer(in, "placeId", -1);
            l = Db.page(newestFirst(p -> atPlace(p, placeId) && db.visibleTo(p, me)), Req.integer(in, "limit", 0), Req.integer(in, "offset", 0));
        }
        JsonArray a = new JsonArray();
        for (Db.Post p : l) {
            JsonObject o = base(p);
            o.add("medias", mediasJson(p, me));
            a.add(o);
        }
        return Db.ok("reviews", a);
    }

    private List<Object[]> placeMediaRows(int placeId, int me) {
        List<Object[]> l = new ArrayList<>();
        for (Db.Post p : newestFirst(p -> atPlace(p, placeId) && db.visibleTo(p, me)))
            for (Db.Media m : db.mediasOf(p.postId)) l.add(new Object[]{p, m});
        return l;
    }

    private Object placeMedias(Req r) {
        JsonObject in = r.json("p");
        int me = viewer(r, in, "userDBId");
        int placeId = Req.integer(in, "placeId", r.fieldInt("placeId", -1));
        JsonArray a = new JsonArray();
        for (Object[] row : Db.page(placeMediaRows(placeId, me), Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) {
            Db.Post p = (Db.Post) row[0];
            Db.Media m = (Db.Media) row[1];
            Db.User u = db.user(p.fk_userDBId);
            JsonObject o = mediaJson(m, me);
            o.addProperty("fk_placeId", p.fk_placeId);
            o.add("postDate", Db.GSON.toJsonTree(p.postDate));
            o.addProperty("visibility", p.visibility);
            o.addProperty("rank", (int) Math.round(p.rank));
            o.addProperty("userId", p.fk_userDBId);
            o.addProperty("postId", p.postId);
            o.addProperty("userDBId", p.fk_userDBId);
            o.addProperty("userName", u == null ? "" : u.userName);
            o.addProperty("userPhoto", u == null ? "" : u.userPhoto);
            a.add(o);
        }
        return Db.ok("medias", a);
    }

    private Object placeMediaCount(Req r) {
        JsonObject in = r.json("p");
        return Db.ok("mediaCount", placeMediaRows(Req.integer(in, "placeId", -1), viewer(r, in, "userDBId")).size());
    }

    /** Likes a photo; the owner gets a type-2 notification whose text carries "mediaId" and "mediaPath". */
    private Object like(Req r, boolean like) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        Db.Media m = db.media(Req.integer(r.json("p"), "mediaId", -1));
        if (m == null) return Db.err("ERROR", "تصویر پیدا نشد");
        Db.Post p = db.post(m.fk_postId);
        if (like) {
            if (m.likers.add(me.userDBId) && p != null && p.fk_userDBId != me.userDBId)
                server.messaging.store(me.userDBId, p.fk_userDBId, 2, "like \"" + m.mediaId + "\" \"" + m.mediaPath + "\"");
        } else {
            m.likers.remove(me.userDBId);
        }
        return Db.ok();
    }

    // ---------------------------------------------------------------- area and popular posts (photo posts only)
    private boolean inArea(Db.Post p, int areaId, int areaType) {
        switch (areaType) {
            case 1: return atPlace(p, areaId);
            case 2: { Db.City c = db.cityOf(p); return c != null && c.cityId == areaId; }
            case 3: return db.provinceIdOf(p) == areaId;
            case 4: return db.countryIdOf(p) == areaId;
            default: return false;
        }
    }

    private Object areaPosts(Req r, boolean withViewer) {
        JsonObject in = r.json("p");
        int me = withViewer ? viewer(r, in, "userDBId") : uid(r);
        int areaId = Req.integer(in, "areaId", -1), areaType = Req.integer(in, "areaType", -1);
        List<Db.Post> l = newestFirst(p -> inArea(p, areaId, areaType) && !db.mediasOf(p.postId).isEmpty() && db.visibleTo(p, me));
        JsonArray a = new JsonArray();
        for (Db.Post p : Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) a.add(minimalJson(p, me));
        return Db.ok("posts", a);
    }

    private int likes(Db.Post p) { int n = 0; for (Db.Media m : db.mediasOf(p.postId)) n += m.likers.size(); return n; }

    /** Public photo posts, most liked first, then newest. */
    private Object latestPopular(Req r) {
        JsonObject in = r.json("p");
        int me = uid(r);
        List<Db.Post> l = newestFirst(p -> p.visibility != 0 && !db.mediasOf(p.postId).isEmpty());
        l.sort(Comparator.comparingInt(p -> -likes(p)));
        JsonArray a = new JsonArray();
        for (Db.Post p : Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) a.add(minimalJson(p, me));
        return Db.ok("posts", a);
    }

    // ---------------------------------------------------------------- app reviews
    private Object appReviewStats() {
        int n = 0; double sum = 0;
        for (Db.AppReview x : db.appReviews) if (x.confirmed == 1) { n++; sum += x.rate; }
        return Db.ok("reviewCount", String.valueOf(n), "avgRating", String.format(Locale.US, "%.2f", n == 0 ? 0.0 : sum / n));
    }

    private Object appReviews(Req r) {
        JsonObject in = r.json("p");
        int confirmed = Req.integer(in, "confirmed", 1);
        List<Db.AppReview> l = new ArrayList<>();
        for (int i = db.appReviews.size() - 1; i >= 0; i--) if (db.appReviews.get(i).confirmed == confirmed) l.add(db.appReviews.get(i));
        JsonArray a = new JsonArray();
        for (Db.AppReview x : Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) {
            JsonObject o = Db.GSON.toJsonTree(x).getAsJsonObject();
            Db.User u = db.user(x.fk_userDBId);
            o.addProperty("userName", u == null ? "" : u.userName);
            o.addProperty("userPhoto", u == null ? "" : u.userPhoto);
            a.add(o);
        }
        return Db.ok("reviews", a);
    }

    private Object addAppReview(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "lastId", -1);
        JsonObject in = r.json("p");
        int rate = Req.integer(in, "rate", 0);
        String text = Req.str(in, "text", "").trim();
        if (rate < 1 || rate > 5) return Db.err("ERROR", "امتیاز را انتخاب کنید", "lastId", -1);
        if (text.isEmpty()) return Db.err("ERROR", "متن نظر خالی است", "lastId", -1);
        Db.AppReview x = new Db.AppReview();
        x.reviewId = db.next("appReview"); x.fk_userDBId = me.userDBId; x.rate = rate; x.text = text;
        x.appVersion = Req.str(in, "appVersion", "");
        x.date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        db.appReviews.add(x);
        return Db.ok("lastId", x.reviewId);
    }
}
