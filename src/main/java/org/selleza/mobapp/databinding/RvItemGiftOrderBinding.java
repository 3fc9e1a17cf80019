/*
 * Gives typed access to the rv_item_gift_order layout: a RelativeLayout root, also exposed as
 * orderItem, with a content LinearLayout, a picture, a product name, a status CardView and a
 * status text. Compared with RvItemGiftOrder2Binding, it adds the status card and checks it
 * between product_name and status_text. inflate builds the tree detached, attaches it on request,
 * and calls bind. bind yields a holder of non-null final fields or throws NullPointerException
 * naming the first child it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemGiftOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout orderItem;

  @NonNull
  public final ImageView picPath;

  @NonNull
  public final TextView productName;

  /**
   * Unlike the root, this CardView is a child found by ID lookup, so its absence is reported.
   */
  @NonNull
  public final CardView status;

  @NonNull
  public final TextView statusText;

  private RvItemGiftOrderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull RelativeLayout orderItem, @NonNull ImageView picPath,
      @NonNull TextView productName, @NonNull CardView status, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.content = content;
    this.orderItem = orderItem;
    this.picPath = picPath;
    this.productName = productName;
    this.status = status;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemGiftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemGiftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching keeps the return value the layout root, which bind
    // requires.
    View root = inflater.inflate(R.layout.rv_item_gift_order, parent, false);
    // The parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemGiftOrderBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is reused as orderItem without a lookup and without changing id; a
      // non-RelativeLayout root fails here with ClassCastException.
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

      // Checked after product_name; if it is missing, id stays R.id.status and status_text is
      // skipped.
      id = R.id.status;
      CardView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new RvItemGiftOrderBinding((RelativeLayout) rootView, content, orderItem, picPath,
          productName, status, statusText);
    }
    // For example, a layout lacking only status_text passes the four earlier checks and reports
    // the resource name of status_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
