/*
 * Gives typed access to the rv_item_gift_hr layout: a LinearLayout root holding a gift image, a
 * points text and a product name text, with the root also exposed as giftRvItem. Compared with
 * RvItemGiftBinding, it has no difference field and uses a LinearLayout root rather than a
 * CardView. The inflate overloads create the tree and defer to bind, which either returns a fully
 * populated holder or throws NullPointerException for the first missing child.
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

public final class RvItemGiftHrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final LinearLayout giftRvItem;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView productName;

  /**
   * Private; only bind creates instances, after confirming that each looked-up child exists.
   */
  private RvItemGiftHrBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftImg,
      @NonNull LinearLayout giftRvItem, @NonNull TextView points,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.giftImg = giftImg;
    this.giftRvItem = giftRvItem;
    this.points = points;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemGiftHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemGiftHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the LinearLayout root; the parent only provides layout
    // parameters unless attachment is requested.
    View root = inflater.inflate(R.layout.rv_item_gift_hr, parent, false);
    // A null parent with attachToParent true reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemGiftHrBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      // giftRvItem is the root cast again, not a found child, so id keeps R.id.gift_img; the cast
      // fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout giftRvItem = (LinearLayout) rootView;

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      return new RvItemGiftHrBinding((LinearLayout) rootView, giftImg, giftRvItem, points,
          productName);
    }
    // For example, with gift_img and points present but product_name absent, id is
    // R.id.product_name and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
