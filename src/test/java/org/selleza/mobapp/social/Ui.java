package org.selleza.mobapp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.main.MainActivity;

/** Shared steps of the social tests: start the app, switch tabs, click list rows, follow started screens. */
final class Ui {
    private Ui() {}

    /** Starts MainActivity as the launcher does and waits for the Explore tab. */
    static ActivityController<MainActivity> startMain() {
        TestEnv.server();
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, i).setup();
        fragment(c.get(), "EXPLORE");
        return c;
    }

    /** Picks a bottom-navigation tab and returns its fragment once it is resumed. */
    static Fragment tab(MainActivity act, int itemId, String tag) {
        BottomNavigationView nav = act.findViewById(R.id.btm_nav_view);
        nav.setSelectedItemId(itemId);
        return fragment(act, tag);
    }

    static Fragment fragment(MainActivity act, String tag) {
        TestEnv.waitUntil(tag, () -> {
            Fragment f = act.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isResumed() && f.getView() != null;
        });
        return act.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Runs the live-notification service, as MainActivity.onResume starts it. */
    static void startSocketService() {
        Robolectric.buildService(org.selleza.mobapp.ui.messaging.SocketService.class,
                new Intent(RuntimeEnvironment.getApplication(), org.selleza.mobapp.ui.messaging.SocketService.class)).create().startCommand(0, 1);
    }

    /** Lets the main looper's clock run on, e.g. past a search debounce. */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Measures and lays out a list so that its rows exist (and its scroll listeners hear of it). */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Scrolls a list to its end as a finger would, on a list shorter than its first row. */
    static void scrollToEnd(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100);
        rv.scrollBy(0, 100000);
    }

    /** Waits until the list holds at least n rows. */
    static RecyclerView rows(RecyclerView rv, int n) {
        TestEnv.waitUntil("rows in list " + rv.getResources().getResourceEntryName(rv.getId()),
                () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        return laidOut(rv);
    }

    /** The row's view with the given id (or the row itself when 0). */
    static View row(RecyclerView rv, int pos, int viewId) {
        laidOut(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        View v = viewId == 0 ? h.itemView : h.itemView.findViewById(viewId);
        assertNotNull("view in row " + pos, v);
        return v;
    }

    static void clickRow(RecyclerView rv, int pos, int viewId) {
        row(rv, pos, viewId).performClick();
    }

    /** The texts of one TextView in every row of a list. */
    static List<String> texts(RecyclerView rv, int viewId) {
        laidOut(rv);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            l.add(((TextView) row(rv, i, viewId)).getText().toString());
        return l;
    }

    /** The next activity the given one started, checked to be of the class expected. */
    static Intent started(Activity from, Class<?> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static Intent started(android.app.Application app, Class<?> cls) {
        Intent i = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Pulls a SwipeRefreshLayout down: calls the listener the screen set on it. */
    static void pull(SwipeRefreshLayout l) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(l)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ------------------------------------------------------------ another user's phone
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Posts a form to the stand-in server as another client would, and returns its JSON answer. */
    static JsonObject post(String path, String... fields) {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i + 1 < fields.length; i += 2) b.add(fields[i], fields[i + 1]);
        Request r = new Request.Builder().url(TestEnv.server().baseUrl() + path).post(b.build()).build();
        try (Response res = HTTP.newCall(r).execute()) {
            return JsonParser.parseString(res.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Another phone posts a photo at a place; returns the new post's id. */
    static int uploadPhotoPost(String token, int placeId, String desc) {
        JsonObject in = new JsonObject();
        in.addProperty("selectedPlaceId", placeId);
        in.addProperty("postDesc", desc);
        in.addProperty("rank", "4");
        in.addProperty("recordType", "1");
        in.addProperty("privacy", "1");
        in.addProperty("postType", "MEDIA_POST");
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("picture0", "photo.jpg", okhttp3.RequestBody.create(new byte[]{1, 2, 3}, okhttp3.MediaType.get("image/jpeg")))
                .addFormDataPart("inputs", in.toString()).addFormDataPart("anrd_tokn", token).build();
        Request r = new Request.Builder().url(TestEnv.server().baseUrl() + "kt-logical/upload.php").post(body).build();
        try (Response res = HTTP.newCall(r).execute()) {
            JsonObject o = JsonParser.parseString(res.body().string()).getAsJsonObject();
            assertEquals("OK", o.get("status").getAsString());
            return o.get("lastPostId").getAsInt();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in on another phone and returns its session token. */
    static String tokenOf(String contact, String password) {
        JsonObject in = new JsonObject();
        in.addProperty("email_mobile", contact);
        in.addProperty("password", password);
        in.addProperty("introducerId", -1);
        JsonObject res = post("user-mng/login.php", "inputs", in.toString());
        assertEquals("OK", res.get("status").getAsString());
        return res.get("sessionId").getAsString();
    }
}
