/*
 * Walks a newly registered user through the tour-leader request under Robolectric and checks the
 * test server's tables at each stage. The user logs in with the password the server sent and opens
 * ActRequestTourLeader from the main screen's banner. Next the user fills the missing e-mail and
 * postal address in ActUserProfile, enters leader details and two images picked through Gallery,
 * and sends them with LeaderRequestService, which the test starts itself. An admin call then
 * accepts the request, and reopening the screen leads through the full terms to the tour panel.
 * Gallery is registered first so queries on the picked content URIs return file paths.
 */
package org.selleza.mobapp.tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.selleza.mobapp.AppSteps.follow;
import static org.selleza.mobapp.AppSteps.launcherIntent;
import static org.selleza.mobapp.AppSteps.post;
import static org.selleza.mobapp.AppSteps.text;
import static org.selleza.mobapp.AppSteps.type;
import static org.selleza.mobapp.tours.TourBrowsingTest.adminToken;
import static org.selleza.mobapp.tours.TourBrowsingTest.exploreView;
import static org.selleza.mobapp.tours.TourBrowsingTest.rows;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.mediaUpload.LeaderRequestService;
import org.selleza.mobapp.tours.tourpanel.ActTourPanel;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.userProfile.ActUserProfile;
import org.selleza.mobapp.usermanager.SessionMng;
import stubserver.StubServer;

/** Becoming a tour leader. */
@RunWith(RobolectricTestRunner.class)
public class LeaderRequestTest {

    /** The gallery: answers the path of a picked image, as MediaStore does. */
    public static class Gallery extends ContentProvider {
        /**
         * The same authority registers the provider and builds the URIs in photo, so both must
         * stay equal.
         */
        static final String AUTHORITY = "i10.test.gallery";
        @Override public boolean onCreate() { return true; }
        /**
         * Any query gets one row whose DATA column is the URI's path; photo makes that path the
         * absolute cache file, so the app reads a real image. Projection, selection and order are
         * ignored.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{uri.getPath()});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes a 40×30 single-colour JPEG at quality 90 into the cache directory and returns a
     * content URI under Gallery's authority whose path is that file.
     */
    private static Uri photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        return new Uri.Builder().scheme("content").authority(Gallery.AUTHORITY).path(f.getAbsolutePath()).build();
    }

