/*
 * Robolectric tests that follow a private tour request from the traveller's booking screens,
 * through the leader's acceptance, to the traveller's passenger entry and the bank screen,
 * checking both the screens and the rows the test server stores. The later tests skip the booking
 * screens: requestAsSara sends the same booking through the API, and a pending request then exists
 * for the leader to answer or, once accepted through updateBookingStat, for the traveller to pay.
 * Users switch by calling TestEnv.loginAs before each part. The pick and collect helpers drive the
 * date and time picker dialogs by gathering their NumberPickers in view-tree order.
 */
package org.selleza.mobapp.tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.JalaliCalendar;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.mapMng.ActMapSearch;
import org.selleza.mobapp.network.BookPrivateTourResponse;
import org.selleza.mobapp.network.inputs.BookPrivateTourInput;
import org.selleza.mobapp.network.inputs.UpdateBookingStatInput;
import org.selleza.mobapp.tours.booking.ActBank2;
import org.selleza.mobapp.tours.booking.ActBookPrivateTour;
import org.selleza.mobapp.tours.booking.ActBookingConfirmationStatus;
import org.selleza.mobapp.tours.booking.ActDisplayBookingInfoTH;
import org.selleza.mobapp.tours.booking.ActPrivateTourPassengers;
import org.selleza.mobapp.tours.tourpanel.ActPrivateTourRequests;
import org.selleza.mobapp.tours.tourpanel.ActTourPanel;
import org.selleza.mobapp.usermanager.SessionMng;
import org.robolectric.shadows.ShadowToast;
import android.widget.TextView;
import org.selleza.mobapp.tours.booking.ActDisplayPrivateBookingP;

/** Requesting a private tour, the leader's answer, and the traveller completing it. */
@RunWith(RobolectricTestRunner.class)
public class PrivateTourTest {
    @org.junit.Rule public final Flow.ToursRule env = new Flow.ToursRule();
    static final int PRIVATE_TOUR = 2;        // seeded one-day private tour of the leader (user 4)
    /**
     * Both the UI booking and requestAsSara offset their requested day from this date row's
     * startDateTime, so the requested day falls inside the tour's date range.
     */
    static final int PRIVATE_DATE = 3;       // its date, from 2 to 32 days ahead
    /**
     * Login names for the two users. The stored rows identify Sara as user 2, and the leader is
     * user 4.
     */
    static final String SARA = "09120000002", LEADER = "09120000004";

