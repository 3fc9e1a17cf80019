/*
 * Binds a layout with a LinearLayout root to typed fields: an order-status title and subtitle, an
 * image, a button, a loading LinearLayout and a progress bar. inflate builds the tree from
 * R.layout.activity_act_gift_picked, and bind finds each child view by id before calling the
 * private constructor. If a view is absent, bind throws NullPointerException naming the first id
 * it could not find, and no binding is created.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class ActivityActGiftPickedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton gotoOrdersBtn;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView orderStatusSubtitle;

  @NonNull
  public final TextView orderStatusTitle;

  @NonNull
  public final ImageView pointsToGifts;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Reached only from bind, once all six lookups have returned non-null views.
   */
  private ActivityActGiftPickedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton gotoOrdersBtn, @NonNull LinearLayout loading,
      @NonNull TextView orderStatusSubtitle, @NonNull TextView orderStatusTitle,
      @NonNull ImageView pointsToGifts, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.gotoOrdersBtn = gotoOrdersBtn;
    this.loading = loading;
    this.orderStatusSubtitle = orderStatusSubtitle;
    this.orderStatusTitle = orderStatusTitle;
    this.pointsToGifts = pointsToGifts;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActGiftPickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActGiftPickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root. The parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_act_gift_picked, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActGiftPickedBinding bind(@NonNull View rootView) {
    // Updated before each lookup. After a break it identifies the view that was missing.
    int id;
    // The return at the end of this block is reached only if no lookup breaks out of it.
    missingId: {
      id = R.id.goto_orders_btn;
      MaterialButton gotoOrdersBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoOrdersBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.order_status_subtitle;
      TextView orderStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.order_status_title;
      TextView orderStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTitle == null) {
        break missingId;
      }

      id = R.id.points_to_gifts;
      ImageView pointsToGifts = ViewBindings.findChildViewById(rootView, id);
      if (pointsToGifts == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires the root of the tree to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivityActGiftPickedBinding((LinearLayout) rootView, gotoOrdersBtn, loading,
          orderStatusSubtitle, orderStatusTitle, pointsToGifts, progressBar);
    }
    // Maps the failing id to its resource name for the message. Example: a tree missing
    // order_status_title breaks at the fourth lookup and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
