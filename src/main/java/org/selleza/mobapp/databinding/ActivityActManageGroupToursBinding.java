/*
 * Binds the group tours management layout into one object with typed fields for its date list,
 * empty-state section, progress bar and swipe-refresh container. Both inflate overloads end in
 * bind, which looks up the four child ids in a fixed order. It either builds the binding or throws
 * a NullPointerException naming the first id it could not find. The layout root must be a
 * ConstraintLayout, because bind casts to it.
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

/**
 * The constructor is private, so instances come only from bind, and bind calls it only after every
 * lookup returned a view; each field is final and never null.
 */
public final class ActivityActManageGroupToursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView datesRv;

  @NonNull
  public final LinearLayout noItemsSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private ActivityActManageGroupToursBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView datesRv, @NonNull LinearLayout noItemsSection,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.datesRv = datesRv;
    this.noItemsSection = noItemsSection;
    this.progressBar = progressBar;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActManageGroupToursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActManageGroupToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, where attachToParent decides it.
    View root = inflater.inflate(R.layout.activity_act_manage_group_tours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActManageGroupToursBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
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

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is another view type.
      return new ActivityActManageGroupToursBinding((ConstraintLayout) rootView, datesRv,
          noItemsSection, progressBar, refresh);
    }
    // Reached only through a break, so id holds the first id that failed: if progressBar and
    // refresh are both absent, the message names progressBar and refresh is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
