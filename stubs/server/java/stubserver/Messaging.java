/*
 * Stand-in for the app's web back end, messaging area (user-mng/ messages, conversations and
 * notifications), and for the WebSocket server of ui/messaging/SocketHandler2.kt: a client connects
 * with ?userDBId=N; each text frame (a NotifMessage JSON) goes to the sockets of its receiverId and is
 * kept as that user's notification (unless the HTTP call just before it already stored that notification).
 * Message types: 0 chat, 1 follow, 2 like, 5 close friend, 6 reply (general, notifType 0);
 * 3, 4, 7, 8 tour messages (notifType 1).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Messaging extends Area {
    static final int[] GENERAL = {0, 1, 2, 5, 6};
    static final int[] TOUR = {3, 4, 7, 8};

    private final Map<Integer, Set<WebSocket>> sockets = new HashMap<>();

    Messaging(StubServer s) { super(s); }

    @Override void register(Map<String, Handler> r) {
        r.put("user-mng/srv-send-user-message.php", this::send);
        r.put("user-mng/srv-load-older-messages.php", this::olderMessages);
        r.put("user-mng/srv-get-user-conversations.php", this::conversations);
        r.put("user-mng/srv-set-msg-status-seen.php", this::setSeen);
        r.put("user-mng/srv-set-msg-status-delivered.php", this::setDelivered);
        r.put("user-mng/srv-check-connection-of-users.php", this::checkConnection);
        r.put("user-mng/srv-get-unread-notifications.php", q -> notifications(q, false));
        r.put("user-mng/srv-refresh-notifications.php", q -> notifications(q, true));
        r.put("user-mng/srv-get-notification-count.php", this::count);
    }

    /** Stores a message / notification from sender to receiver. */
    Db.Message store(int sender, int receiver, int type, String text) {
        Db.Message m = new Db.Message();
        m.messageId = db.next("message");
        m.senderId = sender; m.receiverId = receiver; m.messageType = type; m.messageText = text == null ? "" : text;
        db.messages.add(m);
        return m;
    }

    private JsonObject messageJson(Db.Message m) {
        JsonObject o = Db.GSON.toJsonTree(m).getAsJsonObject();
        Db.User s = db.user(m.senderId);
        o.addProperty("userDBId", m.senderId);
        o.addProperty("userName", s == null ? "" : s.userName);
        o.addProperty("userPhoto", s == null ? "" : s.userPhoto);
        o.addProperty("ago", Db.secondsSince(m.messageDate));
        return o;
    }

    private static boolean in(int type, int[] types) { for (int t : types) if (t == type) return true; return false; }

    // ---------------------------------------------------------------- chat
    private Object send(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "msgId", -1);
        JsonObject in = r.json("inputs");
        int receiver = Req.integer(in, "receiverId", Req.integer(in, "userId", -1));
        if (db.user(receiver) == null) return Db.err("ERROR", "گیرنده پیدا نشد", "msgId", -1);
        String text = Req.str(in, "messageText", "");
        int type = Req.integer(in, "messageType", 0);
        if (type == 0 && text.isBlank()) return Db.err("ERROR", "متن پیام خالی است", "msgId", -1);
        return Db.ok("msgId", store(me.userDBId, receiver, type, text).messageId);
    }

    private List<Db.Message> chat(int a, int b) {
        List<Db.Message> l = new ArrayList<>();
        for (Db.Message m : db.messages)
            if (m.messageType == 0 && ((m.senderId == a && m.receiverId == b) || (m.senderId == b && m.receiverId == a))) l.add(m);
        return l;
    }

    private Object olderMessages(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "messages", new JsonArray());
        JsonObject in = r.json("inputs");
        List<Db.Message> l = chat(me.userDBId, Req.integer(in, "userId", -1));
        java.util.Collections.reverse(l);   // newest first
        JsonArray a = new JsonArray();
        for (Db.Message m : Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) a.add(messageJson(m));
        return Db.ok("messages", a);
    }

    private Object conversations(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "conversations", new JsonArray());
        Map<Integer, Db.Message> latest = new LinkedHashMap<>();
        Map<Integer, Integer> unread = new HashMap<>();
        for (Db.Message m : db.messages) {
            if (m.messageType != 0 || (m.senderId != me.userDBId && m.receiverId != me.userDBId)) continue;
            int other = m.senderId == me.userDBId ? m.receiverId : m.senderId;
            latest.put(other, m);
            if (m.receiverId == me.userDBId && m.seenStatus < 2) unread.merge(other, 1, Integer::sum);
        }
        List<Integer> others = new ArrayList<>(latest.keySet());
        others.sort((x, y) -> Integer.compare(latest.get(y).messageId, latest.get(x).messageId));
        JsonObject in = r.json("p");
        JsonArray a = new JsonArray();
        for (int other : Db.page(others, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) {
            Db.User u = db.user(other);
            Db.Message m = latest.get(other);
            JsonObject contact = new JsonObject();
            contact.addProperty("userDBId", other);
            contact.addProperty("userName", u == null ? "" : u.userName);
            contact.addProperty("userPhoto", u == null ? "" : u.userPhoto);
            JsonObject msg = new JsonObject();
            msg.add("messageDate", Db.GSON.toJsonTree(m.messageDate));
            msg.addProperty("messageId", m.messageId);
            msg.addProperty("messageText", m.messageText);
            JsonObject c = new JsonObject();
            c.add("contact", contact);
            c.add("latestmsg", msg);
            c.addProperty("unreadMsgCount", unread.getOrDefault(other, 0));
            c.addProperty("user2", other);
            a.add(c);
        }
        return Db.ok("conversations", a);
    }

    private Object setSeen(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        for (Db.Message m : db.messages) if (m.receiverId == me.userDBId && m.messageType == 0) m.seenStatus = 2;
        return Db.ok();
    }

    private Object setDelivered(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        for (Db.Message m : db.messages) if (m.receiverId == me.userDBId && m.seenStatus == 0) m.seenStatus = 1;
        return Db.ok();
    }

    private Object checkConnection(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        int other = Req.integer(r.json("inputs"), "userId", -1);
        if (db.user(other) == null) return Db.err("ERROR", "کاربر پیدا نشد");
        boolean connected = !chat(me.userDBId, other).isEmpty() || db.follows(me.userDBId, other) || db.follows(other, me.userDBId);
        return Db.ok("connected", connected ? 1 : 0);
    }

    // ---------------------------------------------------------------- notifications
    private Object notifications(Req r, boolean refresh) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "notifs", new JsonArray());
        JsonObject in = r.json("p");
        int notifType = Req.integer(in, "notifType", 0);
        int[] types = notifType == 1 ? TOUR : GENERAL;
        String key = me.userDBId + "/" + notifType;
        int handedOut = db.notifsDelivered.getOrDefault(key, 0);
        List<Db.Message> l = new ArrayList<>();
        for (int i = db.messages.size() - 1; i >= 0; i--) {
            Db.Message m = db.messages.get(i);
            if (m.receiverId == me.userDBId && in(m.messageType, types) && (!refresh || m.messageId > handedOut)) l.add(m);
        }
        List<Db.Message> page = refresh ? l : Db.page(l, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0));
        JsonArray a = new JsonArray();
        for (Db.Message m : page) {
            a.add(messageJson(m));
            handedOut = Math.max(handedOut, m.messageId);
        }
        db.notifsDelivered.put(key, handedOut);
        return Db.ok("notifs", a);
    }

    private Object count(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        int count = 0, messages = 0, likes = 0, followers = 0, close = 0, replies = 0, tours = 0;
        for (Db.Message m : db.messages) {
            if (m.receiverId != me.userDBId || m.seenStatus != 0) continue;
            count++;
            switch (m.messageType) {
                case 0: messages++; break;
                case 1: followers++; break;
                case 2: likes++; break;
                case 5: close++; break;
                case 6: replies++; break;
                default: if (in(m.messageType, TOUR)) tours++;
            }
        }
        return Db.ok("count", count, "newLikes", likes, "newFollowers", followers, "newMessages", messages,
                "closeFriendAccepted", close, "postReplyMessages", replies, "tourMessages", tours);
    }

    // ---------------------------------------------------------------- WebSocket
    MockResponse upgrade(RecordedRequest rr) {
        String target = rr.getPath() == null ? "" : rr.getPath();
        int userId = -1;
        int q = target.indexOf("userDBId=");
        if (q >= 0) {
            String v = target.substring(q + 9);
            int amp = v.indexOf('&');
            userId = Req.toInt(amp < 0 ? v : v.substring(0, amp), -1);
        }
        final int me = userId;
        StubServer.log("WebSocket upgrade for userDBId=" + me);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response response) {
                synchronized (db) { sockets.computeIfAbsent(me, k -> new HashSet<>()).add(ws); }
            }
            @Override public void onMessage(WebSocket ws, String text) { frame(me, text); }
            @Override public void onClosing(WebSocket ws, int code, String reason) { ws.close(1000, null); drop(me, ws); }
            @Override public void onClosed(WebSocket ws, int code, String reason) { drop(me, ws); }
            @Override public void onFailure(WebSocket ws, Throwable t, Response response) { drop(me, ws); }
        });
    }

    private void drop(int user, WebSocket ws) {
        synchronized (db) { Set<WebSocket> s = sockets.get(user); if (s != null) s.remove(ws); }
    }

    private void frame(int socketUser, String text) {
        synchronized (db) {
            JsonObject f;
            try { f = JsonParser.parseString(text).getAsJsonObject(); }
            catch (Exception e) { StubServer.log("WebSocket: frame is not JSON: " + text); return; }
            int sender = socketUser != -1 ? socketUser : Req.integer(f, "senderId", -1);
            int receiver = Req.integer(f, "receiverId", -1);
            int type = Req.integer(f, "messageType", 0);
            if (db.user(receiver) == null) { StubServer.log("WebSocket: unknown receiver in " + text); return; }
            Db.Message stored = null;
            long now = new Date().getTime();
            for (int i = db.messages.size() - 1; i >= 0; i--) {
                Db.Message m = db.messages.get(i);
                if (now - m.messageDate.getTime() > 120_000) break;
                if (!m.socketSent && m.senderId == sender && m.receiverId == receiver && m.messageType == type) { stored = m; break; }
            }
            if (stored == null) stored = store(sender, receiver, type, Req.str(f, "messageText", ""));
            stored.socketSent = true;
            Set<WebSocket> targets = sockets.getOrDefault(receiver, new HashSet<>());
            StubServer.log("WebSocket: message " + stored.messageId + " type " + type + " from " + sender + " to " + receiver
                    + " (" + targets.size() + " socket(s))");
            for (WebSocket ws : targets) ws.send(text);
        }
    }

    int openSockets(int user) { return sockets.getOrDefault(user, new HashSet<>()).size(); }

    void closeAll() {
        synchronized (db) {
            for (Set<WebSocket> s : sockets.values()) for (WebSocket ws : s) ws.close(1001, "server stopping");
            sockets.clear();
        }
    }
}
