/*
 * Binds the tour details layout, rooted at a RelativeLayout, into one object holding twenty-nine
 * child views. Fifteen are text views for values such as days, meals, vehicle and return city. Ten
 * of them have a matching LinearLayout whose id ends in _section, and a loading block, a progress
 * bar, page content and a scroll view are bound too. Both inflate overloads pass the root to bind,
 * which checks every id in a fixed order. It never builds a partial object: one missing view
 * aborts the whole binding with a NullPointerException naming that view's id.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

/**
 * Every public field is final and non-null once constructed, because bind calls the constructor
 * only after all twenty-nine lookups returned a view.
 */
public final class ActivityActMoreTourDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose RelativeLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Text fields and their section fields come from separate lookups, so bind requires both: a
   * layout that keeps accommodations but drops accommodations_section fails to bind.
   */
  @NonNull
  public final TextView accommodations;

  @NonNull
  public final LinearLayout accommodationsSection;

  @NonNull
  public final TextView cancellationPolicy;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView departureAddr;

  @NonNull
  public final LinearLayout departureAddrSection;

  @NonNull
  public final TextView departureCity;

  @NonNull
  public final TextView difficulty;

  @NonNull
  public final LinearLayout difficultySection;

  @NonNull
  public final TextView languages;

  @NonNull
  public final LinearLayout languagesSection;

  /**
   * loading, pageContent, progressBar and rootScrollView have no paired section field, but bind
   * requires them exactly like the rest.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView meals;

  @NonNull
  public final LinearLayout mealsSection;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView returnAddr;

  @NonNull
  public final LinearLayout returnAddrSection;

  @NonNull
  public final TextView returnCity;

  /**
   * returnCityLbl has its own id, return_city_lbl, apart from return_city, so a layout must
   * contain both views.
   */
  @NonNull
  public final TextView returnCityLbl;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final TextView services;

  @NonNull
  public final LinearLayout servicesSection;

  @NonNull
  public final TextView travelerDuties;

  @NonNull
  public final LinearLayout travelerDutiesSection;

  @NonNull
  public final TextView vehicle;

  @NonNull
  public final LinearLayout vehicleSection;

  @NonNull
  public final TextView warning;

  @NonNull
  public final LinearLayout warningSection;

  /**
   * Parameters follow the same order as the lookups in bind, sorted by id name. Fifteen are
   * TextViews and twelve are LinearLayouts, so swapping two arguments of the same type still
   * compiles and silently binds the wrong view; keep the constructor and the call in bind aligned.
   */
  private ActivityActMoreTourDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accommodations, @NonNull LinearLayout accommodationsSection,
      @NonNull TextView cancellationPolicy, @NonNull TextView days,
      @NonNull TextView departureAddr, @NonNull LinearLayout departureAddrSection,
      @NonNull TextView departureCity, @NonNull TextView difficulty,
      @NonNull LinearLayout difficultySection, @NonNull TextView languages,
      @NonNull LinearLayout languagesSection, @NonNull LinearLayout loading, @NonNull TextView meals,
      @NonNull LinearLayout mealsSection, @NonNull LinearLayout pageContent,
      @NonNull ProgressBar progressBar, @NonNull TextView returnAddr,
      @NonNull LinearLayout returnAddrSection, @NonNull TextView returnCity,
      @NonNull TextView returnCityLbl, @NonNull ScrollView rootScrollView,
      @NonNull TextView services, @NonNull LinearLayout servicesSection,
      @NonNull TextView travelerDuties, @NonNull LinearLayout travelerDutiesSection,
      @NonNull TextView vehicle, @NonNull LinearLayout vehicleSection, @NonNull TextView warning,
      @NonNull LinearLayout warningSection) {
    // Plain assignments with no checks, since bind has already rejected every null before calling.
    this.rootView = rootView;
    this.accommodations = accommodations;
    this.accommodationsSection = accommodationsSection;
    this.cancellationPolicy = cancellationPolicy;
    this.days = days;
    this.departureAddr = departureAddr;
    this.departureAddrSection = departureAddrSection;
    this.departureCity = departureCity;
    this.difficulty = difficulty;
    this.difficultySection = difficultySection;
    this.languages = languages;
    this.languagesSection = languagesSection;
    this.loading = loading;
    this.meals = meals;
    this.mealsSection = mealsSection;
    this.pageContent = pageContent;
    this.progressBar = progressBar;
    this.returnAddr = returnAddr;
    this.returnAddrSection = returnAddrSection;
    this.returnCity = returnCity;
    this.returnCityLbl = returnCityLbl;
    this.rootScrollView = rootScrollView;
    this.services = services;
    this.servicesSection = servicesSection;
    this.travelerDuties = travelerDuties;
    this.travelerDutiesSection = travelerDutiesSection;
    this.vehicle = vehicle;
    this.vehicleSection = vehicleSection;
    this.warning = warning;
    this.warningSection = warningSection;
  }

  /**
   * Returns the RelativeLayout given to bind, not rootScrollView; the scroll view is a separate
   * view found by id under this root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActMoreTourDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActMoreTourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_more_tour_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActMoreTourDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // A null from findChildViewById means no view with this id was found under rootView; the
      // break skips every later lookup.
      id = R.id.accommodations;
      TextView accommodations = ViewBindings.findChildViewById(rootView, id);
      if (accommodations == null) {
        break missingId;
      }

      id = R.id.accommodations_section;
      LinearLayout accommodationsSection = ViewBindings.findChildViewById(rootView, id);
      if (accommodationsSection == null) {
        break missingId;
      }

      id = R.id.cancellation_policy;
      TextView cancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicy == null) {
        break missingId;
      }

      // Lookups stop at the first null in this order: if both days and warning are missing, the
      // exception names days and warning is never checked.
      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.departure_addr;
      TextView departureAddr = ViewBindings.findChildViewById(rootView, id);
      if (departureAddr == null) {
        break missingId;
      }

      id = R.id.departure_addr_section;
      LinearLayout departureAddrSection = ViewBindings.findChildViewById(rootView, id);
      if (departureAddrSection == null) {
        break missingId;
      }

      id = R.id.departure_city;
      TextView departureCity = ViewBindings.findChildViewById(rootView, id);
      if (departureCity == null) {
        break missingId;
      }

      id = R.id.difficulty;
      TextView difficulty = ViewBindings.findChildViewById(rootView, id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.difficulty_section;
      LinearLayout difficultySection = ViewBindings.findChildViewById(rootView, id);
      if (difficultySection == null) {
        break missingId;
      }

      id = R.id.languages;
      TextView languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.languages_section;
      LinearLayout languagesSection = ViewBindings.findChildViewById(rootView, id);
      if (languagesSection == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.meals;
      TextView meals = ViewBindings.findChildViewById(rootView, id);
      if (meals == null) {
        break missingId;
      }

      id = R.id.meals_section;
      LinearLayout mealsSection = ViewBindings.findChildViewById(rootView, id);
      if (mealsSection == null) {
        break missingId;
      }

      // page_content is checked before progressBar, so a layout missing both reports page_content.
      id = R.id.page_content;
      LinearLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.return_addr;
      TextView returnAddr = ViewBindings.findChildViewById(rootView, id);
      if (returnAddr == null) {
        break missingId;
      }

      id = R.id.return_addr_section;
      LinearLayout returnAddrSection = ViewBindings.findChildViewById(rootView, id);
      if (returnAddrSection == null) {
        break missingId;
      }

      id = R.id.return_city;
      TextView returnCity = ViewBindings.findChildViewById(rootView, id);
      if (returnCity == null) {
        break missingId;
      }

      id = R.id.return_city_lbl;
      TextView returnCityLbl = ViewBindings.findChildViewById(rootView, id);
      if (returnCityLbl == null) {
        break missingId;
      }

      // The scroll view is looked up by id like any other child; a layout that drops
      // root_scroll_view fails here even if every later view exists.
      id = R.id.root_scroll_view;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.services;
      TextView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.services_section;
      LinearLayout servicesSection = ViewBindings.findChildViewById(rootView, id);
      if (servicesSection == null) {
        break missingId;
      }

      id = R.id.traveler_duties;
      TextView travelerDuties = ViewBindings.findChildViewById(rootView, id);
      if (travelerDuties == null) {
        break missingId;
      }

      id = R.id.traveler_duties_section;
      LinearLayout travelerDutiesSection = ViewBindings.findChildViewById(rootView, id);
      if (travelerDutiesSection == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      id = R.id.vehicle_section;
      LinearLayout vehicleSection = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSection == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // warning_section is the last lookup, so falling through it means all twenty-nine views were
      // found.
      id = R.id.warning_section;
      LinearLayout warningSection = ViewBindings.findChildViewById(rootView, id);
      if (warningSection == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root passed to bind is a
      // different view type, even though every child was found.
      return new ActivityActMoreTourDetailsBinding((RelativeLayout) rootView, accommodations,
          accommodationsSection, cancellationPolicy, days, departureAddr, departureAddrSection,
          departureCity, difficulty, difficultySection, languages, languagesSection, loading, meals,
          mealsSection, pageContent, progressBar, returnAddr, returnAddrSection, returnCity,
          returnCityLbl, rootScrollView, services, servicesSection, travelerDuties,
          travelerDutiesSection, vehicle, vehicleSection, warning, warningSection);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; only a
    // break leads here, so id is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
