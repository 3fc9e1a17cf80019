/*
 * Stand-in for the app's web back end: the base of each area of the stand-in server (StubServer),
 * giving the areas the state, the session of a request and a way to add their endpoints.
 */
package stubserver;

import java.util.Map;

abstract class Area {
    interface Handler { Object handle(Req r) throws Exception; }

    static final String NOT_VALID_SESSION = "NOT_VALID_SESSION";

    final StubServer server;
    final Db db;

    Area(StubServer server) { this.server = server; this.db = server.db; }

    abstract void register(Map<String, Handler> routes);

    /** The user of the request's session, or -1 for a guest session or an unknown token. */
    int uid(Req r) {
        Integer u = db.sessions.get(r.token());
        return u == null ? -1 : u;
    }

    /** The logged-in user of the request, or null. */
    Db.User me(Req r) {
        int u = uid(r);
        return u == -1 ? null : db.user(u);
    }

    static Object notLoggedIn() { return Db.err(NOT_VALID_SESSION, "ابتدا وارد شوید"); }
}
