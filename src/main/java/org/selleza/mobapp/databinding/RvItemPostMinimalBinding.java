/*
 * Binds rv_item_post_minimal, a CardView root, to four child views plus the root under the name
 * postItem. bind checks post_avatar, postId, post_img and post_place in that order and throws a
 * NullPointerException naming the first one that is absent. Only after all four are found does the
 * private constructor run.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemPostMinimalBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView postAvatar;

    @NonNull
    public final TextView postId;

    @NonNull
    public final ImageView postImg;

    /**
     * Refers to the root itself, the same object getRoot returns; it comes from a cast in bind,
     * not from a lookup.
     */
    @NonNull
    public final CardView postItem;

    @NonNull
    public final TextView postPlace;

    private RvItemPostMinimalBinding(@NonNull CardView rootView, @NonNull ImageView postAvatar,
        @NonNull TextView postId, @NonNull ImageView postImg, @NonNull CardView postItem,
        @NonNull TextView postPlace) {
      this.rootView = rootView;
      this.postAvatar = postAvatar;
      this.postId = postId;
      this.postImg = postImg;
      this.postItem = postItem;
      this.postPlace = postPlace;
    }

    @Override
    @NonNull
    public CardView getRoot() {
      return rootView;
    }

    @NonNull
    public static RvItemPostMinimalBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemPostMinimalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches here; parent, if given, only supplies layout params for the
      // root.
      View root = inflater.inflate(R.layout.rv_item_post_minimal, parent, false);
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RvItemPostMinimalBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      // Lookups stop at the first null. For example, a layout lacking both postId and post_place
      // reports only postId, because the break happens at the second lookup and post_place is
      // never searched.
      missingId: {
        id = R.id.post_avatar;
        ImageView postAvatar = ViewBindings.findChildViewById(rootView, id);
        if (postAvatar == null) {
          break missingId;
        }

        id = R.id.postId;
        TextView postId = ViewBindings.findChildViewById(rootView, id);
        if (postId == null) {
          break missingId;
        }

        id = R.id.post_img;
        ImageView postImg = ViewBindings.findChildViewById(rootView, id);
        if (postImg == null) {
          break missingId;
        }

        // Sitting between two lookups, this cast leaves id unchanged; it throws ClassCastException
        // rather than the missing-view exception if the root is not a CardView.
        CardView postItem = (CardView) rootView;

        id = R.id.post_place;
        TextView postPlace = ViewBindings.findChildViewById(rootView, id);
        if (postPlace == null) {
          break missingId;
        }

        return new RvItemPostMinimalBinding((CardView) rootView, postAvatar, postId, postImg,
            postItem, postPlace);
      }
      // id still holds the ID whose lookup returned null, and its resource name becomes part of
      // the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
