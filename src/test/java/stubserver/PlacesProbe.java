package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Tests' read-out of the stand-in server's places and posts state (the state classes are package-private). */
public final class PlacesProbe {
    private PlacesProbe() {}

    /** A place as the server keeps it. */
    public static final class PlaceRow {
        public int placeId, cityId, cat1;
        public String name, desc, address;
        public double posX, posY;
        public List<Integer> subcats = new ArrayList<>();
        /** cityId -> distance */
        public Map<Integer, Integer> belongsTo = new LinkedHashMap<>();
    }

    public static PlaceRow placeNamed(StubServer s, String name) {
        synchronized (s.db) {
            for (Db.Place p : s.db.places) if (p.placeName.equals(name)) return row(p);
            return null;
        }
    }

    public static PlaceRow place(StubServer s, int id) {
        synchronized (s.db) { Db.Place p = s.db.place(id); return p == null ? null : row(p); }
    }

    private static PlaceRow row(Db.Place p) {
        PlaceRow r = new PlaceRow();
        r.placeId = p.placeId; r.cityId = p.fk_cityId; r.cat1 = p.fk_cat1;
        r.name = p.placeName; r.desc = p.placeDesc; r.address = p.address; r.posX = p.posX; r.posY = p.posY;
        r.subcats.addAll(p.subcats);
        for (Db.BelongsTo b : p.belongsTo) r.belongsTo.put(b.fk_cityId, b.distance);
        return r;
    }

    /** {cityId, provinceId, countryId} of the city so named, or null. */
    public static int[] cityNamed(StubServer s, String name) {
        synchronized (s.db) {
            for (Db.City c : s.db.cities) if (c.cityName.equals(name)) return new int[]{c.cityId, c.fk_provinceId, c.fk_countryId};
            return null;
        }
    }

    public static String provinceName(StubServer s, int id) {
        synchronized (s.db) { Db.Province p = s.db.province(id); return p == null ? null : p.provinceName; }
    }

    public static Integer lastVisitedPlace(StubServer s, int userDBId) {
        synchronized (s.db) { return s.db.searchHistory.get(userDBId); }
    }

    /** Each {fk_userDBId, fk_placeId, reportText}. */
    public static List<String[]> infoReports(StubServer s) {
        synchronized (s.db) { return new ArrayList<>(s.db.infoReports); }
    }

    public static boolean postExists(StubServer s, int postId) {
        synchronized (s.db) { return s.db.post(postId) != null; }
    }

    public static Set<Integer> likersOf(StubServer s, int mediaId) {
        synchronized (s.db) { Db.Media m = s.db.media(mediaId); return m == null ? null : new HashSet<>(m.likers); }
    }

    /** Stores a review (no photos) at a place, as an upload would; returns its postId. */
    public static int addReview(StubServer s, int userDBId, int placeId, String desc, double rank) {
        synchronized (s.db) {
            Db.Post p = new Db.Post();
            p.postId = s.db.next("post"); p.fk_userDBId = userDBId; p.fk_placeId = placeId; p.postDesc = desc; p.rank = rank;
            s.db.posts.add(p);
            return p.postId;
        }
    }

    /** The ids of the photos of the place, as its gallery lists them (newest post first). */
    public static List<Integer> mediaIdsOfPlace(StubServer s, int placeId) {
        synchronized (s.db) {
            List<Integer> l = new ArrayList<>();
            for (int i = s.db.posts.size() - 1; i >= 0; i--) {
                Db.Post p = s.db.posts.get(i);
                if (s.db.placeOf(p) != null && p.fk_placeId == placeId)
                    for (Db.Media m : s.db.mediasOf(p.postId)) l.add(m.mediaId);
            }
            return l;
        }
    }

    /** {rankAvg, rankCount} of the place, as the server derives them from the reviews. */
    public static double[] rank(StubServer s, int placeId) {
        synchronized (s.db) { return s.places.rank(placeId); }
    }

    /** Stores a place as the add-place request would (no position); returns its placeId. */
    public static int addPlace(StubServer s, String name, String desc, int cat1, int cityId, int... subcats) {
        synchronized (s.db) {
            Db.Place p = new Db.Place();
            p.placeId = s.db.next("place"); p.placeName = name; p.placeDesc = desc; p.fk_cat1 = cat1; p.fk_cityId = cityId;
            for (int c : subcats) p.subcats.add(c);
            s.db.places.add(p);
            return p.placeId;
        }
    }

    /** Takes a place a test made, and the posts at it, out of the state again. */
    public static void removePlace(StubServer s, int placeId) {
        synchronized (s.db) {
            for (Db.Post p : new ArrayList<>(s.db.posts))
                if (s.db.placeOf(p) != null && p.fk_placeId == placeId) {
                    s.db.posts.remove(p);
                    s.db.medias.removeIf(m -> m.fk_postId == p.postId);
                }
            s.db.places.removeIf(p -> p.placeId == placeId);
        }
    }

    /** Stores a photo post (no files) at a place, as an upload would; returns the ids of its photos. */
    public static List<Integer> addPhotoPost(StubServer s, int userDBId, int placeId, int photos, double rank) {
        synchronized (s.db) {
            int postId = addReview(s, userDBId, placeId, "", rank);
            s.db.post(postId).postType = 1;
            List<Integer> ids = new ArrayList<>();
            for (int i = 1; i <= photos; i++) {
                Db.Media m = new Db.Media();
                m.mediaId = s.db.next("media"); m.fk_postId = postId; m.mediaPath = "p" + postId + "-" + i + ".jpg";
                s.db.medias.add(m);
                ids.add(m.mediaId);
            }
            return ids;
        }
    }
}
