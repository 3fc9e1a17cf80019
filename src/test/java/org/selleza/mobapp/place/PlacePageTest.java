/*
 * Robolectric tests that drive a place's screen and the screens it opens against a stub server:
 * the details and history entry of a place found by search, paging and deleting reviews, paging
 * and liking gallery photos, and sending a missing-information report. Each test reads the
 * server's state through PlacesProbe to check what the screens sent or should show. Tests that add
 * their own place remove it in a finally block, so later tests see only the seed data. Waits go
 * through TestEnv.waitUntil, because the screens load their sections asynchronously.
 */
package org.selleza.mobapp.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.selleza.mobapp.AppSteps.count;
import static org.selleza.mobapp.AppSteps.follow;
import static org.selleza.mobapp.AppSteps.menu;
import static org.selleza.mobapp.AppSteps.row;
import static org.selleza.mobapp.AppSteps.started;
import static org.selleza.mobapp.AppSteps.text;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.ChipGroup;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.network.MediasOfPlace;
import org.selleza.mobapp.ui.adapters.GalleryVPAdapter;
import org.selleza.mobapp.ui.ActCity;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.place.ActGalleryImgDisplay;
import org.selleza.mobapp.ui.place.ActPlace;
import org.selleza.mobapp.ui.place.ActPlaceInfoReport;
import org.selleza.mobapp.ui.place.ActPlaceReviews;
import org.selleza.mobapp.ui.place.ActThumbGallery;
import org.selleza.mobapp.ui.post.ActPostReplies;
import org.selleza.mobapp.usermanager.ActLogin;
import stubserver.PlacesProbe;
import stubserver.StubServer;

/** A place's page, its reviews, its photos and a missing-information report. */
@RunWith(RobolectricTestRunner.class)
public class PlacePageTest {

    /**
     * Phone number used for login; the assertions below expect the logged-in user to be user id 2
     * on the server (history, likers and report author).
     */
    private static final String SARA = "09120000002";

