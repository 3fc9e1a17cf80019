/*
 * Robolectric tests of browsing tours against the test server: the Explore list and its order,
 * pull-to-refresh picking up a new rank, search by place, cities and Jalali date with a removable
 * filter chip, the details screen and the screens it opens, and a guest who logs in to comment and
 * then deletes the comment. Screens that a click starts are not launched by Robolectric, so the
 * tests either read the started intent or build the next activity from it. Server state is checked
 * directly through rows, and data a test adds through HTTP is removed again in a finally block.
 */
package org.selleza.mobapp.tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.selleza.mobapp.AppSteps.count;
import static org.selleza.mobapp.AppSteps.follow;
import static org.selleza.mobapp.AppSteps.idleFor;
import static org.selleza.mobapp.AppSteps.launcherIntent;
import static org.selleza.mobapp.AppSteps.post;
import static org.selleza.mobapp.AppSteps.row;
import static org.selleza.mobapp.AppSteps.started;
import static org.selleza.mobapp.AppSteps.text;
import static org.selleza.mobapp.AppSteps.type;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.JalaliCalendar;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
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
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.main.UserProfileAct;
import org.selleza.mobapp.usermanager.ActLogin;
import org.selleza.mobapp.usermanager.SessionMng;

/** Browsing, searching and reading tours, their comments. */
@RunWith(RobolectricTestRunner.class)
public class TourBrowsingTest {

    // ------------------------------------------------------------------ helpers
    /** The Explore tab's view once the tab shows. */
    static View exploreView(MainActivity main, int id) {
        // requireView throws if the EXPLORE fragment's view has not been created yet.
        return AppSteps.fragment(main, "EXPLORE").requireView().findViewById(id);
    }

