/*
 * Builds MainActivity from a launcher intent against the test server and checks that Explore comes
 * up first. It then picks each bottom-navigation item in turn and checks that the fragment under
 * the matching tag is resumed and holds its key view. Each check runs the main looper until the
 * fragment is ready, so tab switches and back-end answers have time to land.
 */
package org.selleza.mobapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.selleza.mobapp.ui.main.MainActivity;

/** The app starts as the launcher starts it and its bottom navigation switches the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Fails with the tag in the message when the resumed fragment lacks a view with this id.
     */
    private static View shown(MainActivity act, String tag, int viewId) {
        View v = AppSteps.fragment(act, tag).requireView().findViewById(viewId);
        assertNotNull(tag + " view", v);
        return v;
    }

    @Test
    public void launcherStartOpensExploreAndTheNavSwitchesTabs() {
        // The server starts, and the URL properties are set, before the activity is built, so the
        // app's first calls already reach it.
        TestEnv.server();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, AppSteps.launcherIntent()).setup();
        MainActivity act = c.get();

        // Explore must appear from the launcher start alone, with no item picked, and it must be
        // the menu's first item.
        shown(act, "EXPLORE", R.id.all_tours_btn);
        BottomNavigationView nav = act.findViewById(R.id.btm_nav_view);
        assertEquals(R.id.explore_icon, nav.getMenu().getItem(0).getItemId());

        nav.setSelectedItemId(R.id.home_icon);
        shown(act, "HOME", R.id.posts_rv);
        nav.setSelectedItemId(R.id.search_icon);
        shown(act, "SEARCH", R.id.search_txtLayout);
        nav.setSelectedItemId(R.id.post_icon);
        // isShown also needs every ancestor to be visible, so this checks that the button is on
        // screen, not merely inflated.
        assertTrue(shown(act, "NEW_POST", R.id.new_post_btn).isShown());
        nav.setSelectedItemId(R.id.gifts_icon);
        View loggedOut = shown(act, "GIFTS", R.id.logged_out);
        // The panel's visibility can change only after the looper runs further, so the test waits
        // for it instead of checking once.
        TestEnv.waitUntil("guest panel", () -> loggedOut.getVisibility() == View.VISIBLE);
        c.pause().stop().destroy();
    }
}
