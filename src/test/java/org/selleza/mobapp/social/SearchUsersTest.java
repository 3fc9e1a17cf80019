/*
 * Opens the side menu from MainActivity's menu icon and taps its search-users entry. Robolectric
 * only records the started intent, so the test builds ActSearchUser from it. A partial name, typed
 * and left for the search delay, must list exactly one user. Tapping that row must start
 * UserProfileAct with user id 2.
 */
package org.selleza.mobapp.social;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.ActSearchUser;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.main.UserProfileAct;

/** Side menu -> search users: typing lists users, a tap opens the profile. */
@RunWith(RobolectricTestRunner.class)
public class SearchUsersTest {

    @Test
    public void sideMenuSearchUsersListsUsersAndOpensTheProfile() {
        ActivityController<MainActivity> c = AppSteps.startMain();
        MainActivity act = c.get();
        act.findViewById(R.id.menu_ic).performClick();
        // The wait needs both the fragment and its view, because the next step clicks an entry
        // inside the menu's view.
        TestEnv.waitUntil("side menu", () -> act.getSupportFragmentManager().findFragmentByTag("BSDMenu") != null
                && act.getSupportFragmentManager().findFragmentByTag("BSDMenu").getView() != null);
        DialogFragment menu = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("BSDMenu");
        menu.requireView().findViewById(R.id.search_users).performClick();
        Intent i = AppSteps.started(act, ActSearchUser.class);

        ActivityController<ActSearchUser> sc = Robolectric.buildActivity(ActSearchUser.class, i).setup();
        ActSearchUser search = sc.get();
        ((EditText) search.findViewById(R.id.edtSearch)).setText("سار");
        // 1100 ms lets the one-second search wait pass before the list is read.
        AppSteps.idleFor(1100);
        RecyclerView rv = AppSteps.rows(search.findViewById(R.id.users_rv), 1);
        assertEquals(View.VISIBLE, rv.getVisibility());
        // Comparing the list's string form checks the row count and the name together: a second
        // match would add an element and fail.
        assertEquals("[سارا]", AppSteps.texts(rv, R.id.userName).toString());
        AppSteps.clickRow(rv, 0, R.id.user_item);
        // The profile must be started from the search screen itself, with the database id of the
        // user that was tapped.
        assertEquals(2, AppSteps.started(search, UserProfileAct.class).getIntExtra(UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE, -1));
        sc.pause().stop().destroy();
        c.pause().stop().destroy();
    }
}
