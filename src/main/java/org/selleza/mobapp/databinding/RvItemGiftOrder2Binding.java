/*
 * Binds the rv_item_gift_order2 layout: a RelativeLayout root, exposed both through getRoot() and
 * as orderItem, holding a content LinearLayout, a picture, a product name and a status text. The
 * inflate overloads create the tree and pass its root to bind. bind resolves the four children in
 * order and returns an immutable holder, or throws NullPointerException naming the first child it
 * could not find. It has no status CardView, unlike RvItemGiftOrderBinding.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemGiftOrder2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * The same object as rootView; bind assigns it by casting the root, with no lookup.
   */
  @NonNull
  public final RelativeLayout orderItem;

  @NonNull
  public final ImageView picPath;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView statusText;

  private RvItemGiftOrder2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull RelativeLayout orderItem,
      @NonNull ImageView picPath, @NonNull TextView productName,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.content = content;
    this.orderItem = orderItem;
    this.picPath = picPath;
    this.productName = productName;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemGiftOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemGiftOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; the parent, if any, is
    // used only for layout parameters here.
    View root = inflater.inflate(R.layout.rv_item_gift_order2, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemGiftOrder2Binding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // id is not updated for orderItem, so it is never the view reported missing; a root that is
      // not a RelativeLayout throws ClassCastException here, before pic_path is checked.
      RelativeLayout orderItem = (RelativeLayout) rootView;

      id = R.id.pic_path;
      ImageView picPath = ViewBindings.findChildViewById(rootView, id);
      if (picPath == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new RvItemGiftOrder2Binding((RelativeLayout) rootView, content, orderItem, picPath,
          productName, statusText);
    }
    // If content and pic_path resolve but product_name does not, id is R.id.product_name and
    // status_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
