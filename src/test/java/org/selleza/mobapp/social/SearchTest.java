/*
 * Drives MainActivity's search tab through Robolectric against the test server. Each query goes
 * through the type helper, which sets the search field and idles past the one-second wait before
 * the list is read. The logged-in test checks three things: the order of the result types, the
 * screen and id extra each row starts, and adding a place. For adding a place it posts the place
 * to the server, feeds the add screen's OK result back to the main activity and finds the new
 * place by a new search. The guest test checks the one-letter, emptied and unmatched queries,
 * where the list and the no-item view hide or show.
 */
package org.selleza.mobapp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.ActCity;
import org.selleza.mobapp.ui.ActCountry;
import org.selleza.mobapp.ui.ActProvince;
import org.selleza.mobapp.ui.addPlace.ActAddPlace;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.main.UserProfileAct;
import org.selleza.mobapp.ui.place.ActPlace;
import org.selleza.mobapp.usermanager.SessionMng;

/** Search tab: places, areas and users from search.php, what a tap opens, and adding the place searched for. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Types into the search field and lets the one-second wait pass. */
    static void type(View page, String text) {
        ((EditText) page.findViewById(R.id.edtSearch)).setText(text);
        // 1100 ms is just over the one-second wait, so the delayed search has fired before the
        // caller reads the list; with a shorter idle the rows could still belong to the earlier
        // text.
        AppSteps.idleFor(1100);
    }

    @Test
    public void searchListsPlacesAreasAndUsersAndOpensThem() {
        TestEnv.loginAs("09120000003", "1234");
        ActivityController<MainActivity> c = AppSteps.startMain();
        MainActivity act = c.get();
        View v = AppSteps.tab(act, R.id.search_icon, "SEARCH").requireView();

        // One short query that matches names of several record kinds fills a single list with
        // every type the checks below need.
        type(v, "را"); // in سارا, شیراز, تهران, ایران
        // Five rows is the least that can hold one of each of the five type codes that containsAll
        // requires further down.
        RecyclerView rv = AppSteps.rows(v.findViewById(R.id.places_rv), 5);
        assertEquals(View.VISIBLE, rv.getVisibility());
        // places first, then countries, cities, provinces and users; each opens its own screen
        List<String> types = AppSteps.texts(rv, R.id.recordType);
        // The list holds type codes in the order the rows must show them. The loop checks that
        // each adjacent pair does not go backwards in this list: rows typed 1, 1, 4, 2 pass, but a
        // 4 followed by a 1 fails because index 1 is greater than index 0.
        List<String> order = java.util.Arrays.asList("1", "4", "2", "3", "5");
        for (int i = 1; i < types.size(); i++)
            assertTrue(types.toString(), order.indexOf(types.get(i - 1)) <= order.indexOf(types.get(i)));
        // The ordering check alone would pass a list that lacks a type, so containsAll also
        // requires every code at least once.
        assertTrue(types.toString(), types.containsAll(order));
        // Every type code needs an entry in both maps, one for the activity its row starts and one
        // for the extra key that carries the row's id; a code missing from either map gives null
        // and the checks below fail.
        java.util.Map<String, Class<?>> opens = java.util.Map.of("1", ActPlace.class, "4", ActCountry.class,
                "2", ActCity.class, "3", ActProvince.class, "5", UserProfileAct.class);
        java.util.Map<String, String> idKey = java.util.Map.of("1", "placeId", "4", "countryId", "2", "cityId",
                "3", "provinceId", "5", UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE);
        // Each row's placeId text is the id the started screen must receive. The extra is compared
        // as text, and a missing extra reads as "-1", so it cannot match a real id.
        List<String> ids = AppSteps.texts(rv, R.id.placeId);
        for (int i = 0; i < types.size(); i++) {
            // Rows are clicked in list order, and the started intent is checked right after each
            // click, before the next row is clicked.
            AppSteps.clickRow(rv, i, R.id.place_item);
            Intent started = AppSteps.started(act, opens.get(types.get(i)));
            assertEquals(ids.get(i), String.valueOf(started.getIntExtra(idKey.get(types.get(i)), -1)));
        }
        List<String> names = AppSteps.texts(rv, R.id.productName);
        // indexOf returns the first row of each type, so only the first country row and the first
        // user row have their names checked.
        assertEquals("ایران", names.get(types.indexOf("4")));
        assertEquals("سارا", names.get(types.indexOf("5")));

        // the add-place button opens ActAddPlace with the typed name
        v.findViewById(R.id.addPlaceBtn).performClick();
        // The add screen must get the query text as placeName and -1 as placeId. The default of 0
        // passed to getIntExtra means a missing extra fails instead of passing.
        Intent add = AppSteps.started(act, ActAddPlace.class);
        assertEquals("را", add.getStringExtra("placeName"));
        assertEquals(-1, add.getIntExtra("placeId", 0));
        // Building ActAddPlace from the captured intent checks that the screen copies placeName
        // into its name field.
        ActivityController<ActAddPlace> addScreen = Robolectric.buildActivity(ActAddPlace.class, add).setup();
        assertEquals("را", ((TextView) addScreen.get().findViewById(R.id.productName)).getText().toString());

        // the place is added (stored by the server) and the add screen returns it: the search clears and the place opens
        JsonObject in = new JsonObject();
        // A placeId of -1 asks the server for a new place; the id it sends back is the one the add
        // screen's result reports.
        in.addProperty("placeId", -1);
        in.addProperty("placeName", "آرامگاه سعدی");
        in.addProperty("fk_city", 1);
        in.addProperty("fk_cat1", 1);
        int newPlace = AppSteps.post("logical/srv-add-new-place.php", "inputs", in.toString(), "anrd_tokn", SessionMng.Companion.getSessionId())
                .get("placeId").getAsInt();
        // receiveResult hands the main activity an OK result as if ActAddPlace had finished. In
        // response the tab must start ActPlace with the returned id and clear the search text.
        shadowOf(act).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("placeId", newPlace).putExtra("placeName", "آرامگاه سعدی"));
        assertEquals(newPlace, AppSteps.started(act, ActPlace.class).getIntExtra("placeId", -1));
        assertEquals("", ((EditText) v.findViewById(R.id.edtSearch)).getText().toString());
        // Searching again for part of the new name shows that the server stored the place; the
        // wait re-reads the list on every try.
        type(v, "سعدی");
        TestEnv.waitUntil("new place found", () -> AppSteps.texts(AppSteps.laidOut(v.findViewById(R.id.places_rv)), R.id.productName).contains("آرامگاه سعدی"));
        addScreen.pause().stop().destroy();
        c.pause().stop().destroy();
    }

    @Test
    public void aShortEmptyOrUnmatchedQueryShowsNoResults() {
        ActivityController<MainActivity> c = AppSteps.startMain();
        View v = AppSteps.tab(c.get(), R.id.search_icon, "SEARCH").requireView();
        RecyclerView rv = v.findViewById(R.id.places_rv);
        View none = v.findViewById(R.id.no_item_found);

        // A single letter starts no search, so even after two more seconds the adapter still has
        // no rows.
        type(v, "ش"); // one letter: no search
        AppSteps.idleFor(2000);
        assertEquals(0, rv.getAdapter().getItemCount());
        type(v, "شیراز");
        // A real query fills the list first, so the next step shows that emptying the field hides
        // the results instead of just leaving them stale.
        AppSteps.rows(rv, 1);
        type(v, "");  // emptied: the results are hidden
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(View.GONE, none.getVisibility());
        // An unmatched query hides the list and shows the no-item view. When the field is emptied,
        // both views are gone instead.
        type(v, "qqqq");
        TestEnv.waitUntil("nothing found", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
        c.pause().stop().destroy();
    }
}
