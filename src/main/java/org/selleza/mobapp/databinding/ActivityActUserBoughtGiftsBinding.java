/*
 * Gives typed access to the three views of the activity_act_user_bought_gifts layout: a
 * LinearLayout, a RecyclerView and a ProgressBar. inflate hands the inflated root to bind, which
 * finds each view by id and only then builds the binding, so no field of an instance is null. A
 * missing view ends in a NullPointerException naming its id.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ActivityActUserBoughtGiftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noOrdersSection;

  @NonNull
  public final RecyclerView ordersRv;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityActUserBoughtGiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noOrdersSection, @NonNull RecyclerView ordersRv,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.noOrdersSection = noOrdersSection;
    this.ordersRv = ordersRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActUserBoughtGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActUserBoughtGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind. Attaching, when asked,
    // is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_user_bought_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActUserBoughtGiftsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order no_orders_section, orders_rv, progress_bar. On the first null, the
    // block is left with id naming that view.
    missingId: {
      id = R.id.no_orders_section;
      LinearLayout noOrdersSection = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersSection == null) {
        break missingId;
      }

      id = R.id.orders_rv;
      RecyclerView ordersRv = ViewBindings.findChildViewById(rootView, id);
      if (ordersRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires rootView to be a
      // ConstraintLayout.
      return new ActivityActUserBoughtGiftsBinding((ConstraintLayout) rootView, noOrdersSection,
          ordersRv, progressBar);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
