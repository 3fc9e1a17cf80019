package org.selleza.mobapp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.mediaUpload.UploadService;
import org.selleza.mobapp.network.inputs.AddPostInput;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.main.UserProfileAct;
import org.selleza.mobapp.ui.place.ActPlace;
import org.selleza.mobapp.ui.post.ActPostReplies;

/** Home tab: the feed of a guest and of a logged-in user, paging, refresh, a new upload and the row's parts. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private static List<String> authors(RecyclerView rv) { return AppSteps.texts(rv, R.id.post_userName); }

    /** Scrolls a list to its end as a finger would, on a list shorter than its first row. */
    private static void scrollToEnd(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100);
        rv.scrollBy(0, 100000);
    }

    /** Another phone posts a photo at a place; returns the new post's id. */
    private static int uploadPhotoPost(String token, int placeId, String desc) {
        JsonObject in = new JsonObject();
        in.addProperty("selectedPlaceId", placeId);
        in.addProperty("postDesc", desc);
        in.addProperty("rank", "4");
        in.addProperty("recordType", "1");
        in.addProperty("privacy", "1");
        in.addProperty("postType", "MEDIA_POST");
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("picture0", "photo.jpg", RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/jpeg")))
                .addFormDataPart("inputs", in.toString()).addFormDataPart("anrd_tokn", token).build();
        Request r = new Request.Builder().url(TestEnv.server().baseUrl() + "kt-logical/upload.php").post(body).build();
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            JsonObject o = JsonParser.parseString(res.body().string()).getAsJsonObject();
            assertEquals("OK", o.get("status").getAsString());
            return o.get("lastPostId").getAsInt();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aUserSeesFollowedPostsThenOthersAndNewPostsOnTop() throws Exception {
        // the admin (not followed by reza) has posted a photo at Milad tower
        int adminPost = uploadPhotoPost(AppSteps.tokenOf("admin@example.com", "admin1"), 7, "نمای شب برج");
        TestEnv.loginAs("09120000003", "1234"); // reza follows sara and ali
        ActivityController<MainActivity> c = AppSteps.startMain();
        MainActivity act = c.get();
        View v = AppSteps.tab(act, R.id.home_icon, "HOME").requireView();

        // the followed user's post comes first; at the end of the list the next page brings the others
        RecyclerView rv = AppSteps.rows(v.findViewById(R.id.posts_rv), 1);
        assertTrue(authors(rv).contains("سارا"));
        scrollToEnd(rv);
        RecyclerView all = AppSteps.rows(rv, 2);
        TestEnv.waitUntil("others' posts", () -> authors(all).contains("مدیر"));
        List<String> names = authors(rv);
        int sara = names.indexOf("سارا");
        assertTrue(names.toString(), sara < names.indexOf("مدیر"));

        // the row's parts: replies, place, author, menu
        AppSteps.clickRow(rv, sara, R.id.replies_count);
        AppSteps.started(act, ActPostReplies.class);
        AppSteps.clickRow(rv, sara, R.id.place_link_card);
        assertTrue(AppSteps.started(act, ActPlace.class).getIntExtra("placeId", -1) > 0);
        AppSteps.clickRow(rv, sara, R.id.post_userName);
        assertEquals(2, AppSteps.started(act, UserProfileAct.class).getIntExtra(UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE, -1));
        AppSteps.clickRow(rv, sara, R.id.post_menu);
        TestEnv.waitUntil("post menu", () -> act.getSupportFragmentManager().findFragmentByTag("BottomDialogPostControl") != null);

        // sara posts again; pulling down brings her new post to the top
        uploadPhotoPost(AppSteps.tokenOf("sara@example.com", "1234"), 2, "غروب در باغ ارم");
        AppSteps.pull(v.findViewById(R.id.refresh_posts));
        RecyclerView list = rv;
        TestEnv.waitUntil("refreshed", () -> "غروب در باغ ارم".equals(AppSteps.text(AppSteps.row(list, 0), R.id.postDesc)));

        // reza uploads a post (the upload service of the New post screen); it appears at the top
        File photo = new File(act.getCacheDir(), "home-test.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        String inputs = new AddPostInput(6, "میدان در شب", "5", "1", "3", "1", "MEDIA_POST", 1).toJSON();
        Intent up = new Intent(act, UploadService.class)
                .putExtra(UploadService.FILES, new String[]{photo.getPath()})
                .putExtra(UploadService.POST_INPUTS, inputs);
        Robolectric.buildService(UploadService.class, up).create().startCommand(0, 1);
        TestEnv.waitUntil("own post on top", () -> "میدان در شب".equals(AppSteps.text(AppSteps.row(list, 0), R.id.postDesc)));
        assertEquals("رضا", authors(rv).get(0));
        assertTrue(TestEnv.server().postIdsOf(3).get(0) > adminPost);
        c.pause().stop().destroy();
    }

    @Test
    public void aGuestSeesTheLatestPostsOfEveryone() {
        ActivityController<MainActivity> c = AppSteps.startMain();
        View v = AppSteps.tab(c.get(), R.id.home_icon, "HOME").requireView();
        RecyclerView rv = AppSteps.rows(v.findViewById(R.id.posts_rv), 3);
        List<String> names = authors(rv);
        assertTrue(names.toString(), names.contains("سارا") && names.contains("رضا"));
        assertNotNull(AppSteps.row(rv, 0).findViewById(R.id.post_userPhoto));
        for (int id : TestEnv.server().postIdsOf(3))                      // reza's text post shows no toast of its id
            assertFalse(ShadowToast.showedToast(String.valueOf(id)));
        c.pause().stop().destroy();
    }
}
