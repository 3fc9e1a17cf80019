/*
 * Binds the views of the activity_act_pick_gift layout to final fields. inflate builds the tree
 * and hands its root to bind. bind looks up the five required children in order and calls the
 * private constructor only when all are found. The first absent id aborts with a
 * NullPointerException naming it, and the root must be a ConstraintLayout for the cast in bind to
 * succeed.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class ActivityActPickGiftBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton pickGift;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView productDetails;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView productPic;

  private ActivityActPickGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton pickGift, @NonNull TextView points,
      @NonNull TextView productDetails, @NonNull TextView productName,
      @NonNull ImageView productPic) {
    this.rootView = rootView;
    this.pickGift = pickGift;
    this.points = points;
    this.productDetails = productDetails;
    this.productName = productName;
    this.productPic = productPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPickGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPickGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout's own root rather than parent; attaching, if
    // asked, is done by addView below, which throws when parent is null.
    View root = inflater.inflate(R.layout.activity_act_pick_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPickGiftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order. Example: if points and product_pic are both missing, the
    // break at points leaves id at R.id.points, so that is the id reported.
    missingId: {
      id = R.id.pick_gift;
      MaterialButton pickGift = ViewBindings.findChildViewById(rootView, id);
      if (pickGift == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.product_details;
      TextView productDetails = ViewBindings.findChildViewById(rootView, id);
      if (productDetails == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_pic;
      ImageView productPic = ViewBindings.findChildViewById(rootView, id);
      if (productPic == null) {
        break missingId;
      }

      // Only reached with all five views found; the root itself must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ActivityActPickGiftBinding((ConstraintLayout) rootView, pickGift, points,
          productDetails, productName, productPic);
    }
    // Runs only after a break, with id holding the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
