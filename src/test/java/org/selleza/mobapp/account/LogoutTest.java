/*
 * Checks that logging out ends the session both on the stub server and in the app, by two routes
 * from the own profile. ownProfile clicks the toolbar's login item, which starts UserProfileAct
 * for a logged-in user. The test logs in and logs out through the BottomDialogMenu sheet and its
 * confirmation dialog. It then expects a guest session, logs in again and logs out through
 * mnuLogout.
 */
package org.selleza.mobapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.selleza.mobapp.account.AccountSteps.str;

import android.content.DialogInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.main.UserProfileAct;
import org.selleza.mobapp.usermanager.ActLogin;
import org.selleza.mobapp.usermanager.SessionMng;
import stubserver.StubServer;

/** Log out from the own profile, through the profile menu sheet and through mnuLogout. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private static UserProfileAct ownProfile(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.login);
        return AppSteps.follow(main, UserProfileAct.class);
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndInTheApp() {
        StubServer s = TestEnv.server();
        TestEnv.loginAs("09120000004", "1234");
        // The token is kept because after logout the app holds another session id, and this one
        // must then be refused by the server.
        String token = SessionMng.Companion.getSessionId();
        ActivityController<MainActivity> c = AppSteps.startMain();
        MainActivity main = c.get();

        UserProfileAct profile = ownProfile(main);
        shadowOf(profile).clickMenuItem(R.id.profile_menu);
        AccountSteps.sheet(profile, "BottomDialogMenu").findViewById(R.id.item_logout).performClick();
        // The profile closes only after the str_logged_out dialog is confirmed with its positive
        // button.
        AccountSteps.waitDialog(str(R.string.str_logged_out)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("profile closed", profile::isFinishing);

        assertNull("token refused", s.sessionUser(token));
        assertFalse(SessionMng.Companion.isLoggedin());
        c.pause().resume();
        // After resuming, the main screen must hold a new session that the server knows, while the
        // login item again starts ActLogin.
        TestEnv.waitUntil("guest session", () -> s.sessionUser(SessionMng.Companion.getSessionId()) != null);
        shadowOf(main).clickMenuItem(R.id.login);
        AppSteps.started(main, ActLogin.class);

        TestEnv.loginAs("09120000004", "1234");
        String token2 = SessionMng.Companion.getSessionId();
        UserProfileAct again = ownProfile(main);
        shadowOf(again).clickMenuItem(R.id.mnuLogout);
        TestEnv.waitUntil("profile closed", again::isFinishing);
        assertNull("token refused", s.sessionUser(token2));
        assertFalse(SessionMng.Companion.isLoggedin());
        // The second route must also drop the saved password, not only the session.
        assertEquals("", SessionMng.Companion.getPassword());
    }
}