    /**
     * The view tree is walked depth-first. A matching group is added before its children, and the
     * walk still descends into that group. The same list is returned for chaining.
     */
    static List<View> all(View v, Class<?> type, List<View> into) {
        if (type.isInstance(v)) into.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, into);
        return into;
    }

    /** A session of the seed admin, logged in over HTTP. */
    static String adminToken() {
        return AppSteps.tokenOf("admin@example.com", "admin1");
    }

    /**
     * Every row of the table is kept whose integer field named key equals value. A row without
     * that field makes get return null and the call throw.
     */
    static List<JsonObject> rows(String table, String key, int value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : stubserver.StateRows.rows(TestEnv.server(), table))
            if (o.get(key).getAsInt() == value) l.add(o);
        return l;
    }

    /**
     * Seeded tour titles, compared with the titles the rows show.
     */
    static final String GROUP_TOUR = "تور یک روزه تخت جمشید";
    static final String PRIVATE_TOUR = "تور خصوصی شیرازگردی";

    @Test
    public void exploreListsTheActiveToursAndPullToRefreshReloadsThem() throws Exception {
        TestEnv.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        exploreView(main, R.id.all_tours_btn).performClick();
        ActTours act = follow(main, ActTours.class);
        RecyclerView rv = act.findViewById(R.id.tours_rv);
        // Two seeded tours are active, and no filter chip shows without a search.
        TestEnv.waitUntil("tours", () -> count(rv) == 2);
        assertEquals(View.GONE, act.findViewById(R.id.filters_chip).getVisibility());

        // Soonest first: the private tour starts in 2 days, the group tour in 7.
        View first = row(rv, 0), second = row(rv, 1);
        assertEquals(PRIVATE_TOUR, text(first, R.id.title));
        assertEquals(GROUP_TOUR, text(second, R.id.title));
        assertTrue(text(second, R.id.departureCity).endsWith(" شیراز"));
        assertEquals("1 روزه", text(second, R.id.tourType));
        // The group tour is tour 1, so its id text ends in "1". It has one attraction and the
        // private tour has two.
        assertTrue(text(second, R.id.tourId).endsWith("1"));
        assertFalse(text(second, R.id.startDate).isEmpty());
        assertEquals(1, count(second.findViewById(R.id.tourAttractions_rv)));
        assertEquals(2, count(first.findViewById(R.id.tourAttractions_rv)));
        // The rank section stays hidden while the tour has no comments.
        assertEquals(View.GONE, second.findViewById(R.id.tourRank_section).getVisibility());

        // A comment gives the group tour a rank; pulling the list down shows it.
        String admin = adminToken();
        // The admin posts a rank-4 comment on tour 1, and the returned lastId is kept so that the
        // comment can be deleted afterwards.
        int commentId = post("logical/srv-add-tour-comment.php", "anrd_tokn", admin,
                "p", "{\"fk_userDBId\":1,\"fk_tourId\":1,\"rank\":4,\"comment\":\"عالی\"}").get("lastId").getAsInt();
        try {
            SwipeRefreshLayout refresh = act.findViewById(R.id.refresh);
            // SwipeRefreshLayout keeps its listener in the private field mListener. Reflection
            // reads that field and calls onRefresh directly, as a pull gesture would.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
            // The wait needs both rows and a visible rank on the second row, because the list
            // reloads before the rank appears.
            TestEnv.waitUntil("rank after refresh", () -> count(rv) == 2
                    && row(rv, 1).findViewById(R.id.tourRank_section).getVisibility() == View.VISIBLE);
            assertEquals("4", text(row(rv, 1), R.id.tourRank));
            // The order still holds after the refresh, with the private tour first.
            assertEquals(PRIVATE_TOUR, text(row(rv, 0), R.id.title));
        } finally {
            // The comment is deleted even when an assertion fails, so its rank does not carry over
            // into other tests.
            post("logical/srv-delete-tour-comment.php", "commentId", String.valueOf(commentId));
        }

        row(rv, 1).performClick();
        // Clicking the group tour row must start the details screen with tour id 1.
        Intent details = started(act, ActTourInfo.class);
        assertEquals(1, details.getIntExtra(ActTourInfo.TOUR_ID_ATTR, -1));
    }

    @Test
    public void searchByPlaceCitiesAndJalaliDateShowsOnlyMatchingToursUntilTheChipIsRemoved() {
        TestEnv.server();
        // The top menu's tours item starts ActTours without extras.
        ActTours act = Robolectric.buildActivity(ActTours.class,
                new Intent(RuntimeEnvironment.getApplication(), ActTours.class)).setup().get();
        RecyclerView rv = act.findViewById(R.id.tours_rv);
        TestEnv.waitUntil("tours", () -> count(rv) == 2);
        String firstDate = text(row(rv, 1), R.id.startDate);   // the group tour's, in 7 days

        shadowOf(act).clickMenuItem(R.id.mnu_search);
        // Robolectric records the started intent instead of launching the search screen, so the
        // test builds that screen from the intent itself.
        Intent searchIntent = started(act, ActTourSearch.class);
        ActTourSearch search = Robolectric.buildActivity(ActTourSearch.class, searchIntent).setup().get();
        RecyclerView results = search.findViewById(R.id.results_rv);

        // Each pick sets a filter and shows its chip: the place first, then the departure city,
        // then the destination city.
        pickSearchResult(search, results, R.id.search, "تخت", "تخت جمشید");
        assertEquals("تورهای تخت جمشید", text(search.getWindow().getDecorView(), R.id.gen_search_chip));
        pickSearchResult(search, results, R.id.search_depart, "شیر", "شیراز");
        assertEquals(View.VISIBLE, search.findViewById(R.id.depart_search_chip).getVisibility());
        pickSearchResult(search, results, R.id.search_destination, "مرو", "مرودشت");
        assertEquals(View.VISIBLE, search.findViewById(R.id.dest_search_chip).getVisibility());

        // From ten days on (Jalali date picker): the group tour's first date is before that.
        search.findViewById(R.id.startDate).performClick();
        // Idling the main looper lets the date dialog fragment attach and show.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dlg = ((DialogFragment) search.getSupportFragmentManager().findFragmentByTag("DatePickerDialog")).getDialog();
        List<View> pickers = all(dlg.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        // The target is ten days after today in the Jalali calendar.
        JalaliCalendar day = JalaliCalendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        // The date dialog lays its pickers out as day, month and year.
        NumberPicker dayP = (NumberPicker) pickers.get(0), monthP = (NumberPicker) pickers.get(1), yearP = (NumberPicker) pickers.get(2);
        yearP.setValue(day.get(Calendar.YEAR));
        int oldMonth = monthP.getValue();
        monthP.setValue(day.get(Calendar.MONTH));
        // setValue does not notify listeners, so the month change is passed to the listener by
        // hand with the old and new values before the day is set.
        shadowOf(monthP).getOnValueChangeListener().onValueChange(monthP, oldMonth, monthP.getValue());
        dayP.setValue(day.get(Calendar.DAY_OF_MONTH));
        ((AlertDialog) dlg).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(search.getWindow().getDecorView(), R.id.date_chip).startsWith("از تاریخ: "));

        Toolbar bar = search.findViewById(R.id.toolbar);
        // The apply button is inside the toolbar menu item's action view, not on the menu item
        // itself.
        bar.getMenu().findItem(R.id.action_apply_searc).getActionView().findViewById(R.id.button).performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The search result is handed back by hand, because Robolectric does not return it to
        // ActTours.
        shadowOf(act).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        // Only the group tour matches every filter, and its first date falls before the ten-day
        // limit.
        TestEnv.waitUntil("filtered tours", () -> count(rv) == 1);
        assertEquals(GROUP_TOUR, text(row(rv, 0), R.id.title));
        assertFalse(text(row(rv, 0), R.id.startDate).equals(firstDate));   // its next date, in 14 days
        assertEquals(View.VISIBLE, act.findViewById(R.id.filters_chip).getVisibility());
        String label = text(act.getWindow().getDecorView(), R.id.filter_label);
        // The label is passed as the failure message, so a mismatch prints the text that was
        // actually shown.
        assertTrue(label, label.contains("تخت جمشید") && label.contains("شیراز") && label.contains("مرودشت"));

        // Removing the filters hides the chip and reloads the unfiltered list of two tours.
        act.findViewById(R.id.remove_filters).performClick();
        assertEquals(View.GONE, act.findViewById(R.id.filters_chip).getVisibility());
        TestEnv.waitUntil("all tours again", () -> count(rv) == 2);
    }

    private static void pickSearchResult(ActTourSearch search, RecyclerView results, int field, String typed, String pick) {
        type(search, field, typed);
        // The search runs only after a second with no more typing, so the test idles 1100 ms
        // before it waits for results.
        idleFor(1100);   // the search waits a second for more typing
        TestEnv.waitUntil("results for " + typed, () -> count(results) > 0);
        // The result whose productName equals pick is clicked. If no result matches, an
        // AssertionError names the missing pick.
        for (int i = 0; i < count(results); i++) {
            View r = row(results, i);
            if (text(r, R.id.productName).equals(pick)) {
                r.findViewById(R.id.place_item).performClick();
                idleFor(1100);   // clearing the field queues an empty search
                return;
            }
        }
        throw new AssertionError(pick + " not found");
    }

    @Test
    public void aTourRowOpensItsDetailsAndTheirWaysOn() {
        TestEnv.server();
        ActTours list = Robolectric.buildActivity(ActTours.class,
                new Intent(RuntimeEnvironment.getApplication(), ActTours.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.tours_rv);
        TestEnv.waitUntil("tours", () -> count(rv) == 2);
        // Row 1 is the group tour, because the list shows the soonest tour first.
        row(rv, 1).performClick();
        ActTourInfo info = follow(list, ActTourInfo.class);
        View root = info.getWindow().getDecorView();

        // The test waits until the title, the leader's name, the single attraction and the slider
        // adapter are all set before it asserts any of them.
        TestEnv.waitUntil("tour details", () -> text(root, R.id.tourTitle).equals(GROUP_TOUR)
                && !text(root, R.id.tourHolderName).isEmpty() && count(info.findViewById(R.id.tourAttractionsRv)) == 1
                && ((ViewPager2) info.findViewById(R.id.slider_pager)).getAdapter() != null);
        assertEquals(info.getString(R.string.tour_type1_txt), text(root, R.id.tourType));
        assertTrue(text(root, R.id.departureCityName).endsWith(" شیراز"));
        assertEquals(info.getString(R.string.has_insurance_txt), text(root, R.id.insurance));
        assertEquals("حرکت ساعت ۸ صبح، بازگشت ساعت ۶ عصر", text(root, R.id.schedule));
        assertEquals("تا دو روز پیش از حرکت، بازپرداخت کامل", text(root, R.id.cancellationPolicy));
        assertEquals(View.VISIBLE, info.findViewById(R.id.landTransport).getVisibility());
        // The seeded group tour shows land transport only.
        assertEquals(View.GONE, info.findViewById(R.id.aerialTransport).getVisibility());
        assertEquals("علی تورلیدر", text(root, R.id.tourHolderName));
        assertEquals(1, ((ViewPager2) info.findViewById(R.id.slider_pager)).getAdapter().getItemCount());

        info.findViewById(R.id.moreDetailsBtn).performClick();
        ActMoreTourDetails more = follow(info, ActMoreTourDetails.class);
        assertEquals("شیراز، میدان مرکزی", text(more.getWindow().getDecorView(), R.id.departureAddr));
        assertEquals(View.VISIBLE, more.findViewById(R.id.departureAddr_section).getVisibility());

        // Tapping the departure city opens the addresses screen, which shows the same departure
        // address.
        info.findViewById(R.id.departureCityName).performClick();
        ActTourAddresses addresses = follow(info, ActTourAddresses.class);
        assertEquals("شیراز، میدان مرکزی", text(addresses.getWindow().getDecorView(), R.id.departureAddr));

        info.findViewById(R.id.gotoDates).performClick();
        // ActTourDates takes the tour id under the plain string key "ActTourDates.TOUR_ID".
        assertEquals(1, started(info, ActTourDates.class).getIntExtra("ActTourDates.TOUR_ID", -1));
        info.findViewById(R.id.goToReviews).performClick();
        assertEquals(1, started(info, ActTourComments.class).getIntExtra(ActTourComments.TOUR_ID_TAG, -1));

        // The leader's card: profile, and chat only after logging in.
        info.findViewById(R.id.tourHolderCard).performClick();
        // Idling lets the leader's bottom sheet fragment attach under the tag "TourHolderDetails".
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = info.getSupportFragmentManager().findFragmentByTag("TourHolderDetails");
        View sheetView = sheet.requireView();
        assertEquals("علی تورلیدر", text(sheetView, R.id.userName));
        sheetView.findViewById(R.id.user).performClick();
        // The leader's profile opens for user 4.
        assertEquals(4, started(info, UserProfileAct.class).getIntExtra("UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE", -1));
        sheetView.findViewById(R.id.message_ic).performClick();
        // Because the user is a guest, the chat icon starts the login screen.
        started(info, ActLogin.class);
        // rotated, the screen is rebuilt without the sheet
        assertNull(AppSteps.recreated(info).getSupportFragmentManager().findFragmentByTag("TourHolderDetails"));
    }

    @Test
    public void aGuestLogsInToCommentThenDeletesTheCommentOnlyAfterConfirming() throws Exception {
        TestEnv.server();
        ActTourComments act = Robolectric.buildActivity(ActTourComments.class,
                new Intent(RuntimeEnvironment.getApplication(), ActTourComments.class)
                        .putExtra(ActTourComments.TOUR_ID_TAG, 1).putExtra(ActTourComments.TRIGGER_ADD_REVIEW_TAG, 0))
                .setup().get();
        RecyclerView rv = act.findViewById(R.id.reviews_rv);
        // Tour 1 has no comments at the start, so the empty section shows.
        TestEnv.waitUntil("no comments yet", () -> act.findViewById(R.id.no_reviews_section).getVisibility() == View.VISIBLE);

        act.findViewById(R.id.add_review_fab).performClick();
        // The guest's add button starts login for a result instead of opening the comment dialog.
        TestEnv.waitUntil("login asked", () -> shadowOf(act).peekNextStartedActivityForResult() != null);
        Intent login = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(ActLogin.class.getName(), login.getComponent().getClassName());
        // The screen's own guest-session calls land first, as they would while the user types.
        long t0 = System.currentTimeMillis();
        TestEnv.waitUntil("guest session calls", () -> System.currentTimeMillis() > t0 + 500);
        TestEnv.loginAs("sara@example.com", "1234");
        // The login result is delivered after Sara's session exists, and idling then lets the
        // comment dialog show.
        shadowOf(act).receiveResult(login, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SessionMng.Companion.isLoggedin());
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertTrue(dlg.isShowing());
        TextView title = dlg.findViewById(R.id.dlg_title);
        dlg.findViewById(R.id.dlg_submit).performClick();          // no stars
        // Submitting with no stars turns the dialog title to the error colour and leaves the
        // dialog open.
        assertEquals(act.getColor(R.color.error), title.getCurrentTextColor());
        ((RatingBar) dlg.findViewById(R.id.dlg_rate_bar)).setRating(4);
        dlg.findViewById(R.id.dlg_submit).performClick();          // no text
        assertEquals("متن نظر نمیتونه خالی باشه", ShadowToast.getTextOfLatestToast());
        // The empty-text error appears both as a toast and on the text field's layout.
        assertEquals("متن نظر نمیتونه خالی باشه", String.valueOf(((TextInputLayout) dlg.findViewById(R.id.text_til)).getError()));
        assertTrue(dlg.isShowing());
        ((EditText) dlg.findViewById(R.id.text)).setText("راهنمای خوبی داشت");
        dlg.findViewById(R.id.dlg_submit).performClick();
        // A rating together with text closes the dialog and sends the comment.
        assertFalse(dlg.isShowing());

        TestEnv.waitUntil("comment listed", () -> count(rv) == 1);
        List<JsonObject> stored = rows("tourComments", "fk_tourId", 1);
        assertEquals(1, stored.size());
        // The stored comment belongs to user 2 and keeps the 4 stars and the text that were
        // entered.
        assertEquals(2, stored.get(0).get("fk_userDBId").getAsInt());
        assertEquals(4, stored.get(0).get("rank").getAsInt());
        assertEquals("راهنمای خوبی داشت", stored.get(0).get("comment").getAsString());
        View r = row(rv, 0);
        assertEquals("راهنمای خوبی داشت", text(r, R.id.comment));
        assertEquals(View.GONE, act.findViewById(R.id.no_reviews_section).getVisibility());

        // Delete: closing the question keeps the comment, OK removes it.
        r.findViewById(R.id.delete_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the question without answering it leaves the comment stored.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows("tourComments", "fk_tourId", 1).size());
        row(rv, 0).findViewById(R.id.delete_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("comment deleted", () -> count(rv) == 0);
        assertTrue(rows("tourComments", "fk_tourId", 1).isEmpty());
        assertEquals(View.VISIBLE, act.findViewById(R.id.no_reviews_section).getVisibility());
    }
}
