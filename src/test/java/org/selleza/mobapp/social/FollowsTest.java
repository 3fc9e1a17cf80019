/*
 * Tests the followers and following lists of the logged-in user's own profile. tabList switches
 * the ViewPager to a tab. It then polls, forcing a measure and layout of the window each time,
 * until that tab's fragment has a list with an adapter, and waits for a row. The test toggles the
 * close-friend star twice, checking both the stub server's flag and the drawn icon, then opens a
 * profile and a chat from a row and unfollows a user. Last, it restores that follow through the
 * server so later tests see the seed's state.
 */
package org.selleza.mobapp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.main.ActFollowersFollowing;
import org.selleza.mobapp.ui.main.UserProfileAct;
import org.selleza.mobapp.ui.messaging.ActUserChat;
import org.selleza.mobapp.usermanager.SessionMng;

/** Followers and following (both tabs) of one's own profile: close-friend star, unfollow, profile and chat. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    /** The list of a tab of ActFollowersFollowing once it has rows. */
    static RecyclerView tabList(ActFollowersFollowing a, int tab) {
        ViewPager vp = a.findViewById(R.id.container);
        vp.setCurrentItem(tab);
        // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>, so the
        // tab's fragment is found by that tag.
        String tag = "android:switcher:" + R.id.container + ":" + tab;
        TestEnv.waitUntil("tab " + tab, () -> {
            View root = a.getWindow().getDecorView();
            // A full measure and layout of the window at 1080 by 1920 lets the ViewPager create
            // and attach the page for the selected tab.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter() != null;
        });
        return AppSteps.rows(a.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(R.id.rv), 1);
    }

    @Test
    public void ownListsToggleACloseFriendUnfollowAndOpenProfileOrChat() {
        TestEnv.loginAs("09120000003", "1234"); // reza: followed by sara, follows sara and ali
        // Opens the profile of user 3, the session's own id.
        UserProfileAct own = UserProfileTest.profile(3);
        AppSteps.runSocketService();
        own.findViewById(R.id.following_section).performClick();
        Intent open = AppSteps.started(own, ActFollowersFollowing.class);
        // Tab 1 is the following list; the followers list in tab 0 is opened first below.
        assertEquals(1, open.getIntExtra(ActFollowersFollowing.ACTIVE_TAB, -1));
        assertTrue(open.getBooleanExtra(ActFollowersFollowing.IS_THIS_ACTIVE_USER, false));
        ActFollowersFollowing a = Robolectric.buildActivity(ActFollowersFollowing.class, open).setup().get();

        RecyclerView followers = tabList(a, 0);
        int sara = AppSteps.texts(followers, R.id.txtUsername).indexOf("سارا");
        // The starting flag is read first, so the test holds whichever way the seed sets it.
        boolean wasClose = TestEnv.server().isCloseFriend(3, 2);
        AppSteps.clickRow(followers, sara, R.id.star);
        TestEnv.waitUntil("close friend stored", () -> TestEnv.server().isCloseFriend(3, 2) != wasClose);
        // The expected icon follows from the old flag: star_filled after turning it on, star after
        // turning it off.
        TestEnv.waitUntil("star drawn", () -> shadowOf(((ImageView) AppSteps.row(followers, sara).findViewById(R.id.star)).getDrawable())
                .getCreatedFromResId() == (wasClose ? R.drawable.star : R.drawable.star_filled));
        // With no dialog shown, the toggle raised no error dialog.
        assertNull("no error shown", ShadowDialog.getLatestDialog());
        AppSteps.clickRow(followers, sara, R.id.star);
        // Toggling again must bring the server's flag back to its starting value.
        TestEnv.waitUntil("close friend toggled back", () -> TestEnv.server().isCloseFriend(3, 2) == wasClose);
        AppSteps.clickRow(followers, sara, R.id.txtUsername);
        assertEquals(2, AppSteps.started(a, UserProfileAct.class).getIntExtra(UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE, -1));
        AppSteps.clickRow(followers, sara, R.id.btnMessage);
        assertEquals(2, AppSteps.started(a, ActUserChat.class).getIntExtra(ActUserChat.USER_ID_ATTR, -1));

        RecyclerView following = tabList(a, 1);
        List<String> names = AppSteps.texts(following, R.id.txtUsername);
        assertTrue(names.toString(), names.contains("سارا") && names.contains("علی تورلیدر"));
        AppSteps.clickRow(following, names.indexOf("علی تورلیدر"), R.id.btnUnfollow);
        // The unfollowed user's row leaves the list, and the next line checks that the follow is
        // gone on the server.
        TestEnv.waitUntil("row removed", () -> !AppSteps.texts(following, R.id.txtUsername).contains("علی تورلیدر"));
        assertFalse(TestEnv.server().follows(3, 4));
        AppSteps.clickRow(following, AppSteps.texts(following, R.id.txtUsername).indexOf("سارا"), R.id.btnMessage);
        assertEquals(2, AppSteps.started(a, ActUserChat.class).getIntExtra(ActUserChat.USER_ID_ATTR, -1));

        // leave the seed's follow in place for other tests
        AppSteps.post("user-mng/srv-follow-user.php", "userToFollow_Id", "{\"userToFollow_Id\":4}", "anrd_tokn", SessionMng.Companion.getSessionId());
        assertTrue(TestEnv.server().follows(3, 4));
    }
}