    @Test
    public void requestPrivateTourReachesTheLeader() {
        TestEnv.loginAs(SARA, "1234");
        // Location and network permissions are granted up front, so the booking screens and the
        // map step find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE);
        ActTourInfo info = AppSteps.open(ActTourInfo.class, new Intent(RuntimeEnvironment.getApplication(), ActTourInfo.class)
                .putExtra(ActTourInfo.TOUR_ID_ATTR, PRIVATE_TOUR));
        // Details load asynchronously, so the test waits until page_content shows before it clicks
        // through to the dates.
        TestEnv.waitUntil("tour details", () -> Flow.shown(info, R.id.page_content));
        info.findViewById(R.id.gotoDates).performClick();
        ActTourDates dates = AppSteps.follow(info, ActTourDates.class);
        // The first row of the dates list is picked, which opens the private booking screen.
        AppSteps.row(dates.findViewById(R.id.dates_rv), 0).findViewById(R.id.date_item).performClick();

        ActBookPrivateTour book = AppSteps.follow(dates, ActBookPrivateTour.class);
        // A non-empty start-date hint shows that the allowed date range has arrived, and only then
        // is the date picker used.
        TestEnv.waitUntil("date range", () -> !AppSteps.text(book, R.id.startDate_hint).isEmpty());
        // step 1: the day after the date starts at 10:30, two passengers, a phone
        JsonObject date = Flow.last("tourDates", "toursDatesId", PRIVATE_DATE);
        JalaliCalendar day = new JalaliCalendar();
        // One day is 24L * 3600 * 1000 = 86,400,000 ms. The L keeps the multiplication in long,
        // and JalaliCalendar turns the instant into the day, month and year the picker dialog
        // expects.
        day.setTime(new java.util.Date(Flow.parse(date.get("startDateTime").getAsString()).getTime() + 24L * 3600 * 1000));
        book.findViewById(R.id.startDate).performClick();
        // The values are given in the dialog's picker order of day, month and year.
        pick(book, "DatePickerDialog", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH), day.get(Calendar.YEAR));
        book.findViewById(R.id.startTime).performClick();
        pick(book, "Timepickerdialog", 10, 30);
        assertEquals("10:30", AppSteps.text(book, R.id.startTime));
        AppSteps.type(book, R.id.passengersCount, "2");
        AppSteps.type(book, R.id.communicationTel, "09121112233");
        Flow.menu(book, R.id.mnuNext);
        assertTrue(Flow.shown(book, R.id.step2));
        // step 2: hotel, address and a map point
        AppSteps.type(book, R.id.pickupHotelName, "هتل مرکزی");
        AppSteps.type(book, R.id.pickupAddress, "شیراز، خیابان زند");
        book.findViewById(R.id.choose_location).performClick();
        // The map screen started for a result is closed, and its result is delivered by hand with
        // latitude 29.61 and longitude 52.54, as though a point had been chosen.
        Flow.forResult(book, ActMapSearch.class).finish();
        shadowOf(book).receiveResult(new Intent(book, ActMapSearch.class), Activity.RESULT_OK, new Intent()
                .putExtra(ActMapSearch.LATITUDE_SELECTED, 29.61).putExtra(ActMapSearch.LONGITUDE_SELECTED, 52.54));
        Flow.menu(book, R.id.mnuNext);
        // The confirmation step shows the count with a unit suffix, so the typed "2" appears as "2
        // نفر".
        assertEquals("2 نفر", AppSteps.text(book, R.id.passengersCountConf));
        assertEquals("هتل مرکزی", AppSteps.text(book, R.id.pickupHotelNameConf));
        // step 3: send
        Flow.menu(book, R.id.mnuOk);
        TestEnv.waitUntil("request sent", () -> Flow.shown(book, R.id.upload_success_msg));

