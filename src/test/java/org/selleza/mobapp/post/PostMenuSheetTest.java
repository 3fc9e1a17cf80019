/*
 * Opens the post menu bottom sheet from a Home feed row and from the logged-in user's profile, and
 * checks which actions show and what each one does. The sheet is a dialog fragment found by tag.
 * sheet waits for it to be resumed with a view, and closed waits for it to leave the fragment
 * manager, so a new click never reads the sheet left from the previous action. The Home post must
 * belong to someone else, so delete stays hidden. The seeded own post on the profile offers
 * delete, which is confirmed in an alert dialog and awaited on both the server and the list.
 */
package org.selleza.mobapp.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.network.HomeFeedPost;
import org.selleza.mobapp.network.UserProfilePost;
import org.selleza.mobapp.ui.adapters.HomePostsRvAdapter;
import org.selleza.mobapp.ui.adapters.ProfilePostsRvAdapter;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.ui.main.UserProfileAct;
import stubserver.PostsProbe;
import stubserver.StubServer;

/** The post menu sheet from a Home post (copy link, share) and an own profile post (delete). */
@RunWith(RobolectricTestRunner.class)
public class PostMenuSheetTest {

    /**
     * Polls until the fragment exists, has a view and is resumed, then returns that view.
     */
    private static View sheet(FragmentActivity act) {
        TestEnv.waitUntil("post menu sheet", () -> {
            DialogFragment f = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("BottomDialogPostControl");
            return f != null && f.getView() != null && f.isResumed();
        });
        return act.getSupportFragmentManager().findFragmentByTag("BottomDialogPostControl").requireView();
    }

    /**
     * Each action dismisses the sheet; waiting here keeps the next sheet call from finding the old
     * instance.
     */
    private static void closed(FragmentActivity act) {
        TestEnv.waitUntil("sheet closed", () -> act.getSupportFragmentManager().findFragmentByTag("BottomDialogPostControl") == null);
    }

    @Test
    public void homePostLinkIsCopiedAndSharedAndTheOwnerDeletesFromTheProfile() {
        StubServer s = TestEnv.server();
        // The post is owned by user 2, the account logged in below, so it appears on that user's
        // own profile with delete offered.
        int own = PostsProbe.addPost(s, 2, 1, "شب شعر در حافظیه", 5, "hafez-night.jpg");
        TestEnv.loginAs("09120000002", "1234");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppSteps.launcherIntent()).setup().get();
        // Makes sure the explore fragment has a view before the tab switch.
        AppSteps.fragment(main, "EXPLORE").requireView();
        ((BottomNavigationView) main.findViewById(R.id.btm_nav_view)).setSelectedItemId(R.id.home_icon);
        RecyclerView feed = AppSteps.fragment(main, "HOME").requireView().findViewById(R.id.posts_rv);
        TestEnv.waitUntil("home feed", () -> AppSteps.count(feed) > 0);
        // Reads the post model behind row 0 to build the expected link and place name.
        HomeFeedPost first = ((HomePostsRvAdapter) feed.getAdapter()).getPosts().get(0);
        // The first feed post must not be the viewer's own; otherwise delete would show and the
        // next assertion would fail.
        assertNotEquals(2, first.getUserDBId());

        // Someone else's post: no delete; copy link.
        AppSteps.row(feed, 0).findViewById(R.id.post_menu).performClick();
        View menu = sheet(main);
        assertEquals(View.GONE, menu.findViewById(R.id.delete_post_btn).getVisibility());
        menu.findViewById(R.id.copy_post_link_btn).performClick();
        // Built from the feed post's id; the copied text must equal it.
        String link = "http://tourapp.example/posts.php?postId=" + first.getPostId();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copy_post_link_toast_msg), ShadowToast.getTextOfLatestToast());
        closed(main);

        // Share.
        AppSteps.row(feed, 0).findViewById(R.id.post_menu).performClick();
        sheet(main).findViewById(R.id.share_post_btn).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must contain the post's place name and end with the same link.
        assertTrue(shared, shared.contains(first.getPlace().getPlaceName()) && shared.endsWith(link));
        closed(main);

        // Own profile (toolbar account icon): the owner deletes the post and its row goes.
        shadowOf(main).clickMenuItem(R.id.login);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(UserProfileAct.class.getName(), open.getComponent().getClassName());
        UserProfileAct profile = Robolectric.buildActivity(UserProfileAct.class, open).setup().get();
        RecyclerView posts = profile.findViewById(R.id.posts_rv);
        // The own post's position is not fixed, so it is found by id in the adapter.
        TestEnv.waitUntil("own post listed", () -> indexOf(posts, own) >= 0);
        AppSteps.row(posts, indexOf(posts, own)).findViewById(R.id.post_menu).performClick();
        View ownMenu = sheet(profile);
        assertEquals(View.VISIBLE, ownMenu.findViewById(R.id.delete_post_btn).getVisibility());
        ownMenu.findViewById(R.id.delete_post_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the server record and the list row must be gone.
        TestEnv.waitUntil("post deleted", () -> PostsProbe.post(s, own) == null && indexOf(posts, own) < 0);
        assertEquals(app.getString(R.string.post_deleted), ShadowToast.getTextOfLatestToast());
        assertNull(PostsProbe.post(s, own));
    }

    /**
     * Returns the adapter position of the post with this id, or -1 when no adapter is set yet or
     * the id is absent; callers poll until it turns non-negative, or until it turns negative after
     * a delete.
     */
    private static int indexOf(RecyclerView rv, int postId) {
        if (rv.getAdapter() == null) return -1;
        List<UserProfilePost> l = ((ProfilePostsRvAdapter) rv.getAdapter()).getPosts();
        for (int i = 0; i < l.size(); i++) if (l.get(i).getPostId() == postId) return i;
        return -1;
    }
}
