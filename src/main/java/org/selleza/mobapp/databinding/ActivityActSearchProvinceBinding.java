/*
 * Gives typed, non-null access to the seventeen views of the activity_act_search_province layout
 * beneath its LinearLayout root, split into a search-province section and an add-new-province
 * section. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * every ID beneath that root in a fixed order and calls the private constructor only when all are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityActSearchProvinceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind supplies it by casting the given root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * addNewProvince and addProvince are both MaterialButton, and addProvincePrgBar and prgBar are
   * both ProgressBar, so mixing up either pair compiles without error; check the R.id used in bind
   * when changing them.
   */
  @NonNull
  public final MaterialButton addNewProvince;

  @NonNull
  public final LinearLayout addNewProvinceSection;

  @NonNull
  public final ImageView addPlace;

  @NonNull
  public final MaterialButton addProvince;

  @NonNull
  public final LinearLayout addProvinceBtn;

  @NonNull
  public final ProgressBar addProvincePrgBar;

  @NonNull
  public final TextView citiesSvLbl;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final TextView imgThumbId;

  /**
   * newProvince is the edit text and newProvinceTil the TextInputLayout, each found by its own ID.
   */
  @NonNull
  public final TextInputEditText newProvince;

  @NonNull
  public final TextInputLayout newProvinceTil;

  @NonNull
  public final LinearLayout noItemFound;

  @NonNull
  public final TextInputLayout outlinedSearch;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final RecyclerView provincesRv;

  /**
   * This container uses the searchContain ID, while the city and place layouts use search_box for
   * theirs.
   */
  @NonNull
  public final ConstraintLayout searchContain;

  @NonNull
  public final LinearLayout searchProvinceSection;

  /**
   * Only bind calls this, after a null check on every view; bind's argument list must follow this
   * order, which the compiler cannot enforce between parameters of the same type.
   */
  private ActivityActSearchProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addNewProvince, @NonNull LinearLayout addNewProvinceSection,
      @NonNull ImageView addPlace, @NonNull MaterialButton addProvince,
      @NonNull LinearLayout addProvinceBtn, @NonNull ProgressBar addProvincePrgBar,
      @NonNull TextView citiesSvLbl, @NonNull TextInputEditText edtSearch,
      @NonNull TextView imgThumbId, @NonNull TextInputEditText newProvince,
      @NonNull TextInputLayout newProvinceTil, @NonNull LinearLayout noItemFound,
      @NonNull TextInputLayout outlinedSearch, @NonNull ProgressBar prgBar,
      @NonNull RecyclerView provincesRv, @NonNull ConstraintLayout searchContain,
      @NonNull LinearLayout searchProvinceSection) {
    this.rootView = rootView;
    this.addNewProvince = addNewProvince;
    this.addNewProvinceSection = addNewProvinceSection;
    this.addPlace = addPlace;
    this.addProvince = addProvince;
    this.addProvinceBtn = addProvinceBtn;
    this.addProvincePrgBar = addProvincePrgBar;
    this.citiesSvLbl = citiesSvLbl;
    this.edtSearch = edtSearch;
    this.imgThumbId = imgThumbId;
    this.newProvince = newProvince;
    this.newProvinceTil = newProvinceTil;
    this.noItemFound = noItemFound;
    this.outlinedSearch = outlinedSearch;
    this.prgBar = prgBar;
    this.provincesRv = provincesRv;
    this.searchContain = searchContain;
    this.searchProvinceSection = searchProvinceSection;
  }

  /**
   * Returns the LinearLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root element's layout_ attributes are not applied and nothing is attached;
   * the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityActSearchProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActSearchProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent; the parent is used
    // only to build LayoutParams.
    View root = inflater.inflate(R.layout.activity_act_search_province, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only within root, so attaching first does not change the lookup results.
    return bind(root);
  }

  @NonNull
  public static ActivityActSearchProvinceBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id is kept outside the block so that it still holds the failed ID after a break; e.g. if
    // add_province_btn is missing, the first four lookups pass, id is R.id.add_province_btn, and
    // the error names it.
    missingId: {
      id = R.id.add_new_province;
      // findChildViewById searches below the root only and returns null when the ID is absent;
      // assigning the result to a typed local throws ClassCastException if the view is of another
      // class.
      MaterialButton addNewProvince = ViewBindings.findChildViewById(rootView, id);
      if (addNewProvince == null) {
        break missingId;
      }

      id = R.id.add_new_province_section;
      LinearLayout addNewProvinceSection = ViewBindings.findChildViewById(rootView, id);
      if (addNewProvinceSection == null) {
        break missingId;
      }

      id = R.id.add_place;
      ImageView addPlace = ViewBindings.findChildViewById(rootView, id);
      if (addPlace == null) {
        break missingId;
      }

      id = R.id.add_province;
      MaterialButton addProvince = ViewBindings.findChildViewById(rootView, id);
      if (addProvince == null) {
        break missingId;
      }

      id = R.id.add_province_btn;
      LinearLayout addProvinceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProvinceBtn == null) {
        break missingId;
      }

      id = R.id.add_province_prgBar;
      ProgressBar addProvincePrgBar = ViewBindings.findChildViewById(rootView, id);
      if (addProvincePrgBar == null) {
        break missingId;
      }

      // cities_sv_lbl, add_place and img_thumb_id are IDs the city layout also uses; each lookup
      // stays inside this root, so the other layout's views are never matched.
      id = R.id.cities_sv_lbl;
      TextView citiesSvLbl = ViewBindings.findChildViewById(rootView, id);
      if (citiesSvLbl == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_thumb_id;
      TextView imgThumbId = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbId == null) {
        break missingId;
      }

      id = R.id.new_province;
      TextInputEditText newProvince = ViewBindings.findChildViewById(rootView, id);
      if (newProvince == null) {
        break missingId;
      }

      id = R.id.new_province_til;
      TextInputLayout newProvinceTil = ViewBindings.findChildViewById(rootView, id);
      if (newProvinceTil == null) {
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

      // The prgBar ID is the one the city and place layouts use too, while add_province_prgBar is
      // a separate ID for the second bar.
      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.provinces_rv;
      RecyclerView provincesRv = ViewBindings.findChildViewById(rootView, id);
      if (provincesRv == null) {
        break missingId;
      }

      id = R.id.searchContain;
      ConstraintLayout searchContain = ViewBindings.findChildViewById(rootView, id);
      if (searchContain == null) {
        break missingId;
      }

      id = R.id.search_province_section;
      LinearLayout searchProvinceSection = ViewBindings.findChildViewById(rootView, id);
      if (searchProvinceSection == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups pass; a non-LinearLayout root throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityActSearchProvinceBinding((LinearLayout) rootView, addNewProvince,
          addNewProvinceSection, addPlace, addProvince, addProvinceBtn, addProvincePrgBar,
          citiesSvLbl, edtSearch, imgThumbId, newProvince, newProvinceTil, noItemFound,
          outlinedSearch, prgBar, provincesRv, searchContain, searchProvinceSection);
    }
    // getResourceName gives the package:type/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is not caught here, so a layout lacking any of the seventeen views
    // fails when bind is called rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
