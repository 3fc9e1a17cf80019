/*
 * Opens the country, province and city screens with only an id and a name extra, and checks what
 * each lists against the stub server's seed. open builds a screen and waits for its page content.
 * names waits for a list to get a row and then reads one name text per row. Row taps are checked
 * by the intent they start, including the place id passed on. The city screen is reached both from
 * the province's city list and directly, and a city with only an attraction checks that its other
 * sections are hidden.
 */
package org.selleza.mobapp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.tours.ActTourInfo;
import org.selleza.mobapp.ui.ActCity;
import org.selleza.mobapp.ui.ActCountry;
import org.selleza.mobapp.ui.ActProvince;
import org.selleza.mobapp.ui.place.ActPlace;
import org.selleza.mobapp.ui.post.ActDisplayPost;

/** Country, province and city pages, opened as a search result opens them (id + name extras). */
@RunWith(RobolectricTestRunner.class)
public class AreaPagesTest {

    private static <A extends Activity> A open(Class<A> cls, String idKey, int id, String nameKey, String name) {
        // Builds the intent as a search result does, with the id and the name under extra keys
        // that differ per screen.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(idKey, id).putExtra(nameKey, name);
        return open(cls, i);
    }

    /**
     * Waits until page_content becomes visible, so every screen opened here must have that view.
     */
    private static <A extends Activity> A open(Class<A> cls, Intent i) {
        ActivityController<A> c = Robolectric.buildActivity(cls, i).setup();
        A a = c.get();
        TestEnv.waitUntil(cls.getSimpleName() + " content", () -> a.findViewById(R.id.page_content).getVisibility() == View.VISIBLE);
        return a;
    }

    private static List<String> names(Activity a, int rvId, int nameId) {
        // rows(..., 1) is the wait for at least one row before the name texts are read.
        return AppSteps.texts(AppSteps.rows(a.findViewById(rvId), 1), nameId);
    }

    @Test
    public void areaPagesListTheirPlacesCitiesPostsAndToursAndOpenThem() {
        // Called only to bring up the stub server; its return value is not needed.
        TestEnv.server();
        ActCountry iran = open(ActCountry.class, "countryId", 1, "countryName", "ایران");
        List<String> attractions = names(iran, R.id.popular_places_rv, R.id.productName);
        assertTrue(attractions.contains("حافظیه") && attractions.contains("برج میلاد"));
        // The attraction later expected in city 5 must not appear in the country's list.
        assertFalse(attractions.contains("ایاصوفیه"));
        List<String> cities = names(iran, R.id.popular_cities_rv, R.id.city_name);
        // The list's contents go into the failure message so a missing city is easy to spot.
        assertTrue(cities.toString(), cities.containsAll(List.of("شیراز", "تهران", "اصفهان", "مرودشت")));
        // Taps the first post row and then the first tour row; only the screen class each one
        // starts is checked.
        AppSteps.clickRow(AppSteps.rows(iran.findViewById(R.id.gifts_rv), 1), 0, R.id.post_item);
        AppSteps.started(iran, ActDisplayPost.class);
        AppSteps.clickRow(AppSteps.rows(iran.findViewById(R.id.tours_rv), 1), 0, R.id.tour_item);
        AppSteps.started(iran, ActTourInfo.class);
        // Clicking by the name's index keeps the check independent of list order; seed place id 1
        // belongs to that name.
        AppSteps.clickRow(iran.findViewById(R.id.popular_places_rv), attractions.indexOf("حافظیه"), R.id.place_rv_item_ver);
        assertEquals(1, AppSteps.started(iran, ActPlace.class).getIntExtra("placeId", -1));

        // province Fars -> its cities -> Shiraz
        ActProvince fars = open(ActProvince.class, "provinceId", 1, "provinceName", "فارس");
        List<String> farsCities = names(fars, R.id.popular_cities_rv, R.id.city_name);
        // The province must list its two cities and must not list a city of another province.
        assertTrue(farsCities.toString(), farsCities.containsAll(List.of("شیراز", "مرودشت")) && !farsCities.contains("تهران"));
        assertTrue(names(fars, R.id.popular_places_rv, R.id.productName).contains("تخت جمشید"));
        // The province's posts and tours lists are only required to get a row.
        AppSteps.rows(fars.findViewById(R.id.gifts_rv), 1);
        AppSteps.rows(fars.findViewById(R.id.tours_rv), 1);
        AppSteps.clickRow(fars.findViewById(R.id.popular_cities_rv), farsCities.indexOf("شیراز"), R.id.city_item);
        Intent shirazIntent = AppSteps.started(fars, ActCity.class);

        // The intent the province screen started is reused, so the city screen gets exactly the
        // extras the province passed.
        ActCity shiraz = open(ActCity.class, shirazIntent);
        assertTrue(names(shiraz, R.id.popular_places_rv, R.id.productName).contains("حافظیه"));
        assertTrue(names(shiraz, R.id.popular_restaurants_rv, R.id.productName).contains("رستوران سنتی شیراز"));
        assertTrue(names(shiraz, R.id.popular_hotels_rv, R.id.productName).contains("هتل مرکزی شیراز"));
        assertTrue(names(shiraz, R.id.popular_games_rv, R.id.productName).contains("پارک آبی شیراز"));
        List<String> nearby = names(shiraz, R.id.nearby_places_rv, R.id.productName);
        assertTrue(nearby.toString(), nearby.contains("تخت جمشید"));
        AppSteps.rows(shiraz.findViewById(R.id.gifts_rv), 1);
        AppSteps.rows(shiraz.findViewById(R.id.tours_rv), 1);
        AppSteps.clickRow(shiraz.findViewById(R.id.nearby_places_rv), nearby.indexOf("تخت جمشید"), R.id.place_rv_item_hr);
        // Seed place id 3 is expected for the nearby place that was tapped.
        assertEquals(3, AppSteps.started(shiraz, ActPlace.class).getIntExtra("placeId", -1));

        // Istanbul has an attraction only: the other sections stay hidden
        ActCity istanbul = open(ActCity.class, "cityId", 5, "cityName", "استانبول");
        assertTrue(names(istanbul, R.id.popular_places_rv, R.id.productName).contains("ایاصوفیه"));
        // A separate wait per section names in its message whichever section stays shown.
        for (int id : new int[]{R.id.popular_restaurants_rv, R.id.popular_hotels_rv, R.id.popular_games_rv, R.id.nearby_places_rv, R.id.tours_rv, R.id.gifts_rv})
            TestEnv.waitUntil(istanbul.getResources().getResourceEntryName(id) + " hidden", () -> istanbul.findViewById(id).getVisibility() == View.GONE);
        // The intro view is checked once, after the sections have settled.
        assertEquals(View.GONE, istanbul.findViewById(R.id.intro_place).getVisibility());
    }
}
