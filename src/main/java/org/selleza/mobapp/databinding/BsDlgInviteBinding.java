/*
 * Holds the LinearLayout root of the bs_dlg_invite layout with its illust ImageView and
 * productName TextView; inflate builds the layout and passes its root to bind, which finds both
 * children in that order or throws a NullPointerException naming the first missing ID.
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

public final class BsDlgInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView illust;

  @NonNull
  public final TextView productName;

  private BsDlgInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView illust,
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
  public static BsDlgInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's root, not the parent; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.bs_dlg_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsDlgInviteBinding bind(@NonNull View rootView) {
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

      // Both lookups succeeded; the cast fails with ClassCastException if the bound view is not a
      // LinearLayout.
      return new BsDlgInviteBinding((LinearLayout) rootView, illust, productName);
    }
    // id is R.id.illust if the first lookup failed, otherwise R.id.product_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
