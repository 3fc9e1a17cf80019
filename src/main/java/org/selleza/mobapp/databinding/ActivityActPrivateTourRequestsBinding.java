/*
 * Binds the views of the activity_act_private_tour_requests layout, whose root is a
 * ConstraintLayout, to four typed fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks the four children up in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityActPrivateTourRequestsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts to ConstraintLayout only after all four lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noItemsSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView requestsRv;

  /**
   * Private, so every instance comes from bind with all four views already found. It stores the
   * arguments as given.
   */
  private ActivityActPrivateTourRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noItemsSection, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView requestsRv) {
    this.rootView = rootView;
    this.noItemsSection = noItemsSection;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.requestsRv = requestsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPrivateTourRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with false, so this overload can never reach addView on a null
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPrivateTourRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root, not parent. A given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_act_private_tour_requests, parent, false);
    // A true flag with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPrivateTourRequestsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in this order, so with both refresh and requests_rv absent, the error names
    // refresh.
    missingId: {
      id = R.id.no_items_section;
      LinearLayout noItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (noItemsSection == null) {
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

      id = R.id.requests_rv;
      RecyclerView requestsRv = ViewBindings.findChildViewById(rootView, id);
      if (requestsRv == null) {
        break missingId;
      }

      return new ActivityActPrivateTourRequestsBinding((ConstraintLayout) rootView, noItemsSection,
          progressBar, refresh, requestsRv);
    }
    // Reached only through a break, with id left at the failed lookup. For example, a missing
    // requests_rv gives "Missing required view with ID: org.selleza.mobapp:id/requests_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
