/*
 * Binds the rv_item_post_ic layout, whose root is a CardView, to twelve typed fields. inflate
 * creates the tree and hands it to bind. bind resolves the children by ID in field order and
 * throws a NullPointerException naming the first one missing, and only then does the private
 * constructor store the results. postItem is not looked up: it is the root itself, so postItem and
 * getRoot return the same CardView.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemPostIcBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final View dot;

    @NonNull
    public final ImageView placeIc;

    @NonNull
    public final ImageView postAvatar;

    @NonNull
    public final ImageView postControls;

    @NonNull
    public final TextView postDate;

    /**
     * Holds the root view under a second name; bind fills it with a cast, not a lookup, so it can
     * never be reported as missing.
     */
    @NonNull
    public final CardView postItem;

    @NonNull
    public final ImageView postMedia;

    @NonNull
    public final TextView postPlace;

    @NonNull
    public final LinearLayout postPlaceContain;

    @NonNull
    public final TextView postRank;

    @NonNull
    public final RelativeLayout postRankContain;

    @NonNull
    public final ImageView rankIc;

    /**
     * rootView and postItem arrive here as the same object, both cast from the view given to bind.
     */
    private RvItemPostIcBinding(@NonNull CardView rootView, @NonNull View dot,
        @NonNull ImageView placeIc, @NonNull ImageView postAvatar, @NonNull ImageView postControls,
        @NonNull TextView postDate, @NonNull CardView postItem, @NonNull ImageView postMedia,
        @NonNull TextView postPlace, @NonNull LinearLayout postPlaceContain,
        @NonNull TextView postRank, @NonNull RelativeLayout postRankContain,
        @NonNull ImageView rankIc) {
      this.rootView = rootView;
      this.dot = dot;
      this.placeIc = placeIc;
      this.postAvatar = postAvatar;
      this.postControls = postControls;
      this.postDate = postDate;
      this.postItem = postItem;
      this.postMedia = postMedia;
      this.postPlace = postPlace;
      this.postPlaceContain = postPlaceContain;
      this.postRank = postRank;
      this.postRankContain = postRankContain;
      this.rankIc = rankIc;
    }

    @Override
    @NonNull
    public CardView getRoot() {
      return rootView;
    }

    @NonNull
    public static RvItemPostIcBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemPostIcBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is told not to attach even when a parent is given, so the parent only
      // supplies layout params; attaching happens by hand below.
      View root = inflater.inflate(R.layout.rv_item_post_ic, parent, false);
      // attachToParent set to true with a null parent makes addView throw a NullPointerException
      // before any child lookup.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RvItemPostIcBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      // id keeps the ID of the last lookup tried, which is the one that failed when the break
      // leaves this block. For example, if post_media is missing, the five lookups before it
      // succeed, the postItem cast leaves id alone, and the break exits with id equal to
      // R.id.post_media.
      missingId: {
        id = R.id.dot;
        View dot = ViewBindings.findChildViewById(rootView, id);
        if (dot == null) {
          break missingId;
        }

        id = R.id.place_ic;
        ImageView placeIc = ViewBindings.findChildViewById(rootView, id);
        if (placeIc == null) {
          break missingId;
        }

        id = R.id.post_avatar;
        ImageView postAvatar = ViewBindings.findChildViewById(rootView, id);
        if (postAvatar == null) {
          break missingId;
        }

        id = R.id.post_controls;
        ImageView postControls = ViewBindings.findChildViewById(rootView, id);
        if (postControls == null) {
          break missingId;
        }

        id = R.id.post_date;
        TextView postDate = ViewBindings.findChildViewById(rootView, id);
        if (postDate == null) {
          break missingId;
        }

        // The root is cast rather than searched because findChildViewById only looks below
        // rootView. If the root is not a CardView this throws ClassCastException, not the
        // missing-view exception, and id is not changed.
        CardView postItem = (CardView) rootView;

        id = R.id.post_media;
        ImageView postMedia = ViewBindings.findChildViewById(rootView, id);
        if (postMedia == null) {
          break missingId;
        }

        id = R.id.post_place;
        TextView postPlace = ViewBindings.findChildViewById(rootView, id);
        if (postPlace == null) {
          break missingId;
        }

        id = R.id.post_place_contain;
        LinearLayout postPlaceContain = ViewBindings.findChildViewById(rootView, id);
        if (postPlaceContain == null) {
          break missingId;
        }

        id = R.id.post_rank;
        TextView postRank = ViewBindings.findChildViewById(rootView, id);
        if (postRank == null) {
          break missingId;
        }

        id = R.id.post_rank_contain;
        RelativeLayout postRankContain = ViewBindings.findChildViewById(rootView, id);
        if (postRankContain == null) {
          break missingId;
        }

        id = R.id.rank_ic;
        ImageView rankIc = ViewBindings.findChildViewById(rootView, id);
        if (rankIc == null) {
          break missingId;
        }

        // This cast repeats the one used for postItem, so the private root and postItem refer to
        // one object.
        return new RvItemPostIcBinding((CardView) rootView, dot, placeIc, postAvatar, postControls,
            postDate, postItem, postMedia, postPlace, postPlaceContain, postRank, postRankContain,
            rankIc);
      }
      // The message carries the resource name of the ID that failed, built from id as it stood at
      // the break.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
