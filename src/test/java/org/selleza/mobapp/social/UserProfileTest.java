/*
 * Opens UserProfileAct for a user id through Robolectric and drives its buttons against the test
 * server. Both profile helpers build the activity and block until the header is loaded, so every
 * check reads a filled profile. One overload takes a bare id; the other takes an intent captured
 * from another screen. The first test follows and then unfollows user 2 as user 4, checking the
 * server's follow record, the follower count on freshly built profiles, the followers list and the
 * message button. The second test checks the points and tours buttons on a leader's own profile
 * and the tours button for other users.
 */
package org.selleza.mobapp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.tours.ActTours;
import org.selleza.mobapp.tours.tourpanel.ActTourPanel;
import org.selleza.mobapp.tours.tourpanel.ActUserTrips;
import org.selleza.mobapp.ui.gifts.ActGifts;
import org.selleza.mobapp.ui.main.ActFollowersFollowing;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.main.UserProfileAct;
import org.selleza.mobapp.ui.messaging.ActUserChat;

/** A user's profile: header, posts, follow / unfollow, message, points and tours buttons. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /**
     * Wraps the id in the extra UserProfileAct reads to choose whose profile to show.
     */
    static UserProfileAct profile(int userId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserProfileAct.class)
                .putExtra(UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE, userId);
        return profile(i);
    }

    static UserProfileAct profile(Intent i) {
        UserProfileAct p = Robolectric.buildActivity(UserProfileAct.class, i).setup().get();
        // A non-empty name shows the header was filled. The gifts progress bar must also be
        // hidden, so later reads of the points button see its final text.
        TestEnv.waitUntil("profile header", () -> ((TextView) p.findViewById(R.id.txtUsername)).getText().length() > 0
                && p.findViewById(R.id.gifts_prg_bar).getVisibility() != android.view.View.VISIBLE);
        return p;
    }

    @Test
    public void followingAnotherUserChangesTheCountsAndTheFollowerList() {
        TestEnv.loginAs("ali@example.com", "1234");
        UserProfileAct sara = profile(2);
        AppSteps.runSocketService();
        assertEquals("سارا", AppSteps.text(sara, R.id.txtUsername));
        // The shown post count must equal the number of posts the server holds for user 2. The
        // list then waits for min(posts, 10) rows: 3 posts need 3 rows, and 14 posts need only 10.
        int posts = TestEnv.server().postIdsOf(2).size();
        assertEquals(String.valueOf(posts), AppSteps.text(sara, R.id.countPosts));
        AppSteps.rows(sara.findViewById(R.id.posts_rv), Math.min(posts, 10));
        // Read before following, so the later checks can expect exactly one more follower and then
        // the original number again.
        int followers = Integer.parseInt(AppSteps.text(sara, R.id.countFollowers));
        assertEquals(sara.getString(R.string.follow), AppSteps.text(sara, R.id.btnFollow));

        sara.findViewById(R.id.btnFollow).performClick();
        TestEnv.waitUntil("followed", () -> AppSteps.text(sara, R.id.btnFollow).equals(sara.getString(R.string.unfollow)));
        // The server itself must record user 4 as following user 2; a changed button label alone
        // would not prove this.
        assertTrue(TestEnv.server().follows(4, 2));
        assertNull("no error shown", ShadowDialog.getLatestDialog());
        // A new profile instance loads its counts from the server again, so the +1 shows the
        // stored count changed, not just a label on the old screen.
        UserProfileAct again = profile(2);
        assertEquals(String.valueOf(followers + 1), AppSteps.text(again, R.id.countFollowers));
        again.findViewById(R.id.followers_section).performClick();
        Intent list = AppSteps.started(again, ActFollowersFollowing.class);
        // The followers section opens tab 0 of the followers and following screen for user 2, and
        // that list must then include the follower.
        assertEquals(0, list.getIntExtra(ActFollowersFollowing.ACTIVE_TAB, -1));
        assertEquals(2, list.getIntExtra(ActFollowersFollowing.USER_ID, -1));
        ActFollowersFollowing lists = Robolectric.buildActivity(ActFollowersFollowing.class, list).setup().get();
        assertTrue(AppSteps.texts(FollowsTest.tabList(lists, 0), R.id.txtUsername).contains("علی تورلیدر"));

        again.findViewById(R.id.btnFollow).performClick();
        TestEnv.waitUntil("unfollowed", () -> AppSteps.text(again, R.id.btnFollow).equals(again.getString(R.string.follow)));
        assertFalse(TestEnv.server().follows(4, 2));
        // After the unfollow, a freshly built profile must be back at the count read before
        // following.
        assertEquals(String.valueOf(followers), AppSteps.text(profile(2), R.id.countFollowers));

        again.findViewById(R.id.btnMessage).performClick();
        // The message button must open a chat with the profile's user, id 2.
        Intent chat = AppSteps.started(again, ActUserChat.class);
        assertEquals(2, chat.getIntExtra(ActUserChat.USER_ID_ATTR, -1));
    }

    @Test
    public void ownProfileOpensGiftsAndTheToursOfEachKindOfUser() {
        TestEnv.loginAs("ali@example.com", "1234"); // a tour leader
        ActivityController<MainActivity> c = AppSteps.startMain();
        MainActivity main = c.get();
        // With a session active, the login menu item starts the user's own profile. The captured
        // intent then goes through profile(Intent).
        main.onOptionsItemSelected(new RoboMenuItem(R.id.login));
        UserProfileAct own = profile(AppSteps.started(main, UserProfileAct.class));
        assertEquals("علی تورلیدر", AppSteps.text(own, R.id.txtUsername));
        own.findViewById(R.id.btnPoints).performClick();
        Intent gifts = AppSteps.started(own, ActGifts.class);
        // The points button's text must contain the same number that was passed to ActGifts as
        // points; a missing extra would look for "-1".
        assertTrue(AppSteps.text(own, R.id.btnPoints).contains(String.valueOf(gifts.getIntExtra("points", -1))));
        own.findViewById(R.id.btnTours).performClick();
        // On a leader's own profile, the tours button opens the tour panel with the leader's own
        // id, 4.
        assertEquals(4, AppSteps.started(own, ActTourPanel.class).getIntExtra(ActTourPanel.USER_ID, -1));
        c.pause().stop().destroy();

        // Logging in again replaces the session, so the profiles below are seen by user 3 instead
        // of the leader.
        TestEnv.loginAs("09120000003", "1234"); // reza, a traveller
        UserProfileAct reza = profile(3);
        reza.findViewById(R.id.btnTours).performClick();
        AppSteps.started(reza, ActUserTrips.class);
        UserProfileAct ali = profile(4);
        ali.findViewById(R.id.btnTours).performClick();
        // On another leader's profile, the tours button opens ActTours filtered by that holder;
        // the check searches the filter JSON text for the holder id.
        assertTrue(AppSteps.started(ali, ActTours.class).getStringExtra(ActTours.FILTERS_STR).contains("\"fk_tourHolderDBId\":4"));
    }
}
