/*
 * Drives one reply flow end to end against the stub server. It seeds a post with two replies and
 * opens the post screen, then opens the post's replies screen through openReplies. There it checks
 * that a guest gets no reply box, logs in through the login screen's result, adds a reply and
 * deletes it again. Each step waits with TestEnv.waitUntil for a list to reach a row count, and
 * PostsProbe cross-checks the reply texts the server stores. The post screen's controller is kept
 * for the whole flow, so it can be restarted to check its reply preview and reused to open the
 * replies screen a second time.
 */
package org.selleza.mobapp.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.post.ActDisplayPost;
import org.selleza.mobapp.ui.post.ActPostReplies;
import org.selleza.mobapp.usermanager.ActLogin;
import stubserver.PostsProbe;
import stubserver.StubServer;

/** A post's replies: the list, a guest sent to log in, add a reply, delete one's own, the count follows. */
@RunWith(RobolectricTestRunner.class)
public class PostRepliesTest {

    @Test
    public void guestLogsInAddsAReplyThePostFollowsAndTheOwnerDeletesIt() {
        StubServer s = TestEnv.server();
        // The returned id keys every later lookup: the post screen's extra, the added replies and
        // the stored reply texts.
        int postId = PostsProbe.addPost(s, 3, 2, "بهار در باغ", 5, "eram.jpg");
        // Two seeded replies give the starting count of 2 that both the preview and the full list
        // are waited on.
        PostsProbe.addReply(s, postId, 3, "خوش آمدید");
        PostsProbe.addReply(s, postId, 4, "عالی بود");
        Application app = RuntimeEnvironment.getApplication();

        ActivityController<ActDisplayPost> postCtl = Robolectric.buildActivity(ActDisplayPost.class,
                new Intent(app, ActDisplayPost.class).putExtra("ActDisplayPost.postId", postId)).setup();
        ActDisplayPost post = postCtl.get();
        RecyclerView preview = post.findViewById(R.id.replies_rv);
        // Waiting on the visible page content and the preview count together ensures the post has
        // loaded before its replies screen is opened.
        TestEnv.waitUntil("post", () -> post.findViewById(R.id.page_content).getVisibility() == View.VISIBLE
                && AppSteps.count(preview) == 2);
        ActPostReplies act = openReplies(postCtl);
        RecyclerView list = act.findViewById(R.id.replies_rv);
        TestEnv.waitUntil("replies", () -> AppSteps.count(list) == 2);
        // The second seeded reply is in row 0, so the list shows the newest reply first; the added
        // reply is later expected in row 0 for the same reason.
        assertEquals("عالی بود", repText(list, 0));
        // Before anyone logs in, the row's delete control is hidden.
        assertEquals(View.GONE, AppSteps.row(list, 0).findViewById(R.id.delete_reply).getVisibility());

        // A guest is sent to log in; coming back logged in opens the reply box.
        assertEquals(View.GONE, act.findViewById(R.id.add_reply_container).getVisibility());
        // The tap starts the login screen for a result, which is captured here instead of running.
        act.findViewById(R.id.reply_login_container).performClick();
        IntentForResult login = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(ActLogin.class.getName(), login.intent.getComponent().getClassName());
        // The session is set before the result is delivered, so the replies screen sees a
        // logged-in user when it handles RESULT_OK.
        TestEnv.loginAs("09120000002", "1234");
        shadowOf(act).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, act.findViewById(R.id.add_reply_container).getVisibility());

        AppSteps.runSocketService();
        ((EditText) act.findViewById(R.id.reply_text)).setText("ممنون از معرفی");
        act.findViewById(R.id.add_reply).performClick();
        TestEnv.waitUntil("reply added", () -> AppSteps.count(list) == 3);
        // The server stores the new text last, while the screen shows it in row 0.
        List<String> stored = PostsProbe.replyTexts(s, postId);
        assertEquals("ممنون از معرفی", stored.get(stored.size() - 1));
        assertEquals("ممنون از معرفی", repText(list, 0));
        // An empty box after sending shows the screen clears its input once the reply is added.
        assertEquals("", ((EditText) act.findViewById(R.id.reply_text)).getText().toString());

        // Back on the post, its reply preview follows.
        act.finish();
        // restart then resume brings the post screen back to the foreground, after which the test
        // expects the preview to reach three rows with the new reply on top.
        postCtl.restart().resume();
        TestEnv.waitUntil("preview follows", () -> AppSteps.count(preview) == 3 && "ممنون از معرفی".equals(repText(preview, 0)));

        // The reply's owner deletes it after confirming.
        ActPostReplies again = openReplies(postCtl);
        RecyclerView list2 = again.findViewById(R.id.replies_rv);
        TestEnv.waitUntil("replies again", () -> AppSteps.count(list2) == 3);
        View delete = AppSteps.row(list2, 0).findViewById(R.id.delete_reply);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // The delete asks for confirmation first; only the dialog's positive button carries it
        // out.
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("reply deleted", () -> AppSteps.count(list2) == 2);
        // This checks that the server no longer stores the text, not only that the row left the
        // list.
        assertFalse(PostsProbe.replyTexts(s, postId).contains("ممنون از معرفی"));
    }

    /**
     * Taps the post screen's replies link, checks that the captured intent targets ActPostReplies,
     * and builds that screen from the same intent. The post screen is paused and stopped first so
     * it sits in the background, which the later restart().resume() in the test relies on.
     */
    private static ActPostReplies openReplies(ActivityController<ActDisplayPost> postCtl) {
        postCtl.get().findViewById(R.id.go_to_replies).performClick();
        Intent open = shadowOf(postCtl.get()).getNextStartedActivity();
        assertEquals(ActPostReplies.class.getName(), open.getComponent().getClassName());
        postCtl.pause().stop();
        return Robolectric.buildActivity(ActPostReplies.class, open).setup().get();
    }

    /**
     * Row positions count from the top of the list, where the newest reply shows.
     */
    private static String repText(RecyclerView list, int pos) {
        return ((TextView) AppSteps.row(list, pos).findViewById(R.id.repText)).getText().toString();
    }
}
