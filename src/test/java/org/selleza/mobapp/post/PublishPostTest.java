/*
 * Follows one post from its creation to every place it should appear. The test logs in and opens
 * the New-post tab. It walks the chain of screens started for a result: tab to ActNewPost,
 * ActNewPost to the image picker, and ActNewPost to ActSearchPlace2. Each result is fed back by
 * hand with receiveResult, and then the UploadService the main screen started is run. Afterwards
 * it checks the post the stub server stored, the place's rank count and average, and that the
 * profile, the home feed and the place screen each show the post. pickPlace is the place-search
 * step of that chain.
 */
package org.selleza.mobapp.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.mediaUpload.UploadService;
import org.selleza.mobapp.ui.addPlace.ActSearchPlace2;
import org.selleza.mobapp.ui.adapters.HomePostsRvAdapter;
import org.selleza.mobapp.ui.adapters.ProfilePostsRvAdapter;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.main.UserProfileAct;
import org.selleza.mobapp.ui.place.ActPlace;
import org.selleza.mobapp.ui.post.ActNewPost;
import org.selleza.mobapp.utils.Tools;
import stubserver.PostsProbe;
import stubserver.StubServer;

/** Publish a post from the New-post tab through UploadService. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {
    private static final int PARK = 8;   // "پارک آبی شیراز" in the seed

    private static Application app() { return RuntimeEnvironment.getApplication(); }

    /** Picks the place through ActSearchPlace2 as the user does and hands its answer back. */
    private static void pickPlace(ActNewPost np, String query) {
        // Tapping the place name field starts the search screen for a result.
        np.findViewById(R.id.productName).performClick();
        IntentForResult search = shadowOf(np).getNextStartedActivityForResult();
        // The new-post screen starts the place search with request code 101.
        assertEquals(101, search.requestCode);
        ActSearchPlace2 sp = Robolectric.buildActivity(ActSearchPlace2.class, search.intent).setup().get();
        // The search screen's fragment is tagged "1"; its view holds the search box and the
        // results list.
        View frag = AppSteps.fragment(sp, "1").requireView();
        ((EditText) frag.findViewById(R.id.edtSearch)).setText(query);
        // Lets 1100 ms pass after typing before the results list is awaited.
        AppSteps.idleFor(1100);
        RecyclerView found = frag.findViewById(R.id.places_rv);
        TestEnv.waitUntil("places found", () -> AppSteps.count(found) > 0);
        AppSteps.row(found, 0).findViewById(R.id.place_item).performClick();
        // Picking a row finishes the search screen, and its result code and intent are then
        // delivered to the new-post screen by hand, as the two screens were built separately.
        assertTrue(sp.isFinishing());
        shadowOf(np).receiveResult(search.intent, shadowOf(sp).getResultCode(), shadowOf(sp).getResultIntent());
    }

    @Test
    public void newPostTabPublishesAPhotoReviewSeenInFeedAndPlace() {
        StubServer s = TestEnv.server();
        TestEnv.loginAs("09120000002", "1234");
        // Reading images and posting notifications are granted up front, so no runtime permission
        // request is needed during the flow.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppSteps.launcherIntent()).setup().get();
        // requireView fails at once if the default Explore tab has not been attached.
        AppSteps.fragment(main, "EXPLORE").requireView();
        BottomNavigationView nav = main.findViewById(R.id.btm_nav_view);
        // Selecting the post item in the bottom navigation switches to the tab tagged NEW_POST.
        nav.setSelectedItemId(R.id.post_icon);
        View tab = AppSteps.fragment(main, "NEW_POST").requireView();
        tab.findViewById(R.id.new_post_btn).performClick();

        IntentForResult forPost = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ActNewPost.class.getName(), forPost.intent.getComponent().getClassName());
        // placeRank returns the average at index 0 and the count at index 1; the count is read
        // before publishing so the later check can expect exactly one more.
        int ranksBefore = (int) PostsProbe.placeRank(s, PARK)[1];
        ActNewPost np = Robolectric.buildActivity(ActNewPost.class, forPost.intent).setup().get();
        // The new-post screen starts the picker by itself when created, so the picker intent is
        // already queued.
        IntentForResult picker = shadowOf(np).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // One fake photo comes back as a one-item ClipData, so the thumbnail list must show
        // exactly one row.
        shadowOf(np).receiveResult(picker.intent, Activity.RESULT_OK, PostsUi.pickedPhotos(PostsUi.galleryPhoto("slide.jpg")));
        assertEquals(1, AppSteps.count(np.findViewById(R.id.thumbs_rv)));

        pickPlace(np, "پارک آبی");
        assertEquals("پارک آبی شیراز", ((TextView) np.findViewById(R.id.productName)).getText().toString());
        ((EditText) np.findViewById(R.id.postDesc)).setText("سرسره‌های بلند و آب تمیز");
        ((RatingBar) np.findViewById(R.id.rank)).setRating(4f);
        // The OK menu item finishes the screen with its result; handing that result to the main
        // screen is what makes it start the upload.
        shadowOf(np).clickMenuItem(R.id.mnuOk);
        assertTrue(np.isFinishing());
        shadowOf(main).receiveResult(forPost.intent, shadowOf(np).getResultCode(), shadowOf(np).getResultIntent());

        // The started service is only recorded, not run, so it is fetched here and then built and
        // given one start command by hand.
        Intent upload = AppSteps.startedService(UploadService.class);
        assertNotNull(upload);
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        View done = tab.findViewById(R.id.upload_success_msg);
        // The tab's success panel and the toast both confirm the upload finished.
        TestEnv.waitUntil("upload success panel", () -> done.getVisibility() == View.VISIBLE);
        assertEquals(app().getString(R.string.post_upload_success), ShadowToast.getTextOfLatestToast());

        // The newest post of user 2, the session user, must carry the place, text, rating and one
        // media item entered above.
        PostsProbe.Post stored = PostsProbe.lastPostOf(s, 2);
        assertNotNull(stored);
        assertEquals(PARK, stored.placeId);
        assertEquals("سرسره‌های بلند و آب تمیز", stored.desc);
        assertEquals(4.0, stored.rank, 0);
        assertEquals(1, stored.mediaCount);
        assertEquals(1, stored.visibility);   // public

        // The user's profile (toolbar account icon) lists it.
        shadowOf(main).clickMenuItem(R.id.login);
        UserProfileAct profile = Robolectric.buildActivity(UserProfileAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView own = profile.findViewById(R.id.posts_rv);
        // The wait ends only once the profile's first post is the new one.
        TestEnv.waitUntil("post on the profile", () -> AppSteps.count(own) > 0
                && ((ProfilePostsRvAdapter) own.getAdapter()).getPosts().get(0).getPostId() == stored.postId);

        // The home feed puts it on top; its place link opens the place, whose reviews and rank show it.
        nav.setSelectedItemId(R.id.home_icon);
        // The home tab's fragment is tagged HOME; its feed is polled until the new post comes
        // first.
        RecyclerView feed = AppSteps.fragment(main, "HOME").requireView().findViewById(R.id.posts_rv);
        TestEnv.waitUntil("new post in the feed", () -> AppSteps.count(feed) > 0
                && ((HomePostsRvAdapter) feed.getAdapter()).getPosts().get(0).getPostId() == stored.postId);
        // The row's place link opens the place screen; the intent is built into ActPlace as the
        // app would start it.
        AppSteps.row(feed, 0).findViewById(R.id.place_link_card).performClick();
        Intent placeIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActPlace.class.getName(), placeIntent.getComponent().getClassName());
        ActPlace place = Robolectric.buildActivity(ActPlace.class, placeIntent).setup().get();
        TextView rankAvg = place.findViewById(R.id.rankAvg);
        RecyclerView reviews = place.findViewById(R.id.user_posts_rv);
        double[] rank = PostsProbe.placeRank(s, PARK);
        // One new review adds exactly one to the place's rank count.
        assertEquals(ranksBefore + 1, (int) rank[1]);
        // The expected average text is built from the stored average with trailing zeros removed,
        // in the form the place screen is expected to show it.
        String avg = Tools.Companion.removeTrailingZeros(String.valueOf(rank[0]));
        // Rank average and reviews load together, so both are waited on before the count and the
        // first review's text are checked.
        TestEnv.waitUntil("place rank and reviews", () -> avg.equals(rankAvg.getText().toString()) && AppSteps.count(reviews) > 0);
        assertEquals(String.valueOf((int) rank[1]), ((TextView) place.findViewById(R.id.rankCount)).getText().toString());
        assertEquals("سرسره‌های بلند و آب تمیز",
                ((TextView) AppSteps.row(reviews, 0).findViewById(R.id.postDesc)).getText().toString());
    }
}
