/*
 * Binds the search_fragment layout, a ConstraintLayout root, to typed fields. These are a
 * TextInputEditText and a TextInputLayout, a RecyclerView, a ProgressBar, a heading TextView, a
 * LinearLayout, two MaterialButtons and a nested ConstraintLayout. Both inflate overloads inflate
 * the layout and hand it to bind, which finds the nine descendants by ID in a fixed order before
 * calling the private constructor. The first absent ID ends binding with a NullPointerException
 * carrying its resource name, so a returned binding has all nine fields set.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addPlaceBtn;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final MaterialButton gotoAddPlace;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout noItemFound;

  @NonNull
  public final TextInputLayout outlinedSearch;

  @NonNull
  public final RecyclerView placesRv;

  @NonNull
  public final ProgressBar prgBar;

  /**
   * A ConstraintLayout found below the root under its own ID, distinct from rootView although of
   * the same type.
   */
  @NonNull
  public final ConstraintLayout searchBox;

  /**
   * The two MaterialButtons, and rootView and searchBox, could be swapped without a compile error,
   * so this parameter order must match the call in bind.
   */
  private SearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addPlaceBtn, @NonNull TextInputEditText edtSearch,
      @NonNull MaterialButton gotoAddPlace, @NonNull TextView heading,
      @NonNull LinearLayout noItemFound, @NonNull TextInputLayout outlinedSearch,
      @NonNull RecyclerView placesRv, @NonNull ProgressBar prgBar,
      @NonNull ConstraintLayout searchBox) {
    this.rootView = rootView;
    this.addPlaceBtn = addPlaceBtn;
    this.edtSearch = edtSearch;
    this.gotoAddPlace = gotoAddPlace;
    this.heading = heading;
    this.noItemFound = noItemFound;
    this.outlinedSearch = outlinedSearch;
    this.placesRv = placesRv;
    this.prgBar = prgBar;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params. When attachToParent is true the
    // root is added by hand, which needs a non-null parent, and bind still receives the fragment
    // root.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from addPlaceBtn to search_box. If both heading and prgBar are
    // absent, the break after heading leaves id at heading's ID, and that name is the one
    // reported.
    missingId: {
      id = R.id.addPlaceBtn;
      MaterialButton addPlaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPlaceBtn == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.goto_add_place;
      MaterialButton gotoAddPlace = ViewBindings.findChildViewById(rootView, id);
      if (gotoAddPlace == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.no_item_found;
      LinearLayout noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }

      id = R.id.outlined_search;
      TextInputLayout outlinedSearch = ViewBindings.findChildViewById(rootView, id);
      if (outlinedSearch == null) {
        break missingId;
      }

      id = R.id.placesRv;
      RecyclerView placesRv = ViewBindings.findChildViewById(rootView, id);
      if (placesRv == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.search_box;
      ConstraintLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout gives ClassCastException
      // only after all nine lookups pass.
      return new SearchFragmentBinding((ConstraintLayout) rootView, addPlaceBtn, edtSearch,
          gotoAddPlace, heading, noItemFound, outlinedSearch, placesRv, prgBar, searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
