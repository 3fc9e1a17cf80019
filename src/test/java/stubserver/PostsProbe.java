package stubserver;

import java.util.ArrayList;
import java.util.List;

/** Test-side view of what the stand-in server stored for posts, replies, likes and app reviews. */
public final class PostsProbe {
    private PostsProbe() {}

    /** A stored post: id, owner, place, text, rank, visibility, photo count. */
    public static final class Post {
        public final int postId, userDBId, placeId, visibility, mediaCount;
        public final String desc;
        public final double rank;

        Post(Db.Post p, int mediaCount) {
            postId = p.postId; userDBId = p.fk_userDBId; placeId = p.fk_placeId; visibility = p.visibility;
            desc = p.postDesc; rank = p.rank; this.mediaCount = mediaCount;
        }
    }

    /** The newest post of a user, or null. */
    public static Post lastPostOf(StubServer s, int userDBId) {
        synchronized (s.db) {
            for (int i = s.db.posts.size() - 1; i >= 0; i--) {
                Db.Post p = s.db.posts.get(i);
                if (p.fk_userDBId == userDBId) return new Post(p, s.db.mediasOf(p.postId).size());
            }
            return null;
        }
    }

    public static Post post(StubServer s, int postId) {
        synchronized (s.db) {
            Db.Post p = s.db.post(postId);
            return p == null ? null : new Post(p, s.db.mediasOf(postId).size());
        }
    }

    /** Adds a post the way upload.php stores it (for screens that read one). Returns its id. */
    public static int addPost(StubServer s, int userDBId, int placeId, String desc, double rank, String... photos) {
        synchronized (s.db) {
            Db.Post p = new Db.Post();
            p.postId = s.db.next("post"); p.fk_userDBId = userDBId; p.fk_placeId = placeId; p.postDesc = desc; p.rank = rank;
            for (String f : photos) {
                Db.Media m = new Db.Media();
                m.mediaId = s.db.next("media"); m.fk_postId = p.postId; m.mediaPath = f;
                s.db.medias.add(m);
            }
            p.postType = photos.length == 0 ? 0 : 1;
            s.db.posts.add(p);
            return p.postId;
        }
    }

    /** Adds a reply as srv-add-post-reply.php stores it. Returns its id. */
    public static int addReply(StubServer s, int postId, int userDBId, String text) {
        synchronized (s.db) {
            Db.Reply x = new Db.Reply();
            x.repId = s.db.next("reply"); x.fk_postId = postId; x.fk_userDBId = userDBId; x.repText = text;
            s.db.replies.add(x);
            return x.repId;
        }
    }

    /** Reply texts of a post, oldest first. */
    public static List<String> replyTexts(StubServer s, int postId) {
        synchronized (s.db) {
            List<String> l = new ArrayList<>();
            for (Db.Reply x : s.db.replies) if (x.fk_postId == postId) l.add(x.repText);
            return l;
        }
    }

    /** Ids of the users who like the photos of a post. */
    public static List<Integer> likersOf(StubServer s, int postId) {
        synchronized (s.db) {
            List<Integer> l = new ArrayList<>();
            for (Db.Media m : s.db.mediasOf(postId)) l.addAll(m.likers);
            return l;
        }
    }

    /** The newest app review: {userDBId, rate, text}, or null. */
    public static Object[] lastAppReview(StubServer s) {
        synchronized (s.db) {
            if (s.db.appReviews.isEmpty()) return null;
            Db.AppReview x = s.db.appReviews.get(s.db.appReviews.size() - 1);
            return new Object[]{x.fk_userDBId, x.rate, x.text};
        }
    }

    /** Adds a confirmed app review as srv-add-app-review.php stores it. */
    public static void addAppReview(StubServer s, int userDBId, int rate, String text) {
        synchronized (s.db) {
            Db.AppReview x = new Db.AppReview();
            x.reviewId = s.db.next("appReview"); x.fk_userDBId = userDBId; x.rate = rate; x.text = text;
            x.appVersion = "12.16"; x.date = "2024-01-01";
            s.db.appReviews.add(x);
        }
    }

    /** Confirmed app reviews: {count, sum of stars}. */
    public static int[] appReviewTotals(StubServer s) {
        synchronized (s.db) {
            int n = 0, sum = 0;
            for (Db.AppReview x : s.db.appReviews) if (x.confirmed == 1) { n++; sum += x.rate; }
            return new int[]{n, sum};
        }
    }

    /** A place's {rankAvg, rankCount}, as the place details give them. */
    public static double[] placeRank(StubServer s, int placeId) {
        synchronized (s.db) { return s.places.rank(placeId); }
    }

    public static int placeCount(StubServer s) { synchronized (s.db) { return s.db.places.size(); } }
    /** Posts with a text, as srv-get-reviews-count.php counts them. */
    public static int reviewCount(StubServer s) {
        synchronized (s.db) { int n = 0; for (Db.Post p : s.db.posts) if (!p.postDesc.isBlank()) n++; return n; }
    }
    public static int mediaCount(StubServer s) { synchronized (s.db) { return s.db.medias.size(); } }
}
