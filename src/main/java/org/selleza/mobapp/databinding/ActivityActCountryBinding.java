/*
 * Keeps typed references to the views of the activity_act_country layout so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and ends in bind, or a
 * caller hands an already inflated root straight to bind. bind searches for each required ID in a
 * fixed order. It stops at the first missing one and throws a NullPointerException naming it; if
 * all are found, it passes them to the private constructor. getRoot then returns the top
 * ConstraintLayout that holds them.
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
 * Instances come only from bind, as the constructor is private. Every field is final, so one
 * binding points at the same view objects for its whole life.
 */
public final class ActivityActCountryBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final RecyclerView giftsRv;

  /**
   * Not a raw view: the view found under intro_place is wrapped in its own binding, so its
   * children are reached through this object.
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

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final RecyclerView toursRv;

  @NonNull
  public final TextView toursRvTitle;

  /**
   * Stores the references without checks, relying on bind to have found each one.
   */
  private ActivityActCountryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaName,
      @NonNull RecyclerView giftsRv, @NonNull IntroAreaPlaceBinding introPlace,
      @NonNull LinearLayout loading, @NonNull LinearLayout pageContent,
      @NonNull RecyclerView popularCitiesRv, @NonNull TextView popularCitiesRvTitle,
      @NonNull RecyclerView popularPlacesRv, @NonNull TextView popularPlacesRvTitle,
      @NonNull TextView postsRvTitle, @NonNull ProgressBar progressBar,
      @NonNull ScrollView rootScrollView, @NonNull RecyclerView toursRv,
      @NonNull TextView toursRvTitle) {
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

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityActCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false here, because inflate with true would
    // return the parent instead of the new root, and bind needs the root; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_act_country, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActCountryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, reported below.
    int id;
    missingId: {
      id = R.id.area_name;
      // findChildViewById searches the views under rootView and returns null when the ID is
      // absent, which triggers the break.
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
      View introPlace = ViewBindings.findChildViewById(rootView, id);
      if (introPlace == null) {
        break missingId;
      }
      // Bound at once, before the later lookups, so it is built even when a later view turns out
      // to be missing and the method throws.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. Lookup order
      // decides the message: with both gifts_rv and tours_rv absent, gifts_rv is reported because
      // it is checked first.
      return new ActivityActCountryBinding((ConstraintLayout) rootView, areaName, giftsRv,
          binding_introPlace, loading, pageContent, popularCitiesRv, popularCitiesRvTitle,
          popularPlacesRv, popularPlacesRvTitle, postsRvTitle, progressBar, rootScrollView, toursRv,
          toursRvTitle);
    }
    // getResourceName yields package:type/entry, for example org.selleza.mobapp:id/tours_rv,
    // so the crash message names the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
