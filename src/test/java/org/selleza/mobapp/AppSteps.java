package org.selleza.mobapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;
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
import org.robolectric.android.controller.ServiceController;
import org.selleza.mobapp.network.RetrofitConn;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.messaging.SocketService;

/** Steps the tests share: the launcher start, tabs, started screens, list rows, menus, the socket service, another phone's requests. */
public final class AppSteps {
    private AppSteps() {}

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
    }

    /** Starts MainActivity as the launcher does and waits for its first tab, Explore. */
    public static ActivityController<MainActivity> startMain() {
        TestEnv.server();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
        fragment(c.get(), "EXPLORE");
        return c;
    }

    /** The fragment shown under the tag, once it is resumed with its view. */
    public static Fragment fragment(FragmentActivity act, String tag) {
        TestEnv.waitUntil(tag, () -> {
            Fragment f = act.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isResumed() && f.getView() != null;
        });
        return act.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Picks a bottom-navigation tab and returns its fragment once it is resumed. */
    public static Fragment tab(MainActivity act, int itemId, String tag) {
        ((BottomNavigationView) act.findViewById(R.id.btm_nav_view)).setSelectedItemId(itemId);
        return fragment(act, tag);
    }

    /** Starts the screen and lets its first frame be laid out, as before a user can touch it. */
    public static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        idleFor(100);
        return a;
    }

    /** The screen as the system builds it again after a rotation: a new instance handed the old one's saved state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreated(T a) {
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, state);
        T b = Robolectric.buildActivity((Class<T>) a.getClass(), a.getIntent()).setup(state).get();
        idleFor(100);
        return b;
    }

    /** The next screen started from this activity or application, the system's permission prompts left out; or null. */
    public static Intent nextStarted(Context from) {
        Intent i;
        do i = shadowOf((ContextWrapper) from).getNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()));
        return i;
    }

    /** The next screen started from this activity or application, checked to be of the class. */
    public static Intent started(Context from, Class<?> expected) {
        Intent i = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName() + ", expected " + expected.getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Builds the screen the activity started, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> c) {
        return open(c, started(from, c));
    }

    /** Hands the finished screen's result to the screen that started it for a result. */
    public static void deliver(Activity finished, Activity caller, Intent request) {
        assertEquals(finished.getClass().getSimpleName() + " finished", true, finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays the view out at a phone's width, so that a list's rows exist (and its scroll listeners hear of it). */
    public static <T extends View> T laidOut(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        return v;
    }

    /** The row at the position, once the list holds it and has laid it out (scrolled to, when it is off screen). */
    public static View row(RecyclerView rv, int pos) {
        TestEnv.waitUntil("row " + pos, () -> {
            if (count(rv) <= pos) return false;
            if (laidOut(rv).findViewHolderForAdapterPosition(pos) == null) rv.scrollToPosition(pos);
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static void clickRow(RecyclerView rv, int pos, int viewId) {
        row(rv, pos).findViewById(viewId).performClick();
    }

    /** Waits until the list holds at least n rows. */
    public static RecyclerView rows(RecyclerView rv, int n) {
        TestEnv.waitUntil("rows in list " + rv.getResources().getResourceEntryName(rv.getId()), () -> count(rv) >= n);
        return laidOut(rv);
    }

    public static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The texts of one TextView in every row of a list. */
    public static List<String> texts(RecyclerView rv, int viewId) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) l.add(text(row(rv, i), viewId));
        return l;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    /** Picks a toolbar menu item as a tap on it does. */
    public static void menu(AppCompatActivity a, int id) {
        MenuItem item = menuOf(a).findItem(id);
        assertNotNull("menu item", item);
        a.onOptionsItemSelected(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Menu menuOf(AppCompatActivity a) {
        Toolbar bar = a.findViewById(R.id.toolbar);
        TestEnv.waitUntil("menu", () -> bar.getMenu().size() > 0);
        return bar.getMenu();
    }

    /** Lets the main looper's clock run on, e.g. past a search debounce. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Pulls a SwipeRefreshLayout down: calls the listener the screen set on it. */
    public static void pull(SwipeRefreshLayout l) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(l)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the app's back-end calls have all been answered and the answers handled. */
    public static void answered() {
        okhttp3.Dispatcher calls = appHttpClient().dispatcher();
        TestEnv.waitUntil("answers", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The one OkHttpClient that RetrofitConn builds on its first use. */
    private static OkHttpClient appHttpClient() {
        try {
            Field f = RetrofitConn.class.getDeclaredField("retConn$delegate");
            f.setAccessible(true);
            return (OkHttpClient) ((retrofit2.Retrofit) ((kotlin.Lazy<?>) f.get(null)).getValue()).callFactory();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the SocketService as the screens started it (every screen's onResume starts it; a started service does not run by itself here). */
    public static ServiceController<SocketService> runSocketService() {
        Intent i = startedService(SocketService.class);
        assertNotNull("SocketService started", i);
        return Robolectric.buildService(SocketService.class, i).create().startCommand(0, 1);
    }

    /** The next started service of this class, skipping others; or null. */
    public static Intent startedService(Class<?> cls) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    // ------------------------------------------------------------ another user's phone
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Posts a form to the stand-in server as another client would, and returns its JSON answer. */
    public static JsonObject post(String path, String... fields) {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i + 1 < fields.length; i += 2) b.add(fields[i], fields[i + 1]);
        Request r = new Request.Builder().url(TestEnv.server().baseUrl() + path).post(b.build()).build();
        try (Response res = HTTP.newCall(r).execute()) {
            return JsonParser.parseString(res.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in on another phone and returns its session token. */
    public static String tokenOf(String contact, String password) {
        JsonObject in = new JsonObject();
        in.addProperty("email_mobile", contact);
        in.addProperty("password", password);
        in.addProperty("introducerId", -1);
        JsonObject res = post("user-mng/login.php", "inputs", in.toString());
        assertEquals("OK", res.get("status").getAsString());
        return res.get("sessionId").getAsString();
    }
}
