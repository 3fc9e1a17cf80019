/*
 * Gives typed access to the views of layout bs_dlg_tour_search, which holds chips, a spinner, a
 * text field, a date button and a results list. inflate builds the tree and passes its root to
 * bind. bind checks seventeen ids in a fixed order and throws a NullPointerException naming the
 * first one it cannot find; the constructor runs only after all are found. Nothing here wires
 * listeners or data, so callers fill the spinner and list and react to input after obtaining the
 * binding.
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

public final class BsDlgTourSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip attractionChip;

  /**
   * bind sets no adapter, so the spinner shows no entries until the caller attaches one.
   */
  @NonNull
  public final Spinner catSpinner;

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
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rest;

  /**
   * Gets no adapter from this class; no rows appear until the caller sets one.
   */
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

  /**
   * Private and reached only through bind, which passes seventeen non-null views plus the root.
   */
  private BsDlgTourSearchBinding(@NonNull LinearLayout rootView, @NonNull Chip attractionChip,
      @NonNull Spinner catSpinner, @NonNull Chip dateChip, @NonNull TextView dateLabel,
      @NonNull RelativeLayout dateSection, @NonNull Chip departureCityChip,
      @NonNull Chip destinationCityChip, @NonNull TextView filtersLabel,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rest, @NonNull RecyclerView resultsRv,
      @NonNull TextInputEditText search, @NonNull MaterialCardView searchContain,
      @NonNull RelativeLayout searchGeneralSection, @NonNull TextInputLayout searchTil,
      @NonNull MaterialButton startDate, @NonNull LinearLayout stateActive) {
    this.rootView = rootView;
    this.attractionChip = attractionChip;
    this.catSpinner = catSpinner;
    this.dateChip = dateChip;
    this.dateLabel = dateLabel;
    this.dateSection = dateSection;
    this.departureCityChip = departureCityChip;
    this.destinationCityChip = destinationCityChip;
    this.filtersLabel = filtersLabel;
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
  public static BsDlgTourSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no LayoutParams until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgTourSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent. The parent,
    // when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.bs_dlg_tour_search, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout holding all seventeen ids with views of the declared
   * types. A wrong type throws ClassCastException at the assignment, since findChildViewById
   * returns whatever type the variable expects.
   */
  @NonNull
  public static BsDlgTourSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attraction_chip;
      Chip attractionChip = ViewBindings.findChildViewById(rootView, id);
      if (attractionChip == null) {
        break missingId;
      }

      id = R.id.cat_spinner;
      Spinner catSpinner = ViewBindings.findChildViewById(rootView, id);
      if (catSpinner == null) {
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

      // R.id.progressBar is the same constant the tour holder binding looks up. Ids are app-wide,
      // so which view matches depends only on the root being searched.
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

      // If search_til is absent, the first fourteen lookups succeed and the fifteenth breaks with
      // id = R.id.search_til. start_date and state_active are then never checked, so only the
      // first gap in this order is ever reported.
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

      // The cast repeats the LinearLayout requirement; it runs last, after every child lookup has
      // passed.
      return new BsDlgTourSearchBinding((LinearLayout) rootView, attractionChip, catSpinner,
          dateChip, dateLabel, dateSection, departureCityChip, destinationCityChip, filtersLabel,
          progressBar, rest, resultsRv, search, searchContain, searchGeneralSection, searchTil,
          startDate, stateActive);
    }
    // getResourceName maps id back to its package:id/entry name, so the message shows search_til
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
