package org.selleza.mobapp.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.selleza.mobapp.R;
import org.selleza.mobapp.ui.main.MainActivity;

/** Driving the screens of the place jobs: pumping the looper with its clock, following started screens, menus, rows. */
final class Ui {
    private Ui() {}

    /** Runs the main looper, moving its clock on (debounce delays), until the condition holds. */
    static void pump(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    static MainActivity launchMain() {
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        tab(main, "EXPLORE");                                 // the first screen; the bottom navigation answers from then on
        return main;
    }

    /** The view of a tab fragment of MainActivity once it is resumed. */
    static View tab(MainActivity main, String tag) {
        pump(tag, () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isResumed() && f.getView() != null;
        });
        return main.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    /** Starts the screen and lets its first frame be laid out, as before a user can touch it. */
    static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    /** The next screen the activity started, checked to be of the given class. */
    static Intent started(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()))
            i = shadowOf(from).getNextStartedActivity();        // MainActivity asks for INTERNET at its start
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Builds the screen the activity started, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> c) {
        return open(c, started(from, c));
    }

    /** Hands the finished screen's result to the screen that started it for a result. */
    static void deliver(Activity finished, Activity caller, Intent request) {
        assertEquals(finished.getClass().getSimpleName() + " finished", true, finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a toolbar menu item as a tap on it does. */
    static void menu(AppCompatActivity a, int id) {
        Toolbar bar = a.findViewById(R.id.toolbar);
        pump("menu item", () -> bar.getMenu().findItem(id) != null);
        MenuItem item = bar.getMenu().findItem(id);
        a.onOptionsItemSelected(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Menu menuOf(AppCompatActivity a) {
        Toolbar bar = a.findViewById(R.id.toolbar);
        pump("menu", () -> bar.getMenu().size() > 0);
        return bar.getMenu();
    }

    /** Lays the list out and taps the row at the position. */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
