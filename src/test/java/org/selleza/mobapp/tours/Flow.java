package org.selleza.mobapp.tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.function.Supplier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.shadows.ShadowActivity;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.network.IServices;
import org.selleza.mobapp.network.RetrofitConn;
import org.selleza.mobapp.tours.booking.ActBank2;
import org.selleza.mobapp.ui.HelperToolbarAct;
import stubserver.StateRows;

/** Steps the tours tests share: screens started for a result, menus, dialogs, the server's tables, the bank page. */
final class Flow {
    private Flow() {}

    /**
     * Each tours test runs with spinners as on a device (setSelection reports the selected row after the
     * next layout, with its view; Robolectric's default reports it at once with no view, which the app's
     * listeners can't read) and leaves no one logged in and the bank unpaid again.
     */
    static final class ToursRule extends org.junit.rules.ExternalResource {
        @Override protected void before() { System.setProperty("robolectric.useRealSpinnerSelection", "true"); }
        @Override protected void after() {
            System.clearProperty("robolectric.useRealSpinnerSelection");
            TestEnv.server().setBankDecision(stubserver.BankDecision.UNPAID);
            logout();
        }
    }

    /** Logs out through the app's SessionMng, as the profile menu's logout does. */
    static void logout() {
        TestEnv.server();
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> org.selleza.mobapp.usermanager.SessionMng.Companion.logout(cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent pending;

    /** Waits until the app starts cls (from a coroutine), then follows it. */
    static <T extends Activity> T awaitNext(Activity from, Class<T> cls) {
        TestEnv.waitUntil(cls.getSimpleName() + " started", () -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
        });
        return AppSteps.follow(from, cls);
    }

    /** Starts the screen the activity started for a result (its request is kept for handBack). */
    static <T extends Activity> T forResult(Activity from, Class<T> cls) {
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(from.getClass().getSimpleName() + " started nothing for a result", r);
        assertEquals(cls.getName(), r.intent.getComponent().getClassName());
        pending = r.intent;
        return AppSteps.open(cls, r.intent);
    }

    /** Hands the result the child screen set back to the screen that asked for it. */
    static void handBack(Activity from, Activity child) {
        shadowOf(from).receiveResult(pending, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Picks an item of the screen's options menu (the toolbar menu it built). */
    static void menu(HelperToolbarAct act, int itemId) {
        TestEnv.waitUntil("options menu of " + act.getClass().getSimpleName(), () -> {
            try { return act.getMnu() != null; } catch (RuntimeException e) { return false; }
        });
        Menu m = act.getMnu();
        MenuItem item = m.findItem(itemId);
        assertNotNull("menu item", item);
        act.onOptionsItemSelected(item);
    }

    /** Answers yes in the last dialog shown. */
    static void confirmDialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", d);
        ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("dialog answered", () -> true);
    }

    /** The tours button of the user's own profile, opened from the main screen's menu as the user opens it. */
    static <T extends Activity> T fromOwnProfile(Class<T> cls) {
        org.selleza.mobapp.ui.main.MainActivity main = AppSteps.startMain().get();
        main.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.login));
        org.selleza.mobapp.ui.main.UserProfileAct profile = AppSteps.follow(main, org.selleza.mobapp.ui.main.UserProfileAct.class);
        TestEnv.waitUntil("tours button", () -> shown(profile, R.id.btnTours) && profile.findViewById(R.id.btnTours).hasOnClickListeners());
        profile.findViewById(R.id.btnTours).performClick();
        return AppSteps.follow(profile, cls);
    }

    static org.selleza.mobapp.tours.tourpanel.ActTourPanel openPanel() {
        return fromOwnProfile(org.selleza.mobapp.tours.tourpanel.ActTourPanel.class);
    }

    static boolean shown(Activity act, int id) {
        View v = act.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /** Whether a row of the list shows the text in its view textId (once the list has rows). */
    static boolean listShows(RecyclerView rv, int textId, String text) {
        TestEnv.waitUntil("list rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            if (AppSteps.text(AppSteps.row(rv, i), textId).equals(text)) return true;
        return false;
    }

    /** Calls a suspending function of the app's API as the app would, outside any screen. */
    @SuppressWarnings("unchecked")
    static <T> T call(Call<T> c) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> c.run(RetrofitConn.Factory.getAPI(), (Continuation<? super T>) cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    interface Call<T> { Object run(IServices api, Continuation<? super T> cont); }

    /**
     * The bank page as ActBank2's WebView would load it: the form ActBank2 posts goes to the bank URL,
     * and the page the bank sends back to (its redirect) is handed to the WebViewClient ActBank2 set.
     */
    static void bankPage(ActBank2 bank, int payId, String bookingType) {
        String back = bankForm(payId, bookingType);
        WebView web = bank.findViewById(R.id.web1);
        shadowOf(web).getWebViewClient().onPageStarted(web, back, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, back);
    }

    /** Posts ActBank2's form to the bank page; gives the address the bank sends back to. */
    static String bankForm(int payId, String bookingType) {
        String url = System.getProperty("mobapp.bank.url");
        OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
        Request req = new Request.Builder().url(url)
                .post(new FormBody.Builder().add("payId", String.valueOf(payId)).add("tourType", bookingType).build()).build();
        String back;
        try (Response r = http.newCall(req).execute()) {
            back = r.header("Location");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        assertNotNull("bank redirect", back);
        return back;
    }

    static List<JsonObject> rows(String table) { return StateRows.rows(TestEnv.server(), table); }

    static JsonObject last(String table, String field, Object value) { return StateRows.last(TestEnv.server(), table, field, value); }

    /** Whether the stand-in server holds a message of the type to the receiver whose text has the booking id in its span. */
    static boolean messaged(int receiverId, int type, int bookingId) {
        return rows("messages").stream().anyMatch(m -> m.get("receiverId").getAsInt() == receiverId && m.get("messageType").getAsInt() == type
                && m.get("messageText").getAsString().contains(">" + bookingId + "<"));
    }

    /** Waits until the screen started cls for a result, then starts it (see forResult). */
    static <T extends Activity> T awaitForResult(Activity from, Class<T> cls) {
        TestEnv.waitUntil(cls.getSimpleName() + " started for a result", () -> {
            ShadowActivity.IntentForResult r = shadowOf(from).peekNextStartedActivityForResult();
            return r != null && r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(cls.getName());
        });
        return forResult(from, cls);
    }

    /** A date as the stand-in server stores and sends it. */
    static java.util.Date parse(String s) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(s);
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    static <T> T await(String what, Supplier<T> s) {
        Object[] box = new Object[1];
        TestEnv.waitUntil(what, () -> (box[0] = s.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
    }
}
