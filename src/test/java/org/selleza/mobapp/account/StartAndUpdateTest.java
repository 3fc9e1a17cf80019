/*
 * Checks what the app does against the stub server at start and when an update is checked by hand.
 * The first test starts MainActivity as a guest and expects one install count. It runs the
 * UpdateChecker service that the start requested, and after a higher latest version is stored
 * expects the next start to prompt for an update. The second test reaches ActMiseAJour through the
 * side menu sheet. Both tests raise the server's latest version and set it back to 12.16 in
 * finally, whether or not the assertions pass.
 */
package org.selleza.mobapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.selleza.mobapp.account.AccountSteps.str;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.update.ActMiseAJour;
import org.selleza.mobapp.update.UpdateChecker;
import org.selleza.mobapp.usermanager.SessionMng;
import org.selleza.mobapp.utils.PrefMng;
import stubserver.StubServer;

/** The start (anonymous session, install count, update prompt) and the update check by hand. */
@RunWith(RobolectricTestRunner.class)
public class StartAndUpdateTest {

    @Test
    public void startMakesAGuestSessionCountsOnceAndPromptsForANewerVersion() {
        StubServer s = TestEnv.server();
        int installs = s.installCount();
        ActivityController<MainActivity> c = AppSteps.startMain();

        assertFalse(SessionMng.Companion.isLoggedin());
        // A guest session is bound to user -1 on the server.
        assertEquals(Integer.valueOf(-1), s.sessionUser(SessionMng.Companion.getSessionId()));
        assertTrue("installation counted", s.installCount() > installs);
        // The count is re-read so the second start can be checked not to add another.
        installs = s.installCount();
        Intent checker = AppSteps.startedService(UpdateChecker.class);
        assertNotNull("UpdateChecker not started", checker);

        s.setLatestVersion(12.5);
        try {
            // Robolectric does not run started services, so the service is built from the recorded
            // intent and given a single start command.
            Robolectric.buildService(UpdateChecker.class, checker).create().startCommand(0, 1);
            TestEnv.waitUntil("version stored", () -> PrefMng.Companion.getLastVersionDetected() == 12.5);
            c.pause().stop().destroy();

            ActivityController<MainActivity> again = AppSteps.startMain();
            assertEquals("counted once", installs, s.installCount());
            // With 12.5 stored as the last detected version, the second start must show
            // update_your_app, and its positive button starts an ACTION_VIEW intent for the update
            // page.
            AlertDialog prompt = AccountSteps.waitDialog(str(R.string.update_your_app));
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent page = AccountSteps.waitStarted(again.get());
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("https://updates.example/do-update.php", page.getDataString());
            again.pause().stop().destroy();
        } finally {
            s.setLatestVersion(12.16);
        }
    }

    @Test
    public void sideMenuUpdateSaysUpToDateOrOpensTheUpdatePage() {
        StubServer s = TestEnv.server();
        MainActivity main = AppSteps.startMain().get();
        main.findViewById(R.id.menu_ic).performClick();
        AccountSteps.sheet(main, "BSDMenu").findViewById(R.id.update).performClick();
        ActMiseAJour upd = AppSteps.follow(main, ActMiseAJour.class);

        // At the server's normal version the button only toasts already_updated. After the version
        // is raised to 13.0, the same button opens the update page instead.
        upd.findViewById(R.id.telecharger).performClick();
        AccountSteps.waitToast(str(R.string.already_updated));

        s.setLatestVersion(13.0);
        try {
            upd.findViewById(R.id.telecharger).performClick();
                        Intent page = AccountSteps.waitStarted(upd);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("https://app-updates.example/do-update.php", page.getDataString());
        } finally {
            s.setLatestVersion(12.16);
        }
    }
}
