/*
 * Drives the app's group-tour screens under Robolectric and checks the rows the test server stores
 * after each step. The main test goes from tour info to the dates list and on to ActBookGroupTour,
 * where two passengers are added through ActAddTourPassenger. It then pays through ActBank2 and
 * the confirmation screen, first with the unpaid default bank and then with PayingBank, and
 * finally recreates the paid screen. The static helpers are package-visible so other tours tests
 * can book, add passengers or pay the same way. Within addPassenger, Flow.forResult must run
 * before Flow.handBack, because handBack delivers the result to the request that forResult kept.
 */
package org.selleza.mobapp.tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.network.BookGroupTourResponse;
import org.selleza.mobapp.network.TourPassenger;
import org.selleza.mobapp.network.inputs.BookGroupTourInput;
import org.selleza.mobapp.tours.booking.ActAddTourPassenger;
import org.selleza.mobapp.usermanager.SessionMng;
import org.selleza.mobapp.tours.booking.ActBank2;
import org.selleza.mobapp.tours.booking.ActBookGroupTour;
import org.selleza.mobapp.tours.booking.ActBookingConfirmationStatus;
import org.selleza.mobapp.utils.Tools;
import stubserver.BankDecision;

/** A group tour's dates, booking it with its passengers, and paying at the bank page. */
@RunWith(RobolectricTestRunner.class)
public class GroupTourBookingTest {
    /**
     * Before each test the rule turns on device-like spinner selection, which addPassenger's
     * document-type wait depends on. After each test it restores the unpaid bank and logs out, so
     * a PayingBank installed here never reaches the next test.
     */
    @org.junit.Rule public final Flow.ToursRule env = new Flow.ToursRule();
    static final int GROUP_TOUR = 1;          // seeded one-day group tour of the leader (user 4)
    static final String SARA = "09120000002", LEADER_MOBILE = "09120000004";

    /** The bank of this test pays every payment sent to it. */
    static final class PayingBank implements BankDecision {
        /**
         * Approves every payment regardless of payId or amount; it takes effect only once
         * installed with setBankDecision.
         */
        @Override public boolean pay(int payId, double amount) { return true; }
    }

