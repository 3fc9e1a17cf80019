/*
 * Stand-in for the app's web back end, places area: countries, provinces, cities, categories, places
 * (add, edit, details, lists, nearby, popular, related, subcategories), the search of search.php, the
 * search history, place reports and the places count; and for the geocoder that mapMng/ActMapSearch.kt
 * asks (GET search?q=...&format=json&limit=N, answered like Nominatim from the places and cities here).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.mockwebserver.MockResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Places extends Area {
    static final double NEARBY_KM = 50;

    Places(StubServer s) { super(s); }

    @Override void register(Map<String, Handler> r) {
        r.put("logical/search.php", this::search);
        r.put("logical/search-country.php", this::searchCountry);
        r.put("logical/search-provinces.php", this::searchProvince);
        r.put("logical/search-city.php", this::searchCity);
        r.put("logical/srv-new-province-city.php", this::addCity);
        r.put("kt-logical/srv-add-new-province.php", this::addProvince);
        r.put("logical/srv-get-place.php", this::loadPlace);
        r.put("logical/srv-add-new-place.php", this::addPlace);
        r.put("kt-logical/srv-get-place-details.php", this::details);
        r.put("kt-logical/srv-get-subcats-of-place.php", this::subcats);
        r.put("kt-logical/srv-get-subcategories-of-place.php", this::subcats);
        r.put("kt-logical/srv-get-cat1.php", q -> Db.ok("categories1", db.cat1));
        r.put("kt-logical/srv-get-cat2.php", q -> Db.ok("categories2", db.cat2));
        r.put("kt-logical/srv-update-search-history.php", this::updateHistory);
        r.put("kt-logical/srv-get-attractions-by-search-history.php", this::byHistory);
        r.put("kt-logical/srv-get-popular-attractions.php", q -> items(popular(1, -1, -1, -1, 20)));
        r.put("kt-logical/srv-get-popular-restaurants.php", q -> items(popular(2, -1, -1, -1, 20)));
        r.put("kt-logical/srv-get-popular-games.php", q -> items(popular(4, -1, -1, -1, 20)));
        r.put("kt-logical/srv-get-places-of-city.php", q -> items(popular(Req.integer(q.json("p"), "placeType", 1), Req.integer(q.json("p"), "cityId", -2), -1, -1, 0)));
        r.put("kt-logical/srv-get-popular-attractions-of-country.php", q -> items(popular(1, -1, -1, Req.integer(q.json("p"), "countryId", -2), 20)));
        r.put("kt-logical/srv-get-popular-attractions-of-province.php", q -> items(popular(1, -1, Req.integer(q.json("p"), "provinceId", -2), -1, 20)));
        r.put("kt-logical/srv-get-nearby-attractions.php", q -> nearby(q, 1));
        r.put("kt-logical/srv-get-nearby-restaurants.php", q -> nearby(q, 2));
        r.put("kt-logical/srv-get-nearby-hotels.php", q -> nearby(q, 3));
        r.put("kt-logical/srv-get-nearby-games.php", q -> nearby(q, 4));
        r.put("kt-logical/srv-get-nearby-places-of-city.php", this::nearbyOfCity);
        r.put("kt-logical/srv-get-popular-cities-of-country.php", q -> popularCities(-1, Req.integer(q.json("p"), "countryId", -2)));
        r.put("kt-logical/srv-get-popular-cities-of-province.php", q -> popularCities(Req.integer(q.json("p"), "provinceId", -2), -1));
        r.put("kt-logical/srv-get-related-attractions-by-category.php", this::related);
        r.put("logical/srv-submit-place-info-report.php", this::infoReport);
        r.put("kt-logical/srv-get-places-count.php", q -> Db.ok("itemCount", db.places.size()));
        r.put("search", this::geocode);
    }

    // ---------------------------------------------------------------- place rows
    /** {rankAvg, rankCount} from the ranked posts at the place. */
    double[] rank(int placeId) {
        double sum = 0; int n = 0;
        for (Db.Post p : db.posts)
            if (db.placeOf(p) != null && p.fk_placeId == placeId && p.rank > 0) { sum += p.rank; n++; }
        return new double[]{n == 0 ? 0 : Math.round(sum / n * 100) / 100.0, n};
    }

    /** The newest public photo posted at the place, or null. */
    Db.Media cover(int placeId) {
        for (int i = db.posts.size() - 1; i >= 0; i--) {
            Db.Post p = db.posts.get(i);
            if (db.placeOf(p) == null || p.fk_placeId != placeId || p.visibility == 0) continue;
            List<Db.Media> ms = db.mediasOf(p.postId);
            if (!ms.isEmpty()) return ms.get(0);
        }
        return null;
    }

    /** A place as the app's dataModel.Place carries it. */
    JsonObject placeJson(Db.Place p, double distanceKm) {
        Db.City c = db.city(p.fk_cityId);
        Db.Province pr = c == null ? null : db.province(c.fk_provinceId);
        Db.Country co = c == null ? null : db.country(c.fk_countryId);
        double[] rk = rank(p.placeId);
        Db.Media m = cover(p.placeId);
        JsonObject o = new JsonObject();
        o.addProperty("placeId", p.placeId);
        o.addProperty("placeName", p.placeName);
        o.addProperty("rankAvg", rk[0]);
        o.addProperty("rankCount", (int) rk[1]);
        o.addProperty("cityName", c == null ? "" : c.cityName);
        o.addProperty("cityId", p.fk_cityId);
        o.addProperty("provinceName", pr == null ? "" : pr.provinceName);
        o.addProperty("provinceId", pr == null ? -1 : pr.provinceId);
        o.addProperty("countryName", co == null ? "" : co.countryName);
        o.addProperty("distance", (int) Math.round(distanceKm));
        o.addProperty("posX", p.posX);
        o.addProperty("posY", p.posY);
        o.addProperty("fk_cat1", p.fk_cat1);
        o.addProperty("mediaPath", m == null ? "" : m.mediaPath);
        o.addProperty("mediaType", m == null ? 0 : m.mediaType);
        return o;
    }

    /** A place as the app's dataModel.VPlace carries it. */
    JsonObject vplaceJson(Db.Place p) {
        Db.City c = db.city(p.fk_cityId);
        Db.Province pr = c == null ? null : db.province(c.fk_provinceId);
        Db.Country co = c == null ? null : db.country(c.fk_countryId);
        double[] rk = rank(p.placeId);
        JsonObject o = new JsonObject();
        o.addProperty("placeId", p.placeId);
        o.addProperty("fk_cat1", p.fk_cat1);
        o.addProperty("fk_userDBId", p.fk_userDBId);
        o.addProperty("placeName", p.placeName);
        o.addProperty("placeDesc", p.placeDesc);
        o.addProperty("rankAvg", rk[0]);
        o.addProperty("rankCount", (int) rk[1]);
        o.addProperty("adminRank", p.adminRank);
        o.addProperty("posX", p.posX);
        o.addProperty("posY", p.posY);
        o.addProperty("address", p.address);
        o.addProperty("placeConfiremed", p.confirmed);
        o.addProperty("distance", p.distance);
        o.addProperty("cityId", p.fk_cityId);
        o.addProperty("cityName", c == null ? "" : c.cityName);
        o.addProperty("provinceId", pr == null ? -1 : pr.provinceId);
        o.addProperty("provinceName", pr == null ? "" : pr.provinceName);
        o.addProperty("provinceConfirmed", pr == null ? 0 : pr.confirmed);
        o.addProperty("countryId", co == null ? -1 : co.countryId);
        o.addProperty("countryName", co == null ? "" : co.countryName);
        o.addProperty("countryRegion", co == null ? "" : co.countryRegion);
        o.addProperty("countryConfirmed", co == null ? 0 : co.confirmed);
        return o;
    }

    private Object items(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return Db.ok("items", a);
    }

    private boolean inArea(Db.Place p, int cityId, int provinceId, int countryId) {
        Db.City c = db.city(p.fk_cityId);
        if (cityId != -1 && p.fk_cityId != cityId) return false;
        if (provinceId != -1 && (c == null || c.fk_provinceId != provinceId)) return false;
        return countryId == -1 || (c != null && c.fk_countryId == countryId);
    }

    /** Places of a category in an area (-1 = any), best ranked first; limit 0 = all. */
    private List<JsonObject> popular(int cat, int cityId, int provinceId, int countryId, int limit) {
        List<Db.Place> l = new ArrayList<>();
        for (Db.Place p : db.places) if (p.fk_cat1 == cat && inArea(p, cityId, provinceId, countryId)) l.add(p);
        l.sort(Comparator.comparingDouble((Db.Place p) -> -rank(p.placeId)[0]).thenComparingDouble(p -> -rank(p.placeId)[1])
                .thenComparingInt(p -> p.placeId));
        List<JsonObject> out = new ArrayList<>();
        for (Db.Place p : Db.page(l, limit, 0)) out.add(placeJson(p, 0));
        return out;
    }

    private Object nearby(Req r, int cat) {
        JsonObject in = r.json("p");
        int placeId = Req.integer(in, "placeId", -1);
        Db.Place me = db.place(placeId);
        double x = Req.dbl(in, "posX", me == null ? 0 : me.posX), y = Req.dbl(in, "posY", me == null ? 0 : me.posY);
        List<Object[]> l = new ArrayList<>();
        for (Db.Place p : db.places) {
            if (p.placeId == placeId || p.fk_cat1 != cat || (p.posX == 0 && p.posY == 0)) continue;
            double d = Db.km(x, y, p.posX, p.posY);
            if (d <= NEARBY_KM) l.add(new Object[]{p, d});
        }
        l.sort(Comparator.comparingDouble(o -> (double) o[1]));
        List<JsonObject> out = new ArrayList<>();
        for (Object[] o : Db.page(l, 20, 0)) out.add(placeJson((Db.Place) o[0], (double) o[1]));
        return items(out);
    }

    /** Places outside the city within the given km of it: by the place's belongsTo entry, else by position. */
    private Object nearbyOfCity(Req r) {
        JsonObject in = r.json("p");
        Db.City c = db.city(Req.integer(in, "cityId", -1));
        if (c == null) return items(new ArrayList<>());
        double max = Req.dbl(in, "distance", 300);
        List<Object[]> l = new ArrayList<>();
        for (Db.Place p : db.places) {
            if (p.fk_cityId == c.cityId) continue;
            Double d = null;
            for (Db.BelongsTo b : p.belongsTo) if (b.fk_cityId == c.cityId) d = (double) b.distance;
            if (d == null && !(p.posX == 0 && p.posY == 0) && !(c.posX == 0 && c.posY == 0)) d = Db.km(c.posX, c.posY, p.posX, p.posY);
            if (d != null && d <= max) l.add(new Object[]{p, d});
        }
        l.sort(Comparator.comparingDouble(o -> (double) o[1]));
        List<JsonObject> out = new ArrayList<>();
        for (Object[] o : l) out.add(placeJson((Db.Place) o[0], (double) o[1]));
        return items(out);
    }

    private Object popularCities(int provinceId, int countryId) {
        List<Object[]> l = new ArrayList<>();
        for (Db.City c : db.cities) {
            if ((provinceId != -1 && c.fk_provinceId != provinceId) || (countryId != -1 && c.fk_countryId != countryId)) continue;
            int n = 0; Db.Media m = null;
            for (Db.Place p : db.places) if (p.fk_cityId == c.cityId) { n++; if (m == null) m = cover(p.placeId); }
            l.add(new Object[]{c, n, m});
        }
        l.sort(Comparator.comparingInt(o -> -(int) o[1]));
        JsonArray a = new JsonArray();
        for (Object[] o : l) {
            Db.City c = (Db.City) o[0]; Db.Media m = (Db.Media) o[2];
            JsonObject j = new JsonObject();
            j.addProperty("count", (int) o[1]);
            j.addProperty("cityId", c.cityId);
            j.addProperty("cityName", c.cityName);
            j.addProperty("mediaPath", m == null ? "" : m.mediaPath);
            j.addProperty("mediaType", m == null ? 0 : m.mediaType);
            a.add(j);
        }
        return Db.ok("items", a);
    }

    private Object related(Req r) {
        JsonObject in = r.json("p");
        int placeId = Req.integer(in, "placeId", -1);
        List<JsonObject> l = popular(Req.integer(in, "fk_cat1", 1), -1, Req.integer(in, "provinceId", -2), -1, 0);
        l.removeIf(o -> o.get("placeId").getAsInt() == placeId);
        JsonArray a = new JsonArray();
        for (JsonObject o : Db.page(l, Req.integer(in, "limit", 15), 0)) a.add(o);
        return Db.ok("related_places", a);
    }

    // ---------------------------------------------------------------- one place
    private Object details(Req r) {
        Db.Place p = db.place(r.fieldInt("placeId", -1));
        if (p == null) return Db.err("ERROR", "مکان پیدا نشد");
        return Db.ok("place", vplaceJson(p));
    }

    private Object loadPlace(Req r) {
        Db.Place p = db.place(Req.integer(r.json("inputs"), "placeId", -1));
        if (p == null) return Db.err("ERROR", "مکان پیدا نشد", "cat2", new JsonArray(), "belongsTo", new JsonArray());
        JsonArray cats = new JsonArray();
        for (Db.Cat2 c : db.cat2) if (p.subcats.contains(c.cat2Id)) cats.add(Db.GSON.toJsonTree(c));
        for (Db.BelongsTo b : p.belongsTo) { Db.City c = db.city(b.fk_cityId); b.cityName = c == null ? b.cityName : c.cityName; }
        return Db.ok("place", vplaceJson(p), "cat2", cats, "belongsTo", Db.GSON.toJsonTree(p.belongsTo));
    }

    private Object subcats(Req r) {
        Db.Place p = db.place(r.fieldInt("placeId", -1));
        JsonArray a = new JsonArray();
        if (p != null)
            for (Db.Cat2 c : db.cat2)
                if (p.subcats.contains(c.cat2Id)) { JsonObject o = new JsonObject(); o.addProperty("cat2Id", c.cat2Id); o.addProperty("cat2Name", c.cat2Name); a.add(o); }
        return Db.ok("subcategories", a);
    }

    /** srv-add-new-place: placeId -1 inserts, otherwise updates (by its creator or a leader / admin). */
    private Object addPlace(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "placeId", -1);
        JsonObject in = r.json("inputs");
        int placeId = Req.integer(in, "placeId", -1);
        String name = Req.str(in, "placeName", "").trim();
        int cityId = Req.integer(in, "fk_city", -1);
        int cat = Req.integer(in, "fk_cat1", 1);
        if (name.isEmpty()) return Db.err("ERROR", "نام مکان را وارد کنید", "placeId", -1);
        if (db.city(cityId) == null) return Db.err("ERROR", "شهر انتخاب نشده است", "placeId", -1);
        if (cat < 1 || cat > db.cat1.size()) return Db.err("ERROR", "دسته بندی نامعتبر است", "placeId", -1);
        for (Db.Place p : db.places)
            if (p.placeId != placeId && p.fk_cityId == cityId && p.placeName.equalsIgnoreCase(name))
                return Db.err("STATUS_ERROR_DUPLICATE_PLACE", "این مکان قبلا ثبت شده است", "placeId", p.placeId);
        Db.Place p;
        if (placeId == -1) {
            p = new Db.Place();
            p.placeId = db.next("place");
            p.fk_userDBId = me.userDBId;
            db.places.add(p);
        } else {
            p = db.place(placeId);
            if (p == null) return Db.err("ERROR", "مکان پیدا نشد", "placeId", -1);
            if (p.fk_userDBId != me.userDBId && (me.userType < 2 || me.userType > 7))
                return Db.err("INVALID_USER_ACCESS", "اجازه ویرایش این مکان را ندارید", "placeId", placeId);
        }
        p.placeName = name;
        p.fk_cityId = cityId;
        p.fk_cat1 = cat;
        p.placeDesc = Req.str(in, "placeDesc", "");
        p.posX = Req.dbl(in, "posX", 0);
        p.posY = Req.dbl(in, "posY", 0);
        p.address = Req.str(in, "address", "");
        p.distance = Req.toInt(Req.str(in, "distance", "0"), 0);
        if (r.field("subcategories") != null) {
            p.subcats = new ArrayList<>();
            for (JsonElement e : r.jsonArray("subcategories")) if (!p.subcats.contains(e.getAsInt())) p.subcats.add(e.getAsInt());
        }
        if (r.field("belongsTo") != null) {
            p.belongsTo = new ArrayList<>();
            for (JsonElement e : r.jsonArray("belongsTo")) {
                JsonObject o = e.getAsJsonObject();
                Db.City c = db.city(Req.integer(o, "fk_cityId", -1));
                if (c == null) continue;
                Db.BelongsTo b = new Db.BelongsTo();
                b.belongId = db.next("belongsTo"); b.fk_placeId = p.placeId; b.fk_cityId = c.cityId;
                b.distance = Req.integer(o, "distance", 0); b.cityName = c.cityName;
                p.belongsTo.add(b);
            }
        }
        return Db.ok("placeId", p.placeId);
    }

    private Object updateHistory(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        Db.Place p = db.place(Req.integer(r.json("p"), "placeId", -1));
        if (p == null) return Db.err("ERROR", "مکان پیدا نشد");
        db.searchHistory.put(me.userDBId, p.placeId);
        return Db.ok();
    }

    /** Attractions of the province of the place the user visited last. */
    private Object byHistory(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "items", new JsonArray());
        Integer placeId = db.searchHistory.get(me.userDBId);
        Db.Place p = placeId == null ? null : db.place(placeId);
        Db.City c = p == null ? null : db.city(p.fk_cityId);
        if (c == null) return items(new ArrayList<>());
        return items(popular(1, -1, c.fk_provinceId, -1, 20));
    }

    private Object infoReport(Req r) {
        JsonObject in = r.json("inputs");
        String text = Req.str(in, "reportText", "").trim();
        if (text.isEmpty()) return Db.err("ERROR", "متن گزارش خالی است");
        if (db.place(Req.integer(in, "fk_placeId", -1)) == null) return Db.err("ERROR", "مکان پیدا نشد");
        db.infoReports.add(new String[]{Req.str(in, "fk_userDBId", "-1"), Req.str(in, "fk_placeId", "-1"), text});
        return Db.ok();
    }

    // ---------------------------------------------------------------- areas
    private static boolean matches(String name, String q) {
        return !q.isEmpty() && name.toLowerCase(Locale.ROOT).contains(q);
    }

    private static String q(Req r) { return r.field("query") == null ? "" : r.field("query").trim().toLowerCase(Locale.ROOT); }

    private static JsonObject found(int id, String name, String desc, int type, int confirmed) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id); o.addProperty("locName", name); o.addProperty("desc", desc);
        o.addProperty("recordType", type); o.addProperty("confirmed", confirmed);
        return o;
    }

    private Object search(Req r) {
        String q = q(r);
        JsonArray places = new JsonArray(), cities = new JsonArray(), provinces = new JsonArray(), countries = new JsonArray(), users = new JsonArray();
        for (Db.Place p : db.places) {
            if (!matches(p.placeName, q) || places.size() >= 20) continue;
            Db.City c = db.city(p.fk_cityId);
            Db.Province pr = c == null ? null : db.province(c.fk_provinceId);
            Db.Country co = c == null ? null : db.country(c.fk_countryId);
            String desc = (c == null ? "" : c.cityName) + "، " + (pr == null ? "" : pr.provinceName) + "، " + (co == null ? "" : co.countryName);
            places.add(found(p.placeId, p.placeName, desc, 1, p.confirmed));
        }
        for (Db.City c : db.cities) {
            if (!matches(c.cityName, q) || cities.size() >= 20) continue;
            Db.Province pr = db.province(c.fk_provinceId);
            Db.Country co = db.country(c.fk_countryId);
            cities.add(found(c.cityId, c.cityName, (pr == null ? "" : pr.provinceName + "، ") + (co == null ? "" : co.countryName), 2, c.confirmed));
        }
        for (Db.Province p : db.provinces) {
            if (!matches(p.provinceName, q) || provinces.size() >= 20) continue;
            Db.Country co = db.country(p.fk_countryId);
            provinces.add(found(p.provinceId, p.provinceName, co == null ? "" : co.countryName, 3, p.confirmed));
        }
        for (Db.Country c : db.countries)
            if (matches(c.countryName, q) && countries.size() < 20) countries.add(found(c.countryId, c.countryName, c.countryRegion, 4, c.confirmed));
        if (r.fieldInt("searchUser", 0) == 1)
            for (Db.User u : db.users)
                if (u.registered && matches(u.userName, q) && users.size() < 20) users.add(found(u.userDBId, u.userName, "", 5, 1));
        return Db.ok("placesFound", places, "citiesFound", cities, "provincesFound", provinces, "countriesFound", countries, "usersFound", users);
    }

    private Object searchCountry(Req r) {
        String q = q(r);
        JsonArray a = new JsonArray();
        for (Db.Country c : db.countries)
            if (matches(c.countryName, q)) { JsonObject o = new JsonObject(); o.addProperty("countryId", c.countryId); o.addProperty("countryName", c.countryName); a.add(o); }
        return Db.ok("countries", a);
    }

    private Object searchProvince(Req r) {
        String q = q(r);
        int country = r.fieldInt("countryId", -1);
        JsonArray a = new JsonArray();
        for (Db.Province p : db.provinces)
            if (matches(p.provinceName, q) && (country == -1 || p.fk_countryId == country)) {
                JsonObject o = new JsonObject(); o.addProperty("provinceId", p.provinceId); o.addProperty("provinceName", p.provinceName); a.add(o);
            }
        return Db.ok("provinces", a);
    }

    private Object searchCity(Req r) {
        String q = q(r);
        int country = r.fieldInt("countryId", -1);
        JsonArray a = new JsonArray();
        for (Db.City c : db.cities) {
            if (!matches(c.cityName, q) || (country != -1 && c.fk_countryId != country)) continue;
            Db.Province pr = db.province(c.fk_provinceId);
            Db.Country co = db.country(c.fk_countryId);
            JsonObject o = new JsonObject();
            o.addProperty("cityId", c.cityId); o.addProperty("cityName", c.cityName);
            o.addProperty("provinceName", pr == null ? "" : pr.provinceName);
            o.addProperty("countryId", c.fk_countryId); o.addProperty("countryName", co == null ? "" : co.countryName);
            a.add(o);
        }
        return Db.ok("cities", a);
    }

    private Db.Province provinceNamed(int countryId, String name) {
        for (Db.Province p : db.provinces) if (p.fk_countryId == countryId && p.provinceName.equalsIgnoreCase(name)) return p;
        return null;
    }

    private Db.Province newProvince(int countryId, String name) {
        Db.Province p = new Db.Province();
        p.provinceId = db.next("province"); p.fk_countryId = countryId; p.provinceName = name;
        db.provinces.add(p);
        return p;
    }

    /** srv-new-province-city: fk_province -1 = a new province by name, -2 = none. */
    private Object addCity(Req r) {
        JsonObject in = r.json("inputs");
        int country = Req.integer(in, "fk_countryId", -1);
        String name = Req.str(in, "cityName", "").trim();
        String provinceName = Req.str(in, "provinceName", "").trim();
        int provinceId = Req.integer(in, "fk_province", -2);
        if (db.country(country) == null) return Db.err("ERROR", "کشور انتخاب نشده است", "cityId", -1);
        if (name.length() <= 1) return Db.err("ERROR", "نام شهر را وارد کنید", "cityId", -1);
        for (Db.City c : db.cities)
            if (c.fk_countryId == country && c.cityName.equalsIgnoreCase(name)) return Db.err("DUPLICATE_RECORD", "این شهر قبلا ثبت شده است", "cityId", c.cityId);
        if (provinceId == -1 && !provinceName.isEmpty()) {
            Db.Province p = provinceNamed(country, provinceName);
            provinceId = (p == null ? newProvince(country, provinceName) : p).provinceId;
        } else if (provinceId >= 0 && db.province(provinceId) == null) {
            return Db.err("ERROR", "استان پیدا نشد", "cityId", -1);
        }
        Db.City c = new Db.City();
        c.cityId = db.next("city"); c.cityName = name; c.fk_countryId = country; c.fk_provinceId = Math.max(provinceId, 0);
        db.cities.add(c);
        return Db.ok("cityId", c.cityId);
    }

    private Object addProvince(Req r) {
        JsonObject in = r.json("p");
        int country = Req.integer(in, "fk_country", -1);
        String name = Req.str(in, "provinceName", "").trim();
        if (db.country(country) == null) return Db.err("ERROR", "کشور انتخاب نشده است", "last_id", -1);
        if (name.isEmpty()) return Db.err("ERROR", "نام استان را وارد کنید", "last_id", -1);
        Db.Province p = provinceNamed(country, name);
        if (p != null) return Db.err("DUPLICATE_RECORD", "این استان قبلا ثبت شده است", "last_id", p.provinceId);
        return Db.ok("last_id", newProvince(country, name).provinceId);
    }

    // ---------------------------------------------------------------- geocoder
    /** Cities, then places, whose full name (name, address, city, province, country) holds every word asked. */
    private Object geocode(Req r) {
        // Nominatim reads q as a free-form address and ranks its hits by importance. This stub
        // does neither. It lowercases q, splits it on whitespace, commas and the Arabic comma, and
        // keeps a candidate only if every word is a substring of its display_name. Candidates come
        // in list order, cities before places, and the first limit of them are returned. A q that
        // is empty or made only of separators yields an empty array.
        String[] words = r.query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT).split("[\\s,،]+");
        int limit = Req.toInt(r.query.get("limit"), 10);
        List<JsonObject> found = new ArrayList<>();
        for (Db.City c : db.cities)
            if (!(c.posX == 0 && c.posY == 0)) found.add(nominatim(100000 + c.cityId, c.posX, c.posY, null, c, "place", "city", ""));
        for (Db.Place p : db.places)
            if (!(p.posX == 0 && p.posY == 0))
                found.add(nominatim(p.placeId, p.posX, p.posY, p.placeName, db.city(p.fk_cityId), "tourism", "attraction", p.address));
        JsonArray a = new JsonArray();
        for (JsonObject o : found) {
            String name = o.get("display_name").getAsString().toLowerCase(Locale.ROOT);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String w : words) if (!w.isEmpty() && !name.contains(w)) all = false;
            if (all && a.size() < limit) a.add(o);
        }
        // A Nominatim format=json reply also carries fields such as licence, boundingbox and
        // importance. This stub leaves them out, so a client that reads them finds them absent.
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(Db.GSON.toJson(a));
    }

    private JsonObject nominatim(long id, double lat, double lon, String name, Db.City c, String cls, String type, String road) {
        Db.Province pr = c == null ? null : db.province(c.fk_provinceId);
        Db.Country co = c == null ? null : db.country(c.fk_countryId);
        StringBuilder display = new StringBuilder();
        for (String s : new String[]{name, road, c == null ? null : c.cityName, pr == null ? null : pr.provinceName, co == null ? null : co.countryName})
            if (s != null && !s.isEmpty()) display.append(display.length() == 0 ? "" : ", ").append(s);
        JsonObject address = new JsonObject();
        if (name != null) address.addProperty(type, name);
        if (road != null && !road.isEmpty()) address.addProperty("road", road);
        if (c != null) address.addProperty("city", c.cityName);
        if (pr != null) address.addProperty("state", pr.provinceName);
        if (co != null) address.addProperty("country", co.countryName);
        JsonObject o = new JsonObject();
        o.addProperty("place_id", id);
        o.addProperty("osm_id", id);
        o.addProperty("osm_type", "node");
        o.addProperty("lat", String.valueOf(lat));
        o.addProperty("lon", String.valueOf(lon));
        o.addProperty("display_name", display.toString());
        o.addProperty("class", cls);
        o.addProperty("type", type);
        // Nominatim includes the address object only when addressdetails=1 is asked for. Here it
        // is always present, and it holds only the keys derived from the local place name, road,
        // city, province and country.
        o.add("address", address);
        return o;
    }
}
