/*
 * Stand-in for org.osmdroid.bonuspack.location.GeocoderNominatim of the osmdroid "OSMBonusPack"
 * library, which no package registry serves. Only the members the app calls are here:
 * the (Locale, userAgent) constructor, setService(url) and getFromLocationName(name, max).
 *
 * It asks a Nominatim-style geocoder over HTTP:
 *   GET <service>search?format=json&addressdetails=1&accept-language=<lang>&limit=<max>&q=<name>
 * and reads the JSON array of matches it answers, each
 *   {"lat": "..", "lon": "..", "display_name": "..", "osm_id": .., "osm_type": "..",
 *    "address": {"country": .., "country_code": .., "state": .., "county": .., "city"|"town"|"village": ..,
 *                "suburb": .., "road": .., "house_number": .., "postcode": ..}}
 * into android.location.Address objects (lat/lon, admin areas, locality, thoroughfare, postcode,
 * the display name as address line 0 and as the "display_name" extra).
 */
package org.osmdroid.bonuspack.location;

import android.location.Address;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocoderNominatim {

    public static final String NOMINATIM_SERVICE_URL = "https://nominatim.openstreetmap.org/";

    private final Locale mLocale;
    private final String mUserAgent;
    private String mServiceUrl = NOMINATIM_SERVICE_URL;

    public GeocoderNominatim(Locale locale, String userAgent) {
        mLocale = locale;
        mUserAgent = userAgent;
    }

    /** Base URL of the geocoder, ending with "/". */
    public void setService(String serviceUrl) {
        mServiceUrl = serviceUrl;
    }

    /**
     * Blocking HTTP request; call it off the main thread. Returns the matches in the order the
     * service gave them (an empty list when there are none).
     */
    public List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        String base = mServiceUrl.endsWith("/") ? mServiceUrl : mServiceUrl + "/";
        String url = base + "search?format=json&addressdetails=1"
                + "&accept-language=" + URLEncoder.encode(mLocale.getLanguage(), "UTF-8")
                + "&limit=" + maxResults
                + "&q=" + URLEncoder.encode(locationName, "UTF-8");
        String body = httpGet(url);
        try {
            JSONArray results = new JSONArray(body);
            List<Address> list = new ArrayList<>(results.length());
            for (int i = 0; i < results.length() && i < maxResults; i++) {
                list.add(toAddress(results.getJSONObject(i)));
            }
            return list;
        } catch (JSONException e) {
            throw new IOException("Unreadable geocoder answer: " + e.getMessage(), e);
        }
    }

    private String httpGet(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("User-Agent", mUserAgent);
            conn.setRequestProperty("Accept", "application/json");
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Geocoder answered HTTP " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }

    private Address toAddress(JSONObject item) throws JSONException {
        Address a = new Address(mLocale);
        a.setLatitude(Double.parseDouble(item.get("lat").toString()));
        a.setLongitude(Double.parseDouble(item.get("lon").toString()));

        String displayName = item.optString("display_name", "");
        JSONObject addr = item.optJSONObject("address");
        if (addr != null) {
            a.setCountryName(str(addr, "country"));
            String cc = str(addr, "country_code");
            a.setCountryCode(cc == null ? null : cc.toUpperCase(Locale.ROOT));
            a.setAdminArea(str(addr, "state"));
            a.setSubAdminArea(str(addr, "county"));
            String locality = str(addr, "city");
            if (locality == null) locality = str(addr, "town");
            if (locality == null) locality = str(addr, "village");
            a.setLocality(locality);
            a.setSubLocality(str(addr, "suburb"));
            a.setThoroughfare(str(addr, "road"));
            a.setSubThoroughfare(str(addr, "house_number"));
            a.setPostalCode(str(addr, "postcode"));
        }
        a.setFeatureName(displayName);
        a.setAddressLine(0, displayName);

        Bundle extras = new Bundle();
        extras.putString("display_name", displayName);
        if (item.has("osm_id")) extras.putLong("osm_id", item.optLong("osm_id"));
        if (item.has("osm_type")) extras.putString("osm_type", item.optString("osm_type"));
        a.setExtras(extras);
        return a;
    }

    private static String str(JSONObject o, String key) {
        return o.has(key) && !o.isNull(key) ? o.optString(key) : null;
    }
}
