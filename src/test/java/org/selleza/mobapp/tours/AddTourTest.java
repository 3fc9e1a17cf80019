/*
 * Walks a tour leader through ActAddTour's four pages in Robolectric. On each page the test first
 * tries the step with a field missing and checks the error toast, then fills the field. Child
 * screens such as the place picker, city search, map and date screens are opened for result and
 * handed back through Flow helpers. Gallery is registered under AUTHORITY, so the image addresses
 * the test passes back resolve to real jpg files made by photo(). Sending the form makes
 * ActAddTour start UploadTourService, which runUpload runs; the test then checks the server's
 * stored rows and the screens that list the tour. The second test books the tour's first date
 * before logging in as the leader, then edits the tour and checks that the booked date is refused
 * for edit and delete and keeps its price.
 */
package org.selleza.mobapp.tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.JalaliCalendar;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.mapMng.ActMapSearch;
import org.selleza.mobapp.tours.addtour.ActAddTour;
import org.selleza.mobapp.tours.addtour.ActChooseTourType;
import org.selleza.mobapp.tours.addtour.AddTourHoldingDate;
import org.selleza.mobapp.tours.addtour.AddTourHoldingDateSingle;
import org.selleza.mobapp.tours.addtour.PickTourPlaces;
import org.selleza.mobapp.tours.addtour.UploadTourService;
import org.selleza.mobapp.tours.tourpanel.ActLeaderTours;
import org.selleza.mobapp.tours.tourpanel.ActTourPanel;
import org.selleza.mobapp.ui.addPlace.ActSearchOrAddCity;

/** A leader adds a tour with its places, photos, dates and cities, and edits one. */
@RunWith(RobolectricTestRunner.class)
public class AddTourTest {
    @org.junit.Rule public final Flow.ToursRule env = new Flow.ToursRule();
    /**
     * The same authority is used to register Gallery in setUp and to build the addresses in
     * photo(), so queries on those addresses reach Gallery.
     */
    static final String AUTHORITY = "org.selleza.mobapp.test.gallery";
    static final String TITLE = "تور سه روزه اصفهان";

