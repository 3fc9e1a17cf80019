/*
 * Opens the app reviews screen from the side menu and checks its summary line and paged list
 * against the stub server, then walks through adding a review. The server is first seeded with at
 * least eleven reviews, so the list must load a second page. The same add button first sends a
 * guest to log in. After TestEnv.loginAs it opens a rating dialog whose checks run in order: stars
 * first, then text. A stored review must appear on the server and at the top of the list, and
 * reopening the screen must show the updated stats.
 */
package org.selleza.mobapp.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.appreviews.ActAppReviews;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.usermanager.ActLogin;
import org.selleza.mobapp.utils.Tools;
import stubserver.PostsProbe;
import stubserver.StubServer;

/** App reviews from the side menu: stats, the paged list, a guest sent to log in, adding a review. */
@RunWith(RobolectricTestRunner.class)
public class AppReviewsTest {

    /**
     * Builds the expected summary from the server totals, where index 0 is the review count and
     * index 1 the sum of ratings. The average is formatted to two decimals and cut to its first
     * three characters, so 38 over 11 gives 3.4545, then "3.45", then "3.4". With no reviews the
     * zero check avoids a division by zero. Three characters hold one integer digit, the dot and
     * one decimal.
     */
    private static String stats(StubServer s) {
        int[] t = PostsProbe.appReviewTotals(s);
        String avg = String.format(Locale.US, "%.2f", t[0] == 0 ? 0.0 : t[1] / (double) t[0]).substring(0, 3);
        return Tools.Companion.removeTrailingZeros(avg) + " از " + t[0] + " نظر";
    }

    /**
     * Asserts that the side menu targets ActAppReviews before building the activity from that same
     * intent.
     */
    private static ActAppReviews open(MainActivity main) {
        Intent i = PostsUi.sideMenu(main, R.id.rate_app);
        assertEquals(ActAppReviews.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(ActAppReviews.class, i).setup().get();
    }

    @Test
    public void statsAndPagedListShowAndALoggedInUserAddsAReview() {
        StubServer s = TestEnv.server();
        // Adds reviews until the count reaches 11, one more than the first page of ten, so that
        // scrolling must fetch more.
        for (int i = PostsProbe.appReviewTotals(s)[0]; i < 11; i++) PostsProbe.addAppReview(s, 3 + i % 2, 3 + i % 3, "نظر شماره " + i);
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppSteps.startMain().get();

        ActAppReviews act = open(main);
        TextView stats = act.findViewById(R.id.stats);
        RecyclerView list = act.findViewById(R.id.reviews_rv);
        String expected = stats(s);
        TestEnv.waitUntil("stats and first page", () -> expected.equals(stats.getText().toString()) && AppSteps.count(list) == 10);
        // Scrolling to the last row of the first page and laying the list out is what triggers
        // loading the next page.
        list.scrollToPosition(9);
        AppSteps.laidOut(list);
        TestEnv.waitUntil("next page", () -> AppSteps.count(list) == PostsProbe.appReviewTotals(s)[0]);

        // A guest is sent to log in.
        act.findViewById(R.id.add_review_fab).performClick();
        TestEnv.waitUntil("login opened", () -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(ActLogin.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        TestEnv.loginAs("09120000002", "1234");
        act.findViewById(R.id.add_review_fab).performClick();
        TestEnv.waitUntil("rate dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dlg = ShadowDialog.getLatestDialog();
        // No stars: the title turns to the error colour; no text: the field shows an error.
        dlg.findViewById(R.id.btnYes).performClick();
        assertEquals(ContextCompat.getColor(app, R.color.error), ((TextView) dlg.findViewById(R.id.dlg_title)).getCurrentTextColor());
        ((RatingBar) dlg.findViewById(R.id.rating)).setRating(4f);
        dlg.findViewById(R.id.btnYes).performClick();
        assertEquals("متن نظر نمیتونه خالی باشه", String.valueOf(((TextInputLayout) dlg.findViewById(R.id.text_til)).getError()));
        assertTrue(dlg.isShowing());

        // The count is taken before submitting, so the wait below looks for exactly one new
        // review.
        int before = PostsProbe.appReviewTotals(s)[0];
        ((EditText) dlg.findViewById(R.id.text)).setText("مسیرها را خوب پیدا می‌کند");
        dlg.findViewById(R.id.btnYes).performClick();
        assertFalse(dlg.isShowing());
        TestEnv.waitUntil("review stored", () -> PostsProbe.appReviewTotals(s)[0] == before + 1);
        Object[] stored = PostsProbe.lastAppReview(s);
        // The stored row holds the author id of the logged-in account, the rating and the text.
        assertEquals(2, stored[0]);
        assertEquals(4, stored[1]);
        assertEquals("مسیرها را خوب پیدا می‌کند", stored[2]);
        TestEnv.waitUntil("review on top", () -> "مسیرها را خوب پیدا می‌کند".equals(
                ((TextView) AppSteps.row(list, 0).findViewById(R.id.text)).getText().toString()));

        // Opened again, the stats count it.
        act.finish();
        ActAppReviews again = open(main);
        String after = stats(s);
        TestEnv.waitUntil("stats follow", () -> after.equals(((TextView) again.findViewById(R.id.stats)).getText().toString()));
    }
}
