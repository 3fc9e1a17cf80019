/*
 * Binds the rv_item_profile layout, a RelativeLayout root holding sixteen required child views:
 * text fields, image icons, a place link row, and a slideshow made of a ViewPager2, a TabLayout
 * and their ConstraintLayout container. inflate builds the view tree and hands it to bind, which
 * resolves each child by id in a fixed order and constructs the binding only after all sixteen are
 * found. A missing view aborts with an exception naming its resource, so code holding this binding
 * can read every public field without null checks.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.selleza.mobapp.R;

public final class RvItemProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhotoOrText;

  @NonNull
  public final ImageView imgPrivateOrPublic;

  @NonNull
  public final ImageView imgReviews;

  @NonNull
  public final RelativeLayout postAuthor;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final TextView postDesc;

  @NonNull
  public final TextView postId;

  @NonNull
  public final ImageView postMenu;

  @NonNull
  public final TextView postPlace;

  @NonNull
  public final LinearLayout postPlaceLink;

  @NonNull
  public final TextView postRank;

  @NonNull
  public final TextView repliesCount;

  @NonNull
  public final ViewPager2 sliderPager;

  @NonNull
  public final TabLayout sliderTablayout;

  @NonNull
  public final ConstraintLayout slideshowContainer;

  @NonNull
  public final TextView userDBId;

  /**
   * Private, so every instance comes from bind, which has already found each argument; the
   * parameters are positional, so swapping two of the same type in the call from bind would
   * compile but assign views to the wrong fields.
   */
  private RvItemProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPhotoOrText,
      @NonNull ImageView imgPrivateOrPublic, @NonNull ImageView imgReviews,
      @NonNull RelativeLayout postAuthor, @NonNull TextView postDate, @NonNull TextView postDesc,
      @NonNull TextView postId, @NonNull ImageView postMenu, @NonNull TextView postPlace,
      @NonNull LinearLayout postPlaceLink, @NonNull TextView postRank,
      @NonNull TextView repliesCount, @NonNull ViewPager2 sliderPager,
      @NonNull TabLayout sliderTablayout, @NonNull ConstraintLayout slideshowContainer,
      @NonNull TextView userDBId) {
    this.rootView = rootView;
    this.imgPhotoOrText = imgPhotoOrText;
    this.imgPrivateOrPublic = imgPrivateOrPublic;
    this.imgReviews = imgReviews;
    this.postAuthor = postAuthor;
    this.postDate = postDate;
    this.postDesc = postDesc;
    this.postId = postId;
    this.postMenu = postMenu;
    this.postPlace = postPlace;
    this.postPlaceLink = postPlaceLink;
    this.postRank = postRank;
    this.repliesCount = repliesCount;
    this.sliderPager = sliderPager;
    this.sliderTablayout = sliderTablayout;
    this.slideshowContainer = slideshowContainer;
    this.userDBId = userDBId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching is left to the step below, so callers
    // that must not attach the view themselves, such as list adapters, pass false.
    View root = inflater.inflate(R.layout.rv_item_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the error path after the block reads it to name the
    // missing view.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // throw, so one exit point serves all sixteen checks.
    missingId: {
      id = R.id.imgPhotoOrText;
      ImageView imgPhotoOrText = rootView.findViewById(id);
      if (imgPhotoOrText == null) {
        break missingId;
      }

      id = R.id.imgPrivateOrPublic;
      ImageView imgPrivateOrPublic = rootView.findViewById(id);
      if (imgPrivateOrPublic == null) {
        break missingId;
      }

      id = R.id.imgReviews;
      ImageView imgReviews = rootView.findViewById(id);
      if (imgReviews == null) {
        break missingId;
      }

      // From here several ids use snake_case, such as post_author, while the matching fields use
      // camelCase, such as postAuthor; renaming an id in the layout requires changing the R.id
      // reference here.
      id = R.id.post_author;
      RelativeLayout postAuthor = rootView.findViewById(id);
      if (postAuthor == null) {
        break missingId;
      }

      id = R.id.post_date;
      TextView postDate = rootView.findViewById(id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.post_desc;
      TextView postDesc = rootView.findViewById(id);
      if (postDesc == null) {
        break missingId;
      }

      id = R.id.postId;
      TextView postId = rootView.findViewById(id);
      if (postId == null) {
        break missingId;
      }

      id = R.id.post_menu;
      ImageView postMenu = rootView.findViewById(id);
      if (postMenu == null) {
        break missingId;
      }

      id = R.id.post_place;
      TextView postPlace = rootView.findViewById(id);
      if (postPlace == null) {
        break missingId;
      }

      id = R.id.post_place_link;
      LinearLayout postPlaceLink = rootView.findViewById(id);
      if (postPlaceLink == null) {
        break missingId;
      }

      id = R.id.post_rank;
      TextView postRank = rootView.findViewById(id);
      if (postRank == null) {
        break missingId;
      }

      id = R.id.replies_count;
      TextView repliesCount = rootView.findViewById(id);
      if (repliesCount == null) {
        break missingId;
      }

      // The slideshow views are matched by id only, so a view of another class under one of these
      // ids fails at the assignment with ClassCastException rather than at the null check.
      id = R.id.slider_pager;
      ViewPager2 sliderPager = rootView.findViewById(id);
      if (sliderPager == null) {
        break missingId;
      }

      id = R.id.slider_tablayout;
      TabLayout sliderTablayout = rootView.findViewById(id);
      if (sliderTablayout == null) {
        break missingId;
      }

      id = R.id.slideshow_container;
      ConstraintLayout slideshowContainer = rootView.findViewById(id);
      if (slideshowContainer == null) {
        break missingId;
      }

      id = R.id.userDBId;
      TextView userDBId = rootView.findViewById(id);
      if (userDBId == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast requires the layout's top
      // element to be a RelativeLayout.
      return new RvItemProfileBinding((RelativeLayout) rootView, imgPhotoOrText, imgPrivateOrPublic,
          imgReviews, postAuthor, postDate, postDesc, postId, postMenu, postPlace, postPlaceLink,
          postRank, repliesCount, sliderPager, sliderTablayout, slideshowContainer, userDBId);
    }
    // The first failing lookup in the order above is reported: with post_date and post_rank both
    // absent, the message names post_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
