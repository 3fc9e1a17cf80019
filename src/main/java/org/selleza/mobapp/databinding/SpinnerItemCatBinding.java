/*
 * Binds the spinner_item_cat layout to typed fields: the root LinearLayout, which is also exposed
 * as catItem, and three TextViews found by ID. bind casts the root first, then looks up
 * filterCode, filterTag and label in that order; the first one absent stops binding with a
 * NullPointerException naming its ID.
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

public final class SpinnerItemCatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout catItem;

  @NonNull
  public final TextView filterCode;

  @NonNull
  public final TextView filterTag;

  @NonNull
  public final TextView label;

  /**
   * filterCode, filterTag and label are all TextViews, so the compiler cannot catch a swapped
   * argument, and the call in bind must keep this order.
   */
  private SpinnerItemCatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout catItem,
      @NonNull TextView filterCode, @NonNull TextView filterTag, @NonNull TextView label) {
    this.rootView = rootView;
    this.catItem = catItem;
    this.filterCode = filterCode;
    this.filterTag = filterTag;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemCatBinding bind(@NonNull View rootView) {
    int id;
    // If more than one of the three IDs is absent, only the first in lookup order is reported:
    // with filterTag and label both missing, the message names filterTag.
    missingId: {
      LinearLayout catItem = (LinearLayout) rootView;

      id = R.id.filterCode;
      TextView filterCode = ViewBindings.findChildViewById(rootView, id);
      if (filterCode == null) {
        break missingId;
      }

      id = R.id.filterTag;
      TextView filterTag = ViewBindings.findChildViewById(rootView, id);
      if (filterTag == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new SpinnerItemCatBinding((LinearLayout) rootView, catItem, filterCode, filterTag,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
