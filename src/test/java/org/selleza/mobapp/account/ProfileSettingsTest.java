/*
 * Exercises each tab of ActUserProfile for a user freshly registered by AccountSteps, and checks
 * the stub server's record after saving. openSettings opens the screen from the main menu and
 * waits for FragUserInfo. tab selects a bottom navigation item and returns the resumed fragment's
 * view, and ok presses mnuOk, which each tab here saves with. shown polls the fl_wrapper container
 * until its fragment has the requested class and is resumed, so views are not read from a fragment
 * still being replaced. reloadUser refreshes SessionMng's user by running its suspend function to
 * completion.
 */
package org.selleza.mobapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.selleza.mobapp.account.AccountSteps.str;
import static org.selleza.mobapp.AppSteps.type;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.userProfile.ActUserProfile;
import org.selleza.mobapp.ui.userProfile.FragChangePassword;
import org.selleza.mobapp.ui.userProfile.FragUserContactInfo;
import org.selleza.mobapp.ui.userProfile.FragUserInfo;
import org.selleza.mobapp.ui.userProfile.FragUserPostalAddress;
import org.selleza.mobapp.usermanager.SessionMng;
import stubserver.StubServer;

/** The tabs of ActUserProfile (top menu edit_profile), each on a user registered for the test. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {

    private static ActUserProfile openSettings(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.edit_profile);
        ActUserProfile act = AppSteps.follow(main, ActUserProfile.class);
        shown(act, FragUserInfo.class);
        return act;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(ActUserProfile act, Class<T> cls) {
        TestEnv.waitUntil(cls.getSimpleName(), () -> {
            Fragment f = act.getSupportFragmentManager().findFragmentById(R.id.fl_wrapper);
            return cls.isInstance(f) && f.isResumed();
        });
        // The unchecked cast is covered by the isInstance check the wait has just passed.
        return (T) act.getSupportFragmentManager().findFragmentById(R.id.fl_wrapper);
    }

    private static View tab(ActUserProfile act, int navItem, Class<? extends Fragment> cls) {
        ((BottomNavigationView) act.findViewById(R.id.btm_nav_view)).setSelectedItemId(navItem);
        return shown(act, cls).requireView();
    }

    private static void ok(ActUserProfile act) {
        shadowOf(act).clickMenuItem(R.id.mnuOk);
    }

    private static void reloadUser() {
        try {
            // reloadUserObject is a suspend function, so from Java it takes a Continuation.
            // runBlocking supplies one and blocks until the reload ends, and its
            // InterruptedException becomes a test failure.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> SessionMng.Companion.reloadUserObject(cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void profileTabSavesNameAndPicture() {
        StubServer s = TestEnv.server();
        String email = AccountSteps.registerAndLogin();
        ActUserProfile act = openSettings(AppSteps.startMain().get());
        View v = shown(act, FragUserInfo.class).requireView();

        AccountSteps.grantPicturePermissions();
        v.findViewById(R.id.imgProfilePic).performClick();
        AccountSteps.pickPictureThroughCrop(act);
        type(v, R.id.edtProfileName, "جهانگرد");
        // The changes_done toast confirms the save; only then is the server record read.
        ok(act);
        AccountSteps.waitToast(str(R.string.changes_done));

        JsonObject me = s.user(email);
        assertEquals("جهانگرد", me.get("userName").getAsString());
        assertNotEquals("avatar1.png", me.get("userPhoto").getAsString());
        // The session's copy is reloaded before comparing, so the check is against what the server
        // returns, not against the typed values.
        reloadUser();
        assertEquals("جهانگرد", SessionMng.Companion.getUserObject().getUserName());
        assertEquals(me.get("userPhoto").getAsString(), SessionMng.Companion.getUserObject().getUserPhoto());
    }

    @Test
    public void contactTabAddsAMobileNumberWithTheCodeSentToIt() {
        StubServer s = TestEnv.server();
        String email = AccountSteps.registerAndLogin();
        ActUserProfile act = openSettings(AppSteps.startMain().get());
        View v = tab(act, R.id.contactInfo, FragUserContactInfo.class);
        // For an account registered by e-mail, the e-mail field on this tab is locked.
        assertFalse("e-mail already given", v.findViewById(R.id.edtEmail).isEnabled());

        // 0912345 is too short, so saving must raise wrong_mobile_no before any code is sent.
        type(v, R.id.edtMobile, "0912345");
        ok(act);
        AccountSteps.waitToast(str(R.string.wrong_mobile_no));

        // Makes a mobile that is unique to the run: 0935 followed by the last seven digits of
        // unique(), zero-padded. For example, 123456789 gives 09353456789; unique() must be
        // numeric for parseLong.
        String mobile = String.format("0935%07d", Long.parseLong(AccountSteps.unique()) % 10_000_000L);
        type(v, R.id.edtMobile, mobile);
        ok(act);
        // The first OK sends a code to the new number and shows the verification layout. The code
        // is read back from the stub server, and a second OK confirms it.
        TestEnv.waitUntil("code step", () -> v.findViewById(R.id.layVerify).getVisibility() == View.VISIBLE);
        type(v, R.id.edtVerificationCode, s.lastPasswordSentTo(mobile));
        ok(act);
        AccountSteps.waitToast(str(R.string.changes_done));

        assertEquals(mobile, s.user(email).get("userMobile").getAsString());
        // Once verified, the mobile field is locked like the e-mail field.
        assertFalse(v.findViewById(R.id.edtMobile).isEnabled());
    }

    @Test
    public void postalAddressTabSavesTheAddressAndTheGiftOrderEditShowsIt() {
        StubServer s = TestEnv.server();
        String email = AccountSteps.registerAndLogin();
        ActUserProfile act = openSettings(AppSteps.startMain().get());
        View v = tab(act, R.id.postalAddress, FragUserPostalAddress.class);

        type(v, R.id.edtProvince, "فارس");
        type(v, R.id.edtCity, "شیراز");
        type(v, R.id.edtAddress, "خیابان زند کوچه ۵");
        type(v, R.id.edtPostalCode, "7134567891");
        type(v, R.id.edtPhone, "9171234567");
        ok(act);
        AccountSteps.waitToast(str(R.string.changes_done));

        JsonObject me = s.user(email);
        // The stored address is province, city and address joined by hyphens. The ten phone digits
        // typed come back with a leading 0.
        assertEquals("فارس-شیراز-خیابان زند کوچه ۵", me.get("address").getAsString());
        assertEquals("7134567891", me.get("postalCode").getAsString());
        assertEquals("09171234567", me.get("contactNumber").getAsString());

        // ActOrderGift's edit_address_btn opens the same screen on its address tab
        Intent edit = new Intent(act, ActUserProfile.class).putExtra(ActUserProfile.SELECTED_TAB, ActUserProfile.TAB4);
        // A second instance built from this intent checks that TAB4 selects the postal address
        // form and that the form is filled from the saved data.
        ActUserProfile fromOrder = Robolectric.buildActivity(ActUserProfile.class, edit).setup().get();
        View w = shown(fromOrder, FragUserPostalAddress.class).requireView();
        assertEquals("شیراز", ((EditText) w.findViewById(R.id.edtCity)).getText().toString());
        assertEquals("09171234567", ((EditText) w.findViewById(R.id.edtPhone)).getText().toString());
    }

    @Test
    public void postalAddressTabMarksEachWrongField() {
        AccountSteps.registerAndLogin();
        ActUserProfile act = openSettings(AppSteps.startMain().get());
        View v = tab(act, R.id.postalAddress, FragUserPostalAddress.class);
        // Each row holds the field, a wrong value, a valid value, the TextInputLayout that should
        // show the error, and the expected error string.
        Object[][] steps = {
                {R.id.edtProvince, "ف", "فارس", R.id.layProvince, R.string.provinceName_blank_error},
                {R.id.edtCity, "", "شیراز", R.id.layCity, R.string.cityName_blank_error},
                {R.id.edtAddress, "زند", "خیابان زند", R.id.layAddress, R.string.enter_address},
                {R.id.edtPostalCode, "71345", "7134567891", R.id.layPostalCode, R.string.enter_postal_code},
                {R.id.edtPhone, "12345", "09171234567", R.id.layPhone, R.string.enter_contact_info},
        };
        // All fields are filled validly first, so each round has exactly one wrong field. The
        // valid value is typed back after its error is checked, before the next row.
        for (Object[] st : steps) type(v, (Integer) st[0], (String) st[2]);
        for (Object[] st : steps) {
            type(v, (Integer) st[0], (String) st[1]);
            ok(act);
            TextInputLayout lay = v.findViewById((Integer) st[3]);
            // getError may be null, which String.valueOf turns into the text null, so the wait
            // keeps polling until the expected message appears.
            TestEnv.waitUntil("error of " + st[2], () -> str((Integer) st[4]).contentEquals(String.valueOf(lay.getError())));
            type(v, (Integer) st[0], (String) st[2]);
        }
    }

    @Test
    public void passwordTabChangesThePasswordUsedToLogIn() {
        StubServer s = TestEnv.server();
        String email = AccountSteps.registerAndLogin();
        // The password the server sent at registration is the current one.
        String old = s.lastPasswordSentTo(email);
        ActUserProfile act = openSettings(AppSteps.startMain().get());
        View v = tab(act, R.id.password, FragChangePassword.class);

        type(v, R.id.edtCurrentPass, old);
        type(v, R.id.edtNewPass, "safar-9876");
        type(v, R.id.edtNewPassRepeat, "safar-9876");
        ok(act);
        AccountSteps.waitToast(str(R.string.changes_done));

        // loginAs must throw once the old password is refused; reaching fail means that password
        // still works.
        try {
            TestEnv.loginAs(email, old);
            fail("the old password still logs in");
        } catch (Exception refused) {
            // the server's message, as ActLogin would show it
        }
        TestEnv.loginAs(email, "safar-9876");
        // The new password must log in to the same user id the server holds for this e-mail.
        assertEquals(s.user(email).get("userDBId").getAsInt(), SessionMng.Companion.getUserDBId());
    }
}
