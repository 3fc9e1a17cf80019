/*
 * Binds the spinner_item_cat1 layout to typed fields: the root LinearLayout, which is exposed both
 * as the root and as cat1Item, and two TextViews. bind casts the root, then finds catId and
 * catName by ID; if one is missing, binding ends in a NullPointerException naming it.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class SpinnerItemCat1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout cat1Item;

  @NonNull
  public final TextView catId;

  @NonNull
  public final TextView catName;

  private SpinnerItemCat1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout cat1Item,
      @NonNull TextView catId, @NonNull TextView catName) {
    this.rootView = rootView;
    this.cat1Item = cat1Item;
    this.catId = catId;
    this.catName = catName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemCat1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemCat1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent. Attaching is done by addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item_cat1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemCat1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID is looked up, so a wrong root type throws ClassCastException
      // before id is assigned. Every break below happens only after id is set.
      LinearLayout cat1Item = (LinearLayout) rootView;

      id = R.id.catId;
      TextView catId = ViewBindings.findChildViewById(rootView, id);
      if (catId == null) {
        break missingId;
      }

      id = R.id.catName;
      TextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      return new SpinnerItemCat1Binding((LinearLayout) rootView, cat1Item, catId, catName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
