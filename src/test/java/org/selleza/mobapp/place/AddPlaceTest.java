/*
 * Robolectric tests for adding and editing a place through its chain of screens: search, add form,
 * category chips, country, city and province pickers, a belongs-to picker and the map search. Each
 * step captures the intent a screen started with started(), opens that screen with open(), acts on
 * it, then hands its result back with deliver(). This is why every picker is opened from the
 * request intent and delivered to the screen that asked for it. The tests check saved data through
 * PlacesProbe rows, and remove any place they add in a finally block.
 */
package org.selleza.mobapp.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.selleza.mobapp.AppSteps.count;
import static org.selleza.mobapp.AppSteps.deliver;
import static org.selleza.mobapp.AppSteps.menu;
import static org.selleza.mobapp.AppSteps.open;
import static org.selleza.mobapp.AppSteps.row;
import static org.selleza.mobapp.AppSteps.started;
import static org.selleza.mobapp.AppSteps.text;
import static org.selleza.mobapp.AppSteps.type;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.mapMng.ActMapSearch;
import org.selleza.mobapp.network.PlaceSearchResult;
import org.selleza.mobapp.ui.adapters.SearchedPlacesRvAdapter;
import org.selleza.mobapp.ui.addPlace.ActAddPlace;
import org.selleza.mobapp.ui.addPlace.ActChoosePlaceSubCategories;
import org.selleza.mobapp.ui.addPlace.ActPlaceBelongsTo;
import org.selleza.mobapp.ui.addPlace.ActSearchCountry;
import org.selleza.mobapp.ui.addPlace.ActSearchOrAddCity;
import org.selleza.mobapp.ui.addPlace.ActSearchProvince;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.place.ActPlace;
import stubserver.PlacesProbe;
import stubserver.StubServer;

/** Adding a place, editing one, and picking a point on the map. */
@RunWith(RobolectricTestRunner.class)
public class AddPlaceTest {

