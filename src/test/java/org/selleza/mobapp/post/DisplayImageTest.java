/*
 * Follows a like notification from end to end. One account uploads a photo through UploadService,
 * a second account likes it on the post screen, and the first account opens its notifications and
 * taps the liked thumbnail. Each step switches the session with TestEnv.loginAs and waits on the
 * stub server before moving on, because the upload, the like and the notification list all
 * complete asynchronously. The last screen must show the decoded photo itself, recognised by its
 * 50 by 20 shape.
 */
package org.selleza.mobapp.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.mediaUpload.UploadService;
import org.selleza.mobapp.network.inputs.AddPostInput;
import org.selleza.mobapp.ui.ActDisplayImage;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.messaging.ActUserMessageBox;
import org.selleza.mobapp.ui.post.ActDisplayPost;
import stubserver.PostsProbe;
import stubserver.StubServer;

/** Show an image from the notification of a like on one's photo. */
@RunWith(RobolectricTestRunner.class)
public class DisplayImageTest {

    @Test
    public void likeNotificationOpensTheLikedPhoto() throws Exception {
        StubServer s = TestEnv.server();
        Application app = RuntimeEnvironment.getApplication();

        // Reza posts a photo of 50 x 20 pixels through the app's upload service.
        TestEnv.loginAs("09120000003", "1234");
        // A real JPEG is written to the app cache so the upload service has a file to read.
        File photo = new File(app.getCacheDir(), "eram-tulips.jpg");
        ImageIO.write(new BufferedImage(50, 20, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The service is built by hand and given one start command that carries the file path and
        // the post fields as JSON.
        Robolectric.buildService(UploadService.class, new Intent(app, UploadService.class)
                .putExtra(UploadService.FILES, new String[]{photo.getPath()})
                .putExtra(UploadService.POST_INPUTS, new AddPostInput(2, "لاله‌های باغ ارم", "5", "1", "3", "1", "MEDIA_POST", 1).toJSON()))
                .create().startCommand(0, 1);
        // Waits on the uploader's latest post and its description, so an earlier post by the same
        // user does not end the wait.
        TestEnv.waitUntil("photo posted", () -> PostsProbe.lastPostOf(s, 3) != null && "لاله‌های باغ ارم".equals(PostsProbe.lastPostOf(s, 3).desc));
        int postId = PostsProbe.lastPostOf(s, 3).postId;

        // Sara likes Reza's photo on the post screen.
        TestEnv.loginAs("09120000002", "1234");
        ActDisplayPost post = Robolectric.buildActivity(ActDisplayPost.class,
                new Intent(app, ActDisplayPost.class).putExtra("ActDisplayPost.postId", postId)).setup().get();
        TestEnv.waitUntil("post", () -> post.findViewById(R.id.page_content).getVisibility() == View.VISIBLE);
        // Run before the like is tapped, as in DisplayPostTest.
        AppSteps.runSocketService();
        AppSteps.laidOut(post.getWindow().getDecorView());
        // ViewPager2 keeps its pages in an internal RecyclerView as child 0, which is how the
        // first slide's row is reached.
        RecyclerView slides = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) post.findViewById(R.id.slider_pager)).getChildAt(0);
        AppSteps.row(slides, 0).findViewById(R.id.icon_like).performClick();
        TestEnv.waitUntil("liked", () -> PostsProbe.likersOf(s, postId).contains(2));

        // Reza opens his notifications from the toolbar and taps the liked photo.
        TestEnv.loginAs("09120000003", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppSteps.launcherIntent()).setup().get();
        // requireView throws if the explore fragment has no view yet, so main must be set up
        // before the toolbar click.
        AppSteps.fragment(main, "EXPLORE").requireView();
        shadowOf(main).clickMenuItem(R.id.notifs);
        Intent box = shadowOf(main).getNextStartedActivity();
        assertEquals(ActUserMessageBox.class.getName(), box.getComponent().getClassName());
        ActUserMessageBox inbox = Robolectric.buildActivity(ActUserMessageBox.class, box).setup().get();
        // The inbox's first page fragment is looked up by the tag "f0".
        RecyclerView notifs = AppSteps.fragment(inbox, "f0").requireView().findViewById(R.id.notifs_rv);
        TestEnv.waitUntil("notifications", () -> AppSteps.count(notifs) > 0);
        View thumb = AppSteps.row(notifs, 0).findViewById(R.id.likedMedia);
        // The newest notification must carry a visible liked-media thumbnail, which the tap below
        // opens.
        assertEquals(View.VISIBLE, thumb.getVisibility());
        thumb.performClick();

        Intent show = shadowOf(inbox).getNextStartedActivity();
        assertEquals(ActDisplayImage.class.getName(), show.getComponent().getClassName());
        ActDisplayImage image = Robolectric.buildActivity(ActDisplayImage.class, show).setup().get();
        // On failure the message shows the actual path.
        assertTrue(image.getMediaPath(), image.getMediaPath().endsWith(".jpg"));
        // the uploaded photo itself, fitted to the view: 50 x 20, not the placeholder
        ImageView img = image.findViewById(R.id.img);
        // The loaded image may arrive wrapped in a crossfade, whose second layer is the image
        // being faded to.
        TestEnv.waitUntil("the photo shown", () -> {
            Drawable d = img.getDrawable();
            if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
            if (!(d instanceof BitmapDrawable)) return false;
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            // Checks the 50:20 shape by cross-multiplying: a 100 by 40 bitmap gives 2000 minus
            // 2000, which is zero. The tolerance of 50 lets the height be off by one pixel, or the
            // width by up to two, from rounding when the image is fitted. A bitmap of another
            // shape fails, for example 100 by 100 gives -3000.
            return Math.abs(b.getWidth() * 20 - b.getHeight() * 50) <= 50;
        });
    }
}
