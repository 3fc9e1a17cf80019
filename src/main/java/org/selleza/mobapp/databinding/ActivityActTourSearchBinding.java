/*
 * Gives typed access to the views of the activity_act_tour_search layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up twenty-five child views by id in a
 * fixed order and calls the private constructor only after every lookup has succeeded, so each
 * public field of a built instance is non-null. If any lookup fails, bind throws a
 * NullPointerException naming the missing id instead of returning. The root itself is kept private
 * and exposed through getRoot.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class ActivityActTourSearchBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. It is the only view not found by id,
   * and outside code reaches it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant of the root whose id matches its name, already typed as
   * declared here. All are final and assigned once in the constructor.
   */
  @NonNull
  public final Chip dateChip;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final RelativeLayout dateSection;

  @NonNull
  public final TextView departCityLabel;

  @NonNull
  public final Chip departSearchChip;

  @NonNull
  public final Chip destSearchChip;

  @NonNull
  public final TextView destinationCityLabel;

  @NonNull
  public final TextView filtersLabel;

  @NonNull
  public final Chip genSearchChip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rest;

  /**
   * Stored as found in the layout. Nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView resultsRv;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final RelativeLayout searchCityOnlySection;

  @NonNull
  public final MaterialCardView searchContain;

  @NonNull
  public final TextInputEditText searchDepart;

  @NonNull
  public final LinearLayout searchDepartCitySection;

  /**
   * The TextInputLayout wrappers and their TextInputEditText fields are kept as separate
   * references. Hint or error state on a wrapper and text in its edit field are therefore reached
   * through different fields.
   */
  @NonNull
  public final TextInputLayout searchDepartTil;

  @NonNull
  public final MaterialCardView searchDepartureContain;

  @NonNull
  public final TextInputEditText searchDestination;

  @NonNull
  public final MaterialCardView searchDestinationContain;

  @NonNull
  public final TextInputLayout searchDestinationTil;

  @NonNull
  public final RelativeLayout searchGeneralSection;

  @NonNull
  public final TextInputLayout searchTil;

  @NonNull
  public final MaterialButton startDate;

  /**
   * Private, so bind is the only source of instances. It stores its arguments without checking
   * them, relying on bind to have rejected any missing view first.
   */
  private ActivityActTourSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Chip dateChip,
      @NonNull TextView dateLabel, @NonNull RelativeLayout dateSection,
      @NonNull TextView departCityLabel, @NonNull Chip departSearchChip,
      @NonNull Chip destSearchChip, @NonNull TextView destinationCityLabel,
      @NonNull TextView filtersLabel, @NonNull Chip genSearchChip, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rest, @NonNull RecyclerView resultsRv, @NonNull TextInputEditText search,
      @NonNull RelativeLayout searchCityOnlySection, @NonNull MaterialCardView searchContain,
      @NonNull TextInputEditText searchDepart, @NonNull LinearLayout searchDepartCitySection,
      @NonNull TextInputLayout searchDepartTil, @NonNull MaterialCardView searchDepartureContain,
      @NonNull TextInputEditText searchDestination,
      @NonNull MaterialCardView searchDestinationContain,
      @NonNull TextInputLayout searchDestinationTil, @NonNull RelativeLayout searchGeneralSection,
      @NonNull TextInputLayout searchTil, @NonNull MaterialButton startDate) {
    this.rootView = rootView;
    this.dateChip = dateChip;
    this.dateLabel = dateLabel;
    this.dateSection = dateSection;
    this.departCityLabel = departCityLabel;
    this.departSearchChip = departSearchChip;
    this.destSearchChip = destSearchChip;
    this.destinationCityLabel = destinationCityLabel;
    this.filtersLabel = filtersLabel;
    this.genSearchChip = genSearchChip;
    this.progressBar = progressBar;
    this.rest = rest;
    this.resultsRv = resultsRv;
    this.search = search;
    this.searchCityOnlySection = searchCityOnlySection;
    this.searchContain = searchContain;
    this.searchDepart = searchDepart;
    this.searchDepartCitySection = searchDepartCitySection;
    this.searchDepartTil = searchDepartTil;
    this.searchDepartureContain = searchDepartureContain;
    this.searchDestination = searchDestination;
    this.searchDestinationContain = searchDestinationContain;
    this.searchDestinationTil = searchDestinationTil;
    this.searchGeneralSection = searchGeneralSection;
    this.searchTil = searchTil;
    this.startDate = startDate;
  }

  /**
   * Returns the same ConstraintLayout on every call. The return type is narrower than
   * ViewBinding's View, which saves callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the inflated root gets
   * no layout params from any parent.
   */
  @NonNull
  public static ActivityActTourSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static ActivityActTourSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because inflating with true would return the parent instead of
    // the layout root, and bind must receive the root. Passing parent still lets the root's layout
    // params be built for it, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_act_tour_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose subtree holds every listed id with a view of
   * the expected type. Lookups run in alphabetical order of id name, and only the first failure is
   * reported. For example, if both search and start_date are absent, the error names search, since
   * it is checked earlier.
   */
  @NonNull
  public static ActivityActTourSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the error code, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that, after a break, it names the missing view.
      id = R.id.date_chip;
      Chip dateChip = ViewBindings.findChildViewById(rootView, id);
      if (dateChip == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.date_section;
      RelativeLayout dateSection = ViewBindings.findChildViewById(rootView, id);
      if (dateSection == null) {
        break missingId;
      }

      id = R.id.depart_city_label;
      TextView departCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (departCityLabel == null) {
        break missingId;
      }

      id = R.id.depart_search_chip;
      Chip departSearchChip = ViewBindings.findChildViewById(rootView, id);
      if (departSearchChip == null) {
        break missingId;
      }

      id = R.id.dest_search_chip;
      Chip destSearchChip = ViewBindings.findChildViewById(rootView, id);
      if (destSearchChip == null) {
        break missingId;
      }

      id = R.id.destination_city_label;
      TextView destinationCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (destinationCityLabel == null) {
        break missingId;
      }

      id = R.id.filters_label;
      TextView filtersLabel = ViewBindings.findChildViewById(rootView, id);
      if (filtersLabel == null) {
        break missingId;
      }

      id = R.id.gen_search_chip;
      Chip genSearchChip = ViewBindings.findChildViewById(rootView, id);
      if (genSearchChip == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rest;
      LinearLayout rest = ViewBindings.findChildViewById(rootView, id);
      if (rest == null) {
        break missingId;
      }

      id = R.id.results_rv;
      RecyclerView resultsRv = ViewBindings.findChildViewById(rootView, id);
      if (resultsRv == null) {
        break missingId;
      }

      // The lookup is scoped to rootView, so the same id name used in other layouts, such as
      // search or progress_bar, does not interfere here.
      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_city_only_section;
      RelativeLayout searchCityOnlySection = ViewBindings.findChildViewById(rootView, id);
      if (searchCityOnlySection == null) {
        break missingId;
      }

      id = R.id.search_contain;
      MaterialCardView searchContain = ViewBindings.findChildViewById(rootView, id);
      if (searchContain == null) {
        break missingId;
      }

      id = R.id.search_depart;
      TextInputEditText searchDepart = ViewBindings.findChildViewById(rootView, id);
      if (searchDepart == null) {
        break missingId;
      }

      id = R.id.search_depart_city_section;
      LinearLayout searchDepartCitySection = ViewBindings.findChildViewById(rootView, id);
      if (searchDepartCitySection == null) {
        break missingId;
      }

      id = R.id.search_depart_til;
      TextInputLayout searchDepartTil = ViewBindings.findChildViewById(rootView, id);
      if (searchDepartTil == null) {
        break missingId;
      }

      id = R.id.search_departure_contain;
      MaterialCardView searchDepartureContain = ViewBindings.findChildViewById(rootView, id);
      if (searchDepartureContain == null) {
        break missingId;
      }

      id = R.id.search_destination;
      TextInputEditText searchDestination = ViewBindings.findChildViewById(rootView, id);
      if (searchDestination == null) {
        break missingId;
      }

      id = R.id.search_destination_contain;
      MaterialCardView searchDestinationContain = ViewBindings.findChildViewById(rootView, id);
      if (searchDestinationContain == null) {
        break missingId;
      }

      id = R.id.search_destination_til;
      TextInputLayout searchDestinationTil = ViewBindings.findChildViewById(rootView, id);
      if (searchDestinationTil == null) {
        break missingId;
      }

      id = R.id.search_general_section;
      RelativeLayout searchGeneralSection = ViewBindings.findChildViewById(rootView, id);
      if (searchGeneralSection == null) {
        break missingId;
      }

      id = R.id.search_til;
      TextInputLayout searchTil = ViewBindings.findChildViewById(rootView, id);
      if (searchTil == null) {
        break missingId;
      }

      id = R.id.start_date;
      MaterialButton startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Reached only once all twenty-five lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityActTourSearchBinding((ConstraintLayout) rootView, dateChip, dateLabel,
          dateSection, departCityLabel, departSearchChip, destSearchChip, destinationCityLabel,
          filtersLabel, genSearchChip, progressBar, rest, resultsRv, search,
          searchCityOnlySection, searchContain, searchDepart, searchDepartCitySection,
          searchDepartTil, searchDepartureContain, searchDestination, searchDestinationContain,
          searchDestinationTil, searchGeneralSection, searchTil, startDate);
    }
    // Converts the failed numeric id into its full resource name in package:type/entry form. The
    // message then shows, for example, an entry ending in id/date_chip instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result promise, so a caller never gets a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
