/*
 * Binds the fragment_tour_requests layout, holding final references to a requests RecyclerView, a
 * SwipeRefreshLayout, a progress bar and the no_items_section layout. inflate creates the tree and
 * forwards its root to bind. bind can also be called directly on an existing root, and it either
 * returns a full binding or throws for the first id it cannot find.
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

public final class FragmentTourRequestsBinding implements ViewBinding {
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

  private FragmentTourRequestsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTourRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value even when a
    // parent is given, which bind relies on for its cast. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_tour_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourRequestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups go no_items_section, progressBar, refresh, requests_rv; the first null breaks to the
    // throw, so later ids are never checked.
    missingId: {
      id = R.id.no_items_section;
      LinearLayout noItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (noItemsSection == null) {
        break missingId;
      }

      id = R.id.progressBar;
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

      return new FragmentTourRequestsBinding((ConstraintLayout) rootView, noItemsSection,
          progressBar, refresh, requestsRv);
    }
    // Reached only by a break; the message carries the full resource name of id, including the
    // package and the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
