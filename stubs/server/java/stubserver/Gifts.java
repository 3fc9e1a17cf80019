/*
 * Stand-in for the app's web back end, gifts area: the gifts and their stock, gift orders paid with
 * points, the points stats (points are earned as Db.pointsEarned says) and the user's payments list.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Gifts extends Area {
    Gifts(StubServer s) { super(s); }

    @Override void register(Map<String, Handler> r) {
        r.put("user-mng/srv-load-all-gifts.php", this::gifts);
        r.put("user-mng/srv-pick-gift.php", this::pick);
        r.put("user-mng/srv-load-user-gifts.php", this::orders);
        r.put("kt-logical/srv-get-user-points-stats.php", this::pointsStats);
        r.put("user-mng/srv-load-user-payments.php", this::payments);
    }

    private int points(Db.User u) { return db.pointsEarned(u) - u.pointsSpent; }

    private Object gifts(Req r) {
        JsonObject in = r.json("p");
        List<Db.Gift> l = new ArrayList<>(db.gifts);
        l.sort((a, b) -> Integer.compare(a.points, b.points));
        return Db.ok("gifts", Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0)));
    }

    /** Orders a gift: the price is the gift's own points (the client's figure is not used). */
    private Object pick(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        Db.Gift g = db.gift(Req.integer(r.json("p"), "giftId", -1));
        if (g == null) return Db.err("ERROR", "هدیه پیدا نشد");
        if (g.itemCount <= 0) return Db.err("ITEM_COUNT_ZERO", "موجودی این هدیه تمام شده است");
        if (points(me) < g.points) return Db.err("NOT_ENOUGH_POINTS", "امتیاز کافی نیست");
        Db.GiftOrder o = new Db.GiftOrder();
        o.buyId = db.next("giftOrder"); o.fk_userDBId = me.userDBId; o.fk_giftId = g.giftId; o.points = g.points;
        o.description = g.productName;
        db.giftOrders.add(o);
        g.itemCount--;
        me.pointsSpent += g.points;
        return Db.ok();
    }

    private Object orders(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "gifts", new JsonArray());
        JsonObject in = r.json("p");
        List<Db.GiftOrder> l = new ArrayList<>();
        for (int i = db.giftOrders.size() - 1; i >= 0; i--) if (db.giftOrders.get(i).fk_userDBId == me.userDBId) l.add(db.giftOrders.get(i));
        JsonArray a = new JsonArray();
        for (Db.GiftOrder o : Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) {
            JsonObject j = Db.GSON.toJsonTree(o).getAsJsonObject();
            Db.Gift g = db.gift(o.fk_giftId);
            j.addProperty("giftId", o.fk_giftId);
            j.addProperty("productName", g == null ? "" : g.productName);
            j.addProperty("productDetails", g == null ? "" : g.productDetails);
            j.addProperty("picPath", g == null ? "" : g.picPath);
            a.add(j);
        }
        return Db.ok("gifts", a);
    }

    private Object pointsStats(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        int pts = points(me), affordable = 0, cheapest = Integer.MAX_VALUE;
        for (Db.Gift g : db.gifts) {
            if (g.itemCount <= 0) continue;
            if (g.points <= pts) affordable++;
            cheapest = Math.min(cheapest, g.points);
        }
        int difference = cheapest == Integer.MAX_VALUE ? 0 : Math.max(0, cheapest - pts);
        return Db.ok("userPoints", pts, "giftsCount", db.gifts.size(), "likesCount", db.likesReceived(me.userDBId),
                "followersCount", db.followerCount(me.userDBId), "invitedCount", db.invitedCount(me.userDBId),
                "giftsCountForUser", affordable, "difference", difference);
    }

    private Object payments(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "payments", new JsonArray());
        List<Db.Payment> l = new ArrayList<>();
        for (int i = db.payments.size() - 1; i >= 0; i--) if (db.payments.get(i).fk_userDBId == me.userDBId) l.add(db.payments.get(i));
        return Db.ok("payments", l);
    }
}
