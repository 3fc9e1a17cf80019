/*
 * Binds the spinner_item_selectable layout to typed fields: a CheckBox and two TextViews found by
 * ID, plus the root LinearLayout, which is also exposed as option. bind looks up the CheckBox,
 * casts the root, then finds optionId and optionLabel. The first absent ID ends binding with a
 * NullPointerException naming it.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class SpinnerItemSelectableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout option;

  @NonNull
  public final TextView optionId;

  @NonNull
  public final TextView optionLabel;

  private SpinnerItemSelectableBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout option, @NonNull TextView optionId, @NonNull TextView optionLabel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.option = option;
    this.optionId = optionId;
    this.optionLabel = optionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. A true attachToParent then adds the root
    // with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemSelectableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Placed after the CheckBox lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once checkBox was found. If checkBox is missing, the missing-ID
      // error is thrown instead.
      LinearLayout option = (LinearLayout) rootView;

      id = R.id.optionId;
      TextView optionId = ViewBindings.findChildViewById(rootView, id);
      if (optionId == null) {
        break missingId;
      }

      // With optionId present but optionLabel absent, id holds optionLabel's ID at the break and
      // the message names it.
      id = R.id.optionLabel;
      TextView optionLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      return new SpinnerItemSelectableBinding((LinearLayout) rootView, checkBox, option, optionId,
          optionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
