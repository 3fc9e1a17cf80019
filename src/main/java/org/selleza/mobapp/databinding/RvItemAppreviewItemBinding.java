/*
 * Gives typed access to the views of the rv_item_appreview_item layout, a LinearLayout item
 * holding a photo, a rating bar, a reply card and six text views. inflate creates the tree and
 * passes it to bind; bind searches for the nine children by id in a fixed order and builds the
 * binding only when every one is present. The first missing child ends the search with a
 * NullPointerException naming its resource. Unlike the tour items, no field here aliases the root,
 * which is reachable only through getRoot.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemAppreviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final TextView date;

    /**
     * Held as a TextView, so the lookup for delete_review fails with ClassCastException if that
     * view is some other widget type.
     */
    @NonNull
    public final TextView deleteReview;

    @NonNull
    public final RatingBar rate;

    @NonNull
    public final TextView reply;

    /**
     * A CardView under the root, separate from the reply text view; both must be present for bind
     * to succeed.
     */
    @NonNull
    public final CardView replyCard;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView userPhoto;

    /**
     * Private so bind is the only way in; the arguments include five TextViews next to each other,
     * so their order must match the call in bind exactly.
     */
    private RvItemAppreviewItemBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView appVersion, @NonNull TextView date,
                                       @NonNull TextView deleteReview, @NonNull RatingBar rate,
                                       @NonNull TextView reply, @NonNull CardView replyCard,
                                       @NonNull TextView text, @NonNull TextView userName,
                                       @NonNull ImageView userPhoto) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.date = date;
        this.deleteReview = deleteReview;
        this.rate = rate;
        this.reply = reply;
        this.replyCard = replyCard;
        this.text = text;
        this.userName = userName;
        this.userPhoto = userPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemAppreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemAppreviewItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach turned off, the inflater returns the item root itself, which bind treats as
        // the LinearLayout root.
        View root = inflater.inflate(R.layout.rv_item_appreview_item, parent, false);
        // addView is called on parent, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemAppreviewItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Breaking out of this block skips the return; id then holds the id of the first child not
        // found, for example R.id.rate when the rating bar is missing but the three text views
        // before it exist.
        missingId: {
            id = R.id.appVersion;
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.delete_review;
            TextView deleteReview = ViewBindings.findChildViewById(rootView, id);
            if (deleteReview == null) {
                break missingId;
            }

            id = R.id.rate;
            // The result is cast to RatingBar by assignment, so a non-RatingBar view with this id
            // throws ClassCastException.
            RatingBar rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.reply;
            TextView reply = ViewBindings.findChildViewById(rootView, id);
            if (reply == null) {
                break missingId;
            }

            id = R.id.replyCard;
            CardView replyCard = ViewBindings.findChildViewById(rootView, id);
            if (replyCard == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_photo;
            ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
            if (userPhoto == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new RvItemAppreviewItemBinding((LinearLayout) rootView, appVersion, date,
                    deleteReview, rate, reply, replyCard, text, userName, userPhoto);
        }
        // getResourceName supplies the readable name of the missing id for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
