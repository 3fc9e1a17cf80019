/*
 * Gives typed access to the views of the activity_act_display_post layout. Callers get an instance
 * from either inflate overload, which inflates the layout and hands the root to bind, or from bind
 * directly on a root they already hold. bind looks up twenty views in a fixed order, each by its
 * R.id, and throws a NullPointerException naming the first ID it cannot find; only when all are
 * present does it construct the binding. The fields are final and point at the same view objects
 * for the binding's life, with getRoot returning the outer ConstraintLayout.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import org.selleza.mobapp.R;

/**
 * The constructor is private, so bind is the only path to an instance.
 */
public final class ActivityActDisplayPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton goToReplies;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout noPostSection;

  /**
   * Same ID name, page_content, as in the country binding but typed RelativeLayout here. Lookups
   * are scoped to this layout's root, so the shared ID does not mix the two pages.
   */
  @NonNull
  public final RelativeLayout pageContent;

  @NonNull
  public final MaterialCardView placeLinkCard;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final TextView postDesc;

  @NonNull
  public final RelativeLayout postHeader;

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
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialCardView rankCard;

  /**
   * Found here but given no adapter or layout manager in this class.
   */
  @NonNull
  public final RecyclerView repliesRv;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final ViewPager2 sliderPager;

  @NonNull
  public final TabLayout sliderTablayout;

  /**
   * A ConstraintLayout nested inside the root, which is also a ConstraintLayout; getRoot returns
   * the outer one, not this.
   */
  @NonNull
  public final ConstraintLayout slideshowContainer;

  /**
   * Assigns each argument to its field unchecked, since bind has already found every one.
   */
  private ActivityActDisplayPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton goToReplies, @NonNull LinearLayout loading,
      @NonNull LinearLayout noPostSection, @NonNull RelativeLayout pageContent,
      @NonNull MaterialCardView placeLinkCard, @NonNull TextView postDate,
      @NonNull TextView postDesc, @NonNull RelativeLayout postHeader, @NonNull TextView postPlace,
      @NonNull LinearLayout postPlaceLink, @NonNull TextView postRank,
      @NonNull TextView postUserName, @NonNull ImageView postUserPhoto,
      @NonNull ProgressBar progressBar, @NonNull MaterialCardView rankCard,
      @NonNull RecyclerView repliesRv, @NonNull ScrollView rootScrollView,
      @NonNull ViewPager2 sliderPager, @NonNull TabLayout sliderTablayout,
      @NonNull ConstraintLayout slideshowContainer) {
    this.rootView = rootView;
    this.goToReplies = goToReplies;
    this.loading = loading;
    this.noPostSection = noPostSection;
    this.pageContent = pageContent;
    this.placeLinkCard = placeLinkCard;
    this.postDate = postDate;
    this.postDesc = postDesc;
    this.postHeader = postHeader;
    this.postPlace = postPlace;
    this.postPlaceLink = postPlaceLink;
    this.postRank = postRank;
    this.postUserName = postUserName;
    this.postUserPhoto = postUserPhoto;
    this.progressBar = progressBar;
    this.rankCard = rankCard;
    this.repliesRv = repliesRv;
    this.rootScrollView = rootScrollView;
    this.sliderPager = sliderPager;
    this.sliderTablayout = sliderTablayout;
    this.slideshowContainer = slideshowContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDisplayPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDisplayPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attach false so the call returns the new root rather than the
    // parent, which bind requires; addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_act_display_post, parent, false);
    // True here requires a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDisplayPostBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, reported below.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.go_to_replies;
      // Returns null rather than throwing when no view under rootView has this ID.
      MaterialButton goToReplies = ViewBindings.findChildViewById(rootView, id);
      if (goToReplies == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.no_post_section;
      LinearLayout noPostSection = ViewBindings.findChildViewById(rootView, id);
      if (noPostSection == null) {
        break missingId;
      }

      id = R.id.page_content;
      RelativeLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.place_link_card;
      MaterialCardView placeLinkCard = ViewBindings.findChildViewById(rootView, id);
      if (placeLinkCard == null) {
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

      id = R.id.post_header;
      RelativeLayout postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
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

      // These two IDs are camelCase in the layout, unlike the snake_case IDs around them, and the
      // fields carry the same spelling.
      id = R.id.postUserName;
      TextView postUserName = ViewBindings.findChildViewById(rootView, id);
      if (postUserName == null) {
        break missingId;
      }

      id = R.id.postUserPhoto;
      ImageView postUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (postUserPhoto == null) {
        break missingId;
      }

      // progress_bar, loading and root_scroll_view reuse ID names from the country layout; since
      // each lookup starts at this root, only this page's views are returned.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rank_card;
      MaterialCardView rankCard = ViewBindings.findChildViewById(rootView, id);
      if (rankCard == null) {
        break missingId;
      }

      id = R.id.replies_rv;
      RecyclerView repliesRv = ViewBindings.findChildViewById(rootView, id);
      if (repliesRv == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.slider_pager;
      // The ViewPager2 and the TabLayout are fetched separately, and nothing in this class links
      // them to each other.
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

      // Casting rootView requires a ConstraintLayout root, or it throws ClassCastException. With,
      // say, post_date and replies_rv both missing, post_date is the one reported, because it is
      // checked earlier.
      return new ActivityActDisplayPostBinding((ConstraintLayout) rootView, goToReplies, loading,
          noPostSection, pageContent, placeLinkCard, postDate, postDesc, postHeader, postPlace,
          postPlaceLink, postRank, postUserName, postUserPhoto, progressBar, rankCard, repliesRv,
          rootScrollView, sliderPager, sliderTablayout, slideshowContainer);
    }
    // The name comes out as package:type/entry, for example
    // org.selleza.mobapp:id/slider_pager. It becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