    @Test
    public void datesThenGroupBookingStaysUnpaidUntilTheBankPays() {
        // A logged-in user is required; without one the date click only shows a toast, as
        // aGuestIsToldToLogInBeforeBooking checks.
        TestEnv.loginAs(SARA, "1234");
        ActTourInfo info = AppSteps.open(ActTourInfo.class, new Intent(RuntimeEnvironment.getApplication(), ActTourInfo.class)
                .putExtra(ActTourInfo.TOUR_ID_ATTR, GROUP_TOUR));
        TestEnv.waitUntil("tour details", () -> Flow.shown(info, R.id.page_content));
        info.findViewById(R.id.gotoDates).performClick();

        // Each date with its price, discount and seats left
        ActTourDates dates = AppSteps.follow(info, ActTourDates.class);
        RecyclerView rv = dates.findViewById(R.id.dates_rv);
        View first = AppSteps.row(rv, 0);
        JsonObject d1 = Flow.rows("tourDates").get(0);                    // its first date, discounted
        JsonObject d2 = Flow.rows("tourDates").get(1);                    // its second, without discount
        // Seats left are capacity minus reserved; with capacity 20 and 5 reserved, the row's
        // capacity text must contain "15 ".
        int seatsLeft = d1.get("tourCapacity").getAsInt() - d1.get("reservedCount").getAsInt();
        // The expected amount 1400000 is a literal rather than read from d1, so changing the
        // seeded first date means changing it here and in both sums below.
        assertEquals(Tools.Companion.addSlashes(1400000) + " تومان", ((android.widget.TextView) first.findViewById(R.id.remaining)).getText().toString());
        assertEquals("7 %", ((android.widget.TextView) first.findViewById(R.id.percent)).getText().toString());
        assertTrue(((android.widget.TextView) first.findViewById(R.id.capacity)).getText().toString().contains(seatsLeft + " "));
        View second = AppSteps.row(rv, 1);
        // The undiscounted date hides its percent badge with GONE, and its amount is the stored
        // price truncated to an int before formatting.
        assertEquals(View.GONE, second.findViewById(R.id.percent).getVisibility());
        assertEquals(Tools.Companion.addSlashes((int) d2.get("price").getAsDouble()) + " تومان",
                ((android.widget.TextView) second.findViewById(R.id.remaining)).getText().toString());
        first.findViewById(R.id.date_item).performClick();

        // Two passengers; a wrong national code shows its error first
        ActBookGroupTour book = AppSteps.follow(dates, ActBookGroupTour.class);
        // Position 0 is tried with an invalid code first so the error path of addPassenger runs
        // once; the second passenger uses position 2 with no wrong id.
        addPassenger(book, "مریم احمدی", 0, "1234567890", "1234567891");
        addPassenger(book, "John Smith", 2, null, "P7654321");
        // mnuNext only shows the confirm section; the sum is 2 × 1400000 = 2800000 formatted, one
        // first-row amount per passenger.
        Flow.menu(book, R.id.mnuNext);
        assertTrue(Flow.shown(book, R.id.confirm_info_section));
        assertEquals(Tools.Companion.addSlashes(2 * 1400000) + " " + book.getString(R.string.currency_id), AppSteps.text(book, R.id.sum));
        Flow.menu(book, R.id.mnuOk);

        // ActBank2 is started from a coroutine after mnuOk, so the test polls for it with
        // awaitNext instead of following at once.
        ActBank2 bank = Flow.awaitNext(book, ActBank2.class);
        // With no extra, -1 is returned, which would match no booking and fail the next assertion.
        int payId = bank.getIntent().getIntExtra(ActBank2.ATTR_PAY_ID, -1);
        JsonObject booking = Flow.last("groupBookings", "fk_payId", payId);
        assertNotNull(booking);
        assertEquals(2, booking.get("bookCount").getAsInt());
        assertEquals(d1.get("toursDatesId").getAsInt(), booking.get("fk_holdingDateId").getAsInt());
        // Both passengers must be stored under this booking's id with type PUBLIC, the same type
        // bookAsSara passes to bankForm.
        assertEquals(2, Flow.rows("passengers").stream().filter(p -> p.get("fk_bookingId").getAsInt() == booking.get("bookingId").getAsInt()
                && p.get("bookingType").getAsString().equals("PUBLIC")).count());
        // The passenger picked at spinner position 0 is stored with document type "1", so
        // positions and stored codes are not the same numbers.
        assertEquals("1", Flow.last("passengers", "documentId", "1234567891").get("documentType").getAsString());
        // A freshly made payment starts at status 1.
        assertEquals(1, Flow.last("payments", "payId", payId).get("paymentStatus").getAsInt());

        // The bank leaves it unpaid; the confirmation screen offers to pay again
        ActBookingConfirmationStatus status = atBank(bank, payId);
        TestEnv.waitUntil("not paid", () -> Flow.shown(status, R.id.result_not_paid_section));
        assertTrue(Flow.shown(status, R.id.payBtn));
        assertEquals(Flow.last("tours", "tourId", GROUP_TOUR).get("title").getAsString(), AppSteps.text(status, R.id.tourTitle));
        assertEquals(Tools.Companion.addSlashes(2 * 1400000) + " " + status.getString(R.string.currency), AppSteps.text(status, R.id.creditDebit));
        assertFalse(Flow.shown(status, R.id.result_success_section));
        // Status 4 is the paid status asserted later, so the unpaid payment must not have reached
        // it.
        assertTrue(Flow.last("payments", "payId", payId).get("paymentStatus").getAsInt() != 4);

        // a paying bank: success, the payment at status 4, the leader told
        long toldBefore = Flow.rows("messages").stream().filter(m -> m.get("receiverId").getAsInt() == 4
                && m.get("messageType").getAsInt() == 8).count();
        TestEnv.server().setBankDecision(new PayingBank());
        // payBtn reopens ActBank2 for the same payId, so paying settles the existing booking
        // instead of creating a new one.
        status.findViewById(R.id.payBtn).performClick();
        ActBookingConfirmationStatus paid = payAtBank(status, payId);
        TestEnv.waitUntil("success", () -> Flow.shown(paid, R.id.result_success_section));
        JsonObject payment = Flow.last("payments", "payId", payId);
        assertEquals(4, payment.get("paymentStatus").getAsInt());
        assertEquals(payment.get("bankSaleRefId").getAsString(), AppSteps.text(paid, R.id.bankSaleRefId));
        assertEquals(1, Flow.last("groupBookings", "fk_payId", payId).get("bookingConfirmed").getAsInt());
        // The wait needs both a new stored message and a text to the leader's mobile ending with
        // ": " and the booking id.
        TestEnv.waitUntil("leader notified", () -> Flow.rows("messages").stream().filter(m -> m.get("receiverId").getAsInt() == 4
                && m.get("messageType").getAsInt() == 8).count() > toldBefore
                && TestEnv.server().messagesSentTo(LEADER_MOBILE).stream().anyMatch(t -> t.endsWith(": " + booking.get("bookingId").getAsString())));

        // rotated, the screen shows the booking again but tells the leader no second time
        long told = Flow.rows("messages").stream().filter(m -> m.get("receiverId").getAsInt() == 4 && m.get("messageType").getAsInt() == 8).count();
        // Both counts are taken after the notification; recreating must leave them unchanged, so
        // showing the paid booking again must not notify the leader twice.
        int texts = TestEnv.server().messagesSentTo(LEADER_MOBILE).size();
        ActBookingConfirmationStatus turned = AppSteps.recreated(paid);
        TestEnv.waitUntil("shown again", () -> Flow.shown(turned, R.id.result_success_section) && !Flow.shown(turned, R.id.loading));
        assertEquals(told, Flow.rows("messages").stream().filter(m -> m.get("receiverId").getAsInt() == 4 && m.get("messageType").getAsInt() == 8).count());
        assertEquals(texts, TestEnv.server().messagesSentTo(LEADER_MOBILE).size());
    }

