/*
 * Binds the views of the activity_act_add_place layout to typed final fields, so callers reach 22
 * child views and the root without their own lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind resolves each required child by id, stops at the first one that
 * is absent, and otherwise calls the private constructor. Instances come only from bind, directly
 * or through inflate, so every field is filled once an object exists. The root must be a
 * LinearLayout, and getRoot returns it unchanged.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;
import org.osmdroid.views.MapView;

public final class ActivityActAddPlaceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose LinearLayout return type narrows the View
   * that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once, in the constructor, from a lookup in bind that has
   * already rejected null, so callers need no null checks on them.
   */
  @NonNull
  public final TextInputEditText addressTv;

  @NonNull
  public final LinearLayout basicInfoSection;

  @NonNull
  public final ChipGroup belongToChips;

  @NonNull
  public final CardView belongsTo;

  @NonNull
  public final LinearLayout belongsToSection;

  @NonNull
  public final AppCompatSpinner cat1Spinner;

  @NonNull
  public final TextInputEditText cat2Chooser;

  @NonNull
  public final ImageButton chooseBelongsTo;

  @NonNull
  public final TextInputLayout chooseCat2;

  @NonNull
  public final TextInputLayout chooseCity;

  @NonNull
  public final TextInputLayout chooseCountry;

  @NonNull
  public final TextInputEditText cityChooser;

  @NonNull
  public final TextInputEditText countryChooser;

  @NonNull
  public final TextInputEditText distance;

  @NonNull
  public final TextInputLayout distanceTil;

  @NonNull
  public final LinearLayout locationSection;

  @NonNull
  public final MapView osmMap;

  @NonNull
  public final TextInputLayout placeAddressTil;

  @NonNull
  public final TextInputEditText placeDesc;

  @NonNull
  public final TextInputLayout placeDescTil;

  @NonNull
  public final TextInputLayout placeNameTil;

  @NonNull
  public final TextInputEditText productName;

  /**
   * Private, so bind is the only way in; it stores its arguments as given and checks nothing
   * itself, relying on bind having verified each one.
   */
  private ActivityActAddPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText addressTv, @NonNull LinearLayout basicInfoSection,
      @NonNull ChipGroup belongToChips, @NonNull CardView belongsTo,
      @NonNull LinearLayout belongsToSection, @NonNull AppCompatSpinner cat1Spinner,
      @NonNull TextInputEditText cat2Chooser, @NonNull ImageButton chooseBelongsTo,
      @NonNull TextInputLayout chooseCat2, @NonNull TextInputLayout chooseCity,
      @NonNull TextInputLayout chooseCountry, @NonNull TextInputEditText cityChooser,
      @NonNull TextInputEditText countryChooser, @NonNull TextInputEditText distance,
      @NonNull TextInputLayout distanceTil, @NonNull LinearLayout locationSection,
      @NonNull MapView osmMap, @NonNull TextInputLayout placeAddressTil,
      @NonNull TextInputEditText placeDesc, @NonNull TextInputLayout placeDescTil,
      @NonNull TextInputLayout placeNameTil, @NonNull TextInputEditText productName) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.basicInfoSection = basicInfoSection;
    this.belongToChips = belongToChips;
    this.belongsTo = belongsTo;
    this.belongsToSection = belongsToSection;
    this.cat1Spinner = cat1Spinner;
    this.cat2Chooser = cat2Chooser;
    this.chooseBelongsTo = chooseBelongsTo;
    this.chooseCat2 = chooseCat2;
    this.chooseCity = chooseCity;
    this.chooseCountry = chooseCountry;
    this.cityChooser = cityChooser;
    this.countryChooser = countryChooser;
    this.distance = distance;
    this.distanceTil = distanceTil;
    this.locationSection = locationSection;
    this.osmMap = osmMap;
    this.placeAddressTil = placeAddressTil;
    this.placeDesc = placeDesc;
    this.placeDescTil = placeDescTil;
    this.placeNameTil = placeNameTil;
    this.productName = productName;
  }

  /**
   * Returns the same LinearLayout that bind received, so a caller that inflated without attaching
   * can pass this to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * gets no layout params derived from a container.
   */
  @NonNull
  public static ActivityActAddPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAddPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attachToRoot is always false because a true value would make inflate return the parent
    // instead of the root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_act_add_place, parent, false);
    // When attachToParent is true the parent must be non-null; addView puts the root after any
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as that root is a LinearLayout and contains
   * every id looked up below.
   */
  @NonNull
  public static ActivityActAddPlaceBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it still names the view that was not
    // found, and that value feeds the error message.
    int id;
    // Labeled block: any break skips the return and falls through to the exception, so a binding
    // is produced only when all 22 lookups succeed.
    missingId: {
      id = R.id.addressTv;
      // findChildViewById is generic, so the type on the left sets the cast; a view with this id
      // but of another class fails with ClassCastException here rather than returning null.
      TextInputEditText addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing; for example, if
      // both osmMap and productName are absent, the loop breaks at osmMap and the message names
      // only that one.
      id = R.id.basicInfoSection;
      LinearLayout basicInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoSection == null) {
        break missingId;
      }

      id = R.id.belongToChips;
      ChipGroup belongToChips = ViewBindings.findChildViewById(rootView, id);
      if (belongToChips == null) {
        break missingId;
      }

      id = R.id.belongsTo;
      CardView belongsTo = ViewBindings.findChildViewById(rootView, id);
      if (belongsTo == null) {
        break missingId;
      }

      id = R.id.belongsToSection;
      LinearLayout belongsToSection = ViewBindings.findChildViewById(rootView, id);
      if (belongsToSection == null) {
        break missingId;
      }

      id = R.id.cat1Spinner;
      AppCompatSpinner cat1Spinner = ViewBindings.findChildViewById(rootView, id);
      if (cat1Spinner == null) {
        break missingId;
      }

      id = R.id.cat2Chooser;
      TextInputEditText cat2Chooser = ViewBindings.findChildViewById(rootView, id);
      if (cat2Chooser == null) {
        break missingId;
      }

      id = R.id.chooseBelongsTo;
      ImageButton chooseBelongsTo = ViewBindings.findChildViewById(rootView, id);
      if (chooseBelongsTo == null) {
        break missingId;
      }

      // Layout ids written with underscores, such as choose_cat2, become camelCase fields like
      // chooseCat2; renaming the id in the layout changes the constant used here and the field
      // name.
      id = R.id.choose_cat2;
      TextInputLayout chooseCat2 = ViewBindings.findChildViewById(rootView, id);
      if (chooseCat2 == null) {
        break missingId;
      }

      id = R.id.chooseCity;
      TextInputLayout chooseCity = ViewBindings.findChildViewById(rootView, id);
      if (chooseCity == null) {
        break missingId;
      }

      id = R.id.chooseCountry;
      TextInputLayout chooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountry == null) {
        break missingId;
      }

      id = R.id.cityChooser;
      TextInputEditText cityChooser = ViewBindings.findChildViewById(rootView, id);
      if (cityChooser == null) {
        break missingId;
      }

      id = R.id.countryChooser;
      TextInputEditText countryChooser = ViewBindings.findChildViewById(rootView, id);
      if (countryChooser == null) {
        break missingId;
      }

      id = R.id.distance;
      TextInputEditText distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_til;
      TextInputLayout distanceTil = ViewBindings.findChildViewById(rootView, id);
      if (distanceTil == null) {
        break missingId;
      }

      id = R.id.locationSection;
      LinearLayout locationSection = ViewBindings.findChildViewById(rootView, id);
      if (locationSection == null) {
        break missingId;
      }

      id = R.id.osmMap;
      MapView osmMap = ViewBindings.findChildViewById(rootView, id);
      if (osmMap == null) {
        break missingId;
      }

      id = R.id.placeAddress_til;
      TextInputLayout placeAddressTil = ViewBindings.findChildViewById(rootView, id);
      if (placeAddressTil == null) {
        break missingId;
      }

      id = R.id.placeDesc;
      TextInputEditText placeDesc = ViewBindings.findChildViewById(rootView, id);
      if (placeDesc == null) {
        break missingId;
      }

      id = R.id.placeDesc_til;
      TextInputLayout placeDescTil = ViewBindings.findChildViewById(rootView, id);
      if (placeDescTil == null) {
        break missingId;
      }

      id = R.id.placeName_til;
      TextInputLayout placeNameTil = ViewBindings.findChildViewById(rootView, id);
      if (placeNameTil == null) {
        break missingId;
      }

      id = R.id.productName;
      TextInputEditText productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException if the root is another
      // type, even when every child was found.
      return new ActivityActAddPlaceBinding((LinearLayout) rootView, addressTv, basicInfoSection,
          belongToChips, belongsTo, belongsToSection, cat1Spinner, cat2Chooser, chooseBelongsTo,
          chooseCat2, chooseCity, chooseCountry, cityChooser, countryChooser, distance, distanceTil,
          locationSection, osmMap, placeAddressTil, placeDesc, placeDescTil, placeNameTil,
          productName);
    }
    // Turns the numeric id into its "package:type/entry" name, for example
    // "org.selleza.mobapp:id/osmMap", so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so fixing one id can expose the next missing id on
    // the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
