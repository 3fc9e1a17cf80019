/*
 * Binds a search-and-filter layout to typed fields: chips, a date section with a label and
 * start-date button, a filters spinner, a text input with its layout and card, a progress bar, and
 * a results RecyclerView. Both inflate methods build the view tree from
 * R.layout.activity_act_filter_tour_search and pass its root to bind. bind finds each child view
 * by id and hands them to the private constructor. A binding exists only when every lookup
 * succeeds, so every public field is non-null afterwards. The first id that cannot be found ends
 * bind with a NullPointerException naming that id.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class ActivityActFilterTourSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object passed to bind. It is private and reached through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip attractionChip;

  @NonNull
  public final Chip dateChip;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final RelativeLayout dateSection;

  @NonNull
  public final Chip departureCityChip;

  @NonNull
  public final Chip destinationCityChip;

  @NonNull
  public final TextView filtersLabel;

  @NonNull
  public final Spinner filtersSpinner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rest;

  @NonNull
  public final RecyclerView resultsRv;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final MaterialCardView searchContain;

  @NonNull
  public final RelativeLayout searchGeneralSection;

  @NonNull
  public final TextInputLayout searchTil;

  @NonNull
  public final MaterialButton startDate;

  @NonNull
  public final LinearLayout stateActive;

  private ActivityActFilterTourSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Chip attractionChip, @NonNull Chip dateChip, @NonNull TextView dateLabel,
      @NonNull RelativeLayout dateSection, @NonNull Chip departureCityChip,
      @NonNull Chip destinationCityChip, @NonNull TextView filtersLabel,
      @NonNull Spinner filtersSpinner, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rest, @NonNull RecyclerView resultsRv,
      @NonNull TextInputEditText search, @NonNull MaterialCardView searchContain,
      @NonNull RelativeLayout searchGeneralSection, @NonNull TextInputLayout searchTil,
      @NonNull MaterialButton startDate, @NonNull LinearLayout stateActive) {
    this.rootView = rootView;
    this.attractionChip = attractionChip;
    this.dateChip = dateChip;
    this.dateLabel = dateLabel;
    this.dateSection = dateSection;
    this.departureCityChip = departureCityChip;
    this.destinationCityChip = destinationCityChip;
    this.filtersLabel = filtersLabel;
    this.filtersSpinner = filtersSpinner;
    this.progressBar = progressBar;
    this.rest = rest;
    this.resultsRv = resultsRv;
    this.search = search;
    this.searchContain = searchContain;
    this.searchGeneralSection = searchGeneralSection;
    this.searchTil = searchTil;
    this.startDate = startDate;
    this.stateActive = stateActive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActFilterTourSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActFilterTourSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root and not the parent. The
    // parent is still passed so the root gets layout parameters suited to that parent type.
    View root = inflater.inflate(R.layout.activity_act_filter_tour_search, parent, false);
    // Attaching by hand keeps root pointing at the new view for bind. A true flag with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActFilterTourSearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that was not found.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path. A
    // normal exit from the block always returns.
    missingId: {
      id = R.id.attraction_chip;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result is cast to the declared type, so a view of another class throws
      // ClassCastException.
      Chip attractionChip = ViewBindings.findChildViewById(rootView, id);
      if (attractionChip == null) {
        break missingId;
      }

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

      id = R.id.departureCity_chip;
      Chip departureCityChip = ViewBindings.findChildViewById(rootView, id);
      if (departureCityChip == null) {
        break missingId;
      }

      id = R.id.destinationCity_chip;
      Chip destinationCityChip = ViewBindings.findChildViewById(rootView, id);
      if (destinationCityChip == null) {
        break missingId;
      }

      id = R.id.filters_label;
      TextView filtersLabel = ViewBindings.findChildViewById(rootView, id);
      if (filtersLabel == null) {
        break missingId;
      }

      id = R.id.filters_spinner;
      Spinner filtersSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filtersSpinner == null) {
        break missingId;
      }

      id = R.id.progressBar;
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

      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_contain;
      MaterialCardView searchContain = ViewBindings.findChildViewById(rootView, id);
      if (searchContain == null) {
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

      id = R.id.state_active;
      LinearLayout stateActive = ViewBindings.findChildViewById(rootView, id);
      if (stateActive == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every child has been found.
      return new ActivityActFilterTourSearchBinding((LinearLayout) rootView, attractionChip,
          dateChip, dateLabel, dateSection, departureCityChip, destinationCityChip, filtersLabel,
          filtersSpinner, progressBar, rest, resultsRv, search, searchContain, searchGeneralSection,
          searchTil, startDate, stateActive);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view is absent. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree without R.id.results_rv passes the first ten lookups and breaks at the
    // eleventh. The message then ends with the resource name of results_rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