    @Test
    public void aGuestIsToldToLogInBeforeBooking() {
        // Logging out first makes the test independent of any session left behind by earlier work
        // in the same process.
        Flow.logout();
        ActTourInfo info = AppSteps.open(ActTourInfo.class, new Intent(RuntimeEnvironment.getApplication(), ActTourInfo.class)
                .putExtra(ActTourInfo.TOUR_ID_ATTR, GROUP_TOUR));
        TestEnv.waitUntil("tour details", () -> Flow.shown(info, R.id.page_content));
        info.findViewById(R.id.gotoDates).performClick();
        ActTourDates dates = AppSteps.follow(info, ActTourDates.class);
        AppSteps.row(dates.findViewById(R.id.dates_rv), 0).findViewById(R.id.date_item).performClick();
        assertEquals("برای رزرو تور ابتدا باید وارد بشی!", ShadowToast.getTextOfLatestToast());
        // Only the toast appears; the dates screen starts no other activity.
        assertNull(org.robolectric.Shadows.shadowOf(dates).peekNextStartedActivity());
    }

    /** A booking of the traveller on the group tour's first date, sent as ActBookGroupTour sends it; paid at the bank page when asked. */
    static int bookAsSara(int count, boolean paid) {
        // The booking is made without any screen. It has count passengers with document type 3 and
        // ids P100000, P100001 and so on, and the first date's price and discount, and it is sent
        // through Flow.call.
        TestEnv.loginAs(SARA, "1234");
        JsonObject d1 = Flow.rows("tourDates").get(0);
        java.util.List<TourPassenger> ps = new java.util.ArrayList<>();
        for (int i = 0; i < count; i++) ps.add(new TourPassenger(-1, -1, "مسافر " + (i + 1), 3, "P10000" + i));
        String in = new BookGroupTourInput("", d1.get("toursDatesId").getAsInt(), count, d1.get("price").getAsDouble(),
                d1.get("discount").getAsDouble()).toJSON();
        BookGroupTourResponse r = Flow.call((api, c) -> api.bookGroupTour(new com.google.gson.Gson().toJson(ps), in,
                SessionMng.Companion.getSessionId(), c));
        assertEquals("OK", r.getStatus());
        // PayingBank is installed only while the bank form is posted and UNPAID is restored right
        // after, so later bank pages in the caller stay unpaid.
        if (paid) {
            TestEnv.server().setBankDecision(new PayingBank());
            // The returned redirect is ignored; only the server-side payment matters here.
            Flow.bankForm(r.getPayId(), "PUBLIC");
            TestEnv.server().setBankDecision(BankDecision.UNPAID);
        }
        // The payId is returned whether or not it was paid.
        return r.getPayId();
    }

