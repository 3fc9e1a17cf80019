package org.selleza.mobapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.canhub.cropper.CropImageView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.userProfile.ActCrop;
import org.selleza.mobapp.usermanager.SessionMng;

/** Steps the account tests share: waiting for screens, toasts and dialogs, a new user, picking a picture. */
final class AccountSteps {
    /**
     * Counter that keeps unique() values apart when two calls fall in the same millisecond.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    private AccountSteps() {}

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Waits for the app to start an activity (from a coroutine) and gives its intent. */
    static Intent waitStarted(Activity from) {
        // A one-slot array lets the lambda keep the intent it found, since captured locals must be
        // effectively final.
        Intent[] got = new Intent[1];
        // nextStarted takes the intent off the queue, so it has to be kept at the moment it is
        // found.
        TestEnv.waitUntil("an activity started", () -> (got[0] = AppSteps.nextStarted(from)) != null);
        return got[0];
    }

    /**
     * Same as AppSteps.nextStarted but for starts made for a result, skipping permission-request
     * intents; gives null once the queue is empty.
     */
    static ShadowActivity.IntentForResult nextForResult(Activity from) {
        ShadowActivity.IntentForResult r;
        do r = shadowOf(from).getNextStartedActivityForResult();
        while (r != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(r.intent.getAction()));
        return r;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Only the latest toast is compared, so a matching toast followed by another one is missed.
     */
    static void waitToast(String text) {
        TestEnv.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Matches only a showing AlertDialog whose message text is exactly equal; it returns the
     * latest dialog, which is the one the final poll accepted.
     */
    static AlertDialog waitDialog(String message) {
        TestEnv.waitUntil("dialog " + message, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (!(d instanceof AlertDialog) || !d.isShowing()) return false;
            TextView m = d.findViewById(android.R.id.message);
            return m != null && message.contentEquals(m.getText());
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The view of a bottom sheet / dialog fragment shown under this tag. */
    static View sheet(FragmentActivity act, String tag) {
        // A fragment under the tag that is not a DialogFragment throws ClassCastException here.
        TestEnv.waitUntil("sheet " + tag, () -> {
            DialogFragment f = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return ((DialogFragment) act.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /**
     * Uses the clock's last seven digits plus seven times the counter, e.g. remainder 4200000 on
     * the third call gives 4200021.
     */
    static String unique() {
        return Long.toString(System.currentTimeMillis() % 10_000_000L + SEQ.incrementAndGet() * 7L);
    }

    /** A new user made through srv-login-request and login.php, as ActLogin registers; logged in. */
    static String registerAndLogin() {
        String email = "traveller" + unique() + "@example.com";
        try {
            // runBlocking runs the suspend function with the lambda's continuation; any exception
            // it throws is turned into an AssertionError.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> {
                        try { return SessionMng.Companion.sendLoginRequest(email, cont); }
                        catch (Exception e) { throw new AssertionError(e); }
                    });
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The password is whatever the server last sent to this address, so the request above must
        // have finished first.
        TestEnv.loginAs(email, TestEnv.server().lastPasswordSentTo(email));
        return email;
    }

    /**
     * Grants the newer media and notification permissions together with the older storage one, so
     * either API level finds them granted.
     */
    static void grantPicturePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * `host` has just started ActCrop for a result: open it, pick a picture from the gallery, press OK
     * and hand ActCrop's result back to `host`.
     */
    static void pickPictureThroughCrop(Activity host) {
        // The host's next start for a result must be ActCrop, or the test fails here.
        ShadowActivity.IntentForResult req = nextForResult(host);
        assertNotNull("ActCrop not started", req);
        assertEquals(ActCrop.class.getName(), req.intent.getComponent().getClassName());
        ActivityController<ActCrop> cc = Robolectric.buildActivity(ActCrop.class, req.intent).setup();
        ActCrop crop = cc.get();
        // ActCrop's bottom sheet is tagged BottomDialogMenu, and its gallery entry should start an
        // ACTION_PICK for a result.
        sheet(crop, "BottomDialogMenu").findViewById(R.id.pick_gallery).performClick();
        ShadowActivity.IntentForResult pick = nextForResult(crop);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(GalleryStandIn.picture()));
        CropImageView cv = crop.findViewById(R.id.cropImageView);
        // setImageUriAsync decodes on a worker that first asks EGL for the largest texture; EGL has no
        // native side under Robolectric, so the worker dies and the test hands the cropper the decoded picture.
        cv.setImageBitmap(BitmapFactory.decodeFile(GalleryStandIn.file().getPath()));
        // OK is pressed only once the cropper reports an image rectangle, so there is something to
        // crop.
        TestEnv.waitUntil("picture in the cropper", () -> cv.getWholeImageRect() != null);
        shadowOf(crop).clickMenuItem(R.id.mnuOK);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(host).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        cc.pause().stop().destroy();
    }

    /** The phone's gallery: one picture, a JPEG file, offered as a content:// row with its DATA path. */
    public static final class GalleryStandIn extends ContentProvider {
        /**
         * Authority that picture() registers the provider under; the picture URI is built on it.
         */
        static final String AUTHORITY = "test.gallery";
        /**
         * Created lazily and shared by every caller in the JVM.
         */
        private static File file;

        static Uri picture() {
            // Each call registers the provider again; the stream supplier opens a fresh
            // FileInputStream on every read of the URI.
            Robolectric.setupContentProvider(GalleryStandIn.class, AUTHORITY);
            Uri uri = Uri.parse("content://" + AUTHORITY + "/images/1");
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try { return new FileInputStream(file()); } catch (IOException e) { throw new RuntimeException(e); }
            });
            return uri;
        }

        /**
         * Synchronized so that concurrent first calls create only one temp file.
         */
        static synchronized File file() {
            if (file == null) {
                // A solid 64 by 48 bitmap, written as a JPEG at quality 90.
                Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                b.eraseColor(Color.rgb(40, 120, 200));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
                try {
                    file = File.createTempFile("gallery", ".jpg");
                    try (FileOutputStream f = new FileOutputStream(file)) { f.write(out.toByteArray()); }
                } catch (IOException e) { throw new RuntimeException(e); }
            }
            return file;
        }

        @Override public boolean onCreate() { return true; }

        /**
         * Ignores projection and selection and always returns one row, the file's path under DATA,
         * for code that resolves the URI to a path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{file().getPath()});
            return c;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes are not supported: insert gives null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
