/*
 * Binds the views of the activity_act_province layout, rooted at a ConstraintLayout, to typed
 * fields, one of which is itself a binding for an included layout. inflate builds the view tree
 * and passes its root to bind. bind looks up each child by id in a fixed order and wraps the view
 * found under introductionContainer in an IntroAreaPlaceBinding. It either returns the completed
 * binding or throws a NullPointerException naming the first missing id. Callers then reach every
 * view through public final fields that do not change after construction.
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

public final class ActivityActProvinceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final RecyclerView giftsRv;

  /**
   * Held as a nested binding rather than a plain View. bind finds the view under the id
   * introductionContainer, not intro_place, and passes it to IntroAreaPlaceBinding.bind, so the
   * included layout's views are reached through this object.
   */
  @NonNull
  public final IntroAreaPlaceBinding introPlace;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final RecyclerView popularCitiesRv;

  @NonNull
  public final TextView popularCitiesRvTitle;

  @NonNull
  public final RecyclerView popularPlacesRv;

  @NonNull
  public final TextView popularPlacesRvTitle;

  @NonNull
  public final TextView postsRvTitle;

  /**
   * Found under progress_bar, an id also used by the request and rating layouts in this package.
   * Each lookup is scoped to its own root, so the shared name does not mix up views across
   * layouts.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final RecyclerView toursRv;

  @NonNull
  public final TextView toursRvTitle;

  /**
   * Private, so instances come only from bind. introPlace arrives already wrapped as an
   * IntroAreaPlaceBinding, not as the raw container view.
   */
  private ActivityActProvinceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaName, @NonNull RecyclerView giftsRv,
      @NonNull IntroAreaPlaceBinding introPlace, @NonNull LinearLayout loading,
      @NonNull LinearLayout pageContent, @NonNull RecyclerView popularCitiesRv,
      @NonNull TextView popularCitiesRvTitle, @NonNull RecyclerView popularPlacesRv,
      @NonNull TextView popularPlacesRvTitle, @NonNull TextView postsRvTitle,
      @NonNull ProgressBar progressBar, @NonNull ScrollView rootScrollView,
      @NonNull RecyclerView toursRv, @NonNull TextView toursRvTitle) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.giftsRv = giftsRv;
    this.introPlace = introPlace;
    this.loading = loading;
    this.pageContent = pageContent;
    this.popularCitiesRv = popularCitiesRv;
    this.popularCitiesRvTitle = popularCitiesRvTitle;
    this.popularPlacesRv = popularPlacesRv;
    this.popularPlacesRvTitle = popularPlacesRvTitle;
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

  @NonNull
  public static ActivityActProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back and parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_act_province, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActProvinceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in this order, so with area_name and tours_rv both absent, the error names
    // area_name.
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

      // The null check comes before the nested bind, so IntroAreaPlaceBinding.bind never receives
      // a null view.
      id = R.id.introductionContainer;
      View introPlace = ViewBindings.findChildViewById(rootView, id);
      if (introPlace == null) {
        break missingId;
      }
      // The included layout is bound at once, before loading and the later ids are checked.
      // Whatever IntroAreaPlaceBinding.bind does on failure therefore happens before those lookups
      // run.
      IntroAreaPlaceBinding binding_introPlace = IntroAreaPlaceBinding.bind(introPlace);

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.popular_cities_rv;
      RecyclerView popularCitiesRv = ViewBindings.findChildViewById(rootView, id);
      if (popularCitiesRv == null) {
        break missingId;
      }

      id = R.id.popular_cities_rv_title;
      TextView popularCitiesRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularCitiesRvTitle == null) {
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

      id = R.id.rootScrollView;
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

      // Reached only after all fourteen lookups and the nested bind complete. The cast requires
      // the root to be a ConstraintLayout.
      return new ActivityActProvinceBinding((ConstraintLayout) rootView, areaName, giftsRv,
          binding_introPlace, loading, pageContent, popularCitiesRv, popularCitiesRvTitle,
          popularPlacesRv, popularPlacesRvTitle, postsRvTitle, progressBar, rootScrollView, toursRv,
          toursRvTitle);
    }
    // Reached only through a break. For example, a missing tours_rv gives the name
    // org.selleza.mobapp:id/tours_rv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind. A missing introductionContainer yields "Missing
    // required view with ID: org.selleza.mobapp:id/introductionContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
