/*
 * Stand-in for the app's web back end (https://travel-app.example/): the in-memory state of the
 * stand-in server (StubServer) and its seed (stubserver/seed.json on the class path).
 * Field names follow the app's network/ and dataModel/ classes, so rows go out through Gson as they are.
 */
package stubserver;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Db {

    /** Fields marked so are kept in the state but never sent to the app. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD) @interface Hide {}

    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                public boolean shouldSkipField(FieldAttributes f) { return f.getAnnotation(Hide.class) != null; }
                public boolean shouldSkipClass(Class<?> c) { return false; }
            }).create();

    // ---------------------------------------------------------------- rows
    static class User {
        int userDBId; int userType = 1; String password = ""; String userName = ""; String userEmail = "";
        String userMobile = ""; String userPhoto = "avatar1.png"; double balance; String cardNO = ""; String shabaNo = "";
        int profilePrivacy; int pointsEarned; int pointsSpent; int introducerId = -1; String address = "";
        String postalCode = ""; String contactNumber = ""; int firstPost = 0; int blocked = 0;
        List<Integer> closeFriends = new ArrayList<>();
        @Hide boolean registered = true;   // false until the first login with the password sent
        @Hide int basePoints;              // points given by the seed
        @Hide Date created = new Date();
    }
    static class Country { int countryId; String countryName = ""; String countryRegion = ""; int confirmed = 1; }
    static class Province { int provinceId; String provinceName = ""; int fk_countryId; int confirmed = 1; }
    static class City { int cityId; String cityName = ""; int fk_provinceId; int fk_countryId; double posX; double posY; int confirmed = 1; }
    static class Cat1 { int catId; String catName = ""; String catHint = ""; }
    static class Cat2 { int cat2Id; String cat2Name = ""; String cat2Hint = ""; }
    static class BelongsTo { int belongId; int fk_placeId; int fk_cityId; int distance; String cityName = ""; }
    static class Place {
        int placeId; String placeName = ""; String placeDesc = ""; int fk_cat1 = 1; int fk_userDBId = -1; int fk_cityId;
        double posX; double posY; String address = ""; int distance; double adminRank; int confirmed = 1;
        List<Integer> subcats = new ArrayList<>(); List<BelongsTo> belongsTo = new ArrayList<>();
    }
    static class Post {
        int postId; int fk_userDBId; int fk_placeId; @Hide int recordType = 1; Date postDate = new Date();
        String postTitle = ""; String postDesc = ""; double rank; int visibility = 1; int postType; int confirmed = 1; int adminRank;
    }
    static class Media {
        int mediaId; int fk_postId; String mediaPath = ""; int mediaType = 1; int adminRank; int confirmed = 1;
        @Hide Set<Integer> likers = new HashSet<>();
    }
    static class Reply { int repId; int fk_postId; int fk_userDBId; Date repDate = new Date(); String repText = ""; int confirmed = 1; }
    static class Message {
        int messageId; int senderId; int receiverId; String messageText = ""; int messageType; Date messageDate = new Date();
        int seenStatus; // 0 new, 1 delivered (counted no more), 2 seen in the chat
        @Hide boolean socketSent;
    }
    static class Gift { int giftId; String productName = ""; String productDetails = ""; int points; String picPath = ""; int itemCount; }
    static class GiftOrder { int buyId; int fk_userDBId; int fk_giftId; Date theDate = new Date(); String description = ""; int status; int points; }
    static class Payment {
        int payId; int fk_userDBId; Date payDate = new Date(); double creditDebit; String bankRefId = ""; String bankSaleRefId = "";
        int paymentStatus = 1; String paymentDesc = "";
    }
    static class AppReview { int reviewId; int fk_userDBId; int rate; String appVersion = ""; String text = ""; String date = ""; String reply = ""; int confirmed = 1; }
    static class Tour {
        int tourId; int fk_tourHolderDBId; String title = ""; int fk_departureCityId = -1; String departureAddr = "";
        double departureX; double departureY; Integer fk_returnCityId; String returnAddr = ""; String vehicle = "";
        int landTransport = -1; int aerialTransport = -1; int waterborneTransport = -1; String meals = ""; String accommodations = "";
        String difficulty = ""; String services = ""; String schedule = ""; String cancellationPolicy = ""; String warning = "";
        String travelerDuties = ""; int insurance = -1; int tourLicense = -1; String licensePicture = ""; String tels = "";
        String website = ""; int tourCapacity = -1; int tourType = 1; int adminRank; double avgRank; int rankCount;
        int days = 1; String languages = ""; int edited; int confirmed = 1;
        @Hide List<Integer> attractions = new ArrayList<>();
        @Hide int mediaIndex;   // the N of the last media file "<tourId>-N.ext"
    }
    static class TourDate {
        int toursDatesId; int fk_tourId; Date startDateTime = new Date(); Date endDateTime = new Date(); double price; double discount;
        int tourCapacity; int reservedCount; int tourType = 1;
    }
    static class TourMedia { int tourMediaId; int fk_tourId; String mediaPath = ""; int mediaType = 1; double adminRank; }
    static class TourComment { int commentId; int fk_tourId; int fk_userDBId; Date commentDate = new Date(); String comment = ""; double rank; int confirmed = 1; }
    static class GroupBooking {
        int bookingId; int fk_userDBId; int fk_holdingDateId; int bookCount; double price; double discount; int fk_payId;
        int bookingConfirmed; int paymentMethod = 1; @Hide Date datetime = new Date();
    }
    static class PrivateRequest {
        int bookInfoId; int fk_userDBId; int fk_tourId; Date requestDateTime = new Date(); Date confirmedDateTime = new Date();
        int acceptanceState; int fk_payId; int bookingConfirmed; String pickupHotelName = ""; String communicationTel = "";
        String pickupAddress = ""; double pickupX; double pickupY; String extraDesc = ""; int passengersCount; double price;
        double discount; @Hide Date datetime = new Date();
    }
    static class Passenger { int passengerId; int fk_bookingId; @Hide String bookingType = "PUBLIC"; String fullName = ""; int documentType = 1; String documentId = ""; }
    static class LeaderRequest {
        int reqId; int fk_userDBId; String fullName = ""; int leaderType; String natCode = ""; String leaderLicenseImg = "";
        String natCardImg = ""; Date reqDate = new Date(); int reqStatus; String adminNotes = "";
    }

    // ---------------------------------------------------------------- tables
    final Map<String, Integer> sessions = new HashMap<>();            // token -> userDBId (-1 = guest)
    final List<User> users = new ArrayList<>();
    final List<int[]> follows = new ArrayList<>();                   // {followerId, followedId}
    final List<Country> countries = new ArrayList<>();
    final List<Province> provinces = new ArrayList<>();
    final List<City> cities = new ArrayList<>();
    final List<Cat1> cat1 = new ArrayList<>();
    final List<Cat2> cat2 = new ArrayList<>();
    final List<Place> places = new ArrayList<>();
    final Map<Integer, Integer> searchHistory = new HashMap<>();     // userDBId -> placeId last visited
    final List<String[]> infoReports = new ArrayList<>();
    final List<Post> posts = new ArrayList<>();
    final List<Media> medias = new ArrayList<>();
    final List<Reply> replies = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, Integer> notifsDelivered = new HashMap<>();    // "user/notifType" -> highest messageId handed out
    final List<Gift> gifts = new ArrayList<>();
    final List<GiftOrder> giftOrders = new ArrayList<>();
    final List<Payment> payments = new ArrayList<>();
    final List<AppReview> appReviews = new ArrayList<>();
    final List<Tour> tours = new ArrayList<>();
    final List<TourDate> tourDates = new ArrayList<>();
    final List<TourMedia> tourMedias = new ArrayList<>();
    final List<TourComment> tourComments = new ArrayList<>();
    final List<GroupBooking> groupBookings = new ArrayList<>();
    final List<PrivateRequest> privateRequests = new ArrayList<>();
    final List<Passenger> passengers = new ArrayList<>();
    final List<LeaderRequest> leaderRequests = new ArrayList<>();
    final Map<Integer, String[]> pendingContactChange = new HashMap<>(); // userDBId -> {new address, code}
    double latestVersion = 12.16;
    String obligatoire = "0";
    int installPass = 20141320;
    int installCount;

    private final Map<String, Integer> seq = new HashMap<>();
    final Path files;   // uploaded files, served back under the same relative paths

    Db(Path files) { this.files = files; }

    int next(String table) {
        int v = seq.getOrDefault(table, 0) + 1;
        seq.put(table, v);
        return v;
    }
    private void bump(String table, int id) { if (seq.getOrDefault(table, 0) < id) seq.put(table, id); }

    // ---------------------------------------------------------------- lookups
    User user(int id) { for (User u : users) if (u.userDBId == id) return u; return null; }
    User userByContact(String contact) {
        String c = contact == null ? "" : contact.trim();
        for (User u : users)
            if ((!c.isEmpty()) && (c.equalsIgnoreCase(u.userEmail) || c.equals(u.userMobile))) return u;
        return null;
    }
    Country country(int id) { for (Country c : countries) if (c.countryId == id) return c; return null; }
    Province province(int id) { for (Province p : provinces) if (p.provinceId == id) return p; return null; }
    City city(int id) { for (City c : cities) if (c.cityId == id) return c; return null; }
    Place place(int id) { for (Place p : places) if (p.placeId == id) return p; return null; }
    Post post(int id) { for (Post p : posts) if (p.postId == id) return p; return null; }
    Media media(int id) { for (Media m : medias) if (m.mediaId == id) return m; return null; }
    Gift gift(int id) { for (Gift g : gifts) if (g.giftId == id) return g; return null; }
    Payment payment(int id) { for (Payment p : payments) if (p.payId == id) return p; return null; }
    Tour tour(int id) { for (Tour t : tours) if (t.tourId == id) return t; return null; }
    TourDate tourDate(int id) { for (TourDate d : tourDates) if (d.toursDatesId == id) return d; return null; }
    GroupBooking groupBooking(int id) { for (GroupBooking b : groupBookings) if (b.bookingId == id) return b; return null; }
    PrivateRequest privateRequest(int id) { for (PrivateRequest r : privateRequests) if (r.bookInfoId == id) return r; return null; }

    List<Media> mediasOf(int postId) {
        List<Media> l = new ArrayList<>();
        for (Media m : medias) if (m.fk_postId == postId) l.add(m);
        return l;
    }
    boolean follows(int follower, int followed) {
        for (int[] f : follows) if (f[0] == follower && f[1] == followed) return true;
        return false;
    }
    int followerCount(int userId) { int n = 0; for (int[] f : follows) if (f[1] == userId) n++; return n; }
    int followingCount(int userId) { int n = 0; for (int[] f : follows) if (f[0] == userId) n++; return n; }
    int likesReceived(int userId) {
        int n = 0;
        for (Media m : medias) { Post p = post(m.fk_postId); if (p != null && p.fk_userDBId == userId) n += m.likers.size(); }
        return n;
    }
    int invitedCount(int userId) { int n = 0; for (User u : users) if (u.introducerId == userId && u.registered) n++; return n; }
    int postsCount(int userId) { int n = 0; for (Post p : posts) if (p.fk_userDBId == userId) n++; return n; }

    /** Points: the seed's points, 3 a post, 1 a like received, 2 a follower, 5 a user invited. */
    int pointsEarned(User u) {
        return u.basePoints + 3 * postsCount(u.userDBId) + likesReceived(u.userDBId)
                + 2 * followerCount(u.userDBId) + 5 * invitedCount(u.userDBId);
    }

    /** The user as the app's User class carries it; the password and contact details only go to its owner. */
    JsonObject userJson(User u, boolean own) {
        u.pointsEarned = pointsEarned(u);
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        if (!own)
            for (String k : new String[]{"password", "userEmail", "userMobile", "address", "postalCode", "contactNumber", "cardNO", "shabaNo"})
                o.addProperty(k, "");
        return o;
    }

    /** A post at a place (recordType 1/-1) has a place; posts on a city/province/country do not. */
    Place placeOf(Post p) { return (p.recordType == 1 || p.recordType == -1) ? place(p.fk_placeId) : null; }
    City cityOf(Post p) {
        Place pl = placeOf(p);
        if (pl != null) return city(pl.fk_cityId);
        return p.recordType == 2 ? city(p.fk_placeId) : null;
    }
    int provinceIdOf(Post p) {
        City c = cityOf(p);
        if (c != null) return c.fk_provinceId;
        return p.recordType == 3 ? p.fk_placeId : -1;
    }
    int countryIdOf(Post p) {
        City c = cityOf(p);
        if (c != null) return c.fk_countryId;
        if (p.recordType == 3) { Province pr = province(p.fk_placeId); return pr == null ? -1 : pr.fk_countryId; }
        return p.recordType == 4 ? p.fk_placeId : -1;
    }
    String areaName(Post p) {
        Place pl = placeOf(p);
        if (pl != null) return pl.placeName;
        if (p.recordType == 2) { City c = city(p.fk_placeId); return c == null ? "" : c.cityName; }
        if (p.recordType == 3) { Province c = province(p.fk_placeId); return c == null ? "" : c.provinceName; }
        if (p.recordType == 4) { Country c = country(p.fk_placeId); return c == null ? "" : c.countryName; }
        return "";
    }

    /** A private post (visibility 0) shows only to its owner and to the owner's close friends. */
    boolean visibleTo(Post p, int viewer) {
        if (p.visibility != 0 || p.fk_userDBId == viewer) return true;
        User owner = user(p.fk_userDBId);
        return owner != null && owner.closeFriends.contains(viewer);
    }

    // ---------------------------------------------------------------- files
    String saveFile(String dir, String name, byte[] bytes) {
        try {
            Path d = files.resolve(dir);
            Files.createDirectories(d);
            Files.write(d.resolve(name), bytes);
            return name;
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static String ext(String fileName, String def) {
        if (fileName == null) return def;
        int i = fileName.lastIndexOf('.');
        if (i < 0 || i == fileName.length() - 1) return def;
        String e = fileName.substring(i + 1).toLowerCase();
        return (e.equals("jpg") || e.equals("jpeg") || e.equals("png")) ? e : def;
    }

    // ---------------------------------------------------------------- seed
    void loadSeed() {
        InputStream in = Db.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the class path");
        JsonObject s = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        if (s.has("latestVersion")) latestVersion = s.get("latestVersion").getAsDouble();
        if (s.has("installPass")) installPass = s.get("installPass").getAsInt();
        for (JsonElement e : arr(s, "countries")) { Country c = GSON.fromJson(e, Country.class); countries.add(c); bump("country", c.countryId); }
        for (JsonElement e : arr(s, "provinces")) { Province c = GSON.fromJson(e, Province.class); provinces.add(c); bump("province", c.provinceId); }
        for (JsonElement e : arr(s, "cities")) { City c = GSON.fromJson(e, City.class); cities.add(c); bump("city", c.cityId); }
        for (JsonElement e : arr(s, "categories1")) cat1.add(GSON.fromJson(e, Cat1.class));
        for (JsonElement e : arr(s, "categories2")) { Cat2 c = GSON.fromJson(e, Cat2.class); cat2.add(c); bump("cat2", c.cat2Id); }
        for (JsonElement e : arr(s, "places")) { Place p = GSON.fromJson(e, Place.class); places.add(p); bump("place", p.placeId); }
        for (JsonElement e : arr(s, "users")) { User u = GSON.fromJson(e, User.class); users.add(u); bump("user", u.userDBId); }
        for (JsonElement e : arr(s, "follows")) { JsonArray a = e.getAsJsonArray(); follows.add(new int[]{a.get(0).getAsInt(), a.get(1).getAsInt()}); }
        for (JsonElement e : arr(s, "gifts")) { Gift g = GSON.fromJson(e, Gift.class); gifts.add(g); bump("gift", g.giftId); }
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        for (JsonElement e : arr(s, "posts")) {
            JsonObject o = e.getAsJsonObject();
            Post p = GSON.fromJson(o, Post.class);
            p.recordType = o.has("recordType") ? o.get("recordType").getAsInt() : 1;
            p.postId = next("post");
            p.postDate = new Date(now - (long) (o.get("daysAgo").getAsDouble() * day));
            for (JsonElement m : arr(o, "medias")) {
                Media md = new Media(); md.mediaId = next("media"); md.fk_postId = p.postId; md.mediaPath = m.getAsString();
                medias.add(md);
            }
            p.postType = mediasOf(p.postId).isEmpty() ? 0 : 1;
            posts.add(p);
        }
        for (JsonElement e : arr(s, "tours")) {
            JsonObject o = e.getAsJsonObject();
            Tour t = GSON.fromJson(o, Tour.class);
            t.tourId = next("tour");
            for (JsonElement a : arr(o, "attractionIds")) t.attractions.add(a.getAsInt());
            for (JsonElement d : arr(o, "dates")) {
                JsonObject dj = d.getAsJsonObject();
                TourDate td = GSON.fromJson(dj, TourDate.class);
                td.toursDatesId = next("tourDate"); td.fk_tourId = t.tourId; td.tourType = t.tourType;
                td.startDateTime = new Date(now + dj.get("startInDays").getAsLong() * day);
                td.endDateTime = new Date(td.startDateTime.getTime() + (long) (dj.get("lengthDays").getAsDouble() * day));
                tourDates.add(td);
            }
            for (JsonElement m : arr(o, "mediaFiles")) {
                TourMedia tm = new TourMedia(); tm.tourMediaId = next("tourMedia"); tm.fk_tourId = t.tourId;
                t.mediaIndex++;
                tm.mediaPath = t.tourId + "-" + t.mediaIndex + "." + ext(m.getAsString(), "jpg");
                tourMedias.add(tm);
            }
            tours.add(t);
        }
    }

    private static JsonArray arr(JsonObject o, String k) { return o.has(k) ? o.getAsJsonArray(k) : new JsonArray(); }

    // ---------------------------------------------------------------- answers
    static Map<String, Object> ok(Object... kv) { return answer("OK", "", kv); }
    static Map<String, Object> err(String status, String message, Object... kv) { return answer(status, message, kv); }
    private static Map<String, Object> answer(String status, String message, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    static <T> List<T> page(List<T> all, int limit, int offset) {
        if (offset < 0) offset = 0;
        if (offset >= all.size()) return new ArrayList<>();
        int end = limit <= 0 ? all.size() : Math.min(all.size(), offset + limit);
        return new ArrayList<>(all.subList(offset, end));
    }

    static long secondsSince(Date d) { return Math.max(0, (System.currentTimeMillis() - d.getTime()) / 1000); }

    /** Distance in km between two points given as (lat, lon). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
