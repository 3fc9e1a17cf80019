/*
 * Binds the views of the activity_act_place_belongs_to layout, whose root is a LinearLayout, to
 * typed final fields. Both inflate overloads create the tree and pass its root to bind. bind then
 * resolves ten required children one by one and calls the private constructor only if none is
 * missing. Binding either fully succeeds or throws a NullPointerException carrying the first
 * missing id, so callers never get an instance with an absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class ActivityActPlaceBelongsToBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addCity;

  @NonNull
  public final ChipGroup belongToChips;

  @NonNull
  public final ProgressBar belongsToPrg;

  @NonNull
  public final TextView chipGroupLbl;

  /**
   * chooseCity is the TextInputLayout and cityChooser the TextInputEditText; each comes from its
   * own id lookup, so neither is derived from the other.
   */
  @NonNull
  public final TextInputLayout chooseCity;

  @NonNull
  public final TextInputEditText cityChooser;

  @NonNull
  public final TextInputEditText distance;

  @NonNull
  public final LinearLayout distanceLbl;

  /**
   * distanceTil and distance are likewise bound separately, as the TextInputLayout and its
   * TextInputEditText.
   */
  @NonNull
  public final TextInputLayout distanceTil;

  @NonNull
  public final LinearLayout selectedChips;

  /**
   * Called only by bind once every view is found, so each field is non-null from construction on.
   */
  private ActivityActPlaceBelongsToBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addCity, @NonNull ChipGroup belongToChips,
      @NonNull ProgressBar belongsToPrg, @NonNull TextView chipGroupLbl,
      @NonNull TextInputLayout chooseCity, @NonNull TextInputEditText cityChooser,
      @NonNull TextInputEditText distance, @NonNull LinearLayout distanceLbl,
      @NonNull TextInputLayout distanceTil, @NonNull LinearLayout selectedChips) {
    this.rootView = rootView;
    this.addCity = addCity;
    this.belongToChips = belongToChips;
    this.belongsToPrg = belongsToPrg;
    this.chipGroupLbl = chipGroupLbl;
    this.chooseCity = chooseCity;
    this.cityChooser = cityChooser;
    this.distance = distance;
    this.distanceLbl = distanceLbl;
    this.distanceTil = distanceTil;
    this.selectedChips = selectedChips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPlaceBelongsToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPlaceBelongsToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root instead of parent; parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_act_place_belongs_to, parent, false);
    // Attachment happens before bind, so if bind throws, the root stays in parent; passing true
    // with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPlaceBelongsToBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ten lookups run in order and the first null breaks out. Example: with distance and
    // selected_chips both absent, id is left at R.id.distance, the seventh lookup, and
    // selected_chips is never searched.
    missingId: {
      id = R.id.add_city;
      MaterialButton addCity = ViewBindings.findChildViewById(rootView, id);
      if (addCity == null) {
        break missingId;
      }

      id = R.id.belong_to_chips;
      // The ChipGroup type comes from this assignment; a view of another class under this id
      // throws ClassCastException instead of reaching the missing-view path.
      ChipGroup belongToChips = ViewBindings.findChildViewById(rootView, id);
      if (belongToChips == null) {
        break missingId;
      }

      id = R.id.belongs_to_prg;
      ProgressBar belongsToPrg = ViewBindings.findChildViewById(rootView, id);
      if (belongsToPrg == null) {
        break missingId;
      }

      id = R.id.chipGroup_lbl;
      TextView chipGroupLbl = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupLbl == null) {
        break missingId;
      }

      id = R.id.choose_city;
      TextInputLayout chooseCity = ViewBindings.findChildViewById(rootView, id);
      if (chooseCity == null) {
        break missingId;
      }

      id = R.id.city_chooser;
      TextInputEditText cityChooser = ViewBindings.findChildViewById(rootView, id);
      if (cityChooser == null) {
        break missingId;
      }

      id = R.id.distance;
      TextInputEditText distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_lbl;
      LinearLayout distanceLbl = ViewBindings.findChildViewById(rootView, id);
      if (distanceLbl == null) {
        break missingId;
      }

      id = R.id.distance_til;
      TextInputLayout distanceTil = ViewBindings.findChildViewById(rootView, id);
      if (distanceTil == null) {
        break missingId;
      }

      id = R.id.selected_chips;
      LinearLayout selectedChips = ViewBindings.findChildViewById(rootView, id);
      if (selectedChips == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind rejects a root of any other type with
      // ClassCastException, even after all ten views are found.
      return new ActivityActPlaceBelongsToBinding((LinearLayout) rootView, addCity, belongToChips,
          belongsToPrg, chipGroupLbl, chooseCity, cityChooser, distance, distanceLbl, distanceTil,
          selectedChips);
    }
    // The message carries the full resource name, e.g. "org.selleza.mobapp:id/selected_chips".
    String missingId = rootView.getResources().getResourceName(id);
    // Labels have their own namespace in Java, so the local String missingId coexists with the
    // block label of that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
