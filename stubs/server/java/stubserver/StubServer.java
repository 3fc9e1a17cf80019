/*
 * Stand-in for the services the app reaches over the network, all on one port of the loopback address:
 * - the web back end https://travel-app.example/ (network/IServices.kt): every endpoint at the same path,
 *   answers computed from the state in Db (seeded from stubserver/seed.json);
 * - the uploaded files, served back under the paths of utils/IConst.kt (uploads/, user-photos/, ...);
 * - the WebSocket server of ui/messaging/SocketHandler2.kt (http://www.server.example:3000?userDBId=N);
 * - the bank page of tours/booking/ActBank2.kt (payment/tour-payment-zar.php), a billing stand-in that
 *   leaves payments unpaid unless a test sets a paying BankDecision;
 * - the geocoder that mapMng/ActMapSearch.kt asks (GET search?q=...&format=json&limit=N, as Nominatim);
 * - the SMS / e-mail gateway: texts the real server would send are written to the log and kept here
 *   (lastPasswordSentTo, messagesSentTo).
 * Run: java stubserver.StubServer [port]   (no port or 0 = a free port; prints the base URL).
 */
package stubserver;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class StubServer {

    /** The directories the app builds image URLs from (IConst.kt); GET <dir><file> serves a stored file. */
    static final String[] FILE_DIRS = {"uploads/thumbnails/", "uploads/", "user-photos/", "tour-medias/thumbnails/",
            "tour-medias/", "leader-docs/", "admin-pnl-70/gift-images/"};

    final Db db;
    final Messaging messaging;
    final Places places;
    private final MockWebServer web = new MockWebServer();
    private final Map<String, Area.Handler> routes = new HashMap<>();
    private final Map<String, List<String>> outbox = new HashMap<>();
    private final Map<String, String> lastPassword = new HashMap<>();
    private volatile BankDecision bankDecision = BankDecision.UNPAID;

    private StubServer(Path files) {
        db = new Db(files);
        db.loadSeed();
        db.saveFile("user-photos", "avatar1.png", defaultAvatar());
        messaging = new Messaging(this);
        places = new Places(this);
        for (Area a : new Area[]{new Users(this), places, new Posts(this), messaging, new Gifts(this), new Tours(this)})
            a.register(routes);
    }

    /** The photo every user starts with (avatar1.png, IConst.DEFAULT_AVATAR): a plain one-colour placeholder. */
    private static byte[] defaultAvatar() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, 0x8FA3B8);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try { javax.imageio.ImageIO.write(img, "png", out); } catch (IOException e) { throw new RuntimeException(e); }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- API for tests and the README
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        System.out.println("Stand-in server running at " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
            Path files = Files.createTempDirectory("stubserver-files");
            StubServer s = new StubServer(files);
            s.web.setDispatcher(new Dispatcher() {
                @Override public MockResponse dispatch(RecordedRequest request) { return s.dispatch(request); }
            });
            s.web.start(InetAddress.getByName("127.0.0.1"), port);
            log("started at " + s.baseUrl() + " (files in " + files + ")");
            return s;
        } catch (IOException e) { throw new RuntimeException(e); }
    }

    /** e.g. http://127.0.0.1:PORT/ */
    public String baseUrl() { return "http://127.0.0.1:" + web.getPort() + "/"; }

    public int port() { return web.getPort(); }

    public void stop() {
        messaging.closeAll();
        try { web.shutdown(); } catch (IOException e) { throw new RuntimeException(e); }
    }

    /** The last password or code "sent" by SMS / e-mail to this mobile number or e-mail address, or null. */
    public String lastPasswordSentTo(String emailOrMobile) {
        synchronized (db) { return lastPassword.get(emailOrMobile); }
    }

    /** Every text "sent" by SMS / e-mail to this mobile number or e-mail address, oldest first. */
    public List<String> messagesSentTo(String emailOrMobile) {
        synchronized (db) { return new ArrayList<>(outbox.getOrDefault(emailOrMobile, Collections.emptyList())); }
    }

    /** The stored user with this mobile number or e-mail address, as its owner gets it, or null. */
    public com.google.gson.JsonObject user(String emailOrMobile) {
        synchronized (db) { Db.User u = db.userByContact(emailOrMobile); return u == null ? null : db.userJson(u, true); }
    }

    /** The stored user with this id, as other users get it, or null. */
    public com.google.gson.JsonObject user(int userDBId) {
        synchronized (db) { Db.User u = db.user(userDBId); return u == null ? null : db.userJson(u, false); }
    }

    /** The user id a session token belongs to (-1 = guest session), or null for an unknown token. */
    public Integer sessionUser(String token) {
        synchronized (db) { return db.sessions.get(token); }
    }

    /** Whether the user followerId follows the user followedId. */
    public boolean follows(int followerId, int followedId) {
        synchronized (db) { return db.follows(followerId, followedId); }
    }

    /** How many installations utils/srv-installation-count.php has counted. */
    public int installCount() {
        synchronized (db) { return db.installCount; }
    }

    /** Publishes a new app version: srv-derniere-version.php answers it from now on. */
    public void setLatestVersion(double version) {
        synchronized (db) { db.latestVersion = version; }
    }

    public double latestVersion() {
        synchronized (db) { return db.latestVersion; }
    }

    /** Sets the bank's answer for the payments sent to the bank page (default: unpaid). */
    public void setBankDecision(BankDecision decision) { bankDecision = decision == null ? BankDecision.UNPAID : decision; }

    // ---------------------------------------------------------------- messaging and gifts state, for tests
    /** The texts of the messages of this type from sender to receiver, oldest first. */
    public List<String> messageTexts(int senderId, int receiverId, int type) {
        synchronized (db) {
            List<String> l = new ArrayList<>();
            for (Db.Message m : db.messages)
                if (m.senderId == senderId && m.receiverId == receiverId && m.messageType == type) l.add(m.messageText);
            return l;
        }
    }

    /** How many WebSockets are open for this user. */
    public int openSockets(int userId) { synchronized (db) { return messaging.openSockets(userId); } }

    /** The points the user has left to spend. */
    public int pointsLeft(int userId) { synchronized (db) { Db.User u = db.user(userId); return db.pointsEarned(u) - u.pointsSpent; } }

    /** The user's likes received, followers and users invited, as the points stats count them. */
    public int[] pointsCounts(int userId) {
        synchronized (db) { return new int[]{db.likesReceived(userId), db.followerCount(userId), db.invitedCount(userId)}; }
    }

    /** The user's wallet balance. */
    public double balance(int userId) { synchronized (db) { return db.user(userId).balance; } }

    /** The user's postal address, postal code and contact number. */
    public String[] postalAddress(int userId) {
        synchronized (db) { Db.User u = db.user(userId); return new String[]{u.address, u.postalCode, u.contactNumber}; }
    }

    /** How many of the gift are in stock. */
    public int giftStock(int giftId) { synchronized (db) { return db.gift(giftId).itemCount; } }

    /** Sets how many of the gift are in stock. */
    public void setGiftStock(int giftId, int count) { synchronized (db) { db.gift(giftId).itemCount = count; } }

    /** The gift ids of the user's gift orders, oldest first. */
    public List<Integer> giftOrders(int userId) {
        synchronized (db) {
            List<Integer> l = new ArrayList<>();
            for (Db.GiftOrder o : db.giftOrders) if (o.fk_userDBId == userId) l.add(o.fk_giftId);
            return l;
        }
    }

    BankDecision bankDecision() { return bankDecision; }

    /** Whether the user owner has marked the user friend a close friend. */
    public boolean isCloseFriend(int owner, int friend) {
        synchronized (db) { Db.User u = db.user(owner); return u != null && u.closeFriends.contains(friend); }
    }

    /** The place the user visited last (the search history), or -1. */
    public int lastVisitedPlace(int userId) { synchronized (db) { return db.searchHistory.getOrDefault(userId, -1); } }

    /** The ids of the user's posts, newest first. */
    public List<Integer> postIdsOf(int userId) {
        synchronized (db) {
            List<Integer> l = new ArrayList<>();
            for (int i = db.posts.size() - 1; i >= 0; i--) if (db.posts.get(i).fk_userDBId == userId) l.add(db.posts.get(i).postId);
            return l;
        }
    }

    // ---------------------------------------------------------------- gateway stand-in
    /** Sends a text to a mobile number / e-mail address: the log and the outbox stand in for the gateway. */
    void sendText(String address, String text, String password) {
        if (address == null || address.isEmpty()) return;
        outbox.computeIfAbsent(address, k -> new ArrayList<>()).add(text);
        if (password != null) lastPassword.put(address, password);
        log("SMS/e-mail to " + address + ": " + text);
    }

    static void log(String s) { System.out.println("[stubserver] " + s); }

    // ---------------------------------------------------------------- dispatch
    private MockResponse dispatch(RecordedRequest rr) {
        try { web.takeRequest(0, TimeUnit.MILLISECONDS); } catch (InterruptedException ignored) { } // keep the record queue short
        try {
            if ("websocket".equalsIgnoreCase(rr.getHeader("Upgrade"))) return messaging.upgrade(rr);
            Req r = new Req(rr);
            if ("GET".equals(r.method) || "HEAD".equals(r.method)) {
                for (String dir : FILE_DIRS)
                    if (r.path.startsWith(dir) && r.path.length() > dir.length()) return file(r.path);
            }
            Area.Handler h = routes.get(r.path);
            if (h == null) {
                log(r.method + " /" + r.path + " -> 404");
                return json(404, Db.err("ERROR", "unknown path /" + r.path));
            }
            Object out;
            synchronized (db) { out = h.handle(r); }
            if (out instanceof MockResponse) {
                log(r.method + " /" + r.path + " -> " + ((MockResponse) out).getStatus());
                return (MockResponse) out;
            }
            String body = Db.GSON.toJson(out);
            Object status = out instanceof Map ? ((Map<?, ?>) out).get("status") : null;
            log(r.method + " /" + r.path + " " + shortFields(r) + " -> " + (status == null ? "200" : status));
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
        } catch (Exception e) {
            log("ERROR on " + rr.getPath() + ": " + e);
            e.printStackTrace(System.out);
            return json(500, Db.err("ERROR", String.valueOf(e.getMessage())));
        }
    }

    private static String shortFields(Req r) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.fields.entrySet()) {
            if (e.getKey().equals("anrd_tokn")) continue;
            String v = e.getValue();
            m.put(e.getKey(), v.length() > 160 ? v.substring(0, 160) + "..." : v);
        }
        if (!r.files.isEmpty()) m.put("files", r.fileNames.toString());
        return m.isEmpty() ? "" : m.toString();
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Db.GSON.toJson(body));
    }

    private MockResponse file(String path) throws IOException {
        Path f = db.files.resolve(path).normalize();
        if (!f.startsWith(db.files) || !Files.isRegularFile(f)) {
            log("GET /" + path + " -> 404");
            return new MockResponse().setResponseCode(404).setBody("not found");
        }
        String name = f.getFileName().toString().toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : "image/jpeg";
        Buffer b = new Buffer();
        b.write(Files.readAllBytes(f));
        log("GET /" + path + " -> 200");
        return new MockResponse().setHeader("Content-Type", type).setBody(b);
    }
}