    /** The phone's gallery: a picked image's content address answers with its file path. */
    public static final class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns a one-row cursor whose DATA column holds the path query parameter,
         * whatever projection, selection or sort is asked for. So code that resolves a picked
         * image through MediaStore DATA gets a real file path; an address without a path parameter
         * gives a null entry.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{uri.getQueryParameter("path")});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * The tests never write to the gallery, so insert, delete and update do nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A jpg file in the gallery, and the address the picker hands back for it. */
    static Uri photo(String name) throws Exception {
        // Each call makes a new temporary directory, so files with the same name from different
        // calls never clash.
        File f = new File(Files.createTempDirectory("gallery").toFile(), name);
        // A 16 by 12 image filled with one colour and written by ImageIO as a real JPEG, so code
        // that decodes the picked file gets a valid image.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 12, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 12; y++) img.setRGB(x, y, 0x2E7D32);
        javax.imageio.ImageIO.write(img, "jpg", f);
        // Every address has the same images/1 path; only the path parameter differs, and Gallery
        // answers from that parameter alone.
        return Uri.parse("content://" + AUTHORITY + "/images/1").buildUpon().appendQueryParameter("path", f.getAbsolutePath()).build();
    }

    /**
     * Must run before any tour screen starts: it registers the gallery, grants the location,
     * network, image and notification permissions, and logs in as the leader. In the edit test it
     * runs after the booking, so the leader's session is the one left active.
     */
    static void setUp() {
        Robolectric.setupContentProvider(Gallery.class, AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        TestEnv.loginAs(PrivateTourTest.LEADER, "1234");
    }

    static void next(ActAddTour add) {
        // Next is a custom action view in the options menu, so the click goes to the button inside
        // it. The short idle lets the page change or the error toast appear before the caller
        // checks.
        add.getMnu().findItem(R.id.menuNext).getActionView().findViewById(R.id.button).performClick();
        AppSteps.idleFor(100);
    }

    @Test
    public void leaderAddsATourWithPlacesPhotosCitiesAndADate() throws Exception {
        setUp();
        ActTourPanel panel = Flow.openPanel();
        // Clicking the fab before its listener is set would do nothing, so the test waits until
        // the panel has wired it.
        TestEnv.waitUntil("panel ready", () -> panel.findViewById(R.id.fab).hasOnClickListeners());
        panel.findViewById(R.id.fab).performClick();

        ActChooseTourType choose = AppSteps.follow(panel, ActChooseTourType.class);
        // OK with no type chosen must be refused with the type-not-set toast and must not open the
        // form.
        Flow.menu(choose, R.id.mnuOk);                                   // no type picked
        assertEquals(choose.getString(R.string.tourType_not_set_error), ShadowToast.getTextOfLatestToast());
        ((RadioGroup) choose.findViewById(R.id.typeButtonGrp)).check(R.id.type2);
        Flow.menu(choose, R.id.mnuOk);
        ActAddTour add = AppSteps.follow(choose, ActAddTour.class);
        // getMnu can throw before the options menu exists, so a throw counts as not ready instead
        // of failing the test.
        TestEnv.waitUntil("menu", () -> { try { return add.getMnu() != null; } catch (RuntimeException e) { return false; } });

        // page 1: title (its error first), days, a place found by search, a photo, the schedule
        next(add);
        // The first Next on an empty page 1 must stop at the blank-title error.
        assertEquals(add.getString(R.string.tourTitle_blank_error), ShadowToast.getTextOfLatestToast());
        AppSteps.type(add, R.id.tourTitle, TITLE);
        AppSteps.type(add, R.id.days, "3");
        add.findViewById(R.id.pick_tour_place).performClick();
        // The place picker is opened for result; one tapped search result must add exactly one
        // chip, and handBack passes the picker's result to the add screen.
        PickTourPlaces places = Flow.forResult(add, PickTourPlaces.class);
        AppSteps.type(places, R.id.edtSearch, "نقش");
        AppSteps.row(places.findViewById(R.id.places_rv), 0).findViewById(R.id.place_item).performClick();
        assertEquals(1, ((ChipGroup) places.findViewById(R.id.places_chips)).getChildCount());
        Flow.menu(places, R.id.mnuOk);
        Flow.handBack(add, places);
        assertEquals(1, ((ChipGroup) add.findViewById(R.id.tour_places_chips)).getChildCount());
        add.findViewById(R.id.upload_more).performClick();
        Intent gallery = shadowOf(add).getNextStartedActivityForResult().intent;
        // The picker's intent is answered with a Gallery address, so the add screen reads a real
        // file and shows one thumbnail.
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo("naqsh.jpg")));
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.thumbs_rv)).getAdapter().getItemCount());
        // a second photo, picked and taken out again
        add.findViewById(R.id.upload_more).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(photo("extra.jpg")));
        // After the second photo is added, closing row 0 must leave one thumbnail, which shows
        // that removing a photo works.
        AppSteps.row(add.findViewById(R.id.thumbs_rv), 0).findViewById(R.id.close_ic).performClick();
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.thumbs_rv)).getAdapter().getItemCount());
        AppSteps.type(add, R.id.schedule, "روز اول میدان نقش جهان، روز دوم سی و سه پل");
        next(add);
        assertTrue(Flow.shown(add, R.id.page2));
        // recreated stands in for a rotation: the new instance must show page 2 only and still
        // hold the picked place's chip.
        ActAddTour turned = AppSteps.recreated(add);                     // a rotation keeps the step and the places
        assertTrue(Flow.shown(turned, R.id.page2) && !Flow.shown(turned, R.id.page1));
        assertEquals(1, ((ChipGroup) turned.findViewById(R.id.tour_places_chips)).getChildCount());

        // page 2: phones (error first), insurance, licence picture, cancellation policy
        next(add);
        assertEquals(add.getString(R.string.tels_blank_error), ShadowToast.getTextOfLatestToast());
        AppSteps.type(add, R.id.tels, "09120000004");
        ((Spinner) add.findViewById(R.id.insurance_spinner)).setSelection(2);
        TestEnv.waitUntil("insurance picked", () -> {
            View row = ((Spinner) add.findViewById(R.id.insurance_spinner)).getSelectedView();
            return row != null && ((android.widget.TextView) row.findViewById(R.id.itemId)).getText().toString().equals("1");
        });
        add.findViewById(R.id.upload_licensePicture).performClick();
        Intent licence = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(licence, Activity.RESULT_OK, new Intent().setData(photo("licence.jpg")));
        AppSteps.type(add, R.id.cancellationPolicy, "تا سه روز پیش از حرکت، بازپرداخت کامل");
        next(add);
        assertTrue(Flow.shown(add, R.id.page3));

        // page 3: departure city (error first) through the city search, address, map point
        next(add);
        // The first Next on page 3 must stop at the departure-city error, because no city has been
        // chosen yet.
        assertEquals(add.getString(R.string.departureCity_blank_error), ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.departureCity_chooser).performClick();
        ActSearchOrAddCity city = Flow.forResult(add, ActSearchOrAddCity.class);
        AppSteps.type(city, R.id.citiesEdtSearch, "اصفه");
        // Lets the city search's delay pass before the first result row is tapped.
        AppSteps.idleFor(1100);
        AppSteps.row(city.findViewById(R.id.cities_rv), 0).findViewById(R.id.area_item).performClick();
        Flow.handBack(add, city);
        assertEquals("اصفهان", AppSteps.text(add, R.id.departureCity_chooser));
        AppSteps.type(add, R.id.departureAddr, "اصفهان، میدان نقش جهان");
        add.findViewById(R.id.osmMap).performClick();
        Intent map = shadowOf(add).getNextStartedActivityForResult().intent;
        // The map point must be chosen through ActMapSearch. The latitude it returns is later
        // checked on the stored tour as departureX.
        assertEquals(ActMapSearch.class.getName(), map.getComponent().getClassName());
        shadowOf(add).receiveResult(map, Activity.RESULT_OK, new Intent()
                .putExtra(ActMapSearch.LATITUDE_SELECTED, 32.6575).putExtra(ActMapSearch.LONGITUDE_SELECTED, 51.6778));
        next(add);
        assertTrue(Flow.shown(add, R.id.page4));

        // page 4: a date is needed; the date screen checks its fields
        Flow.menu(add, R.id.mnuOk);
        // Saving page 4 with no dates must stop at the dates-empty error.
        assertEquals(add.getString(R.string.tour_dates_empty_error), ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.add_tour_btn).performClick();
        AddTourHoldingDate date = Flow.forResult(add, AddTourHoldingDate.class);
        // Dates 20 and 22 days ahead are always in the future whenever the test runs; they are
        // turned into Jalali fields for the date picker.
        JalaliCalendar start = jalaliInDays(20), end = jalaliInDays(22);
        date.findViewById(R.id.startDate).performClick();
        // Day, month and year are read from the JalaliCalendar, so the month is passed just as
        // Calendar.MONTH gives it.
        PrivateTourTest.pick(date, "DatePickerDialog", start.get(Calendar.DAY_OF_MONTH), start.get(Calendar.MONTH), start.get(Calendar.YEAR));
        date.findViewById(R.id.startTime).performClick();
        PrivateTourTest.pick(date, "Timepickerdialog", 8, 0);
        date.findViewById(R.id.endDate).performClick();
        PrivateTourTest.pick(date, "DatePickerDialog", end.get(Calendar.DAY_OF_MONTH), end.get(Calendar.MONTH), end.get(Calendar.YEAR));
        date.findViewById(R.id.endTime).performClick();
        PrivateTourTest.pick(date, "Timepickerdialog", 20, 0);
        AppSteps.type(date, R.id.tourCapacity, "15");
        Flow.menu(date, R.id.mnuOk);                                     // no price
        assertEquals(date.getString(R.string.tourPrice_not_set_error), ShadowToast.getTextOfLatestToast());
        // The expected text is built with the same DecimalFormat pattern plus the currency string,
        // for example 25,000,000,000 with comma grouping. This checks that an eleven-digit price
        // is formatted, not cut off.
        AppSteps.type(date, R.id.price, "25000000000");                 // eleven digits
        assertEquals(new java.text.DecimalFormat("#,###.##").format(25000000000L) + date.getString(R.string.currency_id),
                AppSteps.text(date, R.id.priceFormatted));
        // The large price is replaced by the real price and discount, and the stored date must
        // later hold a price of 5000000.0.
        AppSteps.type(date, R.id.price, "5000000");
        AppSteps.type(date, R.id.discount, "500000");
        Flow.menu(date, R.id.mnuOk);
        // The date screen finishes only once OK accepts all its fields.
        TestEnv.waitUntil("date saved", date::isFinishing);
        Flow.handBack(add, date);
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.dates_rv)).getAdapter().getItemCount());

        // send: UploadTourService uploads the tour with its photos
        Flow.menu(add, R.id.mnuOk);
        // Nothing starts the upload service on its own here, so it must be run before the success
        // message can appear.
        runUpload();
        TestEnv.waitUntil("uploaded", () -> Flow.shown(add, R.id.upload_success_msg));
        assertEquals(add.getString(R.string.tour_added_ok_msg), AppSteps.text(add, R.id.success_msg));

        // Finds the stored tour by title. The values checked below are the ones the form sent:
        // type 2 from the type2 radio button, 3 days, holder 4, the chosen city, insurance 1, the
        // map latitude and the single picked place.
        JsonObject tour = Flow.last("tours", "title", TITLE);
        assertNotNull(tour);
        int tourId = tour.get("tourId").getAsInt();
        assertEquals(2, tour.get("tourType").getAsInt());
        assertEquals(3, tour.get("days").getAsInt());
        assertEquals(4, tour.get("fk_tourHolderDBId").getAsInt());
        assertEquals(3, tour.get("fk_departureCityId").getAsInt());
        assertEquals(1, tour.get("insurance").getAsInt());
        assertEquals(32.6575, tour.get("departureX").getAsDouble(), 1e-9);
        assertEquals("[6]", tour.get("attractions").toString());
        assertTrue(!tour.get("licensePicture").getAsString().isEmpty());
        // The date row and at least one media row must be linked to the new tour's id.
        JsonObject saved = Flow.last("tourDates", "fk_tourId", tourId);
        assertEquals(5000000.0, saved.get("price").getAsDouble(), 0.01);
        assertEquals(15, saved.get("tourCapacity").getAsInt());
        assertNotNull(Flow.last("tourMedias", "fk_tourId", tourId));

        // the new tour shows in its details, the tour list and the leader's tours
        add.findViewById(R.id.goto_tour_info).performClick();
        ActTourInfo info = AppSteps.follow(add, ActTourInfo.class);
        TestEnv.waitUntil("details", () -> AppSteps.text(info, R.id.tourTitle).equals(TITLE));
        // An empty filter lists all tours, and the new title must be among them, as it must be in
        // the leader 4 list below.
        ActTours list = AppSteps.open(ActTours.class, new Intent(RuntimeEnvironment.getApplication(), ActTours.class)
                .putExtra(ActTours.FILTERS_STR, "").putExtra(ActTours.FILTERS_LABEL, ""));
        assertTrue(Flow.listShows(list.findViewById(R.id.tours_rv), R.id.title, TITLE));
        ActLeaderTours mine = AppSteps.open(ActLeaderTours.class, new Intent(RuntimeEnvironment.getApplication(), ActLeaderTours.class)
                .putExtra(ActLeaderTours.USER_ID, 4));
        assertTrue(Flow.listShows(mine.findViewById(R.id.tours_rv), R.id.title, TITLE));
    }

    @Test
    public void leaderEditsATourKeepingItsBookedDate() throws Exception {
        // The booking runs before setUp, so it happens under another session and the leader's
        // login set in setUp stays active.
        GroupTourBookingTest.bookAsSara(1, false);                      // the first date is booked
        setUp();
        int tourId = GroupTourBookingTest.GROUP_TOUR;
        ActTourPanel panel = Flow.openPanel();
        TestEnv.waitUntil("panel ready", () -> panel.findViewById(R.id.leaderTours).hasOnClickListeners());
        panel.findViewById(R.id.leaderTours).performClick();
        ActLeaderTours tours = AppSteps.follow(panel, ActLeaderTours.class);
        RecyclerView rv = tours.findViewById(R.id.tours_rv);
        // The wait ends once the list shows this tour's stored title. Edit is then clicked on the
        // last row, so this tour is expected to be listed last.
        TestEnv.waitUntil("tours", () -> Flow.listShows(rv, R.id.title, Flow.last("tours", "tourId", tourId).get("title").getAsString()));
        AppSteps.row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.edit_tour).performClick();

        ActAddTour add = AppSteps.follow(tours, ActAddTour.class);
        RecyclerView dates = add.findViewById(R.id.dates_rv);
        // Editing loads the tour's two dates and one photo from the server; both counts must match
        // before any row is touched.
        TestEnv.waitUntil("tour loaded", () -> dates.getAdapter().getItemCount() == 2
                && ((RecyclerView) add.findViewById(R.id.thumbs_rv)).getAdapter().getItemCount() == 1);
        // The first stored date row is the booked one and the second is free; their ids and prices
        // are kept so they can be looked up after saving.
        JsonObject booked = Flow.rows("tourDates").get(0), free = Flow.rows("tourDates").get(1);
        // highest date id first: the free date, then the booked one, which can be neither changed nor removed
        AppSteps.row(dates, 1).findViewById(R.id.edit_date).performClick();
        AppSteps.row(dates, 1).findViewById(R.id.delete_date).performClick();
        AppSteps.answered();                                    // srv-check-date-bookings refused both
        // peek only looks at the next started activity without taking it. The check passes if
        // nothing was started or if the intent does not target AddTourHoldingDateSingle; the null
        // check on the component covers intents without one.
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(add).peekNextStartedActivityForResult();
        assertTrue(opened == null || !AddTourHoldingDateSingle.class.getName().equals(String.valueOf(opened.intent.getComponent() == null
                ? null : opened.intent.getComponent().getClassName())));
        // The refused delete must leave both dates in place.
        assertEquals(2, dates.getAdapter().getItemCount());

        AppSteps.row(dates, 0).findViewById(R.id.edit_date).performClick();
        AddTourHoldingDateSingle date = Flow.awaitForResult(add, AddTourHoldingDateSingle.class);
        // The free date's screen opens with its stored price as a whole number: 1500000.0 would
        // show as "1500000".
        assertEquals(String.valueOf((int) free.get("price").getAsDouble()), AppSteps.text(date, R.id.price));
        AppSteps.type(date, R.id.price, "1800000");
        Flow.menu(date, R.id.mnuOk);
        TestEnv.waitUntil("date changed", date::isFinishing);
        Flow.handBack(add, date);
        assertEquals(add.getString(R.string.tour_date_edited_txt), ShadowToast.getTextOfLatestToast());

        AppSteps.type(add, R.id.schedule, "حرکت ساعت ۷ صبح، بازگشت ساعت ۷ عصر");
        TestEnv.waitUntil("menu", () -> { try { return add.getMnu() != null; } catch (RuntimeException e) { return false; } });
        // On the way through the pages, page 2 needs the licence picture again before Next is
        // pressed.
        next(add);
        pickPicture2(add);
        next(add);
        next(add);
        Flow.menu(add, R.id.mnuOk);
        runUpload();
        TestEnv.waitUntil("saved", () -> Flow.shown(add, R.id.upload_success_msg));
        assertEquals(add.getString(R.string.tour_edited_ok_msg), AppSteps.text(add, R.id.success_msg));

        // Only the free date's price changes to 1800000; the booked date must keep the price it
        // had before the edit.
        assertEquals(1800000.0, Flow.last("tourDates", "toursDatesId", free.get("toursDatesId").getAsInt()).get("price").getAsDouble(), 0.01);
        assertEquals(booked.get("price").getAsDouble(),
                Flow.last("tourDates", "toursDatesId", booked.get("toursDatesId").getAsInt()).get("price").getAsDouble(), 0.01);
        add.findViewById(R.id.goto_tour_info).performClick();
        ActTourInfo info = AppSteps.follow(add, ActTourInfo.class);
        TestEnv.waitUntil("details show the change", () -> AppSteps.text(info, R.id.schedule).equals("حرکت ساعت ۷ صبح، بازگشت ساعت ۷ عصر"));
    }

    /** The licence picture a type-3 leader must give on page 2. */
    static void pickPicture2(ActAddTour add) throws Exception {
        add.findViewById(R.id.upload_licensePicture).performClick();
        // The licence picker's intent is answered with a new gallery image, as on page 2 of the
        // first test.
        Intent licence = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(licence, Activity.RESULT_OK, new Intent().setData(photo("licence2.jpg")));
    }

    /** The upload service ActAddTour started, run as the system would run it. */
    static void runUpload() {
        // Waits until ActAddTour has started the upload service and takes that intent, so the
        // built service gets the form's extras.
        Intent service = Flow.await("upload service started", () -> AppSteps.startedService(UploadTourService.class));
        // create and startCommand run the service as the system would, in that order.
        Robolectric.buildService(UploadTourService.class, service).create().startCommand(0, 1);
    }

    static JalaliCalendar jalaliInDays(int days) {
        JalaliCalendar c = new JalaliCalendar();
        // 24L makes the product a long: 25 days as an int would be 2,160,000,000 ms, which is past
        // the int limit and would overflow.
        c.setTime(new Date(System.currentTimeMillis() + days * 24L * 3600 * 1000));
        return c;
    }
}
