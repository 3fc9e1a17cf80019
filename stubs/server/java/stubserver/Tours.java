/*
 * Stand-in for the app's web back end, tours area: tours (add / edit by upload with files kept under
 * tour-medias/, search, lists, details), holding dates, comments, group bookings, private booking
 * requests, passengers, payments and leader requests (files under leader-docs/; accepting the terms
 * changes the user's type). Also the stand-in of the bank page that tours/booking/ActBank2.kt opens
 * (payment/tour-payment-zar.php): it asks StubServer's BankDecision (default: unpaid), marks the payment
 * paid (4) and the booking confirmed only when that decision pays, and ends on
 * payment/booking-confirmation-status.php?bankTransResult=OK|ERROR. No HTTP request can mark a payment paid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.mockwebserver.MockResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Tours extends Area {
    private final Random random = new Random();

    Tours(StubServer s) { super(s); }

    @Override void register(Map<String, Handler> r) {
        r.put("tours-logical/srv-search-tours-general.php", this::search);
        r.put("tours-logical/srv-get-user-trips.php", this::userTrips);
        r.put("logical/srv-load-tour.php", this::loadTour);
        r.put("kt-logical/srv-get-tour-info.php", this::tourInfo);
        r.put("logical/srv-load-tour-medias.php", this::tourMedias);
        r.put("kt-logical/srv-get-tour-attractions.php", this::tourAttractions);
        r.put("kt-logical/srv-get-city-tours.php", q -> areaTours(q, 2));
        r.put("kt-logical/srv-get-province-tours.php", q -> areaTours(q, 3));
        r.put("kt-logical/srv-get-country-tours.php", q -> areaTours(q, 4));
        r.put("kt-logical/srv-get-place-tours.php", q -> areaTours(q, 1));
        r.put("logical/srv-load-tour-comments.php", this::comments);
        r.put("logical/srv-add-tour-comment.php", this::addComment);
        r.put("logical/srv-delete-tour-comment.php", this::deleteComment);
        r.put("logical/srv-load-tour-holding-dates.php", this::holdingDates);
        r.put("kt-logical/srv-get-tour-holding-date.php", this::holdingDate);
        r.put("kt-logical/srv-get-tour-holder-DBId.php", this::holderId);
        r.put("logical/srv-book-group-tour.php", this::bookGroup);
        r.put("kt-logical/srv-get-reservation-record.php", this::reservationRecord);
        r.put("kt-logical/srv-get-payment-record.php", this::paymentRecord);
        r.put("kt-logical/srv-add-payment-record.php", this::addPaymentRecord);
        r.put("logical/srv-return-from-bank.php", this::returnFromBank);
        r.put("logical/srv-private-tour-booking-request.php", this::bookPrivate);
        r.put("kt-logical/srv-load-private-booking-request.php", q -> privateRequest(q, false));
        r.put("kt-logical/srv-load-private-booking-request-by-payId.php", q -> privateRequest(q, true));
        r.put("kt-logical/srv-accept-private-tour-date.php", this::acceptPrivate);
        r.put("kt-logical/srv-get-tour-booking-passengers.php", this::bookingPassengers);
        r.put("logical/srv-add-private-tour-passengers.php", this::addPrivatePassengers);
        r.put("kt-logical/srv-get-user-private-booking-requests.php", q -> privateList(q, true));
        r.put("kt-logical/srv-get-reserved-private-tours.php", q -> privateList(q, false));
        r.put("kt-logical/srv-get-reserved-tours.php", this::reservedTours);
        r.put("kt-logical/srv-get-pending-tour-requests-count.php", this::pendingCount);
        r.put("kt-logical/srv-get-public-tour-dates.php", this::groupDates);
        r.put("kt-logical/srv-get-bookings-of-group-date.php", this::bookingsOfDate);
        r.put("kt-logical/srv-get-booking-passengers-details.php", this::bookingDetails);
        r.put("kt-logical/srv-get-tour-holder-tours.php", this::holderTours);
        r.put("kt-logical/srv-delete-tour.php", this::deleteTour);
        r.put("kt-logical/srv-check-date-bookings.php", this::checkDateBookings);
        r.put("kt-logical/srv-edit-holding-date.php", this::editDate);
        r.put("kt-logical/srv-delete-holding-date.php", this::deleteDate);
        r.put("kt-logical/srv-add-public-tour.php", this::addOrModifyTour);
        r.put("kt-logical/srv-check-leader-request-status.php", this::leaderRequestStatus);
        r.put("kt-logical/srv-submit-leader-request.php", this::submitLeaderRequest);
        r.put("kt-logical/srv-change-leader-request-status.php", this::changeLeaderRequest);
        r.put("payment/tour-payment-zar.php", this::bankPage);
        r.put("payment/booking-confirmation-status.php", this::bankResultPage);
    }

    static boolean isGroup(int tourType) { return tourType == 1 || tourType == 2; }
    static boolean isLeader(Db.User u) { return u != null && u.userType >= 2 && u.userType <= 7; }

    // ---------------------------------------------------------------- helpers
    private double[] rank(int tourId) {
        double sum = 0; int n = 0;
        for (Db.TourComment c : db.tourComments) if (c.fk_tourId == tourId && c.rank > 0) { sum += c.rank; n++; }
        return new double[]{n == 0 ? 0 : Math.round(sum / n * 100) / 100.0, n};
    }

    private List<Db.TourDate> datesOf(int tourId) {
        List<Db.TourDate> l = new ArrayList<>();
        for (Db.TourDate d : db.tourDates) if (d.fk_tourId == tourId) l.add(d);
        l.sort(Comparator.comparing(d -> d.startDateTime));
        return l;
    }

    private List<Db.TourDate> futureDates(int tourId, Date from) {
        List<Db.TourDate> l = datesOf(tourId);
        l.removeIf(d -> d.startDateTime.before(from));
        return l;
    }

    private List<Db.TourMedia> mediasOf(int tourId) {
        List<Db.TourMedia> l = new ArrayList<>();
        for (Db.TourMedia m : db.tourMedias) if (m.fk_tourId == tourId) l.add(m);
        return l;
    }

    private String firstMedia(int tourId) { List<Db.TourMedia> l = mediasOf(tourId); return l.isEmpty() ? "" : l.get(0).mediaPath; }

    private JsonObject tourJson(Db.Tour t) {
        JsonObject o = Db.GSON.toJsonTree(t).getAsJsonObject();
        double[] rk = rank(t.tourId);
        o.addProperty("avgRank", rk[0]);
        o.addProperty("rankCount", (int) rk[1]);
        return o;
    }

    private JsonObject cityRegion(Integer cityId) {
        Db.City c = cityId == null ? null : db.city(cityId);
        if (c == null) return null;
        Db.Province p = db.province(c.fk_provinceId);
        Db.Country co = db.country(c.fk_countryId);
        JsonObject o = new JsonObject();
        o.addProperty("cityName", c.cityName);
        o.addProperty("provinceName", p == null ? "" : p.provinceName);
        o.addProperty("countryName", co == null ? "" : co.countryName);
        return o;
    }

    /** Whether the tour departs from or visits the area (1 place, 2 city, 3 province, 4 country). */
    private boolean touches(Db.Tour t, int areaType, int areaId) {
        List<Integer> cityIds = new ArrayList<>();
        for (int placeId : t.attractions) {
            if (areaType == 1 && placeId == areaId) return true;
            Db.Place p = db.place(placeId);
            if (p != null) cityIds.add(p.fk_cityId);
        }
        if (areaType == 1) return false;
        cityIds.add(t.fk_departureCityId);
        for (int cityId : cityIds) {
            Db.City c = db.city(cityId);
            if (c == null) continue;
            if ((areaType == 2 && c.cityId == areaId) || (areaType == 3 && c.fk_provinceId == areaId) || (areaType == 4 && c.fk_countryId == areaId))
                return true;
        }
        return false;
    }

    private boolean visitsCity(Db.Tour t, int cityId) {
        if (t.fk_returnCityId != null && t.fk_returnCityId == cityId) return true;
        for (int placeId : t.attractions) { Db.Place p = db.place(placeId); if (p != null && p.fk_cityId == cityId) return true; }
        return false;
    }

    private JsonArray attractionNames(Db.Tour t, boolean searched) {
        JsonArray a = new JsonArray();
        int i = 0;
        for (int placeId : t.attractions) {
            Db.Place p = db.place(placeId);
            if (p == null) continue;
            JsonObject o = new JsonObject();
            if (!searched) o.addProperty("tourAttractionId", t.tourId * 1000 + (++i));
            o.addProperty("fk_tourId", t.tourId);
            o.addProperty("fk_placeId", placeId);
            if (searched) o.addProperty("placeId", placeId);
            o.addProperty("placeName", p.placeName);
            a.add(o);
        }
        return a;
    }

    private static Date startOfDay(Date d) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(d);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0); c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0); c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    // ---------------------------------------------------------------- search and lists
    /** One row per tour with an upcoming date (its next one), soonest first. */
    private Object search(Req r) {
        JsonObject f = r.json("filters");
        JsonObject in = r.json("p");
        Date from = Req.has(f, "startDateTime") ? startOfDay(Req.date(f, "startDateTime", new Date())) : new Date();
        List<Object[]> rows = new ArrayList<>();
        for (Db.Tour t : db.tours) {
            if (t.confirmed != 1 || !matches(t, f)) continue;
            List<Db.TourDate> ds = futureDates(t.tourId, from);
            if (!ds.isEmpty()) rows.add(new Object[]{t, ds.get(0)});
        }
        rows.sort(Comparator.comparing(o -> ((Db.TourDate) o[1]).startDateTime));
        JsonArray a = new JsonArray();
        for (Object[] o : Db.page(rows, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) a.add(searchedJson((Db.Tour) o[0], (Db.TourDate) o[1]));
        return Db.ok("tours", a);
    }

    private boolean matches(Db.Tour t, JsonObject f) {
        int v;
        if ((v = Req.integer(f, "fk_tourHolderDBId", -1)) != -1 && t.fk_tourHolderDBId != v) return false;
        if (Req.has(f, "adminRank") && t.adminRank < Req.integer(f, "adminRank", 0)) return false;
        if ((v = Req.integer(f, "itemId", -1)) != -1 && !touches(t, Req.integer(f, "itemType", 1), v)) return false;
        if ((v = Req.integer(f, "departCity", -1)) != -1 && t.fk_departureCityId != v) return false;
        if ((v = Req.integer(f, "fk_departureCityId", -1)) != -1 && t.fk_departureCityId != v) return false;
        if ((v = Req.integer(f, "destCity", -1)) != -1 && !visitsCity(t, v)) return false;
        if ((v = Req.integer(f, "toExploreCityId", -1)) != -1 && !visitsCity(t, v)) return false;
        if ((v = Req.integer(f, "tourAttractionId", -1)) != -1 && !t.attractions.contains(v)) return false;
        if (Req.has(f, "tourType")) {
            String types = Req.str(f, "tourType", "");
            if (!types.contains(String.valueOf(t.tourType))) return false;
        }
        return true;
    }

    private JsonObject searchedJson(Db.Tour t, Db.TourDate d) {
        JsonObject o = tourJson(t);
        Db.City c = db.city(t.fk_departureCityId);
        Db.User holder = db.user(t.fk_tourHolderDBId);
        o.addProperty("toursDatesId", d.toursDatesId);
        o.addProperty("fk_tourId", t.tourId);
        o.add("startDateTime", Db.GSON.toJsonTree(d.startDateTime));
        o.add("endDateTime", Db.GSON.toJsonTree(d.endDateTime));
        o.addProperty("price", d.price);
        o.addProperty("discount", d.discount);
        o.addProperty("reservedCount", d.reservedCount);
        o.addProperty("cityName", c == null ? "" : c.cityName);
        o.addProperty("tourMedia", firstMedia(t.tourId));
        o.addProperty("userName", holder == null ? "" : holder.userName);
        o.addProperty("userPhoto", holder == null ? "" : holder.userPhoto);
        o.add("tourAttractions", attractionNames(t, true));
        return o;
    }

    /** The tours the user booked (confirmed group bookings), as search rows. */
    private Object userTrips(Req r) {
        JsonObject in = r.json("p");
        int user = Req.integer(in, "userDBId", uid(r));
        JsonArray a = new JsonArray();
        for (Db.GroupBooking b : db.groupBookings) {
            Db.TourDate d = db.tourDate(b.fk_holdingDateId);
            Db.Tour t = d == null ? null : db.tour(d.fk_tourId);
            if (b.fk_userDBId == user && b.bookingConfirmed == 1 && t != null) a.add(searchedJson(t, d));
        }
        return Db.ok("tours", a);
    }

    private Object areaTours(Req r, int areaType) {
        JsonObject in = r.json("p");
        int areaId = Req.integer(in, "areaId", -1);
        Date now = new Date();
        List<JsonObject> l = new ArrayList<>();
        for (Db.Tour t : db.tours) {
            if (t.confirmed != 1 || !touches(t, areaType, areaId)) continue;
            List<Db.TourDate> ds = futureDates(t.tourId, now);
            if (ds.isEmpty()) continue;
            double min = Double.MAX_VALUE;
            for (Db.TourDate d : ds) min = Math.min(min, d.price - d.discount);
            double[] rk = rank(t.tourId);
            JsonObject o = new JsonObject();
            o.addProperty("tourId", t.tourId); o.addProperty("title", t.title); o.addProperty("tourType", t.tourType);
            o.addProperty("avgRank", rk[0]); o.addProperty("rankCount", (int) rk[1]); o.addProperty("adminRank", (double) t.adminRank);
            o.addProperty("landTransport", t.landTransport); o.addProperty("aerialTransport", t.aerialTransport);
            o.addProperty("waterborneTransport", t.waterborneTransport); o.addProperty("tourmedia", firstMedia(t.tourId));
            o.addProperty("minPrice", (int) Math.round(min));
            l.add(o);
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) a.add(o);
        return Db.ok("tours", a);
    }

    // ---------------------------------------------------------------- one tour
    private Object loadTour(Req r) {
        Db.Tour t = db.tour(Req.integer(r.json("p"), "tourId", -1));
        if (t == null) return Db.err("ERROR", "تور پیدا نشد");
        return Db.ok("tour", tourJson(t), "departureCityName", cityRegion(t.fk_departureCityId), "returnCityName", cityRegion(t.fk_returnCityId),
                "attractions", attractionNames(t, false), "holdingDates", datesOf(t.tourId), "medias", mediasOf(t.tourId));
    }

    private Object tourInfo(Req r) {
        Db.Tour t = db.tour(Req.integer(r.json("p"), "tourId", -1));
        if (t == null) return Db.err("ERROR", "تور پیدا نشد");
        JsonObject info = new JsonObject();
        info.add("tourInfo", tourJson(t));
        info.add("departureCityName", cityRegion(t.fk_departureCityId));
        JsonObject ret = cityRegion(t.fk_returnCityId);
        if (ret != null) info.add("returnCityName", ret);
        return Db.ok("tour", info);
    }

    private Object tourMedias(Req r) {
        JsonObject in = r.json("p");
        return Db.ok("medias", Db.page(mediasOf(Req.integer(in, "tourId", -1)), Req.integer(in, "limit", 0), Req.integer(in, "offset", 0)));
    }

    private Object tourAttractions(Req r) {
        Db.Tour t = db.tour(Req.integer(r.json("p"), "tourId", -1));
        JsonArray a = new JsonArray();
        if (t != null) for (int placeId : t.attractions) { Db.Place p = db.place(placeId); if (p != null) a.add(server.places.placeJson(p, 0)); }
        return Db.ok("attractions", a);
    }

    private Object holderId(Req r) {
        Db.Tour t = db.tour(Req.integer(r.json("p"), "tourId", -1));
        if (t == null) return Db.err("ERROR", "تور پیدا نشد", "tourHolderDBId", -1);
        return Db.ok("tourHolderDBId", t.fk_tourHolderDBId);
    }

    // ---------------------------------------------------------------- comments
    private Object comments(Req r) {
        JsonObject in = r.json("p");
        int tourId = Req.integer(in, "tourId", -1);
        List<Db.TourComment> l = new ArrayList<>();
        for (int i = db.tourComments.size() - 1; i >= 0; i--) if (db.tourComments.get(i).fk_tourId == tourId) l.add(db.tourComments.get(i));
        JsonArray a = new JsonArray();
        for (Db.TourComment c : Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) {
            JsonObject o = Db.GSON.toJsonTree(c).getAsJsonObject();
            Db.User u = db.user(c.fk_userDBId);
            o.addProperty("ago", Db.secondsSince(c.commentDate));
            o.addProperty("userName", u == null ? "" : u.userName);
            o.addProperty("userPhoto", u == null ? "" : u.userPhoto);
            o.addProperty("userDBId", c.fk_userDBId);
            a.add(o);
        }
        return Db.ok("reviews", a);
    }

    private Object addComment(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "lastId", -1);
        JsonObject in = r.json("p");
        Db.Tour t = db.tour(Req.integer(in, "fk_tourId", -1));
        int rank = Req.integer(in, "rank", -1);
        String text = Req.str(in, "comment", "").trim();
        if (t == null) return Db.err("ERROR", "تور پیدا نشد", "lastId", -1);
        if (rank < 0 || rank > 5) return Db.err("ERROR", "امتیاز را انتخاب کنید", "lastId", -1);
        if (text.isEmpty()) return Db.err("ERROR", "متن نظر خالی است", "lastId", -1);
        Db.TourComment c = new Db.TourComment();
        c.commentId = db.next("tourComment"); c.fk_tourId = t.tourId; c.fk_userDBId = me.userDBId; c.rank = rank; c.comment = text;
        db.tourComments.add(c);
        return Db.ok("lastId", c.commentId);
    }

    private Object deleteComment(Req r) {
        int id = r.fieldInt("commentId", -1);
        return db.tourComments.removeIf(c -> c.commentId == id) ? Db.ok() : Db.err("ERROR", "نظر پیدا نشد");
    }

    // ---------------------------------------------------------------- dates
    private Object holdingDates(Req r) {
        return Db.ok("holdingDates", futureDates(Req.integer(r.json("p"), "tourId", -1), new Date()));
    }

    private Object holdingDate(Req r) {
        Db.TourDate d = db.tourDate(Req.integer(r.json("p"), "availableDatesId", -1));
        if (d == null) return Db.err("ERROR", "تاریخ پیدا نشد");
        return Db.ok("date", d);
    }

    private boolean dateHasBookings(Db.TourDate d) {
        for (Db.GroupBooking b : db.groupBookings) if (b.fk_holdingDateId == d.toursDatesId) return true;
        for (Db.PrivateRequest q : db.privateRequests)
            if (q.fk_tourId == d.fk_tourId && !q.requestDateTime.before(d.startDateTime) && !q.requestDateTime.after(d.endDateTime)) return true;
        return false;
    }

    private Object checkDateBookings(Req r) {
        Db.TourDate d = db.tourDate(Req.integer(r.json("p"), "toursDatesId", -1));
        if (d == null) return Db.ok();   // a date not saved yet has no bookings
        return dateHasBookings(d) ? Db.err("STATUS_ERROR_DELETE_HOLDING_DATE", "برای این تاریخ رزرو ثبت شده است") : Db.ok();
    }

    private static String checkDate(Date start, Date end, double price, double discount, int capacity) {
        if (end.before(start)) return "تاریخ پایان پیش از تاریخ شروع است";
        if (capacity <= 0) return "ظرفیت را وارد کنید";
        if (price <= 0) return "قیمت را وارد کنید";
        if (discount < 0 || discount > price) return "تخفیف نامعتبر است";
        return null;
    }

    /** srv-edit-holding-date: checks a date; a saved one (toursDatesId != -1) is updated, a new one is saved with its tour. */
    private Object editDate(Req r) {
        JsonObject in = r.json("p");
        Date start = Req.date(in, "startDateTime", null), end = Req.date(in, "endDateTime", null);
        if (start == null || end == null) return Db.err("ERROR", "تاریخ نامعتبر است");
        double price = Req.dbl(in, "price", 0), discount = Req.dbl(in, "discount", 0);
        int capacity = Req.integer(in, "tourCapacity", 0);
        String bad = checkDate(start, end, price, discount, capacity);
        if (bad != null) return Db.err("ERROR", bad);
        Db.TourDate d = db.tourDate(Req.integer(in, "toursDatesId", -1));
        if (d != null) {
            if (capacity < d.reservedCount) return Db.err("ERROR", "ظرفیت کمتر از رزروهای ثبت شده است");
            d.startDateTime = start; d.endDateTime = end; d.price = price; d.discount = discount; d.tourCapacity = capacity;
        }
        return Db.ok();
    }

    private Object deleteDate(Req r) {
        Db.TourDate d = db.tourDate(Req.integer(r.json("inputs"), "toursDatesId", -1));
        if (d == null) return Db.err("ERROR", "تاریخ پیدا نشد");
        if (dateHasBookings(d)) return Db.err("STATUS_ERROR_DELETE_HOLDING_DATE", "برای این تاریخ رزرو ثبت شده است");
        db.tourDates.remove(d);
        return Db.ok();
    }

    // ---------------------------------------------------------------- group bookings and payments
    private List<Db.Passenger> passengersFrom(JsonArray a, int bookingId, String type) {
        List<Db.Passenger> l = new ArrayList<>();
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            Db.Passenger p = new Db.Passenger();
            p.fk_bookingId = bookingId; p.bookingType = type;
            p.fullName = Req.str(o, "fullName", "").trim();
            p.documentType = Req.integer(o, "documentType", 1);
            p.documentId = Req.str(o, "documentId", "").trim();
            l.add(p);
        }
        return l;
    }

    private static boolean complete(List<Db.Passenger> l) {
        for (Db.Passenger p : l) if (p.fullName.isEmpty() || p.documentId.isEmpty()) return false;
        return true;
    }

    private Db.Payment newPayment(int user, double amount, String desc) {
        Db.Payment p = new Db.Payment();
        p.payId = db.next("payment"); p.fk_userDBId = user; p.creditDebit = amount; p.paymentDesc = desc;
        db.payments.add(p);
        return p;
    }

    private void addPassengers(List<Db.Passenger> l) {
        for (Db.Passenger p : l) { p.passengerId = db.next("passenger"); db.passengers.add(p); }
    }

    private Object bookGroup(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "payId", -1);
        JsonObject in = r.json("inputs");
        Db.TourDate d = db.tourDate(Req.integer(in, "holdingDateId", -1));
        Db.Tour t = d == null ? null : db.tour(d.fk_tourId);
        if (t == null || !isGroup(t.tourType)) return Db.err("ERROR", "تاریخ تور پیدا نشد", "payId", -1);
        if (d.startDateTime.before(new Date())) return Db.err("ERROR", "زمان رزرو این تاریخ گذشته است", "payId", -1);
        List<Db.Passenger> ps = passengersFrom(r.jsonArray("groupPassengerInfo"), 0, "PUBLIC");
        if (ps.isEmpty() || !complete(ps)) return Db.err("ERROR", "اطلاعات مسافران کامل نیست", "payId", -1);
        if (ps.size() > d.tourCapacity - d.reservedCount) return Db.err("CAPACITY_FULL", "ظرفیت کافی نیست", "payId", -1);
        Db.Payment pay = newPayment(me.userDBId, (d.price - d.discount) * ps.size(), t.title);
        Db.GroupBooking b = new Db.GroupBooking();
        b.bookingId = db.next("groupBooking"); b.fk_userDBId = me.userDBId; b.fk_holdingDateId = d.toursDatesId;
        b.bookCount = ps.size(); b.price = d.price; b.discount = d.discount; b.fk_payId = pay.payId;
        b.paymentMethod = Req.integer(in, "paymentMethod", 1);
        db.groupBookings.add(b);
        for (Db.Passenger p : ps) p.fk_bookingId = b.bookingId;
        addPassengers(ps);
        return Db.ok("payId", pay.payId);
    }

    private Db.GroupBooking bookingOfPayment(int payId) {
        for (Db.GroupBooking b : db.groupBookings) if (b.fk_payId == payId) return b;
        return null;
    }

    private Db.PrivateRequest requestOfPayment(int payId) {
        for (Db.PrivateRequest q : db.privateRequests) if (q.fk_payId == payId) return q;
        return null;
    }

    private List<Db.Passenger> passengersOf(int bookingId, String type) {
        List<Db.Passenger> l = new ArrayList<>();
        for (Db.Passenger p : db.passengers) if (p.fk_bookingId == bookingId && p.bookingType.equals(type)) l.add(p);
        return l;
    }

    private JsonObject reservedJson(Db.GroupBooking b) {
        Db.TourDate d = db.tourDate(b.fk_holdingDateId);
        Db.Tour t = d == null ? null : db.tour(d.fk_tourId);
        Db.City c = t == null ? null : db.city(t.fk_departureCityId);
        Db.Province pr = c == null ? null : db.province(c.fk_provinceId);
        JsonObject o = new JsonObject();
        o.addProperty("tourId", t == null ? -1 : t.tourId);
        o.addProperty("title", t == null ? "" : t.title);
        o.addProperty("fk_departureCityId", t == null ? -1 : t.fk_departureCityId);
        o.addProperty("departureAddr", t == null ? "" : t.departureAddr);
        o.addProperty("cityId", c == null ? -1 : c.cityId);
        o.addProperty("cityName", c == null ? "" : c.cityName);
        o.addProperty("provinceName", pr == null ? "" : pr.provinceName);
        o.addProperty("toursDatesId", b.fk_holdingDateId);
        o.addProperty("fk_tourId", t == null ? -1 : t.tourId);
        o.add("startDateTime", Db.GSON.toJsonTree(d == null ? b.datetime : d.startDateTime));
        o.add("endDateTime", Db.GSON.toJsonTree(d == null ? b.datetime : d.endDateTime));
        o.addProperty("bookingId", b.bookingId);
        o.addProperty("fk_holdingDateId", b.fk_holdingDateId);
        o.addProperty("fk_userDBId", b.fk_userDBId);
        o.addProperty("bookingConfirmed", b.bookingConfirmed);
        o.addProperty("fk_payId", b.fk_payId);
        o.add("datetime", Db.GSON.toJsonTree(b.datetime));
        o.addProperty("data_id", b.bookingId);
        return o;
    }

    private Object reservationRecord(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        Db.GroupBooking b = bookingOfPayment(Req.integer(r.json("p"), "payId", -1));
        if (b == null || (b.fk_userDBId != me.userDBId && !isHolderOf(me, b))) return Db.err("ERROR", "رزرو پیدا نشد");
        JsonObject o = reservedJson(b);
        JsonArray ps = new JsonArray();
        for (Db.Passenger p : passengersOf(b.bookingId, "PUBLIC")) {
            JsonObject j = new JsonObject();
            j.addProperty("fullName", p.fullName); j.addProperty("documentType", p.documentType); j.addProperty("documentId", p.documentId);
            ps.add(j);
        }
        o.add("passengers", ps);
        return Db.ok("reservationRecord", o);
    }

    private boolean isHolderOf(Db.User u, Db.GroupBooking b) {
        Db.TourDate d = db.tourDate(b.fk_holdingDateId);
        Db.Tour t = d == null ? null : db.tour(d.fk_tourId);
        return t != null && t.fk_tourHolderDBId == u.userDBId;
    }

    private Object paymentRecord(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        Db.Payment p = db.payment(Req.integer(r.json("p"), "payId", -1));
        if (p == null || p.fk_userDBId != me.userDBId) return Db.err("ERROR", "پرداخت پیدا نشد");
        return Db.ok("payment", p);
    }

    /** A payment for an accepted private request of the user that has none yet (the newest with this title). */
    private Object addPaymentRecord(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "payId", -1);
        JsonObject in = r.json("inputs");
        String title = Req.str(in, "tourTitle", "");
        Db.PrivateRequest req = null;
        for (Db.PrivateRequest q : db.privateRequests) {
            Db.Tour t = db.tour(q.fk_tourId);
            if (q.fk_userDBId == me.userDBId && q.acceptanceState == 1 && q.fk_payId == 0 && t != null && t.title.equals(title)) req = q;
        }
        int count = Req.integer(in, "bookCount", 1);
        double price = Req.dbl(in, "price", 0), discount = Req.dbl(in, "discount", 0);
        if (req != null) { count = req.passengersCount; price = req.price; discount = req.discount; }
        if (count <= 0 || price <= 0) return Db.err("ERROR", "مبلغ نامعتبر است", "payId", -1);
        Db.Payment p = newPayment(me.userDBId, (price - discount) * count, title);
        if (req != null) req.fk_payId = p.payId;
        return Db.ok("payId", p.payId);
    }

    /** srv-return-from-bank: reports the stored payment state; it never marks a payment paid. */
    private Object returnFromBank(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        Db.Payment p = db.payment(Req.integer(r.json("p"), "payId", -1));
        if (p == null || p.fk_userDBId != me.userDBId) return Db.err("ERROR", "پرداخت پیدا نشد");
        if (p.paymentStatus != 4) return Db.err("STATUS_PAYMENT_INCOMPLETE", "پرداخت انجام نشده است");
        return Db.ok();
    }

    // ---------------------------------------------------------------- bank page stand-in
    private MockResponse bankPage(Req r) {
        int payId = r.fieldInt("payId", Req.toInt(r.query.get("payId"), -1));
        Db.Payment p = db.payment(payId);
        String result = "ERROR";
        if (p != null && p.paymentStatus == 4) {
            result = "OK";
        } else if (p != null) {
            p.paymentStatus = 2;   // sent to the bank
            if (server.bankDecision().pay(p.payId, p.creditDebit)) {
                p.paymentStatus = 4;
                // The reference numbers are drawn at random here, where a real bank issues its
                // own. 100000 + nextInt(900000) gives six digits, from 100000 to 999999, and the
                // sale reference gets eight digits, from 10000000 to 99999999. Two payments can
                // end up with the same reference.
                p.bankRefId = String.valueOf(100000 + random.nextInt(900000));
                p.bankSaleRefId = String.valueOf(10000000 + random.nextInt(90000000));
                p.payDate = new Date();
                Db.GroupBooking b = bookingOfPayment(p.payId);
                if (b != null && b.bookingConfirmed != 1) {
                    b.bookingConfirmed = 1;
                    Db.TourDate d = db.tourDate(b.fk_holdingDateId);
                    if (d != null) d.reservedCount += b.bookCount;
                }
                Db.PrivateRequest q = requestOfPayment(p.payId);
                if (q != null) { q.bookingConfirmed = 1; q.acceptanceState = 3; }
                result = "OK";
            }
        }
        StubServer.log("bank page: payment " + payId + " (" + r.fields.getOrDefault("tourType", "") + ") -> " + result);
        String host = r.raw.getHeader("Host");
        return new MockResponse().setResponseCode(303).setHeader("Location", (host == null ? "" : "http://" + host)
                + "/payment/booking-confirmation-status.php?bankTransResult=" + result + "&payId=" + payId);
    }

    private MockResponse bankResultPage(Req r) {
        Db.Payment p = db.payment(Req.toInt(r.query.get("payId"), -1));
        String state = p == null ? "-" : (p.paymentStatus == 4 ? "paid, reference " + p.bankSaleRefId : "unpaid");
        String html = "<html><body><p>bankTransResult=" + r.query.getOrDefault("bankTransResult", "") + "</p><p>payment "
                + (p == null ? "?" : p.payId) + ": " + state + "</p></body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    // ---------------------------------------------------------------- private requests
    private Object bookPrivate(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "bookingId", -1, "tourHolderDBId", -1);
        JsonObject in = r.json("inputs");
        Db.Tour t = db.tour(Req.integer(in, "tourId", -1));
        if (t == null || isGroup(t.tourType)) return Db.err("ERROR", "تور پیدا نشد", "bookingId", -1, "tourHolderDBId", -1);
        Date when = Req.date(in, "requestDateTime", null);
        if (when == null) return Db.err("ERROR", "تاریخ درخواست نامعتبر است", "bookingId", -1, "tourHolderDBId", -1);
        Db.TourDate date = null;
        for (Db.TourDate d : datesOf(t.tourId)) if (!when.before(startOfDay(d.startDateTime)) && !when.after(d.endDateTime)) date = d;
        if (date == null) return Db.err("ERROR", "این تور در تاریخ درخواستی برگزار نمی شود", "bookingId", -1, "tourHolderDBId", -1);
        int count = Req.integer(in, "passengersCount", 0);
        if (count <= 0 || count > date.tourCapacity) return Db.err("ERROR", "تعداد مسافران نامعتبر است", "bookingId", -1, "tourHolderDBId", -1);
        String tel = Req.str(in, "communicationTel", "").trim(), hotel = Req.str(in, "pickupHotelName", "").trim(), addr = Req.str(in, "pickupAddress", "").trim();
        if (tel.isEmpty() || hotel.isEmpty() || addr.isEmpty()) return Db.err("ERROR", "اطلاعات درخواست کامل نیست", "bookingId", -1, "tourHolderDBId", -1);
        Db.PrivateRequest q = new Db.PrivateRequest();
        q.bookInfoId = db.next("privateRequest"); q.fk_userDBId = me.userDBId; q.fk_tourId = t.tourId;
        q.requestDateTime = when; q.confirmedDateTime = when;
        q.pickupHotelName = hotel; q.communicationTel = tel; q.pickupAddress = addr;
        q.pickupX = Req.dbl(in, "pickupX", 0); q.pickupY = Req.dbl(in, "pickupY", 0);
        q.extraDesc = Req.str(in, "extraDesc", ""); q.passengersCount = count;
        q.price = date.price; q.discount = date.discount;
        db.privateRequests.add(q);
        return Db.ok("bookingId", q.bookInfoId, "tourHolderDBId", t.fk_tourHolderDBId);
    }

    private JsonObject privateJson(Db.PrivateRequest q, boolean listRow) {
        JsonObject o = Db.GSON.toJsonTree(q).getAsJsonObject();
        Db.Tour t = db.tour(q.fk_tourId);
        o.addProperty("title", t == null ? "" : t.title);
        if (listRow) {
            o.add("datetime", Db.GSON.toJsonTree(q.datetime));
            o.addProperty("data_id", q.bookInfoId);
        }
        return o;
    }

    private boolean mayRead(Db.User u, Db.PrivateRequest q) {
        Db.Tour t = db.tour(q.fk_tourId);
        return u != null && (q.fk_userDBId == u.userDBId || (t != null && t.fk_tourHolderDBId == u.userDBId));
    }

    private Object privateRequest(Req r, boolean byPayId) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        JsonObject in = r.json("p");
        Db.PrivateRequest q = byPayId ? requestOfPayment(Req.integer(in, "payId", -1)) : db.privateRequest(Req.integer(in, "bookInfoId", -1));
        if (q == null || !mayRead(me, q)) return Db.err("ERROR", "درخواست پیدا نشد");
        return Db.ok("bookingRequest", privateJson(q, false));
    }

    /** The tour holder accepts (1) or declines (2) a pending request. */
    private Object acceptPrivate(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        JsonObject in = r.json("p");
        Db.PrivateRequest q = db.privateRequest(Req.integer(in, "bookingId", -1));
        Db.Tour t = q == null ? null : db.tour(q.fk_tourId);
        if (t == null || t.fk_tourHolderDBId != me.userDBId) return Db.err("INVALID_USER_ACCESS", "درخواست پیدا نشد");
        int status = Req.integer(in, "status", -1);
        if (status != 1 && status != 2) return Db.err("ERROR", "وضعیت نامعتبر است");
        if (q.acceptanceState != 0) return Db.err("ERROR", "به این درخواست قبلا پاسخ داده شده است");
        q.acceptanceState = status;
        q.confirmedDateTime = Req.date(in, "confirmedDateTime", q.requestDateTime);
        return Db.ok();
    }

    private Object bookingPassengers(Req r) {
        JsonObject in = r.json("p");
        String type = Req.str(in, "bookingType", "PUBLIC");
        return Db.ok("passengers", passengersOf(Req.integer(in, "bookingId", -1), type.equals("PRIVATE") ? "PRIVATE" : "PUBLIC"));
    }

    private Object addPrivatePassengers(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "payId", -1);
        JsonObject in = r.json("inputs");
        Db.PrivateRequest q = db.privateRequest(Req.integer(in, "bookingId", -1));
        if (q == null || q.fk_userDBId != me.userDBId) return Db.err("ERROR", "درخواست پیدا نشد", "payId", -1);
        if (q.acceptanceState != 1) return Db.err("ERROR", "درخواست هنوز پذیرفته نشده است", "payId", -1);
        List<Db.Passenger> ps = passengersFrom(r.jsonArray("privatePassengerInfo"), q.bookInfoId, "PRIVATE");
        if (ps.size() != q.passengersCount || !complete(ps)) return Db.err("ERROR", "اطلاعات مسافران کامل نیست", "payId", -1);
        db.passengers.removeIf(p -> p.fk_bookingId == q.bookInfoId && p.bookingType.equals("PRIVATE"));
        addPassengers(ps);
        Db.Payment old = db.payment(q.fk_payId);
        if (old != null && old.paymentStatus == 4) return Db.ok("payId", old.payId);
        Db.Tour t = db.tour(q.fk_tourId);
        Db.Payment p = newPayment(me.userDBId, (q.price - q.discount) * q.passengersCount, t == null ? "" : t.title);
        if (old != null) db.payments.remove(old);
        q.fk_payId = p.payId;
        return Db.ok("payId", p.payId);
    }

    /** holderSide: the requests made on the user's tours; otherwise the user's own requests. */
    private Object privateList(Req r, boolean holderSide) {
        JsonObject in = r.json("p");
        int user = Req.integer(in, "userDBId", uid(r));
        List<Db.PrivateRequest> l = new ArrayList<>();
        for (int i = db.privateRequests.size() - 1; i >= 0; i--) {
            Db.PrivateRequest q = db.privateRequests.get(i);
            Db.Tour t = db.tour(q.fk_tourId);
            if (holderSide ? (t != null && t.fk_tourHolderDBId == user) : q.fk_userDBId == user) l.add(q);
        }
        JsonArray a = new JsonArray();
        for (Db.PrivateRequest q : Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) a.add(privateJson(q, true));
        return Db.ok("privateTours", a);
    }

    private Object reservedTours(Req r) {
        JsonObject in = r.json("p");
        int user = Req.integer(in, "userDBId", uid(r));
        List<Db.GroupBooking> l = new ArrayList<>();
        for (int i = db.groupBookings.size() - 1; i >= 0; i--) if (db.groupBookings.get(i).fk_userDBId == user) l.add(db.groupBookings.get(i));
        JsonArray a = new JsonArray();
        for (Db.GroupBooking b : Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) a.add(reservedJson(b));
        return Db.ok("reservedTours", a);
    }

    private Object pendingCount(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "reqCount", 0);
        int n = 0;
        for (Db.PrivateRequest q : db.privateRequests) { Db.Tour t = db.tour(q.fk_tourId); if (t != null && t.fk_tourHolderDBId == me.userDBId && q.acceptanceState == 0) n++; }
        return Db.ok("reqCount", n);
    }

    // ---------------------------------------------------------------- leader panel
    private Object groupDates(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "dates", new JsonArray());
        JsonArray a = new JsonArray();
        for (Db.Tour t : db.tours) {
            if (t.fk_tourHolderDBId != me.userDBId || !isGroup(t.tourType)) continue;
            for (Db.TourDate d : datesOf(t.tourId)) {
                JsonObject o = Db.GSON.toJsonTree(d).getAsJsonObject();
                o.addProperty("title", t.title);
                a.add(o);
            }
        }
        return Db.ok("dates", a);
    }

    private Object bookingsOfDate(Req r) {
        JsonArray a = new JsonArray();
        int dateId = Req.integer(r.json("p"), "tourDateId", -1);
        for (Db.GroupBooking b : db.groupBookings) {
            if (b.fk_holdingDateId != dateId || b.bookingConfirmed != 1) continue;
            Db.User u = db.user(b.fk_userDBId);
            JsonObject o = new JsonObject();
            o.addProperty("bookingId", b.bookingId); o.addProperty("fk_userDBId", b.fk_userDBId);
            o.addProperty("bookCount", b.bookCount); o.addProperty("userName", u == null ? "" : u.userName);
            a.add(o);
        }
        return Db.ok("bookings", a);
    }

    private Object bookingDetails(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        Db.GroupBooking b = db.groupBooking(Req.integer(r.json("p"), "bookingId", -1));
        if (b == null || (b.fk_userDBId != me.userDBId && !isHolderOf(me, b))) return Db.err("ERROR", "رزرو پیدا نشد");
        Db.User u = db.user(b.fk_userDBId);
        JsonObject contact = new JsonObject();
        contact.addProperty("userName", u == null ? "" : u.userName);
        contact.addProperty("userPhoto", u == null ? "" : u.userPhoto);
        contact.addProperty("userEmail", u == null ? "" : u.userEmail);
        contact.addProperty("userMobile", u == null ? "" : u.userMobile);
        return Db.ok("booking", b, "passengers", passengersOf(b.bookingId, "PUBLIC"), "userContactInfo", contact);
    }

    private Object holderTours(Req r) {
        JsonObject in = r.json("p");
        int user = Req.integer(in, "userDBId", uid(r));
        List<JsonObject> l = new ArrayList<>();
        for (int i = db.tours.size() - 1; i >= 0; i--) {
            Db.Tour t = db.tours.get(i);
            if (t.fk_tourHolderDBId != user) continue;
            JsonObject o = new JsonObject();
            o.addProperty("tourId", t.tourId); o.addProperty("title", t.title); o.addProperty("tourType", t.tourType); o.addProperty("days", t.days);
            JsonArray ds = new JsonArray();
            for (Db.TourDate d : datesOf(t.tourId)) {
                JsonObject j = new JsonObject();
                j.add("startDateTime", Db.GSON.toJsonTree(d.startDateTime));
                j.add("endDateTime", Db.GSON.toJsonTree(d.endDateTime));
                j.addProperty("tourType", d.tourType);
                ds.add(j);
            }
            o.add("dates", ds);
            l.add(o);
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) a.add(o);
        return Db.ok("tours", a);
    }

    private Object deleteTour(Req r) {
        Db.Tour t = db.tour(Req.integer(r.json("inputs"), "tourId", -1));
        if (t == null) return Db.err("ERROR", "تور پیدا نشد");
        for (Db.TourDate d : datesOf(t.tourId)) if (dateHasBookings(d)) return Db.err("ERROR_DELETE_TOUR", "برای این تور رزرو ثبت شده است");
        for (Db.PrivateRequest q : db.privateRequests) if (q.fk_tourId == t.tourId) return Db.err("ERROR_DELETE_TOUR", "برای این تور درخواست ثبت شده است");
        db.tours.remove(t);
        db.tourDates.removeIf(d -> d.fk_tourId == t.tourId);
        db.tourMedias.removeIf(m -> m.fk_tourId == t.tourId);
        db.tourComments.removeIf(c -> c.fk_tourId == t.tourId);
        return Db.ok();
    }

    // ---------------------------------------------------------------- add / edit a tour (multipart)
    private Object addOrModifyTour(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "last_tourId", -1);
        if (!isLeader(me)) return Db.err("INVALID_USER_ACCESS", "فقط تورلیدرها می توانند تور ثبت کنند", "last_tourId", -1);
        JsonObject in = r.json("inputs");
        int tourId = Req.integer(in, "tourId", -1);
        Db.Tour t = tourId == -1 ? null : db.tour(tourId);
        if (tourId != -1 && (t == null || t.fk_tourHolderDBId != me.userDBId)) return Db.err("INVALID_USER_ACCESS", "تور پیدا نشد", "last_tourId", -1);
        String title = Req.str(in, "title", "").trim();
        int type = Req.integer(in, "tourType", t == null ? -1 : t.tourType);
        int departure = Req.integer(in, "fk_departureCityId", -1);
        if (title.isEmpty()) return Db.err("ERROR", "عنوان تور را وارد کنید", "last_tourId", -1);
        if (type < 1 || type > 4) return Db.err("ERROR", "نوع تور نامعتبر است", "last_tourId", -1);
        if (db.city(departure) == null) return Db.err("ERROR", "شهر مبدا انتخاب نشده است", "last_tourId", -1);
        List<String> pictures = new ArrayList<>();
        for (String k : r.files.keySet()) if (k.startsWith("picture")) pictures.add(k);
        pictures.sort(Comparator.comparingInt(k -> Req.toInt(k.substring(7), 0)));
        JsonArray dates = r.jsonArray("tour_holdingDates");
        List<Db.TourDate> newDates = new ArrayList<>();
        for (JsonElement e : dates) {
            JsonObject o = e.getAsJsonObject();
            Db.TourDate d = new Db.TourDate();
            d.toursDatesId = Req.integer(o, "toursDatesId", -1);
            d.startDateTime = Req.date(o, "startDateTime", null);
            d.endDateTime = Req.date(o, "endDateTime", null);
            d.price = Req.dbl(o, "price", 0); d.discount = Req.dbl(o, "discount", 0); d.tourCapacity = Req.integer(o, "tourCapacity", 0);
            if (d.startDateTime == null || d.endDateTime == null) return Db.err("ERROR", "تاریخ نامعتبر است", "last_tourId", -1);
            String bad = checkDate(d.startDateTime, d.endDateTime, d.price, d.discount, d.tourCapacity);
            if (bad != null) return Db.err("ERROR", bad, "last_tourId", -1);
            newDates.add(d);
        }
        if (t == null && pictures.isEmpty()) return Db.err("ERROR", "تصویری برای تور انتخاب نشده است", "last_tourId", -1);
        if (t == null && newDates.isEmpty()) return Db.err("ERROR", "تاریخ برگزاری را وارد کنید", "last_tourId", -1);
        if (t == null) {
            t = new Db.Tour();
            t.tourId = db.next("tour");
            t.fk_tourHolderDBId = me.userDBId;
            db.tours.add(t);
        } else {
            t.edited = 1;
        }
        final Db.Tour tour = t;
        copyFields(in, tour);
        tour.title = title; tour.tourType = type; tour.fk_departureCityId = departure;
        Integer ret = Req.has(in, "fk_returnCityId") ? Req.integer(in, "fk_returnCityId", -1) : null;
        tour.fk_returnCityId = ret != null && db.city(ret) != null ? ret : null;
        tour.attractions = new ArrayList<>();
        for (JsonElement e : r.jsonArray("tour_attractions")) { int id = Req.toInt(e.getAsString(), -1); if (db.place(id) != null && !tour.attractions.contains(id)) tour.attractions.add(id); }
        // medias: drop the listed ones, then add the uploaded pictures as "<tourId>-N.ext"
        for (JsonElement e : r.jsonArray("mediasToDelete")) { int id = Req.toInt(e.getAsString(), -1); db.tourMedias.removeIf(m -> m.tourMediaId == id && m.fk_tourId == tour.tourId); }
        for (String k : pictures) {
            String name = tour.tourId + "-" + (++tour.mediaIndex) + "." + Db.ext(r.fileNames.get(k), "jpg");
            db.saveFile("tour-medias", name, r.files.get(k));
            db.saveFile("tour-medias/thumbnails", name, r.files.get(k));
            Db.TourMedia m = new Db.TourMedia();
            m.tourMediaId = db.next("tourMedia"); m.fk_tourId = tour.tourId; m.mediaPath = name;
            db.tourMedias.add(m);
        }
        if (r.files.containsKey("licensePicture"))
            tour.licensePicture = db.saveFile("leader-docs", "tour" + tour.tourId + "-license-" + db.next("licensePicture") + "."
                    + Db.ext(r.fileNames.get("licensePicture"), "jpg"), r.files.get("licensePicture"));
        // dates: update the listed saved ones, add the new ones, drop the rest (unless booked)
        List<Integer> kept = new ArrayList<>();
        for (Db.TourDate d : newDates) {
            Db.TourDate old = db.tourDate(d.toursDatesId);
            if (old != null && old.fk_tourId == tour.tourId) {
                old.startDateTime = d.startDateTime; old.endDateTime = d.endDateTime; old.price = d.price; old.discount = d.discount;
                old.tourCapacity = Math.max(d.tourCapacity, old.reservedCount); old.tourType = tour.tourType;
                kept.add(old.toursDatesId);
            } else {
                d.toursDatesId = db.next("tourDate"); d.fk_tourId = tour.tourId; d.tourType = tour.tourType; d.reservedCount = 0;
                db.tourDates.add(d);
                kept.add(d.toursDatesId);
            }
        }
        db.tourDates.removeIf(d -> d.fk_tourId == tour.tourId && !kept.contains(d.toursDatesId) && !dateHasBookings(d));
        return Db.ok("last_tourId", tour.tourId);
    }

    private static void copyFields(JsonObject in, Db.Tour t) {
        t.departureAddr = Req.str(in, "departureAddr", t.departureAddr);
        t.departureX = Req.dbl(in, "departureX", t.departureX);
        t.departureY = Req.dbl(in, "departureY", t.departureY);
        t.returnAddr = Req.str(in, "returnAddr", t.returnAddr);
        t.vehicle = Req.str(in, "vehicle", t.vehicle);
        t.landTransport = Req.integer(in, "landTransport", t.landTransport);
        t.aerialTransport = Req.integer(in, "aerialTransport", t.aerialTransport);
        t.waterborneTransport = Req.integer(in, "waterborneTransport", t.waterborneTransport);
        t.meals = Req.str(in, "meals", t.meals);
        t.accommodations = Req.str(in, "accommodations", t.accommodations);
        t.difficulty = Req.str(in, "difficulty", t.difficulty);
        t.services = Req.str(in, "services", t.services);
        t.schedule = Req.str(in, "schedule", t.schedule);
        t.cancellationPolicy = Req.str(in, "cancellationPolicy", t.cancellationPolicy);
        t.warning = Req.str(in, "warning", t.warning);
        t.travelerDuties = Req.str(in, "travelerDuties", t.travelerDuties);
        t.insurance = Req.integer(in, "insurance", t.insurance);
        t.tourLicense = Req.integer(in, "tourLicense", t.tourLicense);
        t.tels = Req.str(in, "tels", t.tels);
        t.website = Req.str(in, "website", t.website);
        t.tourCapacity = Req.integer(in, "tourCapacity", t.tourCapacity);
        t.days = Math.max(1, Req.integer(in, "days", t.days));
        t.languages = Req.str(in, "languages", t.languages);
    }

    // ---------------------------------------------------------------- leader requests
    private Db.LeaderRequest requestOf(int user) {
        Db.LeaderRequest last = null;
        for (Db.LeaderRequest q : db.leaderRequests) if (q.fk_userDBId == user) last = q;
        return last;
    }

    private Object leaderRequestStatus(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        Db.LeaderRequest q = requestOf(me.userDBId);
        return q == null ? Db.ok() : Db.ok("request", q);
    }

    private Object submitLeaderRequest(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        Db.LeaderRequest old = requestOf(me.userDBId);
        if (old != null && old.reqStatus != 2) return Db.err("DUPLICATE_RECORD", "درخواست شما قبلا ثبت شده است");
        JsonObject in = r.json("inputs");
        String name = Req.str(in, "fullName", "").trim(), code = Req.str(in, "natCode", "").trim();
        int type = Req.integer(in, "leaderType", -1);
        if (name.isEmpty() || code.isEmpty()) return Db.err("ERROR", "اطلاعات درخواست کامل نیست");
        if (type != 2 && type != 3 && type != 7) return Db.err("ERROR", "نوع تورلیدر نامعتبر است");
        byte[] card = r.files.get("natCardImg"), license = r.files.get("leaderLicenseImg");
        if (card == null || license == null) return Db.err("ERROR", "تصاویر مدارک ارسال نشده است");
        Db.LeaderRequest q = new Db.LeaderRequest();
        q.reqId = db.next("leaderRequest"); q.fk_userDBId = me.userDBId; q.fullName = name; q.natCode = code; q.leaderType = type;
        q.natCardImg = db.saveFile("leader-docs", q.reqId + "-natcard." + Db.ext(r.fileNames.get("natCardImg"), "jpg"), card);
        q.leaderLicenseImg = db.saveFile("leader-docs", q.reqId + "-license." + Db.ext(r.fileNames.get("leaderLicenseImg"), "jpg"), license);
        db.leaderRequests.add(q);
        return Db.ok();
    }

    /**
     * An admin (user types 4, 5, 6) reviews a request: 1 accepted with terms to agree to, 2 rejected.
     * The requester agrees to the terms of an accepted request with 3; that makes the user a tour leader
     * of the request's type.
     */
    private Object changeLeaderRequest(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        JsonObject in = r.json("inputs");
        Db.LeaderRequest q = null;
        for (Db.LeaderRequest x : db.leaderRequests) if (x.reqId == Req.integer(in, "reqId", -1)) q = x;
        if (q == null) return Db.err("ERROR", "درخواست پیدا نشد");
        int status = Req.integer(in, "reqStatus", -1);
        boolean admin = me.userType == 4 || me.userType == 5 || me.userType == 6;
        if (status == 1 || status == 2) {
            if (!admin) return Db.err("INVALID_USER_ACCESS", "اجازه این کار را ندارید");
            if (q.reqStatus != 0) return Db.err("ERROR", "این درخواست قبلا بررسی شده است");
            q.reqStatus = status;
            q.adminNotes = Req.str(in, "adminNotes", q.adminNotes);
        } else if (status == 3) {
            if (q.fk_userDBId != me.userDBId) return Db.err("INVALID_USER_ACCESS", "اجازه این کار را ندارید");
            if (q.reqStatus != 1) return Db.err("ERROR", "درخواست هنوز پذیرفته نشده است");
            q.reqStatus = 3;
            int type = Req.integer(in, "userType", q.leaderType);
            me.userType = (type == 2 || type == 3 || type == 7) ? type : q.leaderType;
        } else {
            return Db.err("ERROR", "وضعیت نامعتبر است");
        }
        return Db.ok("request", q);
    }
}
