/*
 * Covers the Explore tab for a logged-in user and for a guest. The logged-in test waits for each
 * list to fill, taps rows and checks the started intents. It then opens a place screen to record a
 * visit and resumes the main screen to see the province sections that the visit brings. Next it
 * adds a place to the stub server as another user and pulls to refresh to see it, and finally taps
 * each banner. The guest test checks that the friends and province sections stay hidden and that
 * every banner leads to the login screen.
 */
package org.selleza.mobapp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.tours.ActRequestTourLeader;
import org.selleza.mobapp.tours.ActTourInfo;
import org.selleza.mobapp.tours.ActTours;
import org.selleza.mobapp.ui.addPlace.ActAddPlace;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.place.ActPlace;
import org.selleza.mobapp.ui.post.ActDisplayPost;
import org.selleza.mobapp.ui.post.ActNewPost;
import org.selleza.mobapp.usermanager.ActLogin;
import org.selleza.mobapp.usermanager.SessionMng;

/** Explore tab (the default tab): its lists, the sections a logged-in user gets, refresh, taps and banners. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

    @Test
    public void exploreListsOpenWhatIsTappedAndShowTheLastVisitedProvince() {
        TestEnv.loginAs("09120000003", "1234"); // reza follows sara
        ActivityController<MainActivity> c = AppSteps.startMain();
        MainActivity act = c.get();
        // The default tab is tagged EXPLORE; every later lookup goes through its view.
        View v = AppSteps.fragment(act, "EXPLORE").requireView();

        // rows(..., 1) also serves as the wait for each list to get a row.
        RecyclerView tours = AppSteps.rows(v.findViewById(R.id.tours_rv), 1);
        assertEquals(View.VISIBLE, v.findViewById(R.id.tours_section).getVisibility());
        RecyclerView places = AppSteps.rows(v.findViewById(R.id.popular_places_rv), 1);
        assertTrue(AppSteps.texts(AppSteps.rows(v.findViewById(R.id.popular_restaurants_rv), 1), R.id.productName).contains("رستوران سنتی شیراز"));
        assertTrue(AppSteps.texts(AppSteps.rows(v.findViewById(R.id.popular_games_rv), 1), R.id.productName).contains("پارک آبی شیراز"));
        RecyclerView latest = AppSteps.rows(v.findViewById(R.id.latest_posts_rv), 1);
        RecyclerView friends = AppSteps.rows(v.findViewById(R.id.friends_posts_rv), 1);
        assertEquals(View.VISIBLE, v.findViewById(R.id.friends_posts_section).getVisibility());

        // taps open the tour, the posts and the place
        AppSteps.clickRow(tours, 0, R.id.tourCard);
        // Only a positive tour id is required, not a particular one.
        assertTrue(AppSteps.started(act, ActTourInfo.class).getIntExtra(ActTourInfo.TOUR_ID_ATTR, -1) > 0);
        AppSteps.clickRow(latest, 0, R.id.post_item);
        assertTrue(AppSteps.started(act, ActDisplayPost.class).getIntExtra("ActDisplayPost.postId", -1) > 0);
        AppSteps.clickRow(friends, 0, R.id.post_item);
        int friendPost = AppSteps.started(act, ActDisplayPost.class).getIntExtra("ActDisplayPost.postId", -1);
        // The friends list must open a post by user 2 or user 4, the users the session user
        // follows in the seed.
        assertTrue(TestEnv.server().postIdsOf(2).contains(friendPost) || TestEnv.server().postIdsOf(4).contains(friendPost));

        String placeName = "حافظیه"; // in Fars
        // Tapping by the name's index keeps the check independent of list order.
        AppSteps.clickRow(places, AppSteps.texts(places, R.id.productName).indexOf(placeName), R.id.place_rv_item_ver);
        Intent openPlace = AppSteps.started(act, ActPlace.class);
        int placeId = openPlace.getIntExtra("placeId", -1);
        assertEquals(1, placeId);
        // the place screen records the visit; back on Explore the province's places and posts show
        ActivityController<ActPlace> place = Robolectric.buildActivity(ActPlace.class, openPlace).setup();
        TestEnv.waitUntil("visit recorded", () -> TestEnv.server().lastVisitedPlace(SessionMng.Companion.getUserDBId()) == placeId);
        // The place screen is torn down and the main screen paused and resumed; the test expects
        // the province sections to appear after that.
        place.pause().stop().destroy();
        c.pause().resume();
        TestEnv.waitUntil("province section", () -> v.findViewById(R.id.province_other_attractions_section).getVisibility() == View.VISIBLE
                && v.findViewById(R.id.user_exprience_section).getVisibility() == View.VISIBLE);
        String title = ((android.widget.TextView) v.findViewById(R.id.province_other_attractions_rv_title)).getText().toString();
        // The section title must end with the visited place's province name.
        assertTrue(title, title.endsWith("فارس"));
        assertTrue(AppSteps.texts(AppSteps.rows(v.findViewById(R.id.province_other_attractions_rv), 1), R.id.productName).contains(placeName));
        AppSteps.rows(v.findViewById(R.id.users_exprience_rv), 1);

        // another user adds an attraction; pulling the page down shows it
        JsonObject in = new JsonObject();
        // placeId -1 is the same value the add-place banner passes to ActAddPlace.
        in.addProperty("placeId", -1);
        in.addProperty("placeName", "باغ دلگشا");
        in.addProperty("fk_city", 1);
        in.addProperty("fk_cat1", 1);
        // The request uses another account's token, so the place is added by someone other than
        // the session user.
        assertEquals("OK", AppSteps.post("logical/srv-add-new-place.php", "inputs", in.toString(),
                "anrd_tokn", AppSteps.tokenOf("sara@example.com", "1234")).get("status").getAsString());
        AppSteps.pull(v.findViewById(R.id.swipeRefresh));
        // The list is laid out again on each poll so the refreshed rows are read.
        TestEnv.waitUntil("new place listed", () -> AppSteps.texts(AppSteps.laidOut(v.findViewById(R.id.popular_places_rv)), R.id.productName).contains("باغ دلگشا"));
        AppSteps.answered();
        // After the refresh, the latest-posts and friends lists must still have rows and the
        // friends section must stay visible.
        assertTrue(AppSteps.count(latest) > 0);
        assertTrue(AppSteps.count(friends) > 0);
        assertEquals(View.VISIBLE, v.findViewById(R.id.friends_posts_section).getVisibility());

        // banners
        v.findViewById(R.id.all_tours_btn).performClick();
        AppSteps.started(act, ActTours.class);
        v.findViewById(R.id.addPlace_banner).performClick();
        // The default 0 would show up if the extra were missing, so -1 proves the banner passed
        // it.
        assertEquals(-1, AppSteps.started(act, ActAddPlace.class).getIntExtra("placeId", 0));
        v.findViewById(R.id.leader_banner).performClick();
        AppSteps.started(act, ActRequestTourLeader.class);
        v.findViewById(R.id.uploadPost_banner).performClick();
        AppSteps.started(act, ActNewPost.class);
        // The main screen is destroyed at the end so the next test starts from a fresh screen.
        c.pause().stop().destroy();
    }

    @Test
    public void aGuestIsAskedToLogInAndGetsNoFriendsSections() {
        // There is no loginAs call here, so the main screen runs as a guest.
        ActivityController<MainActivity> c = AppSteps.startMain();
        MainActivity act = c.get();
        View v = AppSteps.fragment(act, "EXPLORE").requireView();
        // Waiting for the latest posts ensures the tab has loaded before the hidden sections are
        // checked.
        AppSteps.rows(v.findViewById(R.id.latest_posts_rv), 1);
        assertEquals(View.GONE, v.findViewById(R.id.friends_posts_section).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.province_other_attractions_section).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.user_exprience_section).getVisibility());
        for (int banner : new int[]{R.id.addPlace_banner, R.id.leader_banner, R.id.uploadPost_banner}) {
            v.findViewById(banner).performClick();
            Intent i = org.robolectric.Shadows.shadowOf(act).getNextStartedActivity();
            // The login screen may be started from the activity or from the application, so both
            // queues are read.
            if (i == null) i = org.robolectric.Shadows.shadowOf(act.getApplication()).getNextStartedActivity();
            assertEquals(ActLogin.class.getName(), i.getComponent().getClassName());
        }
        c.pause().stop().destroy();
    }
}
