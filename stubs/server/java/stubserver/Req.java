/*
 * Stand-in for the app's web back end: one request to the stand-in server (StubServer), with its
 * form fields (application/x-www-form-urlencoded or multipart/form-data), uploaded files, the JSON
 * held in fields such as p / inputs, and the session token anrd_tokn.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Req {
    final String method;
    final String path;                       // without the leading '/' and without the query
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new LinkedHashMap<>();
    final RecordedRequest raw;

    Req(RecordedRequest r) throws Exception {
        raw = r;
        method = r.getMethod();
        String target = r.getPath() == null ? "/" : r.getPath();
        int q = target.indexOf('?');
        String p = q < 0 ? target : target.substring(0, q);
        while (p.startsWith("/")) p = p.substring(1);
        path = p;
        if (q >= 0) parseForm(target.substring(q + 1), query);
        String ct = r.getHeader("Content-Type");
        Buffer body = r.getBody().clone();
        if (ct != null && ct.startsWith("multipart/")) {
            MediaType mt = MediaType.parse(ct);
            String boundary = mt == null ? null : mt.parameter("boundary");
            try (MultipartReader reader = new MultipartReader(body, boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String cd = part.headers().get("Content-Disposition");
                    String name = dispositionParam(cd, "name");
                    String fileName = dispositionParam(cd, "filename");
                    byte[] bytes = part.body().readByteArray();
                    if (name == null) continue;
                    if (fileName != null) { files.put(name, bytes); fileNames.put(name, fileName); }
                    else fields.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        } else if (body.size() > 0) {
            parseForm(body.readUtf8(), fields);
        }
    }

    private static String dispositionParam(String cd, String key) {
        if (cd == null) return null;
        for (String piece : cd.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) {
                String v = t.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            String k = e < 0 ? pair : pair.substring(0, e);
            String v = e < 0 ? "" : pair.substring(e + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    String field(String name) { return fields.get(name); }
    String token() { String t = fields.get("anrd_tokn"); return t == null ? "" : t; }

    /** The JSON object held in a form field; a field that is missing or not JSON gives an empty object. */
    JsonObject json(String field) {
        String v = fields.get(field);
        if (v == null || v.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(v);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception ex) { return new JsonObject(); }
    }

    JsonArray jsonArray(String field) {
        String v = fields.get(field);
        if (v == null || v.isBlank()) return new JsonArray();
        try {
            JsonElement e = JsonParser.parseString(v);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (Exception ex) { return new JsonArray(); }
    }

    int fieldInt(String name, int def) { return toInt(fields.get(name), def); }

    // ---------------------------------------------------------------- JSON values (numbers may come as text)
    static boolean has(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull(); }

    static String str(JsonObject o, String k, String def) {
        if (!has(o, k)) return def;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int integer(JsonObject o, String k, int def) { return toInt(str(o, k, null), def); }

    static double dbl(JsonObject o, String k, double def) {
        String s = str(o, k, null);
        if (s == null) return def;
        try { return Double.parseDouble(s.trim()); } catch (Exception e) { return def; }
    }

    static int toInt(String s, int def) {
        if (s == null) return def;
        try { return (int) Math.round(Double.parseDouble(s.trim())); } catch (Exception e) { return def; }
    }

    /** Dates reach the server as "yyyy-MM-dd HH:mm:ss", as Date.toString() (JSONObject) or in Gson's default form. */
    static Date date(JsonObject o, String k, Date def) {
        String s = str(o, k, null);
        if (s == null || s.isBlank()) return def;
        Date d = parseDate(s.trim());
        return d == null ? def : d;
    }

    static Date parseDate(String s) {
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "EEE MMM dd HH:mm:ss zzz yyyy", "MMM d, yyyy, h:mm:ss a",
                "MMM d, yyyy h:mm:ss a", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        String norm = s.replace('\u202f', ' ').replace('\u00a0', ' ');
        for (String p : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(norm, pos);
            if (d != null && pos.getIndex() == norm.length()) return d;
        }
        try { return new com.google.gson.Gson().fromJson('"' + s + '"', Date.class); } catch (Exception ignored) { }
        try { return new Date(Long.parseLong(s)); } catch (Exception ignored) { }
        return null;
    }
}
