/*
 * Binds the activity_act_display_post_old layout to typed fields. inflate builds the view tree,
 * then bind looks up twenty required child views by resource id and passes them, with the root
 * ConstraintLayout, to the private constructor. Every field is final and assigned once, so an
 * instance keeps referring to the tree it was built from. bind stops at the first id it cannot
 * find and throws, rather than returning a partly filled binding.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.selleza.mobapp.R;

public final class ActivityActDisplayPostOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goToReplies;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final LinearLayout postAuthor;

  @NonNull
  public final LinearLayout postContent;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final TextView postDesc;

  @NonNull
  public final ConstraintLayout postHeader;

  @NonNull
  public final ImageView postMenu;

  @NonNull
  public final TextView postPlace;

  @NonNull
  public final LinearLayout postPlaceLink;

  @NonNull
  public final TextView postRank;

  @NonNull
  public final LinearLayout postRankContainer;

  @NonNull
  public final TextView postUserName;

  @NonNull
  public final ImageView postUserPhoto;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final ViewPager2 sliderPager;

  @NonNull
  public final TabLayout sliderTablayout;

  @NonNull
  public final ConstraintLayout slideshowContainer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * must match the call in bind: several neighbouring parameters share a type, so a swap would
   * still compile and assign the wrong views.
   */
  private ActivityActDisplayPostOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goToReplies, @NonNull LinearLayout loading,
      @NonNull LinearLayout pageContent, @NonNull LinearLayout postAuthor,
      @NonNull LinearLayout postContent, @NonNull TextView postDate, @NonNull TextView postDesc,
      @NonNull ConstraintLayout postHeader, @NonNull ImageView postMenu,
      @NonNull TextView postPlace, @NonNull LinearLayout postPlaceLink,
      @NonNull TextView postRank, @NonNull LinearLayout postRankContainer,
      @NonNull TextView postUserName, @NonNull ImageView postUserPhoto,
      @NonNull ProgressBar progressBar, @NonNull ScrollView rootScrollView,
      @NonNull ViewPager2 sliderPager, @NonNull TabLayout sliderTablayout,
      @NonNull ConstraintLayout slideshowContainer) {
    this.rootView = rootView;
    this.goToReplies = goToReplies;
    this.loading = loading;
    this.pageContent = pageContent;
    this.postAuthor = postAuthor;
    this.postContent = postContent;
    this.postDate = postDate;
    this.postDesc = postDesc;
    this.postHeader = postHeader;
    this.postMenu = postMenu;
    this.postPlace = postPlace;
    this.postPlaceLink = postPlaceLink;
    this.postRank = postRank;
    this.postRankContainer = postRankContainer;
    this.postUserName = postUserName;
    this.postUserPhoto = postUserPhoto;
    this.progressBar = progressBar;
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
  public static ActivityActDisplayPostOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDisplayPostOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so it returns the inflated root
    // rather than the parent, and bind always sees that root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_act_display_post_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDisplayPostOldBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was not found, and
    // the error path below reports it.
    int id;
    // This labeled block has a single successful exit, the return at its end. Every failed lookup
    // breaks out to the exception below. The label shares its name with the later String, which
    // Java allows because labels and local variables live in separate namespaces.
    missingId: {
      id = R.id.go_to_replies;
      // findViewById searches rootView and its descendants. The result is cast to TextView on
      // assignment, so a view with this id but of another type throws ClassCastException here
      // instead of producing the missing-view error.
      TextView goToReplies = rootView.findViewById(id);
      if (goToReplies == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.post_author;
      LinearLayout postAuthor = rootView.findViewById(id);
      if (postAuthor == null) {
        break missingId;
      }

      id = R.id.post_content;
      LinearLayout postContent = rootView.findViewById(id);
      if (postContent == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If post_date were absent, the six views before it would be
      // found and id would stay at R.id.post_date. The exception would name post_date even if
      // later ids were missing too.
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

      id = R.id.post_header;
      ConstraintLayout postHeader = rootView.findViewById(id);
      if (postHeader == null) {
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

      id = R.id.post_rank_container;
      LinearLayout postRankContainer = rootView.findViewById(id);
      if (postRankContainer == null) {
        break missingId;
      }

      id = R.id.post_user_name;
      TextView postUserName = rootView.findViewById(id);
      if (postUserName == null) {
        break missingId;
      }

      id = R.id.post_user_photo;
      ImageView postUserPhoto = rootView.findViewById(id);
      if (postUserPhoto == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      ScrollView rootScrollView = rootView.findViewById(id);
      if (rootScrollView == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a ConstraintLayout. A root of another type
      // throws ClassCastException, even after every child view was found.
      return new ActivityActDisplayPostOldBinding((ConstraintLayout) rootView, goToReplies,
          loading, pageContent, postAuthor, postContent, postDate, postDesc, postHeader, postMenu,
          postPlace, postPlaceLink, postRank, postRankContainer, postUserName, postUserPhoto,
          progressBar, rootScrollView, sliderPager, sliderTablayout, slideshowContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name, such as one ending in id/post_date, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a binding with absent
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
