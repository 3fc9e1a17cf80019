/*
 * Holds typed, non-null references to the nineteen views of the activity_act_search_or_add_city
 * layout, whose root is a LinearLayout. Callers either inflate the layout through an inflate
 * overload or pass an existing root to bind. Both paths end in bind, which looks up each view by
 * ID beneath the root and hands them all to the private constructor. A binding therefore exists
 * only when every required view was found, so its fields need no null checks.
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

public final class ActivityActSearchOrAddCityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind supplies it by casting the root it was
   * given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field mirrors a layout ID in camel case, e.g. add_city_btn becomes addCityBtn and
   * cityName_lbl becomes cityNameLbl; bind looks them up through the matching R.id constants, so
   * an ID renamed in the layout must be renamed there too.
   */
  @NonNull
  public final LinearLayout addCityBtn;

  @NonNull
  public final LinearLayout addCitySection;

  @NonNull
  public final ImageView addPlace;

  @NonNull
  public final TextInputLayout chooseProvince;

  @NonNull
  public final TextInputEditText citiesEdtSearch;

  @NonNull
  public final RecyclerView citiesRv;

  @NonNull
  public final TextView citiesSvLbl;

  @NonNull
  public final TextView cityNameLbl;

  @NonNull
  public final MaterialButton gotoAddCity;

  @NonNull
  public final TextView imgThumbId;

  @NonNull
  public final TextInputEditText newCityName;

  @NonNull
  public final TextInputLayout newCityNameTil;

  @NonNull
  public final LinearLayout noMoreItems;

  @NonNull
  public final TextInputLayout outlinedSearchCity;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final TextInputEditText provinceNameEdt;

  @NonNull
  public final TextView provinceNameLbl;

  @NonNull
  public final ConstraintLayout searchBox;

  @NonNull
  public final LinearLayout searchCitySection;

  /**
   * Only bind calls this, after checking every argument for null, so the assignments need no
   * checks of their own; the argument order in bind must match this parameter order, and swapping
   * two same-typed views would still compile.
   */
  private ActivityActSearchOrAddCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addCityBtn, @NonNull LinearLayout addCitySection,
      @NonNull ImageView addPlace, @NonNull TextInputLayout chooseProvince,
      @NonNull TextInputEditText citiesEdtSearch, @NonNull RecyclerView citiesRv,
      @NonNull TextView citiesSvLbl, @NonNull TextView cityNameLbl,
      @NonNull MaterialButton gotoAddCity, @NonNull TextView imgThumbId,
      @NonNull TextInputEditText newCityName, @NonNull TextInputLayout newCityNameTil,
      @NonNull LinearLayout noMoreItems, @NonNull TextInputLayout outlinedSearchCity,
      @NonNull ProgressBar prgBar, @NonNull TextInputEditText provinceNameEdt,
      @NonNull TextView provinceNameLbl, @NonNull ConstraintLayout searchBox,
      @NonNull LinearLayout searchCitySection) {
    this.rootView = rootView;
    this.addCityBtn = addCityBtn;
    this.addCitySection = addCitySection;
    this.addPlace = addPlace;
    this.chooseProvince = chooseProvince;
    this.citiesEdtSearch = citiesEdtSearch;
    this.citiesRv = citiesRv;
    this.citiesSvLbl = citiesSvLbl;
    this.cityNameLbl = cityNameLbl;
    this.gotoAddCity = gotoAddCity;
    this.imgThumbId = imgThumbId;
    this.newCityName = newCityName;
    this.newCityNameTil = newCityNameTil;
    this.noMoreItems = noMoreItems;
    this.outlinedSearchCity = outlinedSearchCity;
    this.prgBar = prgBar;
    this.provinceNameEdt = provinceNameEdt;
    this.provinceNameLbl = provinceNameLbl;
    this.searchBox = searchBox;
    this.searchCitySection = searchCitySection;
  }

  /**
   * Returns the same LinearLayout that bind cast, typed narrowly so callers need no cast of their
   * own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot apply the root element's layout_ attributes, and nothing
   * is attached; the caller must place getRoot() into the hierarchy itself.
   */
  @NonNull
  public static ActivityActSearchOrAddCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActSearchOrAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the layout root, and bind would then search from the wrong view; the parent is
    // still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_act_search_or_add_city, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the root's own subtree, so attaching first does not change which views it
    // finds.
    return bind(root);
  }

  @NonNull
  public static ActivityActSearchOrAddCityBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id is declared outside the block so that after a break it still holds the ID of the failed
    // lookup; e.g. if add_place is absent, the first two lookups pass, id is R.id.add_place at the
    // break, and the message names add_place.
    missingId: {
      id = R.id.add_city_btn;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; assigning the result to a typed local throws ClassCastException if
      // the view has a different class.
      LinearLayout addCityBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCityBtn == null) {
        break missingId;
      }

      id = R.id.add_city_section;
      LinearLayout addCitySection = ViewBindings.findChildViewById(rootView, id);
      if (addCitySection == null) {
        break missingId;
      }

      id = R.id.add_place;
      ImageView addPlace = ViewBindings.findChildViewById(rootView, id);
      if (addPlace == null) {
        break missingId;
      }

      id = R.id.choose_province;
      TextInputLayout chooseProvince = ViewBindings.findChildViewById(rootView, id);
      if (chooseProvince == null) {
        break missingId;
      }

      id = R.id.cities_edt_search;
      TextInputEditText citiesEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (citiesEdtSearch == null) {
        break missingId;
      }

      id = R.id.cities_rv;
      RecyclerView citiesRv = ViewBindings.findChildViewById(rootView, id);
      if (citiesRv == null) {
        break missingId;
      }

      id = R.id.cities_sv_lbl;
      TextView citiesSvLbl = ViewBindings.findChildViewById(rootView, id);
      if (citiesSvLbl == null) {
        break missingId;
      }

      id = R.id.cityName_lbl;
      TextView cityNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (cityNameLbl == null) {
        break missingId;
      }

      id = R.id.goto_add_city;
      MaterialButton gotoAddCity = ViewBindings.findChildViewById(rootView, id);
      if (gotoAddCity == null) {
        break missingId;
      }

      id = R.id.img_thumb_id;
      TextView imgThumbId = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbId == null) {
        break missingId;
      }

      id = R.id.new_city_name;
      TextInputEditText newCityName = ViewBindings.findChildViewById(rootView, id);
      if (newCityName == null) {
        break missingId;
      }

      id = R.id.new_city_name_til;
      TextInputLayout newCityNameTil = ViewBindings.findChildViewById(rootView, id);
      if (newCityNameTil == null) {
        break missingId;
      }

      id = R.id.no_more_items;
      LinearLayout noMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (noMoreItems == null) {
        break missingId;
      }

      id = R.id.outlinedSearchCity;
      TextInputLayout outlinedSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (outlinedSearchCity == null) {
        break missingId;
      }

      // The prgBar and search_box IDs are also used by the place and province layouts; because the
      // lookup stays within this root, views in those other layouts are never picked up here.
      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.province_name_edt;
      TextInputEditText provinceNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (provinceNameEdt == null) {
        break missingId;
      }

      id = R.id.provinceName_lbl;
      TextView provinceNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (provinceNameLbl == null) {
        break missingId;
      }

      id = R.id.search_box;
      ConstraintLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_city_section;
      LinearLayout searchCitySection = ViewBindings.findChildViewById(rootView, id);
      if (searchCitySection == null) {
        break missingId;
      }

      // The cast runs only after all nineteen lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view error.
      return new ActivityActSearchOrAddCityBinding((LinearLayout) rootView, addCityBtn,
          addCitySection, addPlace, chooseProvince, citiesEdtSearch, citiesRv, citiesSvLbl,
          cityNameLbl, gotoAddCity, imgThumbId, newCityName, newCityNameTil, noMoreItems,
          outlinedSearchCity, prgBar, provinceNameEdt, provinceNameLbl, searchBox,
          searchCitySection);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message shows the
    // exact resource that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
