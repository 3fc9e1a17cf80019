/*
 * Robolectric tests that create bookings and private requests on the server and then drive the
 * leader's tour panel and the traveller's trips screens, comparing what they show with server rows
 * read through Flow.rows and Flow.last. The expected row positions are worked out from those rows
 * with the order each list is assumed to use. Each step waits on a condition before it reads a
 * view, because screens fill their lists after loading.
 */
package org.selleza.mobapp.tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.tours.addtour.ActAddTour;
import org.selleza.mobapp.tours.booking.ActDisplayPrivateBookingP;
import org.selleza.mobapp.tours.booking.ActDisplayPublicBookingDetails;
import org.selleza.mobapp.tours.tourpanel.ActGroupTourDateDetails;
import org.selleza.mobapp.tours.tourpanel.ActLeaderTours;
import org.selleza.mobapp.tours.tourpanel.ActManageGroupTours;
import org.selleza.mobapp.tours.tourpanel.ActTourPanel;
import org.selleza.mobapp.tours.tourpanel.ActUserTrips;

/** The leader's tour panel and the traveller's trips. */
@RunWith(RobolectricTestRunner.class)
public class TourPanelTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own rule
     * instance.
     */
    @org.junit.Rule public final Flow.ToursRule env = new Flow.ToursRule();
    /**
     * Matched against fk_tourHolderDBId to pick the leader's tours and tour dates out of the
     * server rows.
     */
    static final int LEADER_ID = 4;

    @Test
    public void leaderPanelShowsDateBookingsAndRefusesToDeleteABookedTour() {
        // Three passengers; the passenger list in the details sheet is expected to hold exactly
        // this many rows.
        int payId = GroupTourBookingTest.bookAsSara(3, true);
        JsonObject booking = Flow.last("groupBookings", "fk_payId", payId);
        TestEnv.loginAs(PrivateTourTest.LEADER, "1234");
        ActTourPanel panel = Flow.openPanel();
        // Only private requests with acceptanceState 0 count as pending, and the panel's counter
        // must show that number.
        int pending = (int) Flow.rows("privateRequests").stream().filter(q -> q.get("acceptanceState").getAsInt() == 0).count();
        TestEnv.waitUntil("pending count", () -> AppSteps.text(panel, R.id.reqCount).equals(String.valueOf(pending)));

        // group dates -> the booked date -> its booking's passengers and contact
        panel.findViewById(R.id.manageGroupTourDates).performClick();
        ActManageGroupTours manage = AppSteps.follow(panel, ActManageGroupTours.class);
        // The leader's dates of tours with tourType at most 2, newest startDateTime first, as the
        // dates list is assumed to order them.
        List<JsonObject> leaderDates = Flow.rows("tourDates").stream().filter(d -> {
            JsonObject t = Flow.last("tours", "tourId", d.get("fk_tourId").getAsInt());
            return t.get("fk_tourHolderDBId").getAsInt() == LEADER_ID && t.get("tourType").getAsInt() <= 2;
        }).sorted(Comparator.comparing((JsonObject d) -> d.get("startDateTime").getAsString()).reversed()).collect(Collectors.toList());
        // The booked date's index in that order is the row to click; for example, if it is the
        // second-newest date, pos is 1.
        int pos = leaderDates.stream().map(d -> d.get("toursDatesId").getAsInt()).collect(Collectors.toList())
                .indexOf(booking.get("fk_holdingDateId").getAsInt());
        AppSteps.row(manage.findViewById(R.id.dates_rv), pos).findViewById(R.id.card_item).performClick();

        ActGroupTourDateDetails date = AppSteps.follow(manage, ActGroupTourDateDetails.class);
        RecyclerView bookings = date.findViewById(R.id.bookings_rv);
        View row = AppSteps.row(bookings, 0);      // newest booking first
        // The check only needs the booking id to appear somewhere in the row's text.
        assertTrue(((TextView) row.findViewById(R.id.bookingId)).getText().toString().contains(booking.get("bookingId").getAsString()));
        row.findViewById(R.id.card_item).performClick();
        // The sheet is found by its fragment tag, which is polled until the fragment exists.
        Fragment sheet = Flow.await("booking details", () -> date.getSupportFragmentManager().findFragmentByTag("BOOKING_DETAILS"));
        // The sheet's view is only read after the fragment has created it.
        TestEnv.waitUntil("sheet shown", () -> sheet.getView() != null);
        assertEquals("سارا", ((TextView) sheet.requireView().findViewById(R.id.userName)).getText().toString());
        assertEquals(GroupTourBookingTest.SARA, ((TextView) sheet.requireView().findViewById(R.id.userMobile)).getText().toString());
        // Matches the three passengers booked above.
        assertEquals(3, ((RecyclerView) sheet.requireView().findViewById(R.id.passengers_rv)).getAdapter().getItemCount());
        // After the activity is recreated, the details sheet must not be present under its tag.
        assertNull(AppSteps.recreated(date).getSupportFragmentManager().findFragmentByTag("BOOKING_DETAILS"));

        // the leader's tours: the booked tour cannot be deleted; open and edit lead to its screens
        panel.findViewById(R.id.leaderTours).performClick();
        ActLeaderTours tours = AppSteps.follow(panel, ActLeaderTours.class);
        RecyclerView rv = tours.findViewById(R.id.tours_rv);
        long mine = Flow.rows("tours").stream().filter(t -> t.get("fk_tourHolderDBId").getAsInt() == LEADER_ID).count();
        // The list is expected to show at most 15 tours; with 20 tours of the leader it holds 15,
        // with 4 it holds 4.
        TestEnv.waitUntil("all tours", () -> rv.getAdapter().getItemCount() == Math.min(15, mine));
        int last = (int) Math.min(15, mine) - 1;                // highest id first: the seeded tour 1 last
        // The last row should be the group tour that has the booking.
        assertEquals(Flow.last("tours", "tourId", GroupTourBookingTest.GROUP_TOUR).get("title").getAsString(),
                AppSteps.text(AppSteps.row(rv, last), R.id.title));
        AppSteps.row(rv, last).findViewById(R.id.delete_tour).performClick();
        AppSteps.row(rv, last);                                  // the row is on screen when the user answers
        // Answers the delete confirmation; the booked tour should then be refused rather than
        // removed.
        Flow.confirmDialog();
        // Polls the latest dialog until its message text equals the refusal string.
        TestEnv.waitUntil("refused", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView msg = d == null ? null : d.findViewById(android.R.id.message);
            return msg != null && msg.getText().toString().equals(tours.getString(R.string.tour_not_deleted_message));
        });
        // The tour row must still be on the server after the refused delete.
        assertNotNull(Flow.last("tours", "tourId", GroupTourBookingTest.GROUP_TOUR));
        // the list binds its views anew meanwhile: the row is taken again by its position before each click
        AppSteps.row(rv, last).findViewById(R.id.tourCard).performClick();
        // The tour info screen must be started with the group tour's id in its extra.
        assertEquals(GroupTourBookingTest.GROUP_TOUR, AppSteps.started(tours, ActTourInfo.class).getIntExtra(ActTourInfo.TOUR_ID_ATTR, -1));
        AppSteps.row(rv, last).findViewById(R.id.edit_tour).performClick();
        // The edit button opens the add-tour screen with the same tour id.
        assertEquals(GroupTourBookingTest.GROUP_TOUR, AppSteps.started(tours, ActAddTour.class).getIntExtra(ActAddTour.ATTR_TOUR_ID, -1));
    }

    @Test
    public void myTripsListReservedGroupAndPrivateTours() {
        // One passenger; the booking is then looked up by the payId this returns.
        int payId = GroupTourBookingTest.bookAsSara(1, false);
        JsonObject booking = Flow.last("groupBookings", "fk_payId", payId);
        int requestId = PrivateTourTest.requestAsSara(1);

        ActUserTrips trips = Flow.fromOwnProfile(ActUserTrips.class);
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so the first
        // tab is "f0".
        Fragment group = Flow.await("group trips tab", () -> trips.getSupportFragmentManager().findFragmentByTag("f0"));
        View row = AppSteps.row(Flow.await("list", () -> group.getView() == null ? null : group.requireView().findViewById(R.id.tours)), 0);
        // The row's booking text must begin with the booking id.
        assertTrue(((TextView) row.findViewById(R.id.bookingId)).getText().toString().startsWith(booking.get("bookingId").getAsString()));
        // A booking that has not been paid shows the pending status.
        assertEquals(trips.getString(R.string.public_booking_pending), ((TextView) row.findViewById(R.id.bookingConfirmed)).getText().toString());
        row.findViewById(R.id.tourCard).performClick();
        ActDisplayPublicBookingDetails details = AppSteps.follow(trips, ActDisplayPublicBookingDetails.class);
        // The pay button is expected only while the booking is unpaid.
        TestEnv.waitUntil("pay button while unpaid", () -> Flow.shown(details, R.id.payBtn));
        // The booking handed to the details screen as a serializable extra must carry the same
        // payId.
        assertEquals(booking.get("fk_payId").getAsInt(), ((org.selleza.mobapp.network.ReservedTour) details.getIntent()
                .getSerializableExtra(ActDisplayPublicBookingDetails.ATTR_BOOKING_OBJ)).getFk_payId());

        ((ViewPager2) trips.findViewById(R.id.vp)).setCurrentItem(1, false);
        // Switching to page 1 without smooth scrolling makes the pager add the second tab's
        // fragment under "f1".
        Fragment priv = Flow.await("private trips tab", () -> trips.getSupportFragmentManager().findFragmentByTag("f1"));
        View req = AppSteps.row(Flow.await("list", () -> priv.getView() == null ? null : priv.requireView().findViewById(R.id.requests_rv)), 0);
        req.findViewById(R.id.requestCard).performClick();
        ActDisplayPrivateBookingP shown = AppSteps.follow(trips, ActDisplayPrivateBookingP.class);
        // The request screen heads its id with "# ", for example "# 7" for request 7.
        TestEnv.waitUntil("request shown", () -> AppSteps.text(shown, R.id.bookInfoId).equals("# " + requestId));
    }

    @Test
    public void myTripsLoadTheNextBookingsAtTheEndOfTheList() {
        // Sixteen bookings is one more than the first page of 15, so a second page must exist.
        for (int i = 0; i < 16; i++) GroupTourBookingTest.bookAsSara(1, false);
        ActUserTrips trips = Flow.fromOwnProfile(ActUserTrips.class);
        Fragment group = Flow.await("group trips tab", () -> trips.getSupportFragmentManager().findFragmentByTag("f0"));
        RecyclerView rv = Flow.await("list", () -> group.getView() == null ? null : group.requireView().findViewById(R.id.tours));
        // The check uses at least 15 here, because the next page may already have arrived by the
        // time it runs.
        TestEnv.waitUntil("first 15", () -> rv.getAdapter().getItemCount() >= 15);
        // Scrolling to the last loaded row is what should make the list ask for the next bookings.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        TestEnv.waitUntil("more than 15 after the end of the list", () -> rv.getAdapter().getItemCount() > 15);
    }
}
