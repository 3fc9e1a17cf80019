package org.selleza.mobapp.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.ActDisplayImage;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.messaging.ActUserMessageBox;
import org.selleza.mobapp.ui.post.ActDisplayPost;
import stubserver.PostsProbe;
import stubserver.StubServer;

/** Job: show an image (survey 1-A18) from the notification of a like on one's photo. */
@RunWith(RobolectricTestRunner.class)
public class DisplayImageTest {

    @Test
    public void likeNotificationOpensTheLikedPhoto() {
        StubServer s = TestEnv.server();
        int postId = PostsProbe.addPost(s, 3, 2, "لاله‌های باغ ارم", 5, "eram-tulips.jpg");
        Application app = RuntimeEnvironment.getApplication();

        // Sara likes Reza's photo on the post screen.
        TestEnv.loginAs("09120000002", "1234");
        ActDisplayPost post = Robolectric.buildActivity(ActDisplayPost.class,
                new Intent(app, ActDisplayPost.class).putExtra("ActDisplayPost.postId", postId)).setup().get();
        TestEnv.waitUntil("post", () -> post.findViewById(R.id.page_content).getVisibility() == View.VISIBLE);
        PostsUi.runSocketService();
        PostsUi.layout(post.getWindow().getDecorView());
        RecyclerView slides = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) post.findViewById(R.id.slider_pager)).getChildAt(0);
        PostsUi.row(slides, 0).findViewById(R.id.icon_like).performClick();
        TestEnv.waitUntil("liked", () -> PostsProbe.likersOf(s, postId).contains(2));

        // Reza opens his notifications from the toolbar and taps the liked photo.
        TestEnv.loginAs("09120000003", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, PostsUi.launcherIntent()).setup().get();
        PostsUi.fragmentView(main, "EXPLORE");
        shadowOf(main).clickMenuItem(R.id.notifs);
        Intent box = shadowOf(main).getNextStartedActivity();
        assertEquals(ActUserMessageBox.class.getName(), box.getComponent().getClassName());
        ActUserMessageBox inbox = Robolectric.buildActivity(ActUserMessageBox.class, box).setup().get();
        RecyclerView notifs = PostsUi.fragmentView(inbox, "f0").findViewById(R.id.notifs_rv);
        TestEnv.waitUntil("notifications", () -> PostsUi.count(notifs) > 0);
        View thumb = PostsUi.row(notifs, 0).findViewById(R.id.likedMedia);
        assertEquals(View.VISIBLE, thumb.getVisibility());
        thumb.performClick();

        Intent show = shadowOf(inbox).getNextStartedActivity();
        assertEquals(ActDisplayImage.class.getName(), show.getComponent().getClassName());
        ActDisplayImage image = Robolectric.buildActivity(ActDisplayImage.class, show).setup().get();
        assertEquals("eram-tulips.jpg", image.getMediaPath());
        ImageView img = image.findViewById(R.id.img);
        assertNotNull(img.getDrawable());
    }
}
