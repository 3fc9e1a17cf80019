/*
 * Stand-in for the app's web back end: read access for tests to what the stand-in server (StubServer)
 * stored. Each table of its state (a list field of Db, e.g. "payments", "groupBookings") is handed out
 * as JSON rows, all fields included, so a test can check what the app's requests left there.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class StateRows {
    private static final Gson FULL = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private StateRows() {}

    /** The rows of the named table (a list field of the state), oldest first. */
    public static List<JsonObject> rows(StubServer server, String table) {
        synchronized (server.db) {
            try {
                Field f = Db.class.getDeclaredField(table);
                List<JsonObject> out = new ArrayList<>();
                for (Object row : (List<?>) f.get(server.db)) {
                    JsonElement e = FULL.toJsonTree(row);
                    out.add(e.isJsonObject() ? e.getAsJsonObject() : new JsonObject());
                }
                return out;
            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new IllegalArgumentException("no table " + table, e);
            }
        }
    }

    /** The last row of the table whose field has the given value, or null. */
    public static JsonObject last(StubServer server, String table, String field, Object value) {
        JsonObject found = null;
        for (JsonObject o : rows(server, table))
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) found = o;
        return found;
    }
}
