/*
 * Wraps the available-dates layout: a ConstraintLayout root holding a RecyclerView, an empty-state
 * section and a swipe-to-refresh container. inflate creates the view tree and hands it to bind,
 * which resolves the three children in a fixed order. The returned object exposes them as final
 * fields, so callers never look the views up themselves.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ActTourAvailableDatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView datesRv;

  @NonNull
  public final LinearLayout noItemsSection;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private ActTourAvailableDatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView datesRv, @NonNull LinearLayout noItemsSection,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.datesRv = datesRv;
    this.noItemsSection = noItemsSection;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTourAvailableDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTourAvailableDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_tour_available_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTourAvailableDatesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id pointing at the first view that was not found. The lines after the block turn that
    // id into its resource name for the exception message.
    missingId: {
      id = R.id.datesRv;
      RecyclerView datesRv = ViewBindings.findChildViewById(rootView, id);
      if (datesRv == null) {
        break missingId;
      }

      id = R.id.no_items_section;
      LinearLayout noItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (noItemsSection == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root is never looked up by id, so its type is checked only by this unchecked cast. A
      // layout whose top view is not a ConstraintLayout throws ClassCastException here rather than
      // the missing-view exception.
      return new ActTourAvailableDatesBinding((ConstraintLayout) rootView, datesRv, noItemsSection,
          refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
