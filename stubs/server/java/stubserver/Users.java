/*
 * Stand-in for the app's web back end, user area (user-mng/*, the version and install count):
 * sessions, login and registration (passwords go out through the gateway stand-in of StubServer),
 * the user record, contact and address changes, follows and close friends, profile header, user search.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Users extends Area {
    private final SecureRandom random = new SecureRandom();

    Users(StubServer s) { super(s); }

    @Override void register(Map<String, Handler> r) {
        r.put("user-mng/create-empty-session.php", this::createEmptySession);
        r.put("user-mng/login.php", this::login);
        r.put("user-mng/logout.php", this::logout);
        r.put("user-mng/srv-login-request.php", q -> loginRequest(q, true));
        r.put("user-mng/srv-login-request-without-sms.php", q -> loginRequest(q, false));
        r.put("user-mng/srv-login-create-user.php", this::loginCreateUser);
        r.put("user-mng/srv-remind-password.php", this::remindPassword);
        r.put("user-mng/srv-send-new-password.php", this::sendNewPassword);
        r.put("user-mng/srv-get-user.php", this::getUser);
        r.put("user-mng/srv-get-user-by-dbId.php", this::getUserByDbId);
        r.put("user-mng/srv-change-username-avatar.php", this::changeUsernameAvatar);
        r.put("user-mng/srv-change-address-info.php", this::changeAddress);
        r.put("user-mng/srv-confirm-userId.php", this::requestContactChange);
        r.put("user-mng/srv-change-contact-info.php", this::changeContact);
        r.put("user-mng/srv-change-password.php", this::changePassword);
        r.put("user-mng/srv-get-follow-suggestions.php", this::followSuggestions);
        r.put("user-mng/srv-follow-user.php", this::follow);
        r.put("user-mng/srv-unfollow-user.php", this::unfollow);
        r.put("user-mng/srv-get-followers-list.php", q -> followList(q, true));
        r.put("user-mng/srv-get-following-list.php", q -> followList(q, false));
        r.put("user-mng/srv-toggle-close-friend.php", this::toggleCloseFriend);
        r.put("user-mng/srv-update-close-friends-session.php", this::updateCloseFriendSession);
        r.put("user-mng/srv-profile-header-info.php", this::profileHeader);
        r.put("user-mng/srv-send-email-sms.php", this::sendEmailSms);
        r.put("logical/srv-search-users.php", this::searchUsers);
        r.put("utils/srv-installation-count.php", this::installationCount);
        r.put("srv-derniere-version.php", q -> versionAnswer());
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private String newPassword() { return String.valueOf(10000 + random.nextInt(90000)); }

    private Object loginAnswer(Db.User u, String token, String referer) {
        return Db.ok("referer", referer, "user", db.userJson(u, true), "sessionId", token);
    }

    // ---------------------------------------------------------------- sessions and login
    private Object createEmptySession(Req r) {
        String t = newToken();
        db.sessions.put(t, -1);
        return Db.ok("referer", "", "sessionId", t);
    }

    /** Binds the request's token (or a new one) to the user. */
    private String session(Req r, Db.User u) {
        String t = r.token();
        if (t.isEmpty() || !db.sessions.containsKey(t)) t = newToken();
        db.sessions.put(t, u.userDBId);
        return t;
    }

    private void completeRegistration(Db.User u, int introducerId) {
        if (u.registered) return;
        u.registered = true;
        Db.User intro = db.user(introducerId);
        if (intro != null && intro != u && intro.registered) u.introducerId = introducerId;
    }

    private Object login(Req r) {
        JsonObject in = r.json("inputs");
        String contact = Req.str(in, "email_mobile", "").trim();
        String pass = Req.str(in, "password", "");
        Db.User u = db.userByContact(contact);
        if (u == null) return Db.err("ERROR", "کاربری با این مشخصات پیدا نشد");
        if (!u.password.equals(pass)) return Db.err("ERROR", "رمز عبور اشتباه است");
        if (u.blocked == 1) return Db.err("ERROR", "حساب کاربری مسدود است");
        completeRegistration(u, Req.integer(in, "introducerId", -1));
        return loginAnswer(u, session(r, u), "login");
    }

    private Object logout(Req r) {
        if (!db.sessions.containsKey(r.token())) return Db.err(NOT_VALID_SESSION, "نشست معتبر نیست");
        db.sessions.remove(r.token());
        return Db.ok("referer", "", "sessionId", "");
    }

    private static boolean isEmail(String c) { return c.contains("@"); }

    private Db.User newUser(String contact, String password) {
        Db.User u = new Db.User();
        u.userDBId = db.next("user");
        if (isEmail(contact)) u.userEmail = contact; else u.userMobile = contact;
        u.password = password;
        u.userName = "user" + u.userDBId;
        u.registered = false;
        db.users.add(u);
        return u;
    }

    /** srv-login-request: "login" for a registered user; otherwise a (pending) user gets a password by SMS / e-mail. */
    private Object loginRequest(Req r, boolean sendPassword) {
        String contact = Req.str(r.json("inputs"), "email_mobile", "").trim();
        if (contact.isEmpty()) return Db.err("ERROR", "شماره موبایل یا ایمیل را وارد کنید");
        Db.User u = db.userByContact(contact);
        if (u != null && u.registered) return Db.ok("referer", "login");
        if (sendPassword) {
            if (u == null) u = newUser(contact, newPassword());
            // No real SMS or e-mail leaves the machine here. sendText only adds the text to the
            // server's outbox, keeps the password for lastPasswordSentTo and writes a log line, so
            // tests read the password from there instead of from a phone.
            server.sendText(contact, "رمز ورود شما: " + u.password, u.password);
        }
        return Db.ok("referer", "register");
    }

    /** srv-login-create-user: registration with a password the user chose (no SMS), then a login. */
    private Object loginCreateUser(Req r) {
        JsonObject in = r.json("inputs");
        String contact = Req.str(in, "email_mobile", "").trim();
        String pass = Req.str(in, "password", "");
        if (contact.isEmpty() || pass.isEmpty()) return Db.err("ERROR", "اطلاعات ورود کامل نیست");
        Db.User u = db.userByContact(contact);
        if (u == null) u = newUser(contact, pass);
        else if (!u.registered) u.password = pass;
        else if (!u.password.equals(pass)) return Db.err("ERROR", "رمز عبور اشتباه است");
        completeRegistration(u, Req.integer(in, "introducerId", -1));
        return loginAnswer(u, session(r, u), "register");
    }

    private Object remindPassword(Req r) {
        String contact = Req.str(r.json("inputs"), "email_mobile", "").trim();
        Db.User u = db.userByContact(contact);
        if (u == null) return Db.err("ERROR", "کاربری با این مشخصات پیدا نشد");
        server.sendText(contact, "رمز ورود شما: " + u.password, u.password);
        return Db.ok("referer", u.registered ? "login" : "register");
    }

    private Object sendNewPassword(Req r) {
        String contact = Req.str(r.json("inputs"), "email_mobile", "").trim();
        Db.User u = db.userByContact(contact);
        if (u == null) return Db.err("ERROR", "کاربری با این مشخصات پیدا نشد");
        u.password = newPassword();
        server.sendText(contact, "رمز ورود جدید شما: " + u.password, u.password);
        return Db.ok("referer", u.registered ? "login" : "register");
    }

    // ---------------------------------------------------------------- the user record
    private Object getUser(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        Db.User u = db.user(Req.integer(r.json("p"), "userDBId", me.userDBId));
        if (u == null) return Db.err("ERROR", "کاربر پیدا نشد");
        return Db.ok("referer", "", "user", db.userJson(u, u == me), "sessionId", r.token());
    }

    private Object getUserByDbId(Req r) {
        Db.User u = db.user(Req.integer(r.json("p"), "userId", -1));
        if (u == null) return Db.err("ERROR", "کاربر پیدا نشد");
        return Db.ok("user", db.userJson(u, false));
    }

    private Object changeUsernameAvatar(Req r) {
        Db.User me = me(r);
        if (me == null) return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید", "newImgPath", "");
        String name = r.field("newUserName") == null ? "" : r.field("newUserName").trim();
        if (name.isEmpty()) return Db.err("ERROR", "نام کاربری را وارد کنید", "newImgPath", "");
        String path = "";
        byte[] pic = r.files.get("newProfilePic");
        if (pic != null && pic.length > 0) {
            path = db.saveFile("user-photos", "u" + me.userDBId + "-" + db.next("avatar") + "." + Db.ext(r.fileNames.get("newProfilePic"), "jpg"), pic);
            me.userPhoto = path;
        }
        me.userName = name;
        return Db.ok("newImgPath", path);
    }

    private Object changeAddress(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        JsonObject in = r.json("inputs");
        me.address = Req.str(in, "address", me.address);
        me.postalCode = Req.str(in, "postalCode", me.postalCode);
        me.contactNumber = Req.str(in, "contactNumber", me.contactNumber);
        return Db.ok();
    }

    /** srv-confirm-userId: sends a code to the new mobile number / e-mail address. */
    private Object requestContactChange(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        String contact = r.field("input") == null ? "" : r.field("input").trim();
        if (contact.isEmpty()) return Db.err("ERROR", "شماره موبایل یا ایمیل را وارد کنید");
        Db.User other = db.userByContact(contact);
        if (other != null && other != me) return Db.err("DUPLICATE_RECORD", "این شماره یا ایمیل قبلا ثبت شده است");
        String code = String.valueOf(1000 + random.nextInt(9000));
        db.pendingContactChange.put(me.userDBId, new String[]{contact, code});
        server.sendText(contact, "کد تایید: " + code, code);
        return Db.ok();
    }

    private Object changeContact(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        String contact = r.field("input") == null ? "" : r.field("input").trim();
        String code = r.field("code") == null ? "" : r.field("code").trim();
        String[] pending = db.pendingContactChange.get(me.userDBId);
        if (pending == null || !pending[0].equals(contact) || !pending[1].equals(code))
            return Db.err("ERROR", "کد تایید اشتباه است");
        db.pendingContactChange.remove(me.userDBId);
        if (isEmail(contact)) me.userEmail = contact; else me.userMobile = contact;
        return Db.ok();
    }

    private Object changePassword(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        JsonObject in = r.json("inputs");
        if (!me.password.equals(Req.str(in, "oldPass", ""))) return Db.err("ERROR", "رمز عبور فعلی اشتباه است");
        String np = Req.str(in, "newPass", "");
        if (np.isEmpty()) return Db.err("ERROR", "رمز عبور جدید را وارد کنید");
        me.password = np;
        return Db.ok();
    }

    // ---------------------------------------------------------------- follows
    private Object followSuggestions(Req r) {
        int u = uid(r);
        List<Db.User> l = new ArrayList<>();
        for (Db.User x : db.users) if (x.registered && x.userDBId != u && !db.follows(u, x.userDBId)) l.add(x);
        l.sort(Comparator.comparingInt((Db.User x) -> -db.followerCount(x.userDBId)).thenComparingInt(x -> -db.pointsEarned(x)));
        JsonArray a = new JsonArray();
        for (Db.User x : Db.page(l, 10, 0)) a.add(db.userJson(x, false));
        return Db.ok("suggestions", a);
    }

    /** The id sent in a follow field: a JSON object {"userToFollow_Id": id, ...} (id as number or text) or a bare id. */
    private static int idFrom(String field, String key) {
        if (field == null) return -1;
        try {
            JsonElement e = JsonParser.parseString(field);
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                return Req.integer(o, key, Req.integer(o, "userToFollow_Id", -1));
            }
            return Req.toInt(e.getAsString(), -1);
        } catch (Exception ex) { return Req.toInt(field, -1); }
    }

    private Object follow(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        int other = idFrom(r.field("userToFollow_Id"), "userToFollow_Id");
        if (db.user(other) == null || other == me.userDBId) return Db.err("ERROR", "کاربر پیدا نشد");
        if (!db.follows(me.userDBId, other)) {
            db.follows.add(new int[]{me.userDBId, other});
            server.messaging.store(me.userDBId, other, 1, "follow");
        }
        return Db.ok();
    }

    private Object unfollow(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        int other = idFrom(r.field("userToUnfollow_Id"), "userToUnfollow_Id");
        db.follows.removeIf(f -> f[0] == me.userDBId && f[1] == other);
        return Db.ok();
    }

    /** Followers (or followings) of userId; accepted = 1 when userId has marked that user a close friend. */
    private Object followList(Req r, boolean followers) {
        JsonObject in = r.json("userId");
        int userId = Req.integer(in, "userId", uid(r));
        Db.User owner = db.user(userId);
        if (owner == null) return Db.err("ERROR", "کاربر پیدا نشد", "followers", new JsonArray(), "followings", new JsonArray());
        List<JsonObject> rows = new ArrayList<>();
        for (int i = db.follows.size() - 1; i >= 0; i--) {
            int[] f = db.follows.get(i);
            int other = followers ? (f[1] == userId ? f[0] : -1) : (f[0] == userId ? f[1] : -1);
            Db.User o = db.user(other);
            if (o == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("accepted", owner.closeFriends.contains(other) ? 1 : 0);
            row.addProperty("followingUserDBId", f[1]);
            row.addProperty("userDBId", other);
            row.addProperty("userId", other);
            row.addProperty("userName", o.userName);
            row.addProperty("userPhoto", o.userPhoto);
            rows.add(row);
        }
        JsonArray page = new JsonArray();
        for (JsonObject o : Db.page(rows, Req.integer(in, "limit", 0), Req.integer(in, "offset", 0))) page.add(o);
        return Db.ok("followers", followers ? page : new JsonArray(), "followings", followers ? new JsonArray() : page);
    }

    private Object toggleCloseFriend(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        JsonObject in = r.json("inputs");
        int other = Req.integer(in, "user", -1);
        if (db.user(other) == null || other == me.userDBId) return Db.err("ERROR", "کاربر پیدا نشد");
        boolean on = Req.integer(in, "status", 0) == 1;
        if (on && !me.closeFriends.contains(other)) {
            me.closeFriends.add(other);
            server.messaging.store(me.userDBId, other, 5, "close friend");
        } else if (!on) {
            me.closeFriends.remove(Integer.valueOf(other));
        }
        return Db.ok();
    }

    /** The real server keeps the close friends in its session too; here the answer checks the stored list. */
    private Object updateCloseFriendSession(Req r) {
        Db.User me = me(r);
        if (me == null) return notLoggedIn();
        JsonObject in = r.json("p");
        boolean on = Req.integer(in, "status", 0) == 1;
        boolean stored = me.closeFriends.contains(Req.integer(in, "closeFriendId", -1));
        return on == stored ? Db.ok() : Db.err("ERROR", "وضعیت دوست نزدیک ثبت نشده است");
    }

    private Object profileHeader(Req r) {
        JsonObject in = r.json("inputs");
        int active = uid(r);
        Db.User u = db.user(Req.integer(in, "userDBIdToShowProfile", -1));
        if (u == null) return Db.err("ERROR", "کاربر پیدا نشد");
        return Db.ok("userInfo", db.userJson(u, false), "followedByActiveUser", active != -1 && db.follows(active, u.userDBId),
                "followerCount", db.followerCount(u.userDBId), "followingCount", db.followingCount(u.userDBId),
                "postsCount", db.postsCount(u.userDBId));
    }

    /** Sends senderTxt to the sender and receiverTxt to the receiver, by SMS and e-mail (the gateway stand-in). */
    private Object sendEmailSms(Req r) {
        JsonObject in = r.json("inputs");
        String[][] pairs = {{"senderId", "senderTxt"}, {"receiverId", "receiverTxt"}};
        for (String[] p : pairs) {
            Db.User u = db.user(Req.integer(in, p[0], -1));
            String text = Req.str(in, p[1], "");
            if (u == null || text.isEmpty()) continue;
            server.sendText(u.userMobile, text, null);
            server.sendText(u.userEmail, text, null);
        }
        return Db.ok();
    }

    private Object searchUsers(Req r) {
        String q = r.field("query") == null ? "" : r.field("query").trim().toLowerCase();
        JsonArray a = new JsonArray();
        if (!q.isEmpty())
            for (Db.User u : db.users) if (u.registered && u.userName.toLowerCase().contains(q)) a.add(db.userJson(u, false));
        return Db.ok("users", a);
    }

    private Object installationCount(Req r) {
        if (r.fieldInt("pass", -1) != db.installPass) return Db.err("ERROR", "wrong pass");
        db.installCount++;
        return Db.ok();
    }

    private Object versionAnswer() {
        Map<String, Object> m = Db.ok("numeroDeVersion", db.latestVersion, "obligatoire", db.obligatoire);
        return m;
    }
}
