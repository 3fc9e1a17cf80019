/*
 * Clicks every side menu and toolbar item that leads to another screen. Each resulting intent must
 * name the expected activity, and that activity must survive setup. The helpers take intents from
 * the main activity's shadow queue one at a time, so each check sees only the intent that its own
 * click produced. The last part opens the debug screen and checks that its button sends messages
 * to two recipients through the stub server.
 */
package org.selleza.mobapp.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.SmsEmailTest;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.tours.ActTours;
import org.selleza.mobapp.ui.ActAboutUs;
import org.selleza.mobapp.ui.ActCommonQuestions;
import org.selleza.mobapp.ui.ActSearchUser;
import org.selleza.mobapp.ui.appreviews.ActAppReviews;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.main.UserProfileAct;
import org.selleza.mobapp.ui.messaging.ActUserMessageBox;
import org.selleza.mobapp.ui.userProfile.ActUserProfile;
import org.selleza.mobapp.update.ActMiseAJour;
import stubserver.StubServer;

/** The side menu sheet and the toolbar's top_nav items open their screens; the debug screen sends its texts. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * Builds the screen from the exact intent the app started, so any extras the screen reads at
     * creation are present. A screen that finishes during setup fails with its simple name as the
     * message.
     */
    private static void opens(Intent started, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(screen, started).setup().get();
        assertTrue(screen.getSimpleName(), !a.isFinishing());
    }

    /**
     * getNextStartedActivity removes the intent from the queue; a click that starts nothing yields
     * null, and the caller then fails on getComponent.
     */
    private static Intent toolbar(MainActivity main, int itemId) {
        shadowOf(main).clickMenuItem(itemId);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void sideMenuAndToolbarItemsOpenTheirScreensAndTheTestScreenSends() {
        StubServer s = TestEnv.server();
        // The login gives the account item a user id to pass.
        TestEnv.loginAs("09120000002", "1234");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppSteps.startMain().get();

        opens(PostsUi.sideMenu(main, R.id.search_users), ActSearchUser.class);
        opens(PostsUi.sideMenu(main, R.id.faq), ActCommonQuestions.class);
        opens(PostsUi.sideMenu(main, R.id.about_us), ActAboutUs.class);
        opens(PostsUi.sideMenu(main, R.id.update), ActMiseAJour.class);
        opens(PostsUi.sideMenu(main, R.id.rate_app), ActAppReviews.class);

        opens(toolbar(main, R.id.notifs), ActUserMessageBox.class);
        Intent profile = toolbar(main, R.id.login);
        // The account item passes the logged-in user's id, 2, under the profile extra; -1 would
        // mean the extra is missing.
        assertEquals(2, profile.getIntExtra("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", -1));
        opens(profile, UserProfileAct.class);
        opens(toolbar(main, R.id.search_users), ActSearchUser.class);
        opens(toolbar(main, R.id.edit_profile), ActUserProfile.class);
        opens(toolbar(main, R.id.submit_new_place), ActAppReviews.class);
        opens(toolbar(main, R.id.guide), ActCommonQuestions.class);
        opens(toolbar(main, R.id.about), ActAboutUs.class);
        opens(toolbar(main, R.id.mise_a_jour), ActMiseAJour.class);
        opens(toolbar(main, R.id.tst), ActTours.class);

        Intent test = toolbar(main, R.id.test);
        assertEquals(SmsEmailTest.class.getName(), test.getComponent().getClassName());
        SmsEmailTest debug = Robolectric.buildActivity(SmsEmailTest.class, test).setup().get();
        // Messages already sent to this number are counted first, so the wait needs at least one
        // new message.
        int sent = s.messagesSentTo("09120000002").size();
        debug.findViewById(R.id.button).performClick();
        TestEnv.waitUntil("texts sent", () -> s.messagesSentTo("09120000002").size() > sent);
        List<String> toSara = s.messagesSentTo("09120000002");
        // Only the newest message to each recipient is checked, against the prefix of its string
        // resource. The second recipient is a different number with its own resource.
        assertTrue(toSara.get(toSara.size() - 1).startsWith(app.getString(R.string.sms_email_txt_private_request_sent_passenger)));
        List<String> toAdmin = s.messagesSentTo("09120000001");
        assertTrue(toAdmin.get(toAdmin.size() - 1).startsWith(app.getString(R.string.sms_email_txt_private_request_sent_leader)));
    }
}
