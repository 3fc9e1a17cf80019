package org.selleza.mobapp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

    private static List<String> authors(RecyclerView rv) { return Ui.texts(rv, R.id.post_userName); }

    @Test
    public void aUserSeesFollowedPostsThenOthersAndNewPostsOnTop() throws Exception {
        // the admin (not followed by reza) has posted a photo at Milad tower
        int adminPost = Ui.uploadPhotoPost(Ui.tokenOf("admin@example.com", "admin1"), 7, "نمای شب برج");
        TestEnv.loginAs("09120000003", "1234"); // reza follows sara and ali
        ActivityController<MainActivity> c = Ui.startMain();
        MainActivity act = c.get();
        View v = Ui.tab(act, R.id.home_icon, "HOME").requireView();

        // the followed user's post comes first; at the end of the list the next page brings the others
        RecyclerView rv = Ui.rows(v.findViewById(R.id.posts_rv), 1);
        assertTrue(authors(rv).contains("سارا"));
        Ui.scrollToEnd(rv);
        RecyclerView all = Ui.rows(rv, 2);
        TestEnv.waitUntil("others' posts", () -> authors(all).contains("مدیر"));
        List<String> names = authors(rv);
        int sara = names.indexOf("سارا");
        assertTrue(names.toString(), sara < names.indexOf("مدیر"));

        // the row's parts: replies, place, author, menu
        Ui.clickRow(rv, sara, R.id.replies_count);
        Ui.started(act, ActPostReplies.class);
        Ui.clickRow(rv, sara, R.id.place_link_card);
        assertTrue(Ui.started(act, ActPlace.class).getIntExtra("placeId", -1) > 0);
        Ui.clickRow(rv, sara, R.id.post_userName);
        assertEquals(2, Ui.started(act, UserProfileAct.class).getIntExtra(UserProfileAct.USER_DB_ID_TO_SHOW_PROFILE, -1));
        Ui.clickRow(rv, sara, R.id.post_menu);
        TestEnv.waitUntil("post menu", () -> act.getSupportFragmentManager().findFragmentByTag("BottomDialogPostControl") != null);

        // sara posts again; pulling down brings her new post to the top
        Ui.uploadPhotoPost(Ui.tokenOf("sara@example.com", "1234"), 2, "غروب در باغ ارم");
        Ui.pull(v.findViewById(R.id.refresh_posts));
        RecyclerView list = rv;
        TestEnv.waitUntil("refreshed", () -> "غروب در باغ ارم".equals(((TextView) Ui.row(list, 0, R.id.postDesc)).getText().toString()));

        // reza uploads a post (the upload service of the New post screen); it appears at the top
        File photo = new File(act.getCacheDir(), "home-test.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        String inputs = new AddPostInput(6, "میدان در شب", "5", "1", "3", "1", "MEDIA_POST", 1).toJSON();
        Intent up = new Intent(act, UploadService.class)
                .putExtra(UploadService.FILES, new String[]{photo.getPath()})
                .putExtra(UploadService.POST_INPUTS, inputs);
        Robolectric.buildService(UploadService.class, up).create().startCommand(0, 1);
        TestEnv.waitUntil("own post on top", () -> "میدان در شب".equals(((TextView) Ui.row(list, 0, R.id.postDesc)).getText().toString()));
        assertEquals("رضا", authors(rv).get(0));
        assertTrue(TestEnv.server().postIdsOf(3).get(0) > adminPost);
        c.pause().stop().destroy();
    }

    @Test
    public void aGuestSeesTheLatestPostsOfEveryone() {
        ActivityController<MainActivity> c = Ui.startMain();
        View v = Ui.tab(c.get(), R.id.home_icon, "HOME").requireView();
        RecyclerView rv = Ui.rows(v.findViewById(R.id.posts_rv), 3);
        List<String> names = authors(rv);
        assertTrue(names.toString(), names.contains("سارا") && names.contains("رضا"));
        assertNotNull(Ui.row(rv, 0, R.id.post_userPhoto));
        c.pause().stop().destroy();
    }
}
