/*
 * Drives the login screen, opened from the main toolbar's login item, against the stub server, and
 * checks both the app's session and what the server recorded. openLogin follows the started
 * ActLogin. passStep submits a user name and waits for the password layout. Each test then takes
 * one path: a known mobile logging in, a new e-mail registering through the avatar and follow
 * steps, a password reminder, and rejected user names. loginIcon detects the logged-in photo, and
 * SessionMng's companion is read after each step to see what the app holds.
 */
package org.selleza.mobapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.selleza.mobapp.account.AccountSteps.str;
import static org.selleza.mobapp.AppSteps.type;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.main.UserProfileAct;
import org.selleza.mobapp.ui.userProfile.ActCrop;
import org.selleza.mobapp.usermanager.ActLogin;
import org.selleza.mobapp.usermanager.SessionMng;
import stubserver.StubServer;

/** Log in, register (avatar and follow steps) and remind the password, from the toolbar's login item. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

    /**
     * Under Robolectric the click only records the start request, so the ActLogin the test acts on
     * comes from AppSteps.follow rather than from the click itself.
     */
    private static ActLogin openLogin(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.login);
        return AppSteps.follow(main, ActLogin.class);
    }

    /**
     * Shared first step for known and new accounts alike: OK must switch the screen to the
     * password layout, and waitUntil polls for that so callers can type the password straight
     * away.
     */
    private static void passStep(ActLogin login, String user) {
        type(login.getWindow().getDecorView(), R.id.edtUserName, user);
        login.findViewById(R.id.btnOK).performClick();
        TestEnv.waitUntil("password step", () -> login.findViewById(R.id.passLayout).getVisibility() == View.VISIBLE);
    }

    /**
     * Gives null while the icon is the default outline_profile resource or is not a bitmap. A
     * BitmapDrawable created from any other source is taken as the user's photo;
     * getCreatedFromResId is the Robolectric shadow query for the resource a drawable came from.
     */
    private static BitmapDrawable loginIcon(MainActivity main) {
        Toolbar tb = main.findViewById(R.id.toolbar);
        return tb.getMenu().findItem(R.id.login).getIcon() instanceof BitmapDrawable
                && shadowOf(tb.getMenu().findItem(R.id.login).getIcon()).getCreatedFromResId() != R.drawable.outline_profile
                ? (BitmapDrawable) tb.getMenu().findItem(R.id.login).getIcon() : null;
    }

    @Test
    public void knownMobileLogsInAndTheToolbarShowsTheOwnProfile() {
        StubServer s = TestEnv.server();
        ActivityController<MainActivity> c = AppSteps.startMain();
        MainActivity main = c.get();
        ActLogin login = openLogin(main);

        // 09120000002 is the seeded account with id 2. For a known account the resend button reads
        // as a password reminder.
        passStep(login, "09120000002");
        assertEquals(str(R.string.password_remind), ((TextView) login.findViewById(R.id.btnResendCode)).getText().toString());
        type(login.getWindow().getDecorView(), R.id.edtPass, "1234");
        login.findViewById(R.id.btnOK).performClick();
        // The login request completes asynchronously, so the test polls isFinishing and checks the
        // toast only after the screen closes.
        TestEnv.waitUntil("login done", login::isFinishing);
        assertEquals(str(R.string.logged_in), AccountSteps.toast());

        assertEquals(2, SessionMng.Companion.getUserDBId());
        assertEquals("سارا", SessionMng.Companion.getUserObject().getUserName());
        // The session id the app holds must be bound to user 2 on the stub server, not merely
        // logged in on the app's side.
        assertEquals(Integer.valueOf(2), s.sessionUser(SessionMng.Companion.getSessionId()));

        // The toolbar check follows a pause and resume of the main activity. The photo then
        // arrives asynchronously, hence the wait before the item is expected to open the own
        // profile instead of ActLogin.
        c.pause().resume();
        TestEnv.waitUntil("user photo in the toolbar", () -> loginIcon(main) != null);
        shadowOf(main).clickMenuItem(R.id.login);
        Intent profile = AppSteps.started(main, UserProfileAct.class);
        // The -1 fallback makes the assertion fail if the extra is missing.
        assertEquals(2, profile.getIntExtra(UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE, -1));
    }

    @Test
    public void newEmailRegistersWithNameAndPictureAndFollowsASuggestion() {
        StubServer s = TestEnv.server();
        MainActivity main = AppSteps.startMain().get();
        AppSteps.runSocketService();
        ActLogin login = openLogin(main);
        // unique() keeps the address new on every run, so the server treats it as a registration.
        String email = "newcomer" + AccountSteps.unique() + "@example.com";

        passStep(login, email);
        // For an unknown address the sent-password info shows, and the stub server keeps the
        // password it sent so the test can type it.
        assertEquals(View.VISIBLE, login.findViewById(R.id.txtPassSendInfo).getVisibility());
        String password = s.lastPasswordSentTo(email);
        assertNotNull("password sent", password);
        type(login.getWindow().getDecorView(), R.id.edtPass, password);
        login.findViewById(R.id.btnOK).performClick();
        TestEnv.waitUntil("avatar step", () -> login.findViewById(R.id.avatarLayout).getVisibility() == View.VISIBLE);

        type(login.getWindow().getDecorView(), R.id.edtProfileName, "مسافر تازه");
        AccountSteps.grantPicturePermissions();
        // OK on the cropper before a picture is loaded ends it as cancelled, so no empty photo comes back
        login.findViewById(R.id.imgAvatar).performClick();
        // The cropper is built from the intent the avatar click started for a result, so its
        // result code can be read after OK.
        ActCrop empty = AppSteps.open(ActCrop.class, AccountSteps.nextForResult(login).intent);
        shadowOf(empty).clickMenuItem(R.id.mnuOK);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());
        login.findViewById(R.id.imgAvatar).performClick();
        // The second click goes through a full pick and crop, which leaves the cropped bitmap on
        // imgAvatar.
        AccountSteps.pickPictureThroughCrop(login);
        // rotated on the avatar step, and again on the follow step: the picked photo stays, and OK stays off the menu
        android.graphics.Bitmap picked = ((BitmapDrawable) ((ImageView) login.findViewById(R.id.imgAvatar)).getDrawable()).getBitmap();
        ActLogin turned = AppSteps.recreated(login);
        // sameAs compares pixels, so the picked bitmap itself must survive recreation, not just
        // some drawable.
        assertTrue(((BitmapDrawable) ((ImageView) turned.findViewById(R.id.imgAvatar)).getDrawable()).getBitmap().sameAs(picked));
        turned.findViewById(R.id.btnOK).performClick();
        TestEnv.waitUntil("follow step", () -> turned.findViewById(R.id.followLayout).getVisibility() == View.VISIBLE);
        ActLogin again = AppSteps.recreated(turned);
        assertEquals(View.VISIBLE, again.findViewById(R.id.followLayout).getVisibility());
        assertFalse(AppSteps.menuOf(again).findItem(R.id.mnuOk).isVisible());

        // By now the name and photo have reached the server. The photo must differ from the
        // default avatar1.png and match the one SessionMng holds.
        JsonObject me = s.user(email);
        assertEquals("مسافر تازه", me.get("userName").getAsString());
        assertNotEquals("avatar1.png", me.get("userPhoto").getAsString());
        assertEquals(me.get("userPhoto").getAsString(), SessionMng.Companion.getUserObject().getUserPhoto());

        RecyclerView rv = again.findViewById(R.id.rvFollowSuggestions);
        TestEnv.waitUntil("suggestions", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // The list is measured and laid out explicitly so that a view holder exists for position
        // 0; without a layout, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        String followedName = ((TextView) row.findViewById(R.id.username)).getText().toString();
        row.findViewById(R.id.btnFollow).performClick();
        TestEnv.waitUntil("followed", () -> row.findViewById(R.id.imgDone).getVisibility() == View.VISIBLE);

        int myId = me.get("userDBId").getAsInt();
        int follows = 0;
        // Checks every user id below the new user's own and counts the stored follows. Exactly one
        // must exist, and it must be the user named on the clicked row. For example, with myId 7,
        // ids 1 to 6 are checked.
        for (int id = 1; id < myId; id++)
            if (s.follows(myId, id)) {
                follows++;
                assertEquals(followedName, s.user(id).get("userName").getAsString());
            }
        assertEquals("follow stored", 1, follows);

        again.findViewById(R.id.goto_app).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void resendOnThePasswordStepRemindsThePassword() {
        StubServer s = TestEnv.server();
        ActLogin login = openLogin(AppSteps.startMain().get());
        // The count taken before the step lets the test require exactly one more message to this
        // number.
        int sent = s.messagesSentTo("09120000003").size();

        passStep(login, "09120000003");
        login.findViewById(R.id.btnResendCode).performClick();
        AccountSteps.waitToast(String.format(str(R.string.password_resend_success), "09120000003"));
        assertEquals(sent + 1, s.messagesSentTo("09120000003").size());
        // The reminder resends the account's existing password, 1234.
        assertEquals("1234", s.lastPasswordSentTo("09120000003"));
    }

    @Test
    public void usernameStepShowsTheErrorOfEachWrongInput() {
        ActLogin login = openLogin(AppSteps.startMain().get());
        // Each pair is an input and the toast it must raise: empty, a too-short number, text that
        // is neither a number nor an address, and a malformed address.
        String[][] cases = {
                {"", str(R.string.enter_mobile_email)},
                {"0912", str(R.string.wrong_mobile_no)},
                {"traveller", str(R.string.enter_mobile_email_correctly)},
                {"a@b", str(R.string.wrong_email)},
        };
        for (String[] k : cases) {
            type(login.getWindow().getDecorView(), R.id.edtUserName, k[0]);
            login.findViewById(R.id.btnOK).performClick();
            AccountSteps.waitToast(k[1]);
            // After each rejection the screen stays on the user name layout, so the next case is
            // typed into the same field.
            assertEquals(View.VISIBLE, login.findViewById(R.id.userLayout).getVisibility());
        }
    }
}
