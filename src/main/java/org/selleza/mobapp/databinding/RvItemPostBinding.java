/*
 * Wraps one inflated rv_item_post layout, whose root is a RelativeLayout, in an object that
 * exposes nineteen of its descendant views as final fields. The inflate overloads build the view
 * tree and pass it to bind. bind looks up every required child by resource ID, stops at the first
 * one that is absent and reports it by name. Only when all lookups succeed does bind call the
 * private constructor. A caller therefore gets either a binding whose fields are all filled or an
 * exception, never a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import org.selleza.mobapp.R;

/**
 * Instances cannot change after construction: every field is final and is set once by the private
 * constructor.
 */
public final class RvItemPostBinding implements ViewBinding {
    /**
     * Kept private and typed as RelativeLayout; outside code reaches it only through getRoot,
     * which returns this exact object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View rather than a widget class, so the lookup in bind accepts a view of
     * any class under this ID.
     */
    @NonNull
    public final View dot;

    @NonNull
    public final ImageView imgPhotoOrText;

    @NonNull
    public final ImageView imgPrivateOrPublic;

    @NonNull
    public final ImageView imgReviews;

    @NonNull
    public final MaterialCardView placeLinkCard;

    @NonNull
    public final RelativeLayout postAuthor;

    @NonNull
    public final TextView postDate;

    @NonNull
    public final TextView postDesc;

    @NonNull
    public final ImageView postMenu;

    @NonNull
    public final TextView postPlace;

    @NonNull
    public final LinearLayout postPlaceLink;

    @NonNull
    public final TextView postRank;

    @NonNull
    public final TextView postUserName;

    @NonNull
    public final ImageView postUserPhoto;

    @NonNull
    public final MaterialCardView rankCard;

    @NonNull
    public final TextView repliesCount;

    @NonNull
    public final ViewPager2 sliderPager;

    @NonNull
    public final TabLayout sliderTablayout;

    @NonNull
    public final ConstraintLayout slideshowContainer;

    /**
     * Reachable only from bind, which passes views it has already checked for null; the
     * constructor stores them and does no checking of its own.
     */
    private RvItemPostBinding(@NonNull RelativeLayout rootView, @NonNull View dot,
        @NonNull ImageView imgPhotoOrText, @NonNull ImageView imgPrivateOrPublic,
        @NonNull ImageView imgReviews, @NonNull MaterialCardView placeLinkCard,
        @NonNull RelativeLayout postAuthor, @NonNull TextView postDate, @NonNull TextView postDesc,
        @NonNull ImageView postMenu, @NonNull TextView postPlace,
        @NonNull LinearLayout postPlaceLink, @NonNull TextView postRank,
        @NonNull TextView postUserName, @NonNull ImageView postUserPhoto,
        @NonNull MaterialCardView rankCard, @NonNull TextView repliesCount,
        @NonNull ViewPager2 sliderPager, @NonNull TabLayout sliderTablayout,
        @NonNull ConstraintLayout slideshowContainer) {
      this.rootView = rootView;
      this.dot = dot;
      this.imgPhotoOrText = imgPhotoOrText;
      this.imgPrivateOrPublic = imgPrivateOrPublic;
      this.imgReviews = imgReviews;
      this.placeLinkCard = placeLinkCard;
      this.postAuthor = postAuthor;
      this.postDate = postDate;
      this.postDesc = postDesc;
      this.postMenu = postMenu;
      this.postPlace = postPlace;
      this.postPlaceLink = postPlaceLink;
      this.postRank = postRank;
      this.postUserName = postUserName;
      this.postUserPhoto = postUserPhoto;
      this.rankCard = rankCard;
      this.repliesCount = repliesCount;
      this.sliderPager = sliderPager;
      this.sliderTablayout = sliderTablayout;
      this.slideshowContainer = slideshowContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      // Returns the RelativeLayout that bind cast from its argument, which is the same object the
      // caller passed in or got from inflate.
      return rootView;
    }

