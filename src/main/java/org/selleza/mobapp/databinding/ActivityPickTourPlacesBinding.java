/*
 * Binds the views of the activity_pick_tour_places layout to typed, final fields, so callers reach
 * them without repeated findViewById calls. Both inflate overloads load the layout and hand its
 * root to bind. bind looks up seven required children by ID in a fixed order. It either builds the
 * holder or throws NullPointerException naming the first absent view. The bound views cover a
 * search field and its outlined container, a chip group with its label, a selected-chips row, a
 * results RecyclerView and a no-results panel, and getRoot returns the LinearLayout root to put on
 * screen.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class ActivityPickTourPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chipGroupLbl;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final LinearLayout noItemFound;

  @NonNull
  public final TextInputLayout outlinedSearch;

  @NonNull
  public final ChipGroup placesChips;

  @NonNull
  public final RecyclerView placesRv;

  @NonNull
  public final LinearLayout selectedChips;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ActivityPickTourPlacesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chipGroupLbl, @NonNull TextInputEditText edtSearch,
      @NonNull LinearLayout noItemFound, @NonNull TextInputLayout outlinedSearch,
      @NonNull ChipGroup placesChips, @NonNull RecyclerView placesRv,
      @NonNull LinearLayout selectedChips) {
    this.rootView = rootView;
    this.chipGroupLbl = chipGroupLbl;
    this.edtSearch = edtSearch;
    this.noItemFound = noItemFound;
    this.outlinedSearch = outlinedSearch;
    this.placesChips = placesChips;
    this.placesRv = placesRv;
    this.selectedChips = selectedChips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickTourPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickTourPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent,
    // which is what bind needs. Attaching is done by hand below, and parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_tour_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickTourPlacesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that failed; with several views
    // missing, only the first in this order is reported.
    int id;
    missingId: {
      id = R.id.chipGroup_lbl;
      // findChildViewById searches the root's descendants and returns null, not an exception, when
      // no view carries the ID.
      TextView chipGroupLbl = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupLbl == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.no_item_found;
      LinearLayout noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }

      id = R.id.outlinedSearch;
      TextInputLayout outlinedSearch = ViewBindings.findChildViewById(rootView, id);
      if (outlinedSearch == null) {
        break missingId;
      }

      id = R.id.places_chips;
      ChipGroup placesChips = ViewBindings.findChildViewById(rootView, id);
      if (placesChips == null) {
        break missingId;
      }

      id = R.id.placesRV;
      RecyclerView placesRv = ViewBindings.findChildViewById(rootView, id);
      if (placesRv == null) {
        break missingId;
      }

      id = R.id.selectedChips;
      LinearLayout selectedChips = ViewBindings.findChildViewById(rootView, id);
      if (selectedChips == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPickTourPlacesBinding((LinearLayout) rootView, chipGroupLbl, edtSearch,
          noItemFound, outlinedSearch, placesChips, placesRv, selectedChips);
    }
    // The resource name has the form package:type/entry, for example
    // org.selleza.mobapp:id/edtSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
