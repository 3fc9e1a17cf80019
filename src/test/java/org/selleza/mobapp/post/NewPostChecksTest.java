/*
 * Submits ActNewPost in several invalid states and checks that each state shows its own error
 * while the screen stays open. A photo post goes through the limit check, then the place check,
 * then the rating check, and each is reached only after the one before it passes. A review post,
 * opened with its place already given, is refused when its text is empty. At the end no
 * UploadService start has been recorded, so no invalid submit reached the upload.
 */
package org.selleza.mobapp.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.selleza.mobapp.AppSteps;
import org.selleza.mobapp.R;
import org.selleza.mobapp.TestEnv;
import org.selleza.mobapp.mediaUpload.UploadService;
import org.selleza.mobapp.ui.post.ActNewPost;

/** ActNewPost's input checks (AddPostInput): more than five photos, no place, no rank, a review with no text. */
@RunWith(RobolectricTestRunner.class)
public class NewPostChecksTest {

    @Test
    public void eachMissingOrExcessInputShowsItsErrorAndNothingIsSent() {
        TestEnv.server();
        TestEnv.loginAs("09120000002", "1234");
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, since the first activity started for result is expected to be the
        // photo picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);

        // A photo post, as the New-post tab starts it, with six photos picked.
        ActNewPost np = Robolectric.buildActivity(ActNewPost.class,
                new Intent(app, ActNewPost.class).putExtra("postType", "MEDIA_POST")).setup().get();
        // Setting up a photo post starts the picker at once, so the picker's intent is the next
        // one started for result.
        IntentForResult picker = shadowOf(np).getNextStartedActivityForResult();
        Uri[] six = new Uri[6];
        for (int i = 0; i < 6; i++) six[i] = PostsUi.galleryPhoto("p" + i + ".jpg");
        // Six photos are returned, one over the limit of five, which makes the limit text show.
        shadowOf(np).receiveResult(picker.intent, Activity.RESULT_OK, PostsUi.pickedPhotos(six));
        TextView limit = np.findViewById(R.id.upload_limit_error);
        assertEquals(View.VISIBLE, limit.getVisibility());
        assertEquals(app.getString(R.string.max_upload_count_limit_msg), limit.getText().toString());
        // Submit is refused while over the limit, and the screen stays open.
        shadowOf(np).clickMenuItem(R.id.mnuOk);
        assertFalse(np.isFinishing());

        // One photo removed: the limit text goes; now the missing place is named.
        RecyclerView thumbs = np.findViewById(R.id.thumbs_rv);
        // Removing one thumbnail leaves five, which is at the limit, and the limit text is hidden
        // as INVISIBLE rather than GONE.
        AppSteps.row(thumbs, 0).findViewById(R.id.close_ic).performClick();
        assertEquals(5, AppSteps.count(thumbs));
        assertEquals(View.INVISIBLE, limit.getVisibility());
        // With a valid count, the next check that fails is the unselected place.
        shadowOf(np).clickMenuItem(R.id.mnuOk);
        assertEquals(app.getString(R.string.placeId_not_selected_error),
                String.valueOf(((TextInputLayout) np.findViewById(R.id.get_place)).getError()));

        // With a place but no stars, the rating title turns to the error colour.
        Intent found = new Intent().putExtra("placeId", 8).putExtra("placeName", "پارک آبی شیراز").putExtra("recordType", 1);
        // Tapping the place field starts the place search for result, which is answered with the
        // extras above.
        np.findViewById(R.id.productName).performClick();
        shadowOf(np).receiveResult(shadowOf(np).getNextStartedActivityForResult().intent, Activity.RESULT_OK, found);
        shadowOf(np).clickMenuItem(R.id.mnuOk);
        // The place is set but there are no stars, so the rating title turns to the error colour.
        assertEquals(ContextCompat.getColor(app, R.color.error), ((TextView) np.findViewById(R.id.rate_title)).getCurrentTextColor());
        assertFalse(np.isFinishing());

        // A text review from a place's page: no text is refused even with stars.
        ActNewPost review = Robolectric.buildActivity(ActNewPost.class, new Intent(app, ActNewPost.class)
                .putExtra("postType", "REVIEW_POST").putExtra("placeId", 8).putExtra("placeName", "پارک آبی شیراز")).setup().get();
        // A review post hides the upload section entirely.
        assertEquals(View.GONE, review.findViewById(R.id.upload_section).getVisibility());
        ((RatingBar) review.findViewById(R.id.rank)).setRating(3f);
        shadowOf(review).clickMenuItem(R.id.mnuOk);
        assertEquals(app.getString(R.string.postDesc_empty_error),
                String.valueOf(((TextInputLayout) review.findViewById(R.id.postDesc_til)).getError()));
        assertFalse(review.isFinishing());
        // Checked after every refused submit, in both activities.
        assertNull(AppSteps.startedService(UploadService.class));
    }
}
