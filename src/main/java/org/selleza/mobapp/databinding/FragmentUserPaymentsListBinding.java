/*
 * Wraps the inflated fragment_user_payments_list layout. inflate creates the views and hands the
 * root to bind. bind resolves the empty-state section, payments list, progress bar and refresh
 * layout by id and stores them with the ConstraintLayout root. Callers then use these final fields
 * for the life of the view tree.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class FragmentUserPaymentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noItemsSection;

  @NonNull
  public final RecyclerView paymentsRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentUserPaymentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noItemsSection, @NonNull RecyclerView paymentsRv,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.noItemsSection = noItemsSection;
    this.paymentsRv = paymentsRv;
    this.progressBar = progressBar;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPaymentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPaymentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, with attaching turned off, so the call
    // returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_user_payments_list, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPaymentsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and each one writes its id before the check. A null result
    // jumps past the return with id naming the view that failed. Later views are not searched once
    // one is missing.
    missingId: {
      id = R.id.no_items_section;
      LinearLayout noItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (noItemsSection == null) {
        break missingId;
      }

      id = R.id.payments_rv;
      RecyclerView paymentsRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException instead of a missing-view error.
      return new FragmentUserPaymentsListBinding((ConstraintLayout) rootView, noItemsSection,
          paymentsRv, progressBar, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
