/*
 * Holds the LinearLayout root of the bs_dlg_not_enough_points layout plus its illust ImageView and
 * productName TextView; either inflate overload builds the layout and passes its root to bind,
 * which resolves the two children in order and throws a NullPointerException naming the first ID
 * it cannot find.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class BsDlgNotEnoughPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView illust;

  @NonNull
  public final TextView productName;

  private BsDlgNotEnoughPointsBinding(@NonNull LinearLayout rootView, @NonNull ImageView illust,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.illust = illust;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDlgNotEnoughPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgNotEnoughPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout's own root; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.bs_dlg_not_enough_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsDlgNotEnoughPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.illust;
      ImageView illust = ViewBindings.findChildViewById(rootView, id);
      if (illust == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new BsDlgNotEnoughPointsBinding((LinearLayout) rootView, illust, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