    /** ActPlace as MainActivity.openPlaceFragment starts it, once its sections have loaded. */
    private static ActPlace openPlace(int placeId) {
        // Builds the same intent the main screen uses, carrying only the place id under the
        // "placeId" extra.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActPlace.class).putExtra("placeId", placeId);
        ActPlace a = AppSteps.open(ActPlace.class, i);
        RecyclerView reviews = a.findViewById(R.id.user_posts_rv);
        // The screen is ready once the reviews list has an adapter and the loading view is gone;
        // asserting earlier would race the network responses.
        TestEnv.waitUntil("place sections", () -> reviews.getAdapter() != null && a.findViewById(R.id.loading).getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void placeFoundBySearchShowsItsSectionsAndIsRecordedInTheHistory() {
        StubServer s = TestEnv.server();
        TestEnv.loginAs(SARA, "1234");
        MainActivity main = AppSteps.startMain().get();
        ((BottomNavigationView) main.findViewById(R.id.btm_nav_view)).setSelectedItemId(R.id.search_icon);
        View search = AppSteps.fragment(main, "SEARCH").requireView();
        AppSteps.type(search, R.id.edtSearch, "حافظ");
        RecyclerView results = search.findViewById(R.id.places_rv);
        TestEnv.waitUntil("search results", () -> count(results) > 0);
        row(results, 0).performClick();

        // Opens the intent that tapping the first search result actually started, rather than
        // building a new one, so the extras come from the search screen.
        ActPlace a = AppSteps.open(ActPlace.class, started(main, ActPlace.class));
        // The tours list is also awaited here because the test counts its rows below, and it can
        // fill after the loading view hides.
        TestEnv.waitUntil("place sections", () -> ((RecyclerView) a.findViewById(R.id.user_posts_rv)).getAdapter() != null
                && a.findViewById(R.id.loading).getVisibility() == View.GONE
                && ((RecyclerView) a.findViewById(R.id.tours_rv)).getAdapter() != null);
        assertEquals("حافظیه", text(a, R.id.productName));
        assertEquals("حافظیه", text(a, R.id.toolbar_subtitle));
        assertEquals("شیراز، ", text(a, R.id.placeLocationCity));
        assertEquals("فارس، ", text(a, R.id.placeLocationProvince));
        assertEquals("ایران", text(a, R.id.placeLocationCountry));
        double[] rank = PlacesProbe.rank(s, 1);                // 5 and 1 from the seed's one review
        // The screen shows the average rounded to two decimals, so the probe value is rounded the
        // same way: an average of 4.666 becomes 4.67.
        assertEquals(Math.round(rank[0] * 100) / 100.0, Double.parseDouble(text(a, R.id.rankAvg)), 0.001);
        assertEquals(String.valueOf((int) rank[1]), text(a, R.id.rankCount));
        assertEquals("شیراز، خیابان گلستان", text(a, R.id.address_tv));
        assertEquals("آرامگاه حافظ در باغی در شمال شیراز", text(a, R.id.placeDesc));
        assertEquals(View.VISIBLE, a.findViewById(R.id.osmMap).getVisibility());
        assertEquals(PlacesProbe.mediaIdsOfPlace(s, 1).size(), ((ViewPager2) a.findViewById(R.id.slider_pager)).getAdapter().getItemCount());
        assertTrue(count(a.findViewById(R.id.tours_rv)) >= 1);          // the seed's tour of Shiraz
        assertTrue(count(a.findViewById(R.id.nearbyAttractions_rv)) >= 1);     // باغ ارم is 4 km away
        assertTrue(count(a.findViewById(R.id.nearbyRestaurants_rv)) >= 1);
        assertEquals(2, ((ChipGroup) a.findViewById(R.id.cat2_chips)).getChildCount());
        assertTrue(count(a.findViewById(R.id.related_attractions_of_province_rv)) >= 2);
        // The place page shows at most three reviews; with the seed's single review it expects one
        // row.
        assertEquals(Math.min(3, (int) rank[1]), count(a.findViewById(R.id.user_posts_rv)));
        // Opening the place records it as the last place visited by user 2.
        assertEquals(Integer.valueOf(1), PlacesProbe.lastVisitedPlace(s, 2));

        TextView more = a.findViewById(R.id.btnShowMore);
        more.performClick();
        // Max lines of Integer.MAX_VALUE means the description is fully expanded, and the button
        // then offers the shorter view.
        assertEquals(Integer.MAX_VALUE, ((TextView) a.findViewById(R.id.placeDesc)).getMaxLines());
        assertEquals(a.getString(R.string.less), more.getText().toString());

        a.findViewById(R.id.placeLocationCity).performClick();
        // Tapping the city opens the city screen for city id 1.
        assertEquals(1, started(a, ActCity.class).getIntExtra(ActCity.CITY_ID_ATTR, -1));

        // Sharing goes through a chooser, and the real share intent sits in the chooser's
        // EXTRA_INTENT.
        menu(a, R.id.sharePlace);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("حافظیه http://tourguide.example/attraction.php?placeId=1"));
        a.findViewById(R.id.directions_btn).performClick();
        // The directions button opens a maps URL built from the place's latitude and longitude.
        assertEquals("http://maps.google.com/maps?q=29.6257,52.558", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void allReviewsArePagedOwnReviewIsDeletedAndReplyOpensTheReplies() {
        StubServer s = TestEnv.server();
        // A fresh place keeps the review counts exact; the finally block removes it even when an
        // assertion fails.
        int placeId = PlacesProbe.addPlace(s, "هتل آزمون نظرها", "", 3, 2);
        try {
            reviewsOf(s, placeId);
        } finally {
            PlacesProbe.removePlace(s, placeId);
        }
    }

    private static void reviewsOf(StubServer s, int placeId) {
        // User 2's own review is added first, so it is the oldest; the ten reviews by user 3 after
        // it are newer, and the last id returned is the newest.
        int own = PlacesProbe.addReview(s, 2, placeId, "هتلی آرام", 5);
        int newest = -1;
        for (int i = 1; i <= 10; i++) newest = PlacesProbe.addReview(s, 3, placeId, "نظر " + i, 4);
        TestEnv.loginAs(SARA, "1234");
        ActPlace place = openPlace(placeId);
        // The place page still shows only three of the eleven reviews.
        assertEquals(3, count(place.findViewById(R.id.user_posts_rv)));
        place.findViewById(R.id.go_to_reviews).performClick();
        ActPlaceReviews a = follow(place, ActPlaceReviews.class);
        RecyclerView rv = a.findViewById(R.id.reviews_rv);
        // The first page holds ten reviews, the newest ten, so the oldest (user 2's) is not on it
        // yet.
        TestEnv.waitUntil("first page", () -> count(rv) == 10);
        row(rv, 9);                                           // the bottom of the list loads the next page
        // The second page adds only the eleventh, oldest review.
        TestEnv.waitUntil("second page", () -> count(rv) == 11);

        // As the oldest review, user 2's review is the last row, at index 10.
        View ownRow = row(rv, 10);
        assertEquals("هتلی آرام", ((TextView) ownRow.findViewById(R.id.postDesc)).getText().toString());
        // The delete button is hidden on reviews by other users.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.delete_post).getVisibility());
        row(rv, 10).findViewById(R.id.delete_post).performClick();
        AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog deletes the review on the server and drops its row, leaving ten.
        TestEnv.waitUntil("deleted", () -> count(rv) == 10);
        assertFalse(PlacesProbe.postExists(s, own));
        assertEquals(a.getString(R.string.post_deleted), ShadowToast.getTextOfLatestToast());

        // Row 0 is the newest review, so the replies screen must receive its post id and its
        // owner, user 3.
        row(rv, 0).findViewById(R.id.reply).performClick();
        Intent replies = started(a, ActPostReplies.class);
        assertEquals(newest, replies.getIntExtra(ActPostReplies.POST_ID_ATTR, -1));
        assertEquals(3, replies.getIntExtra(ActPostReplies.OWNER_ID_ATTR, -1));
    }

    @Test
    public void photoGalleryIsPagedShowsAPhotoAndLikesItOncePerUser() {
        StubServer s = TestEnv.server();
        int placeId = PlacesProbe.addPlace(s, "بنای آزمون عکس ها", "", 3, 2);
        try {
            // Adds one post by user 3 with 20 photos and rank 4; the returned list holds the media
            // ids in the order the test checks them.
            gallery(s, placeId, PlacesProbe.addPhotoPost(s, 3, placeId, 20, 4));
        } finally {
            PlacesProbe.removePlace(s, placeId);
        }
    }

    private static void gallery(StubServer s, int placeId, List<Integer> photos) {
        ActPlace place = openPlace(placeId);
        ViewPager2 slider = place.findViewById(R.id.slider_pager);
        // The slider shows only the first 15 of the place's 20 photos.
        assertEquals(15, slider.getAdapter().getItemCount());
        // A ViewPager2's first child is its internal RecyclerView, whose rows hold the slides.
        row((RecyclerView) slider.getChildAt(0), 0).findViewById(R.id.slide).performClick();
        ActThumbGallery thumbs = follow(place, ActThumbGallery.class);
        RecyclerView grid = thumbs.findViewById(R.id.thumbs_rv);
        TestEnv.waitUntil("first page", () -> count(grid) == 15);

        // the photo screen opened on one of the first 15 loads the rest as it is swiped to the end, each photo once
        row(grid, 0).performClick();
        Intent first = started(thumbs, ActGalleryImgDisplay.class);
        // on a device the screen gets its own copy of the list in the extras (here it would be the grid's list)
        first.putExtra(ActThumbGallery.MEDIAS_ATTR, new ArrayList<>((List<?>) first.getSerializableExtra(ActThumbGallery.MEDIAS_ATTR)));
        ViewPager2 pager = AppSteps.open(ActGalleryImgDisplay.class, first).findViewById(R.id.gallery_pager);
        // Moving to the last of the 15 loaded photos triggers loading of the remaining five.
        pager.setCurrentItem(14, false);
        TestEnv.waitUntil("the next photos", () -> pager.getAdapter().getItemCount() == 20);
        pager.setCurrentItem(19, false);
        // The pager is moved to the last photo; the list that follows must hold no further
        // additions.
        AppSteps.answered();
        List<Integer> swiped = new ArrayList<>();
        // Media ids are collected in pager order, so a photo loaded twice would appear twice.
        for (MediasOfPlace m : ((GalleryVPAdapter) pager.getAdapter()).getPostMedias()) swiped.add(m.getMediaId());
        // Equal sets prove that every photo appears; equal sizes then prove that none appears
        // twice. With 15 + 5 photos and one repeated, the sets could still match but the size
        // would be 21.
        assertEquals(new HashSet<>(photos), new HashSet<>(swiped));
        assertEquals(photos.size(), swiped.size());

        row(grid, 14);                                        // the bottom of the grid loads the next page
        // The grid pages on its own, independently of the photo screen above.
        TestEnv.waitUntil("second page", () -> count(grid) == 20);
        row(grid, 19).performClick();
        ActGalleryImgDisplay photo = follow(thumbs, ActGalleryImgDisplay.class);
        // The counter is one-based: index 19 of 20 photos shows "20/20". The user name and rank
        // come from the photo's post.
        assertEquals("20/20", text(photo, R.id.media_count));
        assertEquals("رضا", text(photo, R.id.post_userName));
        assertEquals("4", text(photo, R.id.post_rank));
        View like = photo.findViewById(R.id.like_icon);
        TextView likes = photo.findViewById(R.id.like_count);
        // Photo 19 in the list matches grid row 19 tapped above.
        int mediaId = photos.get(19);
        // With no likes, the like count is hidden.
        assertEquals(View.GONE, likes.getVisibility());

        like.performClick();                                  // a guest is sent to log in
        assertEquals(photo.getString(R.string.login_to_like), ShadowToast.getTextOfLatestToast());
        started(photo, ActLogin.class);

        // Logging in while the photo screen stays open lets the same like button act for user 2.
        TestEnv.loginAs(SARA, "1234");
        AppSteps.runSocketService();                          // started by the earlier screens; a like notifies the owner through it
        like.performClick();
        TestEnv.waitUntil("liked", () -> "1".contentEquals(likes.getText()) && likes.getVisibility() == View.VISIBLE
                && like.getVisibility() == View.VISIBLE);
        // Exactly one liker, user 2, is stored for the photo.
        assertEquals(java.util.Collections.singleton(2), PlacesProbe.likersOf(s, mediaId));
        // A second tap by the same user removes the like instead of adding another.
        like.performClick();
        // Back at zero likes, the count hides again while the like button stays visible.
        TestEnv.waitUntil("unliked", () -> likes.getVisibility() == View.GONE && like.getVisibility() == View.VISIBLE);
        assertTrue(PlacesProbe.likersOf(s, mediaId).isEmpty());
    }

    @Test
    public void missingInformationReportIsStoredAndAnEmptyTextIsRefused() {
        StubServer s = TestEnv.server();
        TestEnv.loginAs(SARA, "1234");
        // Seed place 3 shows the button for adding a description.
        ActPlace place = openPlace(3);
        View addDesc = place.findViewById(R.id.add_place_desc);
        assertEquals(View.VISIBLE, addDesc.getVisibility());
        addDesc.performClick();
        ActPlaceInfoReport a = follow(place, ActPlaceInfoReport.class);
        // The report count is taken before submitting, so the new report's index is known.
        int before = PlacesProbe.infoReports(s).size();

        // With no text, submission is refused with a toast and nothing reaches the server.
        menu(a, R.id.mnuOk);
        TestEnv.waitUntil("empty text error", () -> a.getString(R.string.report_text_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, PlacesProbe.infoReports(s).size());

        // The surrounding spaces are typed on purpose: the stored text must have them trimmed.
        AppSteps.type(a, R.id.reportText, "  سنگ نگاره های دوره هخامنشی  ");
        menu(a, R.id.mnuOk);
        TestEnv.waitUntil("submitted", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The new report is appended, so it sits at index before; its fields are the user id, the
        // place id and the text.
        String[] stored = PlacesProbe.infoReports(s).get(before);
        assertEquals("2", stored[0]);
        assertEquals("3", stored[1]);
        assertEquals("سنگ نگاره های دوره هخامنشی", stored[2]);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.report_submitted_ok), ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog closes the report screen.
        TestEnv.waitUntil("closed", a::isFinishing);
    }
}