    @NonNull
    public static RvItemPostBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as inflating with no parent: the root gets no layout params built from a parent and
      // is not added to any view group.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is passed as false, yet parent is still given so the inflater can build
      // layout params for the root from the parent's type; attaching, when asked for, is done by
      // hand below.
      View root = inflater.inflate(R.layout.rv_item_post, parent, false);
      // When attachToParent is true, parent must not be null, otherwise addView throws a
      // NullPointerException before bind runs.
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after any attach, so if a child view is missing the exception is thrown while
      // the root is already inside parent.
      return bind(root);
    }

    @NonNull
    public static RvItemPostBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      // id is set before every lookup so that, when a lookup returns null and the break leaves
      // this labelled block, id still names the view that was missing. Lookups run in field order
      // and only the first absent view is reported: if post_date is absent, the first six lookups
      // succeed, the seventh breaks with id equal to R.id.post_date, and the later IDs are never
      // checked.
      missingId: {
        id = R.id.dot;
        // findChildViewById searches the views below rootView, not rootView itself, and returns
        // null when nothing under it carries this ID.
        View dot = ViewBindings.findChildViewById(rootView, id);
        if (dot == null) {
          break missingId;
        }

        id = R.id.imgPhotoOrText;
        // The result takes the type of the variable it is assigned to, so a view that exists under
        // this ID but is not an ImageView fails here with ClassCastException rather than breaking
        // out of the block.
        ImageView imgPhotoOrText = ViewBindings.findChildViewById(rootView, id);
        if (imgPhotoOrText == null) {
          break missingId;
        }

        id = R.id.imgPrivateOrPublic;
        ImageView imgPrivateOrPublic = ViewBindings.findChildViewById(rootView, id);
        if (imgPrivateOrPublic == null) {
          break missingId;
        }

        id = R.id.imgReviews;
        ImageView imgReviews = ViewBindings.findChildViewById(rootView, id);
        if (imgReviews == null) {
          break missingId;
        }

        id = R.id.place_link_card;
        MaterialCardView placeLinkCard = ViewBindings.findChildViewById(rootView, id);
        if (placeLinkCard == null) {
          break missingId;
        }

        id = R.id.post_author;
        RelativeLayout postAuthor = ViewBindings.findChildViewById(rootView, id);
        if (postAuthor == null) {
          break missingId;
        }

        id = R.id.post_date;
        TextView postDate = ViewBindings.findChildViewById(rootView, id);
        if (postDate == null) {
          break missingId;
        }

        id = R.id.post_desc;
        TextView postDesc = ViewBindings.findChildViewById(rootView, id);
        if (postDesc == null) {
          break missingId;
        }

        id = R.id.post_menu;
        ImageView postMenu = ViewBindings.findChildViewById(rootView, id);
        if (postMenu == null) {
          break missingId;
        }

        id = R.id.post_place;
        TextView postPlace = ViewBindings.findChildViewById(rootView, id);
        if (postPlace == null) {
          break missingId;
        }

        id = R.id.post_place_link;
        LinearLayout postPlaceLink = ViewBindings.findChildViewById(rootView, id);
        if (postPlaceLink == null) {
          break missingId;
        }

        id = R.id.post_rank;
        TextView postRank = ViewBindings.findChildViewById(rootView, id);
        if (postRank == null) {
          break missingId;
        }

        id = R.id.post_user_name;
        TextView postUserName = ViewBindings.findChildViewById(rootView, id);
        if (postUserName == null) {
          break missingId;
        }

        id = R.id.post_user_photo;
        ImageView postUserPhoto = ViewBindings.findChildViewById(rootView, id);
        if (postUserPhoto == null) {
          break missingId;
        }

        id = R.id.rank_card;
        MaterialCardView rankCard = ViewBindings.findChildViewById(rootView, id);
        if (rankCard == null) {
          break missingId;
        }

        id = R.id.replies_count;
        TextView repliesCount = ViewBindings.findChildViewById(rootView, id);
        if (repliesCount == null) {
          break missingId;
        }

        id = R.id.slider_pager;
        // Container views such as this pager are only located here; bind sets no adapter or
        // content on them.
        ViewPager2 sliderPager = ViewBindings.findChildViewById(rootView, id);
        if (sliderPager == null) {
          break missingId;
        }

        id = R.id.slider_tablayout;
        TabLayout sliderTablayout = ViewBindings.findChildViewById(rootView, id);
        if (sliderTablayout == null) {
          break missingId;
        }

        id = R.id.slideshow_container;
        ConstraintLayout slideshowContainer = ViewBindings.findChildViewById(rootView, id);
        if (slideshowContainer == null) {
          break missingId;
        }

        // Reached only when all nineteen lookups succeeded. The cast still throws
        // ClassCastException if the layout's root is not a RelativeLayout, even though every child
        // was found.
        return new RvItemPostBinding((RelativeLayout) rootView, dot, imgPhotoOrText,
            imgPrivateOrPublic, imgReviews, placeLinkCard, postAuthor, postDate, postDesc,
            postMenu, postPlace, postPlaceLink, postRank, postUserName, postUserPhoto, rankCard,
            repliesCount, sliderPager, sliderTablayout, slideshowContainer);
      }
      // getResourceName turns the numeric ID into its full resource name in package:type/entry
      // form, so the message names the view. Callers that want to handle a missing view must catch
      // NullPointerException, not an inflation or resource exception.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
