/*
 * Gives typed access to the city page layout: a ConstraintLayout root holding titles, several
 * RecyclerView lists, loading and progress views, a scroll view, and an included section bound as
 * IntroAreaPlaceBinding. inflate builds the tree and passes it to bind, which looks up each child
 * id in order and throws a NullPointerException naming the first one missing. The included section
 * is found as a plain View and then handed to IntroAreaPlaceBinding.bind, so the field holds a
 * binding, not a view. The private constructor runs only after all lookups succeed, so a built
 * binding holds no null field.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout R.layout.activity_act_city.
 * <p>
 * To access this binding, inflate it like this:
 * {@code ActivityActCityBinding.inflate(layoutInflater)}
 */
public final class ActivityActCityBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings here; bind
   * casts the given root to this type and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final RecyclerView giftsRv;

  /**
   * Holds a nested binding built from the view found under intro_place, so callers reach that
   * section's own views through this field rather than through a view.
   */
  @NonNull
  public final IntroAreaPlaceBinding introPlace;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView nearbyPlacesRv;

  @NonNull
  public final TextView nearbyPlacesRvTitle;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final RecyclerView popularGamesRv;

  @NonNull
  public final TextView popularGamesRvTitle;

  @NonNull
  public final RecyclerView popularHotelsRv;

  @NonNull
  public final TextView popularHotelsRvTitle;

  @NonNull
  public final RecyclerView popularPlacesRv;

  @NonNull
  public final TextView popularPlacesRvTitle;

  @NonNull
  public final RecyclerView popularRestaurantsRv;

  @NonNull
  public final TextView popularRestaurantsRvTitle;

  @NonNull
  public final TextView postsRvTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final RecyclerView toursRv;

  @NonNull
  public final TextView toursRvTitle;

  /**
   * Private so instances come only from bind; it stores each checked reference, including the
   * nested binding, without further checks.
   */
  private ActivityActCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaName,
      @NonNull RecyclerView giftsRv, @NonNull IntroAreaPlaceBinding introPlace,
      @NonNull LinearLayout loading, @NonNull RecyclerView nearbyPlacesRv,
      @NonNull TextView nearbyPlacesRvTitle, @NonNull LinearLayout pageContent,
      @NonNull RecyclerView popularGamesRv, @NonNull TextView popularGamesRvTitle,
      @NonNull RecyclerView popularHotelsRv, @NonNull TextView popularHotelsRvTitle,
      @NonNull RecyclerView popularPlacesRv, @NonNull TextView popularPlacesRvTitle,
      @NonNull RecyclerView popularRestaurantsRv, @NonNull TextView popularRestaurantsRvTitle,
      @NonNull TextView postsRvTitle, @NonNull ProgressBar progressBar,
      @NonNull ScrollView rootScrollView, @NonNull RecyclerView toursRv,
      @NonNull TextView toursRvTitle) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.giftsRv = giftsRv;
    this.introPlace = introPlace;
    this.loading = loading;
    this.nearbyPlacesRv = nearbyPlacesRv;
    this.nearbyPlacesRvTitle = nearbyPlacesRvTitle;
    this.pageContent = pageContent;
    this.popularGamesRv = popularGamesRv;
    this.popularGamesRvTitle = popularGamesRvTitle;
    this.popularHotelsRv = popularHotelsRv;
    this.popularHotelsRvTitle = popularHotelsRvTitle;
    this.popularPlacesRv = popularPlacesRv;
    this.popularPlacesRvTitle = popularPlacesRvTitle;
    this.popularRestaurantsRv = popularRestaurantsRv;
    this.popularRestaurantsRvTitle = popularRestaurantsRvTitle;
    this.postsRvTitle = postsRvTitle;
    this.progressBar = progressBar;
    this.rootScrollView = rootScrollView;
    this.toursRv = toursRv;
    this.toursRvTitle = toursRvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against a parent.
   */
  @NonNull
  public static ActivityActCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-appropriate layout params while the
    // inflater returns the root itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is written before each lookup, so on a break it names the view that failed; the first
    // missing id in this order is the one reported.
    missingId: {
      id = R.id.area_name;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.gifts_rv;
      RecyclerView giftsRv = ViewBindings.findChildViewById(rootView, id);
      if (giftsRv == null) {
        break missingId;
      }

      id = R.id.intro_place;
      // Looked up as a plain View, because the field is not this view but a binding made from it
      // on the next step.
      View introPlace = ViewBindings.findChildViewById(rootView, id);
      if (introPlace == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so it only ever receives a view that was
      // found; any failure inside it comes from IntroAreaPlaceBinding itself.
      IntroAreaPlaceBinding binding_introPlace = IntroAreaPlaceBinding.bind(introPlace);

      // Lookups resume for this layout's own views; reaching here means intro_place was found and
      // bound.
      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nearby_places_rv;
      RecyclerView nearbyPlacesRv = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPlacesRv == null) {
        break missingId;
      }

      id = R.id.nearby_places_rv_title;
      TextView nearbyPlacesRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPlacesRvTitle == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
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

      id = R.id.popular_hotels_rv;
      RecyclerView popularHotelsRv = ViewBindings.findChildViewById(rootView, id);
      if (popularHotelsRv == null) {
        break missingId;
      }

      id = R.id.popular_hotels_rv_title;
      TextView popularHotelsRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularHotelsRvTitle == null) {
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

      id = R.id.posts_rv_title;
      TextView postsRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (postsRvTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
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

      // Reached only when every lookup above succeeded. The cast throws ClassCastException unless
      // rootView is this layout's ConstraintLayout root.
      return new ActivityActCityBinding((ConstraintLayout) rootView, areaName, giftsRv,
          binding_introPlace, loading, nearbyPlacesRv, nearbyPlacesRvTitle, pageContent,
          popularGamesRv, popularGamesRvTitle, popularHotelsRv, popularHotelsRvTitle,
          popularPlacesRv, popularPlacesRvTitle, popularRestaurantsRv, popularRestaurantsRvTitle,
          postsRvTitle, progressBar, rootScrollView, toursRv, toursRvTitle);
    }
    // Converts the failing id into its full resource name, for example
    // org.selleza.mobapp:id/tours_rv, so the exception message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
