/*
 * Binds the post_image_slide layout, a RelativeLayout holding a slide image, a like icon, a
 * progress bar and three text views, to typed fields. inflate builds the tree and passes it to
 * bind; bind searches for the six children by id in a fixed order and constructs the binding only
 * when all six are found. A missing child stops the search and raises a NullPointerException
 * naming that child's resource. Every field is final, so one instance always points at the same
 * views for its whole life.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class PostImageSlideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final ProgressBar likeProgressBar;

    @NonNull
    public final TextView liked;

    @NonNull
    public final TextView mediaId;

    @NonNull
    public final ImageView slide;

    /**
     * Private, so instances exist only after bind has confirmed all six children; argument order
     * must stay in step with the call in bind.
     */
    private PostImageSlideBinding(@NonNull RelativeLayout rootView, @NonNull TextView likeCount,
                                  @NonNull ImageView likeIcon, @NonNull ProgressBar likeProgressBar,
                                  @NonNull TextView liked, @NonNull TextView mediaId,
                                  @NonNull ImageView slide) {
        this.rootView = rootView;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.likeProgressBar = likeProgressBar;
        this.liked = liked;
        this.mediaId = mediaId;
        this.slide = slide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and false, so the root gets no layout parameters from a
        // parent and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostImageSlideBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated RelativeLayout itself, which
        // bind needs because it treats that view as the root.
        View root = inflater.inflate(R.layout.post_image_slide, parent, false);
        // parent must be non-null when attachToParent is true; addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostImageSlideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break from any null check jumps past the return to the exception code, carrying in id
        // the last id searched for, which is the one not found.
        missingId: {
            id = R.id.like_count;
            TextView likeCount = ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }

            id = R.id.like_icon;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.like_progress_bar;
            // The lookup is typed by the local variable, so a view with this id that is not a
            // ProgressBar fails with ClassCastException instead of the missing-view exception.
            ProgressBar likeProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (likeProgressBar == null) {
                break missingId;
            }

            id = R.id.liked;
            TextView liked = ViewBindings.findChildViewById(rootView, id);
            if (liked == null) {
                break missingId;
            }

            id = R.id.mediaId;
            TextView mediaId = ViewBindings.findChildViewById(rootView, id);
            if (mediaId == null) {
                break missingId;
            }

            id = R.id.slide;
            ImageView slide = ViewBindings.findChildViewById(rootView, id);
            if (slide == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new PostImageSlideBinding((RelativeLayout) rootView, likeCount, likeIcon,
                    likeProgressBar, liked, mediaId, slide);
        }
        // getResourceName gives the readable name of the numeric id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
