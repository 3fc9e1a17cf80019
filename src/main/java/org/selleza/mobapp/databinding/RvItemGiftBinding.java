/*
 * Binds the rv_item_gift layout, whose root is a CardView containing a difference text, a gift
 * image, a points text and a product name text. inflate produces the root, and bind resolves the
 * four children under it. bind returns a holder of non-null final references or throws
 * NullPointerException naming the first absent child. The root itself is exposed twice, through
 * getRoot() and through the giftRvItem field.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView difference;

  @NonNull
  public final ImageView giftImg;

  /**
   * Same object as rootView, not a separate child; bind fills it by casting the root instead of
   * looking it up.
   */
  @NonNull
  public final CardView giftRvItem;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView productName;

  private RvItemGiftBinding(@NonNull CardView rootView, @NonNull TextView difference,
      @NonNull ImageView giftImg, @NonNull CardView giftRvItem, @NonNull TextView points,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.difference = difference;
    this.giftImg = giftImg;
    this.giftRvItem = giftRvItem;
    this.points = points;
    this.productName = productName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the result is the CardView root; attachment to a
    // non-null parent follows only when requested.
    View root = inflater.inflate(R.layout.rv_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemGiftBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.difference;
      TextView difference = ViewBindings.findChildViewById(rootView, id);
      if (difference == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      // No lookup and no change to id here, so giftRvItem can never be the view reported missing;
      // the cast runs before points is checked, so a non-CardView root throws ClassCastException
      // even if later children are also missing.
      CardView giftRvItem = (CardView) rootView;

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

      return new RvItemGiftBinding((CardView) rootView, difference, giftImg, giftRvItem, points,
          productName);
    }
    // If difference is found but gift_img is not, id is R.id.gift_img and that name ends the
    // message; points and product_name are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
