/*
 * Seeds one post owned by the logged-in account, with four replies, then opens the post screen by
 * id. It checks the post's fields, like and unlike, copy link, share and delete, in that order.
 * Each server effect is awaited on the stub server, since the screen loads and sends
 * asynchronously. Delete comes last because it finishes the activity and removes the post that the
 * earlier steps use.
 */
package org.selleza.mobapp.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.post.ActDisplayPost;
import stubserver.PostsProbe;
import stubserver.StubServer;

/** Read one post: what it shows, like/unlike, copy link, share, and the owner's delete. */
@RunWith(RobolectricTestRunner.class)
public class DisplayPostTest {

    @Test
    public void postShowsItsPartsLikesCopiesSharesAndItsOwnerDeletesIt() {
        StubServer s = TestEnv.server();
        // The author is user 2, the same account logged in next, which is why the delete item is
        // expected later; the rank argument 4 is what post_rank shows.
        int postId = PostsProbe.addPost(s, 2, 1, "غروب در حافظیه", 4, "hafez-dusk.jpg");
        // Four replies come from user 3. The screen lists three, with the last one added at row 0,
        // while the replies link counts all four.
        for (String t : new String[]{"اول", "دوم", "سوم", "چهارم"}) PostsProbe.addReply(s, postId, 3, t);
        TestEnv.loginAs("09120000002", "1234");
        Application app = RuntimeEnvironment.getApplication();

        // As Tools.openPostDetails opens it from a review's photo.
        ActDisplayPost act = Robolectric.buildActivity(ActDisplayPost.class,
                new Intent(app, ActDisplayPost.class).putExtra("ActDisplayPost.postId", postId)).setup().get();
        View page = act.findViewById(R.id.page_content);
        RecyclerView replies = act.findViewById(R.id.replies_rv);
        // Both the visible page and the three reply rows are required, since they load separately.
        TestEnv.waitUntil("post and replies", () -> page.getVisibility() == View.VISIBLE && AppSteps.count(replies) == 3);
        assertEquals("سارا", text(act, R.id.post_userName));
        assertEquals("غروب در حافظیه", text(act, R.id.postDesc));
        assertEquals("4", text(act, R.id.post_rank));
        assertEquals("حافظیه، فارس، ایران", text(act, R.id.post_place));
        assertTrue(text(act, R.id.postDate).length() > 0);
        assertEquals(String.format(app.getString(R.string.reviews_text), 4), text(act, R.id.go_to_replies));
        assertEquals("چهارم", ((TextView) AppSteps.row(replies, 0).findViewById(R.id.repText)).getText().toString());

        // Like, then unlike, the photo.
        AppSteps.runSocketService();
        ViewPager2 slider = act.findViewById(R.id.slider_pager);
        // One photo was seeded, so the slider has exactly one page.
        assertEquals(1, slider.getAdapter().getItemCount());
        RecyclerView slides = (RecyclerView) slider.getChildAt(0);
        // Laying out the whole window gives the slider's inner list its rows before row 0 is read.
        AppSteps.laidOut(act.getWindow().getDecorView());
        AppSteps.row(slides, 0).findViewById(R.id.icon_like).performClick();
        // Waits on both the server's likers and the on-screen count of 1, so the UI update is
        // checked as well as the request.
        TestEnv.waitUntil("liked", () -> PostsProbe.likersOf(s, postId).contains(2)
                && "1".equals(((TextView) AppSteps.row(slides, 0).findViewById(R.id.media_likes_count)).getText().toString()));
        AppSteps.row(slides, 0).findViewById(R.id.icon_like).performClick();
        // A second tap on the same icon unlikes, which leaves no likers.
        TestEnv.waitUntil("unliked", () -> PostsProbe.likersOf(s, postId).isEmpty());

        // Copy link and share.
        shadowOf(act).clickMenuItem(R.id.copy_post_link);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected link ends with the post id.
        String link = "http://travelposts.example/posts.php?postId=" + postId;
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copy_post_link_toast_msg), ShadowToast.getTextOfLatestToast());
        shadowOf(act).clickMenuItem(R.id.share_post);
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent; its text must mention the place and end with
        // the link.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("حافظیه") && shared.endsWith(link));

        // The owner sees delete; it removes the post and closes the screen.
        Menu menu = ((Toolbar) act.findViewById(R.id.toolbar)).getMenu();
        // Polled, because the item may not yet be present or visible when the menu is first built.
        TestEnv.waitUntil("delete offered", () -> menu.findItem(R.id.delete_post) != null && menu.findItem(R.id.delete_post).isVisible());
        shadowOf(act).clickMenuItem(R.id.delete_post);
        // Finishing is the signal that the delete completed; after it the post must be gone from
        // the server.
        TestEnv.waitUntil("deleted", act::isFinishing);
        assertNull(PostsProbe.post(s, postId));
        assertEquals(app.getString(R.string.post_deleted), ShadowToast.getTextOfLatestToast());
    }

    private static String text(ActDisplayPost act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