    /** Adds a passenger through ActAddTourPassenger; a wrong document number is tried first when given. */
    static void addPassenger(android.app.Activity booking, String name, int docTypePos, String wrongId, String id) {
        // Uses the booking screen's default add button; the overload below takes another id for
        // screens whose button differs.
        addPassenger(booking, name, docTypePos, wrongId, id, R.id.add_tour_passenger_btn);
    }

    static void addPassenger(android.app.Activity booking, String name, int docTypePos, String wrongId, String id, int addButton) {
        booking.findViewById(addButton).performClick();
        // forResult takes the next activity started for a result, so it must follow the click
        // directly.
        ActAddTourPassenger p = Flow.forResult(booking, ActAddTourPassenger.class);
        AppSteps.type(p, R.id.fullName, name);
        ((Spinner) p.findViewById(R.id.documentType)).setSelection(docTypePos);
        // Titles are indexed by spinner position, so docTypePos must be 0 to 2 or the lookup
        // throws.
        String title = new String[]{"کد ملی", "شماره شناسنامه", "شماره پاسپورت"}[docTypePos];
        // Real spinner selection reports after layout, so the test waits for the title instead of
        // checking it at once.
        TestEnv.waitUntil("document type", () -> AppSteps.text(p, R.id.docTypeTitle).equals(title));
        // A wrong id must keep the screen open, end the toast with the invalid-document text and
        // set an error on the field's layout.
        if (wrongId != null) {
            AppSteps.type(p, R.id.documentId, wrongId);
            Flow.menu(p, R.id.mnuOk);
            assertFalse(p.isFinishing());
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith(p.getString(R.string.documentId_invalid_error)));
            assertNotNull(((TextInputLayout) p.findViewById(R.id.documentId_til)).getError());
        }
        AppSteps.type(p, R.id.documentId, id);
        Flow.menu(p, R.id.mnuOk);
        // A valid id finishes the screen; handBack then passes its result code and intent to the
        // booking screen.
        assertTrue(p.isFinishing());
        Flow.handBack(booking, p);
    }

    /** ActBank2 opened from the screen, the bank page answered, and the confirmation screen it opens. */
    static ActBookingConfirmationStatus payAtBank(android.app.Activity from, int payId) {
        // Follows the ActBank2 that the screen started, then answers its bank page.
        return atBank(AppSteps.follow(from, ActBank2.class), payId);
    }

    static ActBookingConfirmationStatus atBank(ActBank2 bank, int payId) {
        // The booking type comes from ActBank2's own extras so the posted form matches what it
        // would send; the redirect then opens the confirmation screen.
        Flow.bankPage(bank, payId, bank.getIntent().getStringExtra(ActBank2.ATTR_BOOKING_TYPE));
        return AppSteps.follow(bank, ActBookingConfirmationStatus.class);
    }
}
