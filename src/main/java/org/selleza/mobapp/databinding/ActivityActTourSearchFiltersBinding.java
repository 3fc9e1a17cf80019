/*
 * Gives typed access to the views of the activity_act_tour_search_filters layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind checks fifteen child ids in
 * alphabetical order and builds the binding through the private constructor only when every one
 * was found, so all public fields of an instance are non-null. A missing view makes bind throw a
 * NullPointerException carrying that id's resource name.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class ActivityActTourSearchFiltersBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot. Unlike the public
   * fields, it is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner catSpinner;

  /**
   * The RadioGroup and both RadioButton fields are found independently by id. This class does not
   * itself link the buttons to the group.
   */
  @NonNull
  public final RadioGroup choices;

  @NonNull
  public final ChipGroup filterChips;

  @NonNull
  public final SwitchMaterial filterTourType;

  @NonNull
  public final TextView filtersLabel;

  @NonNull
  public final RadioButton privateTourFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton publicTourFilter;

  @NonNull
  public final MaterialButton resResult;

  @NonNull
  public final LinearLayout rest;

  @NonNull
  public final RecyclerView resultsRv;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final MaterialCardView searchContain;

  @NonNull
  public final TextInputLayout searchTil;

  @NonNull
  public final LinearLayout tourTypeSection;

  /**
   * Private and free of checks: bind is its only caller and has already confirmed that each
   * argument is non-null.
   */
  private ActivityActTourSearchFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner catSpinner, @NonNull RadioGroup choices,
      @NonNull ChipGroup filterChips, @NonNull SwitchMaterial filterTourType,
      @NonNull TextView filtersLabel, @NonNull RadioButton privateTourFilter,
      @NonNull ProgressBar progressBar, @NonNull RadioButton publicTourFilter,
      @NonNull MaterialButton resResult, @NonNull LinearLayout rest, @NonNull RecyclerView resultsRv,
      @NonNull TextInputEditText search, @NonNull MaterialCardView searchContain,
      @NonNull TextInputLayout searchTil, @NonNull LinearLayout tourTypeSection) {
    this.rootView = rootView;
    this.catSpinner = catSpinner;
    this.choices = choices;
    this.filterChips = filterChips;
    this.filterTourType = filterTourType;
    this.filtersLabel = filtersLabel;
    this.privateTourFilter = privateTourFilter;
    this.progressBar = progressBar;
    this.publicTourFilter = publicTourFilter;
    this.resResult = resResult;
    this.rest = rest;
    this.resultsRv = resultsRv;
    this.search = search;
    this.searchContain = searchContain;
    this.searchTil = searchTil;
    this.tourTypeSection = tourTypeSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, through the three-argument overload.
   */
  @NonNull
  public static ActivityActTourSearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView dereferences it otherwise.
   */
  @NonNull
  public static ActivityActTourSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind needs.
    // The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_act_tour_search_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing a view for each checked id, of the type its
   * local variable declares. The first absent id in lookup order is the one reported. For example,
   * a missing cat_spinner is named even if tour_type_section is also missing.
   */
  @NonNull
  public static ActivityActTourSearchFiltersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, skipping
    // the constructor.
    missingId: {
      id = R.id.cat_spinner;
      Spinner catSpinner = ViewBindings.findChildViewById(rootView, id);
      if (catSpinner == null) {
        break missingId;
      }

      id = R.id.choices;
      RadioGroup choices = ViewBindings.findChildViewById(rootView, id);
      if (choices == null) {
        break missingId;
      }

      id = R.id.filter_chips;
      ChipGroup filterChips = ViewBindings.findChildViewById(rootView, id);
      if (filterChips == null) {
        break missingId;
      }

      id = R.id.filter_tour_type;
      SwitchMaterial filterTourType = ViewBindings.findChildViewById(rootView, id);
      if (filterTourType == null) {
        break missingId;
      }

      id = R.id.filters_label;
      TextView filtersLabel = ViewBindings.findChildViewById(rootView, id);
      if (filtersLabel == null) {
        break missingId;
      }

      id = R.id.private_tour_filter;
      RadioButton privateTourFilter = ViewBindings.findChildViewById(rootView, id);
      if (privateTourFilter == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.public_tour_filter;
      RadioButton publicTourFilter = ViewBindings.findChildViewById(rootView, id);
      if (publicTourFilter == null) {
        break missingId;
      }

      id = R.id.res_result;
      MaterialButton resResult = ViewBindings.findChildViewById(rootView, id);
      if (resResult == null) {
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

      // The search lookup is limited to rootView's subtree, so an identically named id elsewhere
      // in the app does not reach this binding.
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

      id = R.id.search_til;
      TextInputLayout searchTil = ViewBindings.findChildViewById(rootView, id);
      if (searchTil == null) {
        break missingId;
      }

      id = R.id.tour_type_section;
      LinearLayout tourTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (tourTypeSection == null) {
        break missingId;
      }

      // Runs only when all fifteen views were found. The cast fails with ClassCastException if
      // rootView is of another type.
      return new ActivityActTourSearchFiltersBinding((ConstraintLayout) rootView, catSpinner,
          choices, filterChips, filterTourType, filtersLabel, privateTourFilter, progressBar,
          publicTourFilter, resResult, rest, resultsRv, search, searchContain, searchTil,
          tourTypeSection);
    }
    // Turns the failed integer id into its full resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, keeping bind's @NonNull result contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
