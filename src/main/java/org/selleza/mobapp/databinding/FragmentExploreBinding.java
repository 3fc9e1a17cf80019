/*
 * Binds the fragment_explore layout, whose LinearLayout root holds a SwipeRefreshLayout, a
 * ScrollView, a ViewPager2 and TabLayout inside a ConstraintLayout, eight RecyclerViews with eight
 * title TextViews, three banner cards, section containers, a button and a progress bar. Both
 * inflate overloads end in bind, which resolves all 32 child ids one at a time in the same order
 * as the fields are declared. It builds the binding only when every lookup succeeds. A single
 * absent id stops the lookups and surfaces as a NullPointerException carrying that id's resource
 * name, so the layout and this class must change together.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import org.selleza.mobapp.R;

public final class FragmentExploreBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout after all lookups succeed, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.addPlace_banner: field names are camel-cased forms of the ids, so searching
   * the layout XML needs the underscored id, as with friends_posts_rv for friendsPostsRv.
   */
  @NonNull
  public final CardView addPlaceBanner;

  @NonNull
  public final MaterialButton allToursBtn;

  /**
   * Its id begins with followings_ while the neighbouring list and section ids begin with
   * friends_; each is resolved on its own, so renaming one leaves the others untouched.
   */
  @NonNull
  public final TextView followingsPostsRvTitle;

  @NonNull
  public final RecyclerView friendsPostsRv;

  @NonNull
  public final LinearLayout friendsPostsSection;

  @NonNull
  public final RecyclerView latestPostsRv;

  @NonNull
  public final TextView latestPostsRvTitle;

  @NonNull
  public final CardView leaderBanner;

  @NonNull
  public final ImageView leaderBannerImg;

  @NonNull
  public final RecyclerView popularGamesRv;

  @NonNull
  public final TextView popularGamesRvTitle;

  @NonNull
  public final RecyclerView popularPlacesRv;

  @NonNull
  public final TextView popularPlacesRvTitle;

  @NonNull
  public final RecyclerView popularRestaurantsRv;

  @NonNull
  public final TextView popularRestaurantsRvTitle;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final RecyclerView provinceOtherAttractionsRv;

  @NonNull
  public final TextView provinceOtherAttractionsRvTitle;

  @NonNull
  public final LinearLayout provinceOtherAttractionsSection;

  @NonNull
  public final ScrollView scrView;

  /**
   * sliderPager and sliderTablayout are only looked up here; this class sets no adapter and links
   * no tabs to pages, so that wiring is left to the caller.
   */
  @NonNull
  public final ViewPager2 sliderPager;

  @NonNull
  public final TabLayout sliderTablayout;

  @NonNull
  public final ConstraintLayout slideshowContainer;

  /**
   * bind checks only that this id exists somewhere below the root, not how it nests with scrView
   * or the other containers.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView toursRv;

  @NonNull
  public final TextView toursRvTitle;

  @NonNull
  public final RelativeLayout toursSection;

  @NonNull
  public final CardView uploadPostBanner;

  @NonNull
  public final ImageView uploadPostBannerImg;

  @NonNull
  public final TextView userExperienceRvTitle;

  @NonNull
  public final LinearLayout userExprienceSection;

  @NonNull
  public final RecyclerView usersExprienceRv;

  /**
   * Arguments follow field declaration order, and several share a type, with eight RecyclerViews
   * and eight TextViews among them. The compiler therefore cannot catch two swapped arguments of
   * one type, and the order must match the call in bind and the assignments below.
   */
  private FragmentExploreBinding(@NonNull LinearLayout rootView, @NonNull CardView addPlaceBanner,
      @NonNull MaterialButton allToursBtn, @NonNull TextView followingsPostsRvTitle,
      @NonNull RecyclerView friendsPostsRv, @NonNull LinearLayout friendsPostsSection,
      @NonNull RecyclerView latestPostsRv, @NonNull TextView latestPostsRvTitle,
      @NonNull CardView leaderBanner, @NonNull ImageView leaderBannerImg,
      @NonNull RecyclerView popularGamesRv, @NonNull TextView popularGamesRvTitle,
      @NonNull RecyclerView popularPlacesRv, @NonNull TextView popularPlacesRvTitle,
      @NonNull RecyclerView popularRestaurantsRv, @NonNull TextView popularRestaurantsRvTitle,
      @NonNull ProgressBar prgBar, @NonNull RecyclerView provinceOtherAttractionsRv,
      @NonNull TextView provinceOtherAttractionsRvTitle,
      @NonNull LinearLayout provinceOtherAttractionsSection, @NonNull ScrollView scrView,
      @NonNull ViewPager2 sliderPager, @NonNull TabLayout sliderTablayout,
      @NonNull ConstraintLayout slideshowContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView toursRv, @NonNull TextView toursRvTitle,
      @NonNull RelativeLayout toursSection, @NonNull CardView uploadPostBanner,
      @NonNull ImageView uploadPostBannerImg, @NonNull TextView userExperienceRvTitle,
      @NonNull LinearLayout userExprienceSection, @NonNull RecyclerView usersExprienceRv) {
    this.rootView = rootView;
    this.addPlaceBanner = addPlaceBanner;
    this.allToursBtn = allToursBtn;
    this.followingsPostsRvTitle = followingsPostsRvTitle;
    this.friendsPostsRv = friendsPostsRv;
    this.friendsPostsSection = friendsPostsSection;
    this.latestPostsRv = latestPostsRv;
    this.latestPostsRvTitle = latestPostsRvTitle;
    this.leaderBanner = leaderBanner;
    this.leaderBannerImg = leaderBannerImg;
    this.popularGamesRv = popularGamesRv;
    this.popularGamesRvTitle = popularGamesRvTitle;
    this.popularPlacesRv = popularPlacesRv;
    this.popularPlacesRvTitle = popularPlacesRvTitle;
    this.popularRestaurantsRv = popularRestaurantsRv;
    this.popularRestaurantsRvTitle = popularRestaurantsRvTitle;
    this.prgBar = prgBar;
    this.provinceOtherAttractionsRv = provinceOtherAttractionsRv;
    this.provinceOtherAttractionsRvTitle = provinceOtherAttractionsRvTitle;
    this.provinceOtherAttractionsSection = provinceOtherAttractionsSection;
    this.scrView = scrView;
    this.sliderPager = sliderPager;
    this.sliderTablayout = sliderTablayout;
    this.slideshowContainer = slideshowContainer;
    this.swipeRefresh = swipeRefresh;
    this.toursRv = toursRv;
    this.toursRvTitle = toursRvTitle;
    this.toursSection = toursSection;
    this.uploadPostBanner = uploadPostBanner;
    this.uploadPostBannerImg = uploadPostBannerImg;
    this.userExperienceRvTitle = userExperienceRvTitle;
    this.userExprienceSection = userExprienceSection;
    this.usersExprienceRv = usersExprienceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout; when inflate was called without attaching,
    // this is the view the caller must add to a hierarchy itself.
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML have no container to be
    // resolved against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the layout's own top view for bind; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.addPlace_banner;
      CardView addPlaceBanner = ViewBindings.findChildViewById(rootView, id);
      if (addPlaceBanner == null) {
        break missingId;
      }

      id = R.id.allToursBtn;
      MaterialButton allToursBtn = ViewBindings.findChildViewById(rootView, id);
      if (allToursBtn == null) {
        break missingId;
      }

      id = R.id.followings_posts_rv_title;
      TextView followingsPostsRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (followingsPostsRvTitle == null) {
        break missingId;
      }

      id = R.id.friends_posts_rv;
      RecyclerView friendsPostsRv = ViewBindings.findChildViewById(rootView, id);
      if (friendsPostsRv == null) {
        break missingId;
      }

      id = R.id.friends_posts_section;
      LinearLayout friendsPostsSection = ViewBindings.findChildViewById(rootView, id);
      if (friendsPostsSection == null) {
        break missingId;
      }

      id = R.id.latest_posts_rv;
      RecyclerView latestPostsRv = ViewBindings.findChildViewById(rootView, id);
      if (latestPostsRv == null) {
        break missingId;
      }

      id = R.id.latest_posts_rv_title;
      TextView latestPostsRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (latestPostsRvTitle == null) {
        break missingId;
      }

      id = R.id.leader_banner;
      CardView leaderBanner = ViewBindings.findChildViewById(rootView, id);
      if (leaderBanner == null) {
        break missingId;
      }

      id = R.id.leader_banner_img;
      ImageView leaderBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (leaderBannerImg == null) {
        break missingId;
      }

      id = R.id.popular_games_rv;
      RecyclerView popularGamesRv = ViewBindings.findChildViewById(rootView, id);
      if (popularGamesRv == null) {
        break missingId;
      }

      id = R.id.popular_games_rv_title;
      TextView popularGamesRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularGamesRvTitle == null) {
        break missingId;
      }

      id = R.id.popular_places_rv;
      RecyclerView popularPlacesRv = ViewBindings.findChildViewById(rootView, id);
      if (popularPlacesRv == null) {
        break missingId;
      }

      id = R.id.popular_places_rv_title;
      TextView popularPlacesRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularPlacesRvTitle == null) {
        break missingId;
      }

      id = R.id.popular_restaurants_rv;
      RecyclerView popularRestaurantsRv = ViewBindings.findChildViewById(rootView, id);
      if (popularRestaurantsRv == null) {
        break missingId;
      }

      id = R.id.popular_restaurants_rv_title;
      TextView popularRestaurantsRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularRestaurantsRvTitle == null) {
        break missingId;
      }

      // prgBar sits between the popular_ ids and the provinceOtherAttractions_ ids in the lookup,
      // so if both prgBar and provinceOtherAttractions_rv are missing, the error names prgBar.
      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.provinceOtherAttractions_rv;
      RecyclerView provinceOtherAttractionsRv = ViewBindings.findChildViewById(rootView, id);
      if (provinceOtherAttractionsRv == null) {
        break missingId;
      }

      id = R.id.provinceOtherAttractions_rv_title;
      TextView provinceOtherAttractionsRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (provinceOtherAttractionsRvTitle == null) {
        break missingId;
      }

      id = R.id.provinceOtherAttractions_section;
      LinearLayout provinceOtherAttractionsSection = ViewBindings.findChildViewById(rootView, id);
      if (provinceOtherAttractionsSection == null) {
        break missingId;
      }

      id = R.id.scrView;
      ScrollView scrView = ViewBindings.findChildViewById(rootView, id);
      if (scrView == null) {
        break missingId;
      }

      // The three slideshow views are checked one after another; a layout without the slideshow
      // block fails at slider_pager, before swipeRefresh or any later id is tried.
      id = R.id.slider_pager;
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tours_rv;
      RecyclerView toursRv = ViewBindings.findChildViewById(rootView, id);
      if (toursRv == null) {
        break missingId;
      }

      id = R.id.tours_rv_title;
      TextView toursRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (toursRvTitle == null) {
        break missingId;
      }

      id = R.id.tours_section;
      RelativeLayout toursSection = ViewBindings.findChildViewById(rootView, id);
      if (toursSection == null) {
        break missingId;
      }

      id = R.id.uploadPost_banner;
      CardView uploadPostBanner = ViewBindings.findChildViewById(rootView, id);
      if (uploadPostBanner == null) {
        break missingId;
      }

      id = R.id.uploadPost_banner_img;
      ImageView uploadPostBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadPostBannerImg == null) {
        break missingId;
      }

      id = R.id.user_experience_rv_title;
      TextView userExperienceRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (userExperienceRvTitle == null) {
        break missingId;
      }

      id = R.id.user_exprience_section;
      LinearLayout userExprienceSection = ViewBindings.findChildViewById(rootView, id);
      if (userExprienceSection == null) {
        break missingId;
      }

      id = R.id.users_exprience_rv;
      RecyclerView usersExprienceRv = ViewBindings.findChildViewById(rootView, id);
      if (usersExprienceRv == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed; the cast to LinearLayout comes last, so a
      // differently typed root holding every id fails with ClassCastException instead of the
      // missing-view error.
      return new FragmentExploreBinding((LinearLayout) rootView, addPlaceBanner, allToursBtn,
          followingsPostsRvTitle, friendsPostsRv, friendsPostsSection, latestPostsRv,
          latestPostsRvTitle, leaderBanner, leaderBannerImg, popularGamesRv, popularGamesRvTitle,
          popularPlacesRv, popularPlacesRvTitle, popularRestaurantsRv, popularRestaurantsRvTitle,
          prgBar, provinceOtherAttractionsRv, provinceOtherAttractionsRvTitle,
          provinceOtherAttractionsSection, scrView, sliderPager, sliderTablayout, slideshowContainer,
          swipeRefresh, toursRv, toursRvTitle, toursSection, uploadPostBanner, uploadPostBannerImg,
          userExperienceRvTitle, userExprienceSection, usersExprienceRv);
    }
    // Gives a name such as "org.selleza.mobapp:id/tours_rv". Only the first missing view in
    // lookup order is named, so fixing it may expose the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