        // Sara's newest request is found by her user id, 2. A new request is stored with
        // acceptanceState 0, and the acceptance test later sees that value become 1.
        JsonObject req = Flow.last("privateRequests", "fk_userDBId", 2);
        assertEquals(PRIVATE_TOUR, req.get("fk_tourId").getAsInt());
        assertEquals(2, req.get("passengersCount").getAsInt());
        assertEquals(0, req.get("acceptanceState").getAsInt());
        assertEquals("شیراز، خیابان زند", req.get("pickupAddress").getAsString());
        // pickupX holds the latitude that the map result delivered.
        assertEquals(29.61, req.get("pickupX").getAsDouble(), 1e-9);
        Calendar when = Calendar.getInstance();
        when.setTime(Flow.parse(req.get("requestDateTime").getAsString()));
        // The stored request time is read in the default time zone and must keep the 10:30 that
        // was picked.
        assertEquals(10, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, when.get(Calendar.MINUTE));
        int bookingId = req.get("bookInfoId").getAsInt();
        // The wait covers two things: the leader's message record and a click listener on
        // goto_requests. performClick on a view that has no listener does nothing.
        TestEnv.waitUntil("leader told", () -> Flow.messaged(4, 4, bookingId) && book.findViewById(R.id.goto_requests).hasOnClickListeners());
        book.findViewById(R.id.goto_requests).performClick();
        ActDisplayPrivateBookingP shown = AppSteps.follow(book, ActDisplayPrivateBookingP.class);
        // The request screen shows the id as "# " plus the number, which tells the test that the
        // right booking has loaded.
        TestEnv.waitUntil("request shown", () -> AppSteps.text(shown, R.id.bookInfoId).equals("# " + bookingId));
        assertEquals("هتل مرکزی", AppSteps.text(shown, R.id.pickupHotelName));
        assertEquals(shown.getString(R.string.request_stat_pending_txt_for_passenger), AppSteps.text(shown, R.id.status));
    }

    @Test
    public void leaderAcceptsARequestFromTheTourPanel() {
        // The request is created through the API, so this test starts from a single pending
        // request that it did not make through the UI.
        int id = requestAsSara(2);
        TestEnv.loginAs(LEADER, "1234");
        ActTourPanel panel = Flow.openPanel();
        // The expected badge count is computed from every stored request with acceptanceState 0
        // rather than assumed to be 1.
        int pending = (int) Flow.rows("privateRequests").stream().filter(q -> q.get("acceptanceState").getAsInt() == 0).count();
        TestEnv.waitUntil("pending count", () -> AppSteps.text(panel, R.id.reqCount).equals(String.valueOf(pending)));
        panel.findViewById(R.id.privateReservationRequests).performClick();

        ActPrivateTourRequests list = AppSteps.follow(panel, ActPrivateTourRequests.class);
        View row = AppSteps.row(list.findViewById(R.id.requests_rv), 0);      // newest first
        assertTrue(((TextView) row.findViewById(R.id.bookingId)).getText().toString().contains(String.valueOf(id)));
        row.findViewById(R.id.requestCard).performClick();

        ActDisplayBookingInfoTH answer = AppSteps.follow(list, ActDisplayBookingInfoTH.class);
        TestEnv.waitUntil("answer buttons", () -> Flow.shown(answer, R.id.dateConfirmationButtons));
        assertEquals("سارا", AppSteps.text(answer, R.id.userName));
        answer.findViewById(R.id.confirm_booking_btn).performClick();
        // Accepting goes through a confirmation dialog before it takes effect.
        Flow.confirmDialog();
        TestEnv.waitUntil("accepted", () -> Flow.shown(answer, R.id.date_confirmed_section)
                && AppSteps.text(answer, R.id.status).equals(answer.getString(R.string.request_stat_accepted_txt_for_leader)));
        // Acceptance sets the stored acceptanceState to 1.
        assertEquals(1, Flow.last("privateRequests", "bookInfoId", id).get("acceptanceState").getAsInt());
        // The traveller is notified both by a message record and by a text to Sara's number that
        // ends with ": " and the booking id.
        TestEnv.waitUntil("traveller told", () -> Flow.messaged(2, 3, id)
                && TestEnv.server().messagesSentTo(SARA).stream().anyMatch(t -> t.endsWith(": " + id)));
    }

    @Test
    public void travellerCompletesAnAcceptedRequestWithExactlyItsPassengers() {
        int id = requestAsSara(2);
        TestEnv.loginAs(LEADER, "1234");
        JsonObject req = Flow.last("privateRequests", "bookInfoId", id);
        // The leader accepts through the API with state 1 and the request's own time, so this test
        // starts at the traveller's accepted request.
        Flow.call((api, c) -> api.updateBookingStat(new UpdateBookingStatInput(1, id, Flow.parse(req.get("requestDateTime").getAsString())).toJSON(),
                SessionMng.Companion.getSessionId(), c));
        TestEnv.loginAs(SARA, "1234");

        // The traveller's request screen is opened directly with the booking id instead of through
        // the list.
        ActDisplayPrivateBookingP shown = AppSteps.open(ActDisplayPrivateBookingP.class,
                new Intent(RuntimeEnvironment.getApplication(), ActDisplayPrivateBookingP.class).putExtra(ActDisplayPrivateBookingP.ATTR_BOOK_INFO_ID, id));
        TestEnv.waitUntil("pay offered", () -> Flow.shown(shown, R.id.pay_section));
        assertEquals(shown.getString(R.string.request_stat_accepted_txt_for_passenger), AppSteps.text(shown, R.id.status));
        shown.findViewById(R.id.pay_btn).performClick();

        ActPrivateTourPassengers passengers = AppSteps.follow(shown, ActPrivateTourPassengers.class);
        GroupTourBookingTest.addPassenger(passengers, "سارا رضایی", 0, null, "1234567891", R.id.add_tour_btn);
        Flow.menu(passengers, R.id.mnuNext);                 // one of two: refused
        // The refusal toast checks that fewer passengers than were requested are rejected, and the
        // screen stays on the passenger entry section.
        assertEquals(passengers.getString(R.string.less_than_reserved_private_tour_passengers), ShadowToast.getTextOfLatestToast());
        assertTrue(Flow.shown(passengers, R.id.passengers_info_section));
        GroupTourBookingTest.addPassenger(passengers, "علی رضایی", 1, null, "44556677", R.id.add_tour_btn);
        // Capacity shows entered / requested, which is 2 / 2 after the second passenger.
        assertEquals("2 / 2", AppSteps.text(passengers, R.id.capacity));
        Flow.menu(passengers, R.id.mnuNext);
        assertTrue(Flow.shown(passengers, R.id.confirm_info_section));
        Flow.menu(passengers, R.id.mnuOk);

        ActBank2 bank = Flow.awaitNext(passengers, ActBank2.class);
        // The default of -1 makes a missing pay id fail the next equality against the stored
        // fk_payId.
        int payId = bank.getIntent().getIntExtra(ActBank2.ATTR_PAY_ID, -1);
        assertEquals("PRIVATE", bank.getIntent().getStringExtra(ActBank2.ATTR_BOOKING_TYPE));
        assertEquals(payId, Flow.last("privateRequests", "bookInfoId", id).get("fk_payId").getAsInt());
        // Exactly two passenger rows must link to this booking with type PRIVATE, so nothing is
        // duplicated or missing.
        assertEquals(2, Flow.rows("passengers").stream().filter(p -> p.get("fk_bookingId").getAsInt() == id
                && p.get("bookingType").getAsString().equals("PRIVATE")).count());
        // The amount is passengers × per-person price: 2 × 3,000,000 = 6,000,000, where the price
        // is the 3000000.0 that requestAsSara sends.
        assertEquals(2 * 3000000.0, Flow.last("payments", "payId", payId).get("creditDebit").getAsDouble(), 0.001);

        ActBookingConfirmationStatus status = GroupTourBookingTest.atBank(bank, payId);
        TestEnv.waitUntil("not paid", () -> Flow.shown(status, R.id.result_not_paid_section) && Flow.shown(status, R.id.payBtn));
        // The stored payment status must not be 4 while the status screen reports the booking as
        // unpaid.
        assertTrue(Flow.last("payments", "payId", payId).get("paymentStatus").getAsInt() != 4);
    }

    /** A pending request of the traveller on the seeded private tour, sent as ActBookPrivateTour sends it. */
    static int requestAsSara(int passengers) {
        TestEnv.loginAs(SARA, "1234");
        JsonObject date = Flow.last("tourDates", "toursDatesId", PRIVATE_DATE);
        // The requested day is three days after the date's start: 3 * 24L * 3600 * 1000 =
        // 259,200,000 ms, computed in long.
        java.util.Date when = new java.util.Date(Flow.parse(date.get("startDateTime").getAsString()).getTime() + 3 * 24L * 3600 * 1000);
        String in = new BookPrivateTourInput(PRIVATE_TOUR, 2, when, "هتل پارک", "09121112233", "شیراز، خیابان ارم", 0.0, 0.0, "",
                passengers, 3000000.0, 0.0).toJSON();
        BookPrivateTourResponse r = Flow.call((api, c) -> api.bookPrivateTour(in, SessionMng.Companion.getSessionId(), c));
        // Any status other than "OK" fails here, before a booking id is used.
        assertEquals("OK", r.getStatus());
        return r.getBookingId();
    }

    /** Picks values in the date or time dialog the screen shows under the tag (pickers in their order) and confirms. */
    static void pick(FragmentActivity act, String tag, int... values) {
        // The lambda returns the dialog only once the tagged fragment exists and its dialog is
        // showing, and returns null until then.
        Dialog d = Flow.await(tag + " dialog", () -> {
            DialogFragment f = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f.getDialog() : null;
        });
        List<NumberPicker> pickers = new ArrayList<>();
        // The NumberPickers are gathered depth-first in the order the dialog lays them out.
        collect(d.getWindow().getDecorView(), pickers);
        // Values are set from the last picker back to the first: for a date that is year, then
        // month, then day. A dialog with fewer pickers than values makes get throw.
        for (int i = values.length - 1; i >= 0; i--) pickers.get(i).setValue(values[i]);
        ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog must close before the caller reads the fields that the dialog's confirmation
        // fills.
        TestEnv.waitUntil(tag + " closed", () -> !d.isShowing());
    }

    /**
     * The search does not descend into a NumberPicker, so only the pickers themselves are
     * collected.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) { out.add((NumberPicker) v); return; }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
