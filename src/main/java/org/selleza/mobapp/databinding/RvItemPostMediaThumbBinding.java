/*
 * Binds the rv_item_post_media_thumb layout, a CardView root holding an ImageView and a TextView,
 * to typed fields. bind looks up img and then mediaId, throws a NullPointerException naming the
 * first one absent, and exposes the root twice, through getRoot and as mediaThumb.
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

public final class RvItemPostMediaThumbBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView mediaId;

    /**
     * Same object as the private root; bind fills it with a cast of the root, not a lookup.
     */
    @NonNull
    public final CardView mediaThumb;

    private RvItemPostMediaThumbBinding(@NonNull CardView rootView, @NonNull ImageView img,
        @NonNull TextView mediaId, @NonNull CardView mediaThumb) {
      this.rootView = rootView;
      this.img = img;
      this.mediaId = mediaId;
      this.mediaThumb = mediaThumb;
    }

    @Override
    @NonNull
    public CardView getRoot() {
      return rootView;
    }

    @NonNull
    public static RvItemPostMediaThumbBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemPostMediaThumbBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the inflater from attaching; parent only shapes the root's layout
      // params, and addView below attaches when asked.
      View root = inflater.inflate(R.layout.rv_item_post_media_thumb, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RvItemPostMediaThumbBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      // If img is absent the block exits with id equal to R.id.img and mediaId is never searched;
      // if only mediaId is absent, id holds R.id.mediaId.
      missingId: {
        id = R.id.img;
        ImageView img = ViewBindings.findChildViewById(rootView, id);
        if (img == null) {
          break missingId;
        }

        id = R.id.mediaId;
        TextView mediaId = ViewBindings.findChildViewById(rootView, id);
        if (mediaId == null) {
          break missingId;
        }

        // Needs no null check, but a root that is not a CardView throws ClassCastException here.
        CardView mediaThumb = (CardView) rootView;

        return new RvItemPostMediaThumbBinding((CardView) rootView, img, mediaId, mediaThumb);
      }
      // Turns the failing ID into its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
