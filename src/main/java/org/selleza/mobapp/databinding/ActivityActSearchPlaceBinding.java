/*
 * Gives typed, non-null access to the eight views of the activity_act_search_place layout beneath
 * its LinearLayout root, among them a search edit text inside an outlined input, a RecyclerView, a
 * progress bar and a button. inflate builds the view tree and passes its root to bind. bind
 * resolves each ID in turn beneath that root and constructs the binding only when all eight are
 * present; otherwise it throws, naming the first ID it could not find.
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

public final class ActivityActSearchPlaceBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; set from the cast root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * edtSearch and outlinedSearch are looked up separately by their own IDs, one as the edit text
   * and one as its TextInputLayout.
   */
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

  @NonNull
  public final ConstraintLayout searchBox;

  /**
   * Reached only from bind, which has already rejected null for every argument; bind passes the
   * arguments in this exact order.
   */
  private ActivityActSearchPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtSearch, @NonNull MaterialButton gotoAddPlace,
      @NonNull TextView heading, @NonNull LinearLayout noItemFound,
      @NonNull TextInputLayout outlinedSearch, @NonNull RecyclerView placesRv,
      @NonNull ProgressBar prgBar, @NonNull ConstraintLayout searchBox) {
    this.rootView = rootView;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to the hierarchy.
   */
  @NonNull
  public static ActivityActSearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_act_search_place, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActSearchPlaceBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id is set just before each lookup, so after a break it names the view that failed; e.g. if
    // no_item_found is absent, the first three pass and the error names no_item_found.
    missingId: {
      id = R.id.edt_search;
      // Returns null when no descendant of the root has this ID; assigning to the typed local
      // throws ClassCastException if the view's class differs.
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

      id = R.id.outlinedSearch;
      TextInputLayout outlinedSearch = ViewBindings.findChildViewById(rootView, id);
      if (outlinedSearch == null) {
        break missingId;
      }

      id = R.id.places_rv;
      RecyclerView placesRv = ViewBindings.findChildViewById(rootView, id);
      if (placesRv == null) {
        break missingId;
      }

      // The prgBar ID is also used in the city and province layouts; this lookup stays inside this
      // root, so those layouts are never searched.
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

      // The root is cast only after all eight lookups pass; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityActSearchPlaceBinding((LinearLayout) rootView, edtSearch, gotoAddPlace,
          heading, noItemFound, outlinedSearch, placesRv, prgBar, searchBox);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