    /**
     * The button must start an ACTION_PICK for a result; the image is handed back with RESULT_OK,
     * as a gallery app would.
     */
    private static void pick(ActRequestTourLeader act, int button, Uri image) {
        act.findViewById(button).performClick();
        Intent gallery = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(act).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(image));
    }

    /**
     * Unlike Flow.shown this has no null check, so an id missing from the layout throws instead of
     * returning false.
     */
    private static boolean shows(Activity act, int id) {
        return act.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aNewUserCompletesTheProfileSendsTheDocumentsAndBecomesALeaderOnceAccepted() throws Exception {
        StubServer server = TestEnv.server();
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
        String mobile = "09121010010", email = "leader10@example.com";
        // The login request makes the server send a password, which is read back for loginAs; the
        // mobile number is not yet a user.
        post("user-mng/srv-login-request.php", "inputs", new JSONObject().put("email_mobile", mobile).toString());
        TestEnv.loginAs(mobile, server.lastPasswordSentTo(mobile));
        int me = SessionMng.Companion.getUserDBId();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        exploreView(main, R.id.leader_banner).performClick();
        ActRequestTourLeader act = follow(main, ActRequestTourLeader.class);
        TestEnv.waitUntil("terms page", () -> shows(act, R.id.page1));

        // The missing e-mail and address are asked for first.
        act.findViewById(R.id.proceed1).performClick();
        // Only missing details are asked for: e-mail and address show, mobile does not, since the
        // account was made by mobile.
        TestEnv.waitUntil("missing details", () -> shows(act, R.id.page2) && shows(act, R.id.userEmail_section)
                && shows(act, R.id.address_section));
        assertFalse(shows(act, R.id.userMobile_section));
        act.findViewById(R.id.complete_user_info).performClick();
        Intent profileIntent = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(ActUserProfile.class.getName(), profileIntent.getComponent().getClassName());
        // Tab 2 is requested so the profile opens where the missing details are edited.
        assertEquals(2, profileIntent.getIntExtra(ActUserProfile.SELECTED_TAB, -1));

        // The profile is built by hand from the captured intent, and idling the main looper lets
        // its tabs settle before typing.
        ActUserProfile profile = Robolectric.buildActivity(ActUserProfile.class, profileIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        type(profile, R.id.edtEmail, email);
        // The first OK sends a code to the e-mail; the second, with that code, stores it, which
        // the server row confirms.
        shadowOf(profile).clickMenuItem(R.id.mnuOk);
        TestEnv.waitUntil("code asked", () -> shows(profile, R.id.layVerify));
        type(profile, R.id.edtVerificationCode, server.lastPasswordSentTo(email));
        shadowOf(profile).clickMenuItem(R.id.mnuOk);
        TestEnv.waitUntil("e-mail stored", () -> email.equals(rows("users", "userDBId", me).get(0).get("userEmail").getAsString()));
        ((BottomNavigationView) profile.findViewById(R.id.btm_nav_view)).setSelectedItemId(R.id.postalAddress);
        // Idling after switching tabs lets the address fields appear before they are typed into.
        shadowOf(Looper.getMainLooper()).idle();
        type(profile, R.id.edtProvince, "فارس");
        type(profile, R.id.edtCity, "شیراز");
        type(profile, R.id.edtAddress, "خیابان حافظ");
        type(profile, R.id.edtPostalCode, "7134511111");
        type(profile, R.id.edtPhone, mobile);
        shadowOf(profile).clickMenuItem(R.id.mnuOk);
        TestEnv.waitUntil("address stored", () -> rows("users", "userDBId", me).get(0).get("postalCode").getAsString().equals("7134511111"));
        profile.finish();
        // The result is RESULT_CANCELED with no data, yet page 3 must follow, so the screen's next
        // step cannot depend on the result code.
        shadowOf(act).receiveResult(profileIntent, Activity.RESULT_CANCELED, null);
        TestEnv.waitUntil("leader inputs", () -> shows(act, R.id.page3));

        // Full name, type, national code and the two documents; a wrong code is refused.
        type(act, R.id.edtName, "رضا توکلی");
        // The page must be laid out before the spinner takes a selection; position 1 is stored as
        // leader type 3, as checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));          // the page is laid out
        ((Spinner) act.findViewById(R.id.leader_types_spinner)).setSelection(1, false);   // individual (3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("کد ملی", text(act.getWindow().getDecorView(), R.id.natCode_lbl));
        type(act, R.id.edtNatCode, "1234567890");
        pick(act, R.id.natCardImg, photo("natcard.jpg"));
        pick(act, R.id.leaderLicenseImg, photo("license.jpg"));
        // The picked image's file name is shown on its button.
        assertEquals("natcard.jpg", text(act.getWindow().getDecorView(), R.id.natCardImg));
        act.findViewById(R.id.proceed3).performClick();
        // 1234567890 is refused with an error, a toast and no page change; 1234567891 passes, the
        // same pair the booking tests use.
        assertEquals("کد ملی معتبر نیست", String.valueOf(((TextInputLayout) act.findViewById(R.id.edtNatCode_til)).getError()));
        assertEquals("لطفا موارد مشخص شده را تصحیح کنید", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(act, R.id.page3));
        type(act, R.id.edtNatCode, "1234567891");
        act.findViewById(R.id.proceed3).performClick();
        assertTrue(shows(act, R.id.page4));

        // Sending stays disabled until the terms box is checked.
        assertFalse(act.findViewById(R.id.submit_request).isEnabled());
        ((CheckBox) act.findViewById(R.id.accept_terms)).setChecked(true);
        act.findViewById(R.id.submit_request).performClick();
        // The service is only recorded as started, so the test runs it with the captured intent;
        // FILES must list both images.
        Intent upload = AppSteps.startedService(LeaderRequestService.class);
        assertNotNull(upload);
        assertEquals(2, upload.getStringArrayExtra(LeaderRequestService.FILES).length);
        // Runs the service's command with flags 0 and start id 1.
        Robolectric.buildService(LeaderRequestService.class, upload).create().startCommand(0, 1);
        TestEnv.waitUntil("request sent", () -> shows(act, R.id.page5) && shows(act, R.id.upload_success_msg));

        // Exactly one request is stored, at status 0, with the name, code, type and both image
        // names the screen sent.
        List<JsonObject> reqs = rows("leaderRequests", "fk_userDBId", me);
        assertEquals(1, reqs.size());
        JsonObject req = reqs.get(0);
        assertEquals("رضا توکلی", req.get("fullName").getAsString());
        assertEquals("1234567891", req.get("natCode").getAsString());
        assertEquals(3, req.get("leaderType").getAsInt());
        assertEquals(0, req.get("reqStatus").getAsInt());
        assertFalse(req.get("natCardImg").getAsString().isEmpty());
        assertFalse(req.get("leaderLicenseImg").getAsString().isEmpty());

        // The admin accepts the request on the server.
        JsonObject accepted = post("kt-logical/srv-change-leader-request-status.php", "anrd_tokn", adminToken(),
                "inputs", new JSONObject().put("reqStatus", 1).put("reqId", req.get("reqId").getAsInt()).toString());
        // The admin, using the admin token, sets the request to status 1.
        assertEquals("OK", accepted.get("status").getAsString());

        // Back on the request screen: the terms, then the tour panel.
        exploreView(main, R.id.leader_banner).performClick();
        // After acceptance the screen opens on the full terms instead of the first terms page.
        ActRequestTourLeader again = follow(main, ActRequestTourLeader.class);
        TestEnv.waitUntil("full terms", () -> shows(again, R.id.accept_full_terms_section));
        String terms = text(again.getWindow().getDecorView(), R.id.terms_leader_info);
        // The terms must repeat the name, national code and postal code entered earlier; the terms
        // text is the failure message.
        assertTrue(terms, terms.contains("رضا توکلی") && terms.contains("1234567891") && terms.contains("7134511111"));
        again.findViewById(R.id.accept_full_terms_btn).performClick();
        // Accepting the terms makes the session user type 3, the server user type 3 and the
        // request status 3.
        TestEnv.waitUntil("terms accepted", () -> again.getSupportFragmentManager().findFragmentByTag("TERMS_ACCEPTED") != null
                && SessionMng.Companion.getUserObject().getUserType() == 3);
        assertEquals(3, rows("users", "userDBId", me).get(0).get("userType").getAsInt());
        assertEquals(3, rows("leaderRequests", "fk_userDBId", me).get(0).get("reqStatus").getAsInt());

        // Idling lets the sheet's view be created before its button is used.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = again.getSupportFragmentManager().findFragmentByTag("TERMS_ACCEPTED");
        assertNotNull(sheet.getView());
        // The panel button starts ActTourPanel for this user and finishes the request screen.
        sheet.requireView().findViewById(R.id.goto_panel).performClick();
        Intent panel = shadowOf(again).getNextStartedActivity();
        assertEquals(ActTourPanel.class.getName(), panel.getComponent().getClassName());
        assertEquals(me, panel.getIntExtra(ActTourPanel.USER_ID, -1));
        assertTrue(again.isFinishing());
    }
}
