/*
 * Drives the about screen and the FAQ screen through the side menu of a started main activity, and
 * checks each against the stub server and string resources. PostsUi.sideMenu returns the intent
 * that a menu item starts, and that intent is then built into a real activity. The about screen's
 * three counts load later, so they are polled with TestEnv.waitUntil, while the version line and
 * the sign-up button are checked at once. No account is logged in, so the sign-up button must show
 * and must lead to the login screen.
 */
package org.selleza.mobapp.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.ui.ActAboutUs;
import org.selleza.mobapp.ui.ActCommonQuestions;
import org.selleza.mobapp.ui.main.MainActivity;
import org.selleza.mobapp.usermanager.ActLogin;
import stubserver.PostsProbe;
import stubserver.StubServer;

/** About with the server's counts, and the FAQ, both from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class AboutFaqTest {

    @Test
    public void aboutShowsVersionAndServerCountsAndFaqListsTheQuestions() {
        StubServer s = TestEnv.server();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppSteps.startMain().get();

        Intent about = PostsUi.sideMenu(main, R.id.about_us);
        assertEquals(ActAboutUs.class.getName(), about.getComponent().getClassName());
        ActAboutUs act = Robolectric.buildActivity(ActAboutUs.class, about).setup().get();
        // The expected counts are read from the server before the wait, so the screen must match
        // the server's state at this point.
        String places = String.valueOf(PostsProbe.placeCount(s)), reviews = String.valueOf(PostsProbe.reviewCount(s)),
                medias = String.valueOf(PostsProbe.mediaCount(s));
        TestEnv.waitUntil("counts", () -> places.equals(text(act.findViewById(R.id.placeStatCount)))
                && reviews.equals(text(act.findViewById(R.id.reviewStatCount))) && medias.equals(text(act.findViewById(R.id.mediaStatCount))));
        // The version resource is a format with three slots: a fixed version string, the platform
        // release and the SDK level.
        assertEquals(String.format(app.getString(R.string.nomDeVersion), "12.16", Build.VERSION.RELEASE, Build.VERSION.SDK_INT),
                text(act.findViewById(R.id.nomDeVersion)));
        View signUp = act.findViewById(R.id.sign_up_btn);
        assertEquals(View.VISIBLE, signUp.getVisibility());
        // The button is shown here because the session is a guest one; the click starts the login
        // activity, which is read from the shadow's queue of started activities.
        signUp.performClick();
        assertEquals(ActLogin.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        Intent faq = PostsUi.sideMenu(main, R.id.faq);
        assertEquals(ActCommonQuestions.class.getName(), faq.getComponent().getClassName());
        ActCommonQuestions q = Robolectric.buildActivity(ActCommonQuestions.class, faq).setup().get();
        RecyclerView list = q.findViewById(R.id.questions_rv);
        // The FAQ list holds exactly seven questions; only the first row's question and answer are
        // compared with their resources.
        assertEquals(7, AppSteps.count(list));
        View first = AppSteps.row(list, 0);
        assertEquals(app.getString(R.string.question1), text(first.findViewById(R.id.question)));
        assertEquals(app.getString(R.string.answer1), text(first.findViewById(R.id.answer)));
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
