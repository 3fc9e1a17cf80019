/*
 * Holds helpers shared by the post tests. sideMenu opens the main screen's menu sheet, taps a row,
 * waits for the sheet to close and returns the intent it started. Gallery, galleryPhoto and
 * pickedPhotos together fake a photo pick. galleryPhoto writes a small image file, records its
 * path under a numeric id in Gallery's static map and returns a media content Uri ending in that
 * id. pickedPhotos wraps such Uris in the ClipData of a multiple selection, and the app can turn
 * each Uri back into a file path by querying Gallery for its DATA column.
 */
package org.selleza.mobapp.post;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.main.MainActivity;

/** Shared steps of the post tests: the side menu and a stand-in photo gallery. */
final class PostsUi {
    private PostsUi() {}

    /** Opens the side menu sheet (toolbar menu_ic) and taps one of its rows; returns the screen it starts. */
    static Intent sideMenu(MainActivity main, int rowId) {
        main.findViewById(org.selleza.mobapp.R.id.menu_ic).performClick();
        View sheet = AppSteps.fragment(main, "BSDMenu").requireView();
        sheet.findViewById(rowId).performClick();
        // Waiting until the sheet's fragment is gone ensures its click handling has finished
        // before the started intent is read.
        TestEnv.waitUntil("side menu closed", () -> main.getSupportFragmentManager().findFragmentByTag("BSDMenu") == null);
        return shadowOf(main).getNextStartedActivity();
    }

    // ---------------------------------------------------------------- stand-in gallery
    /** Stands in for the device's MediaStore: content://media/external/images/media/N -> the DATA path of a file. */
    public static final class Gallery extends ContentProvider {
        /**
         * Maps a Uri's last path segment to a file path. It is static so that galleryPhoto can
         * fill it and the provider instance Robolectric creates can read it; nothing here removes
         * entries.
         */
        static final Map<String, String> paths = new HashMap<>();
        /**
         * The application the provider was last registered for; each test gets a new application,
         * which forces a new registration.
         */
        static Object app;

        @Override public boolean onCreate() { return true; }

        /**
         * Returns a one-column cursor holding the file path for a known id, and an empty cursor
         * otherwise; projection, selection and sort are ignored. For a Uri ending in /3, it looks
         * up key "3".
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            String p = paths.get(uri.getLastPathSegment());
            if (p != null) c.addRow(new Object[]{p});
            return c;
        }

        /**
         * Every Uri is reported as JPEG, even one whose file was written as PNG.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Puts a small picture in the gallery and returns the Uri the picker would hand back. */
    static Uri galleryPhoto(String fileName) {
        // The provider is registered under the MediaStore authority once per application, compared
        // by identity.
        if (Gallery.app != RuntimeEnvironment.getApplication()) {
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
            Gallery.app = RuntimeEnvironment.getApplication();
        }
        try {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
            BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            // Fills the 40 by 30 image with one fixed colour left of x = 20 and another from there
            // on, so the file decodes as a real picture.
            for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) img.setRGB(x, y, x < 20 ? 0x2E7D32 : 0xF9A825);
            // Any name not ending in .png is written as JPEG.
            ImageIO.write(img, fileName.endsWith(".png") ? "png" : "jpg", f);
            // The id is the map size plus one, so the first photo gets "1" and the second "2";
            // because the map outlives a test, ids keep rising across tests.
            String id = String.valueOf(Gallery.paths.size() + 1);
            Gallery.paths.put(id, f.getAbsolutePath());
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id).build();
        } catch (IOException e) {
            // A failed write fails the test at once instead of leaving a Uri that points to no
            // file.
            throw new AssertionError(e);
        }
    }

    /** The picker's answer for a multiple selection. */
    static Intent pickedPhotos(Uri... uris) {
        Intent data = new Intent();
        // The first Uri seeds the ClipData, so at least one Uri is required; calling with none
        // throws at uris[0].
        android.content.ClipData clip = android.content.ClipData.newRawUri("photos", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new android.content.ClipData.Item(uris[i]));
        data.setClipData(clip);
        return data;
    }
}
