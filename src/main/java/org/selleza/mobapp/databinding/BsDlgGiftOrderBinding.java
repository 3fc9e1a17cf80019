/*
 * Holds typed references to the twelve child views of the bs_dlg_gift_order layout and to its
 * LinearLayout root, so callers can read and update them without repeated lookups. An instance
 * comes from one of the inflate overloads, which build the layout and pass its root to bind, or
 * from bind called directly on a view inflated elsewhere. bind looks up each child in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * ID. Only when all twelve are found does it hand them to the private constructor, and every field
 * is final, so an instance keeps the views found at bind time.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class BsDlgGiftOrderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyId;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView picPath;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView status;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView theDate;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null.
   */
  private BsDlgGiftOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView buyId,
      @NonNull ImageView closeBtn, @NonNull ScrollView contentSv, @NonNull TextView description,
      @NonNull LinearLayout loading, @NonNull ImageView picPath, @NonNull TextView points,
      @NonNull TextView productName, @NonNull ProgressBar progressBar, @NonNull CardView status,
      @NonNull TextView statusText, @NonNull TextView theDate) {
    this.rootView = rootView;
    this.buyId = buyId;
    this.closeBtn = closeBtn;
    this.contentSv = contentSv;
    this.description = description;
    this.loading = loading;
    this.picPath = picPath;
    this.points = points;
    this.productName = productName;
    this.progressBar = progressBar;
    this.status = status;
    this.statusText = statusText;
    this.theDate = theDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDlgGiftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout parameters from a container, and
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgGiftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root, which bind needs;
    // the parent is still passed so the root gets layout parameters suited to it, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.bs_dlg_gift_order, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsDlgGiftOrderBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.buy_id;
      TextView buyId = ViewBindings.findChildViewById(rootView, id);
      if (buyId == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_sv;
      ScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pic_path;
      ImageView picPath = ViewBindings.findChildViewById(rootView, id);
      if (picPath == null) {
        break missingId;
      }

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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.the_date;
      TextView theDate = ViewBindings.findChildViewById(rootView, id);
      if (theDate == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new BsDlgGiftOrderBinding((LinearLayout) rootView, buyId, closeBtn, contentSv,
          description, loading, picPath, points, productName, progressBar, status, statusText,
          theDate);
    }
    // For a missing buy_id this yields "org.selleza.mobapp:id/buy_id".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with buy_id present but close_btn absent, the block breaks while id is
    // R.id.close_btn, so the message names close_btn and no later view is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