    /**
     * Runs before each test.
     */
    @Before
    public void byTouch() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);   // the user works the screens by touch
    }

    /**
     * Grants fine and coarse location and network state to the application before any screen asks
     * for them.
     */
    private static void grantLocation() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** A tap on the map, as the finger gives it; the tap is confirmed once the double-tap time has passed. */
    private static void tap(MapView map) {
        // Down and up are sent 50 ms apart at the map's centre, sharing one down time. The 500 ms
        // idle then lets the main looper run past the double-tap window.
        long t = SystemClock.uptimeMillis();
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The search tab of MainActivity with the text typed in. */
    private static View searchTab(MainActivity main, String text) {
        ((BottomNavigationView) main.findViewById(R.id.btm_nav_view)).setSelectedItemId(R.id.search_icon);
        // The search tab's fragment is looked up by the tag "SEARCH" after the bottom navigation
        // switches to it.
        View search = AppSteps.fragment(main, "SEARCH").requireView();
        type(search, R.id.edtSearch, text);
        return search;
    }

    /** ActSearchCountry opened from the screen's country field; the country typed is picked. */
    private static void pickCountry(Activity screen, String typed) {
        // The country screen is opened from the intent the field's click started. The first row of
        // the filtered list is picked, and the result is delivered back to the calling screen.
        screen.findViewById(R.id.country_chooser).performClick();
        Intent req = started(screen, ActSearchCountry.class);
        ActSearchCountry c = open(ActSearchCountry.class, req);
        type(c, R.id.edtSearch, typed);
        RecyclerView rv = c.findViewById(R.id.countries_rv);
        TestEnv.waitUntil("countries", () -> count(rv) > 0);
        row(rv, 0).performClick();
        deliver(c, screen, req);
    }

    /**
     * Waits until the latest dialog is both created and showing, then treats it as an AlertDialog.
     */
    private static AlertDialog shownDialog() {
        TestEnv.waitUntil("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void placeAddedFromSearchWithANewCityAndProvinceOpensAndIsFoundBySearch() {
        // The same server object is passed to PlacesProbe, so stored rows can be read and removed.
        StubServer s = TestEnv.server();
        grantLocation();
        TestEnv.loginAs("09120000002", "1234");
        MainActivity main = AppSteps.startMain().get();
        String name = "کاخ آزمون افزودن";
        View search = searchTab(main, name);
        // The add-by-map button is used only after the search reports no result for the new name.
        TestEnv.waitUntil("nothing found", () -> search.findViewById(R.id.no_item_found).getVisibility() == View.VISIBLE);
        search.findViewById(R.id.addByMapBtn).performClick();
        Intent addReq = started(main, ActAddPlace.class);
        ActAddPlace add = open(ActAddPlace.class, addReq);
        TestEnv.waitUntil("categories", () -> add.findViewById(R.id.loading).getVisibility() == View.GONE);
        // The text typed into search carries over as the new place's name.
        assertEquals(name, text(add, R.id.productName));
        type(add, R.id.placeDesc, "کاخی از دوره قاجار");

        add.findViewById(R.id.cat2_chooser).performClick();
        Intent catReq = started(add, ActChoosePlaceSubCategories.class);
        ActChoosePlaceSubCategories cats = open(ActChoosePlaceSubCategories.class, catReq);
        ChipGroup chips = cats.findViewById(R.id.cat2_chips);
        // Exactly six subcategory chips are expected. Chips with view ids 1 and 5 are clicked, and
        // the chooser then shows both labels joined.
        TestEnv.waitUntil("subcategories", () -> chips.getChildCount() == 6);
        ((Chip) chips.findViewById(1)).performClick();
        ((Chip) chips.findViewById(5)).performClick();
        menu(cats, R.id.mnuOk);
        deliver(cats, add, catReq);
        assertEquals("تاریخی، باغ", text(add, R.id.cat2_chooser));

        // The next item opens the location section of the form.
        menu(add, R.id.mnuNext);
        assertEquals(View.VISIBLE, add.findViewById(R.id.location_section).getVisibility());
        pickCountry(add, "ترک");
        assertEquals("ترکیه", text(add, R.id.country_chooser));

        add.findViewById(R.id.city_chooser).performClick();
        Intent cityReq = started(add, ActSearchOrAddCity.class);
        ActSearchOrAddCity city = open(ActSearchOrAddCity.class, cityReq);
        type(city, R.id.citiesEdtSearch, "ازمیر");
        // The city search must report no match before the add-city button is used. The typed name
        // carries into the new-city form.
        TestEnv.waitUntil("no city", () -> city.findViewById(R.id.no_more_items).getVisibility() == View.VISIBLE);
        city.findViewById(R.id.addCityBtn).performClick();
        assertEquals("ازمیر", text(city, R.id.new_cityName));
        city.findViewById(R.id.provinceNameEdt).performClick();
        Intent provReq = started(city, ActSearchProvince.class);
        ActSearchProvince prov = open(ActSearchProvince.class, provReq);
        type(prov, R.id.edtSearch, "ازمیر");
        TestEnv.waitUntil("no province", () -> prov.findViewById(R.id.no_item_found).getVisibility() == View.VISIBLE);
        prov.findViewById(R.id.addProvinceBtn).performClick();
        assertEquals("ازمیر", text(prov, R.id.newProvince));
        prov.findViewById(R.id.addNewProvince).performClick();
        // The province screen finishes by itself once the new province is saved, and its result is
        // then delivered to the city screen.
        TestEnv.waitUntil("province added", prov::isFinishing);
        deliver(prov, city, provReq);
        assertEquals("ازمیر", text(city, R.id.provinceNameEdt));
        menu(city, R.id.mnuOk);
        TestEnv.waitUntil("city added", city::isFinishing);
        deliver(city, add, cityReq);
        assertEquals("ازمیر", text(add, R.id.city_chooser));
        // Index 0 is compared with the place's stored city id, and index 1 is looked up as the new
        // city's province id.
        int[] newCity = PlacesProbe.cityNamed(s, "ازمیر");
        assertEquals(2, newCity[2]);
        assertEquals("ازمیر", PlacesProbe.provinceName(s, newCity[1]));

        // A tap on the small map opens ActMapSearch. Its OK is pressed without a search, so it
        // returns the map's current point.
        tap(add.findViewById(R.id.osmMap));
        Intent mapReq = started(add, ActMapSearch.class);
        ActMapSearch map = open(ActMapSearch.class, mapReq);
        menu(map, R.id.mnuOk);
        deliver(map, add, mapReq);
        type(add, R.id.address_tv, "خیابان ساحلی");
        menu(add, R.id.mnuOk);

        // Saving shows a confirmation dialog. The add screen closes only after its positive button
        // is pressed.
        AlertDialog added = shownDialog();
        assertEquals(add.getString(R.string.place_added_msg), dialogText(added, android.R.id.message));
        added.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("add screen closed", add::isFinishing);
        PlacesProbe.PlaceRow stored = PlacesProbe.placeNamed(s, name);
        // The row is removed in finally, so a failed assertion does not leave the new place behind
        // for later searches.
        try {
            assertEquals(newCity[0], stored.cityId);
            assertEquals(1, stored.cat1);
            assertEquals("کاخی از دوره قاجار", stored.desc);
            assertEquals("خیابان ساحلی", stored.address);
            // Compared as sets, so the order the subcategories were stored in does not matter.
            assertEquals(new HashSet<>(Arrays.asList(1, 5)), new HashSet<>(stored.subcats));
            // The stored position must match, within 0.001, the point ActMapSearch returned
            // without a search.
            assertEquals(29.625411, stored.posX, 0.001);
            assertEquals(52.557723, stored.posY, 0.001);

            // Delivering the add screen's result to MainActivity makes it open ActPlace for the
            // new place's id.
            deliver(add, main, addReq);
            Intent opened = started(main, ActPlace.class);
            assertEquals(stored.placeId, opened.getIntExtra("placeId", -1));
            ActPlace place = open(ActPlace.class, opened);
            TestEnv.waitUntil("new place shown", () -> name.equals(text(place, R.id.productName)));

            // Searching for part of the name must find the new place as the first result, with the
            // same id.
            type(search, R.id.edtSearch, "آزمون افزودن");
            RecyclerView results = search.findViewById(R.id.places_rv);
            TestEnv.waitUntil("found by search", () -> count(results) > 0);
            PlaceSearchResult found = ((SearchedPlacesRvAdapter) results.getAdapter()).getPlaces().get(0);
            assertEquals(name, found.getLocName());
            assertEquals(stored.placeId, found.getId());
        } finally {
            PlacesProbe.removePlace(s, stored.placeId);
        }
    }

    private static String dialogText(AlertDialog d, int id) {
        // Reads the text of a view inside the dialog, such as its message.
        return ((android.widget.TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void blankNameAndMissingCountryOrCityAreRefused() {
        StubServer s = TestEnv.server();
        TestEnv.loginAs("09120000002", "1234");
        MainActivity main = AppSteps.startMain().get();
        // An empty search text is used, so the add form opens with a blank name.
        View search = searchTab(main, "");
        search.findViewById(R.id.addPlaceBtn).performClick();
        ActAddPlace add = open(ActAddPlace.class, started(main, ActAddPlace.class));
        TestEnv.waitUntil("categories", () -> add.findViewById(R.id.loading).getVisibility() == View.GONE);

        // Next with a blank name shows the same message as a toast and as the field error, and the
        // location section stays hidden.
        menu(add, R.id.mnuNext);
        String blank = add.getString(R.string.placeName_blank_error);
        assertEquals(blank, ShadowToast.getTextOfLatestToast());
        assertEquals(blank, ((TextInputLayout) add.findViewById(R.id.placeName_til)).getError().toString());
        assertEquals(View.GONE, add.findViewById(R.id.location_section).getVisibility());

        type(add, R.id.productName, "مکان ناقص آزمون");
        menu(add, R.id.mnuNext);
        // Choosing a city with no country set must only show the country error.
        add.findViewById(R.id.city_chooser).performClick();
        String noCountry = add.getString(R.string.country_not_selected_error);
        assertEquals(noCountry, ShadowToast.getTextOfLatestToast());
        // Drains every activity the form started. A null component is read as an empty class name,
        // and none may be the city search.
        for (Intent x; (x = shadowOf(add).getNextStartedActivity()) != null; )
            assertFalse(x.toString(), ActSearchOrAddCity.class.getName().equals(x.getComponent() == null ? "" : x.getComponent().getClassName()));
        // OK also puts the country error on the country field.
        menu(add, R.id.mnuOk);
        assertEquals(noCountry, ((TextInputLayout) add.findViewById(R.id.choose_country)).getError().toString());

        pickCountry(add, "ایر");
        // With a country but no city, OK shows the city error as a toast and on the city field.
        menu(add, R.id.mnuOk);
        String noCity = add.getString(R.string.cityId_not_selected_error);
        assertEquals(noCity, ShadowToast.getTextOfLatestToast());
        assertEquals(noCity, ((TextInputLayout) add.findViewById(R.id.choose_city)).getError().toString());
        // Two seconds of looper time pass before checking, so a delayed finish or save would have
        // shown up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(add.isFinishing());
        assertNull(PlacesProbe.placeNamed(s, "مکان ناقص آزمون"));
    }

    @Test
    public void editorEditsAPlaceWithTheCitiesItBelongsToAndThePageShowsIt() {
        StubServer s = TestEnv.server();
        // The seeded place is removed in finally, whatever editPlace does.
        int placeId = PlacesProbe.addPlace(s, "باغ آزمون ویرایش", "باغی با درختان کهن", 1, 1, 3, 5);
        try {
            editPlace(s, placeId);
        } finally {
            PlacesProbe.removePlace(s, placeId);
        }
    }

    private static void editPlace(StubServer s, int placeId) {
        // The place is edited as the ADMIN account, for whom the edit menu item must be visible.
        TestEnv.loginAs("09120000001", "admin1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActPlace.class).putExtra("placeId", placeId);
        ActPlace place = open(ActPlace.class, i);
        TestEnv.waitUntil("place", () -> "باغ آزمون ویرایش".equals(text(place, R.id.productName)));
        assertTrue(AppSteps.menuOf(place).findItem(R.id.mnuEdit).isVisible());
        menu(place, R.id.mnuEdit);
        Intent editReq = started(place, ActAddPlace.class);
        ActAddPlace edit = open(ActAddPlace.class, editReq);
        // The wait also requires the subcategory text, because the place's own values fill in
        // after the category load ends.
        TestEnv.waitUntil("place values", () -> edit.findViewById(R.id.loading).getVisibility() == View.GONE
                && text(edit, R.id.cat2_chooser).length() > 0);
        assertEquals("باغ آزمون ویرایش", text(edit, R.id.productName));
        assertEquals("باغی با درختان کهن", text(edit, R.id.placeDesc));
        assertEquals("شیراز", text(edit, R.id.city_chooser));
        assertEquals("ایران", text(edit, R.id.country_chooser));
        assertEquals("طبیعت، باغ", text(edit, R.id.cat2_chooser));

        // Only the name is changed. The description, city and subcategories must be saved as they
        // were.
        type(edit, R.id.productName, "باغ آزمون ویرایش شده");
        menu(edit, R.id.mnuNext);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.belongsTo_section).getVisibility());
        // In the belongs-to screen a city is chosen, a distance of 45 typed and added as one chip.
        // That chip must carry over to the edit form.
        edit.findViewById(R.id.choose_belongsTo).performClick();
        Intent belongReq = started(edit, ActPlaceBelongsTo.class);
        ActPlaceBelongsTo belong = open(ActPlaceBelongsTo.class, belongReq);
        belong.findViewById(R.id.city_chooser).performClick();
        Intent cityReq = started(belong, ActSearchOrAddCity.class);
        ActSearchOrAddCity city = open(ActSearchOrAddCity.class, cityReq);
        type(city, R.id.citiesEdtSearch, "مرود");
        RecyclerView cities = city.findViewById(R.id.cities_rv);
        TestEnv.waitUntil("cities", () -> count(cities) > 0);
        row(cities, 0).performClick();
        deliver(city, belong, cityReq);
        type(belong, R.id.distance, "45");
        belong.findViewById(R.id.addCity).performClick();
        assertEquals(1, ((ChipGroup) belong.findViewById(R.id.belongTo_chips)).getChildCount());
        menu(belong, R.id.mnuOk);
        deliver(belong, edit, belongReq);
        assertEquals(1, ((ChipGroup) edit.findViewById(R.id.belongTo_chips)).getChildCount());

        menu(edit, R.id.mnuOk);
        AlertDialog updated = shownDialog();
        assertEquals(edit.getString(R.string.place_updated_msg), dialogText(updated, android.R.id.message));
        updated.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("edit screen closed", edit::isFinishing);
        // The edit screen must close with RESULT_OK once the update dialog is confirmed.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        PlacesProbe.PlaceRow stored = PlacesProbe.place(s, placeId);
        assertEquals("باغ آزمون ویرایش شده", stored.name);
        assertEquals("باغی با درختان کهن", stored.desc);
        assertEquals(1, stored.cityId);
        assertEquals(new HashSet<>(Arrays.asList(3, 5)), new HashSet<>(stored.subcats));
        // One belongs-to entry is stored, with key 4 and value 45 as typed in the distance field.
        assertEquals(Map.of(4, 45), stored.belongsTo);
        // Reopening the place with the first intent must show the new name loaded from the server.
        ActPlace shown = open(ActPlace.class, i);
        TestEnv.waitUntil("edited name shown", () -> "باغ آزمون ویرایش شده".equals(text(shown, R.id.productName)));
    }

    @Test
    public void mapSearchListsGeocoderMatchesAndReturnsTheTappedPoint() {
        TestEnv.server();
        grantLocation();
        TestEnv.loginAs("09120000002", "1234");
        // A new place: the name is given and the place id is -1.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActAddPlace.class).putExtra("placeName", "نقطه").putExtra("placeId", -1);
        ActAddPlace add = open(ActAddPlace.class, i);
        TestEnv.waitUntil("categories", () -> add.findViewById(R.id.loading).getVisibility() == View.GONE);
        menu(add, R.id.mnuNext);
        tap(add.findViewById(R.id.osmMap));
        Intent mapReq = started(add, ActMapSearch.class);
        ActMapSearch map = open(ActMapSearch.class, mapReq);

        // The field is focused before typing, as a user's tap on it would do.
        map.findViewById(R.id.edtSearch).requestFocus();
        type(map, R.id.edtSearch, "حافظیه");
        RecyclerView matches = map.findViewById(R.id.recPlaces);
        TestEnv.waitUntil("geocoder matches", () -> count(matches) > 0);
        assertTrue(((android.widget.TextView) row(matches, 0).findViewById(R.id.rowData)).getText().toString().startsWith("حافظیه"));
        // Tapping a match shows the map, centred within 0.0001 on that match's point.
        row(matches, 0).findViewById(R.id.layLocations).performClick();
        assertEquals(View.VISIBLE, map.findViewById(R.id.map).getVisibility());
        MapView mv = map.findViewById(R.id.map);
        assertEquals(29.6257, mv.getMapCenter().getLatitude(), 0.0001);
        assertEquals(52.558, mv.getMapCenter().getLongitude(), 0.0001);

        // OK returns latitude, longitude and the match's display name as result extras. Delivering
        // them sets the form's position.
        menu(map, R.id.mnuOk);
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(29.6257, result.getDoubleExtra(ActMapSearch.LATITUDE_SELECTED, 0), 0.001);
        assertEquals(52.558, result.getDoubleExtra(ActMapSearch.LONGITUDE_SELECTED, 0), 0.001);
        assertTrue(result.getStringExtra(ActMapSearch.DISPLAY_NAME).contains("حافظیه"));
        deliver(map, add, mapReq);
        assertEquals(29.6257, add.getPOS_X(), 0.001);
        assertEquals(52.558, add.getPOS_Y(), 0.001);

        // of several matches, the first one tapped gives its own name
        ActMapSearch again = open(ActMapSearch.class, mapReq);
        again.findViewById(R.id.edtSearch).requestFocus();
        type(again, R.id.edtSearch, "شیراز");
        RecyclerView several = again.findViewById(R.id.recPlaces);
        TestEnv.waitUntil("several matches", () -> count(several) > 1);
        String first = ((android.widget.TextView) row(several, 0).findViewById(R.id.rowData)).getText().toString();
        row(several, 0).findViewById(R.id.layLocations).performClick();
        menu(again, R.id.mnuOk);
        assertEquals(first, shadowOf(again).getResultIntent().getStringExtra(ActMapSearch.DISPLAY_NAME));
    }
}
