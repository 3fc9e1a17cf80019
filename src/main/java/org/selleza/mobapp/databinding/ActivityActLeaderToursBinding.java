/*
 * Binds the activity_act_leader_tours layout to five typed view fields plus its ConstraintLayout
 * root. Both inflate overloads build the view tree and hand it to bind. bind finds each required
 * child by id and stops at the first one that is missing. bind can also be called directly on a
 * tree inflated elsewhere.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout: {@code activity_act_leader_tours}
 */
public final class ActivityActLeaderToursBinding implements ViewBinding {
  /**
   * bind casts the incoming view to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayout noItemsSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView toursRv;

  private ActivityActLeaderToursBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull LinearLayout noItemsSection,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView toursRv) {
    this.rootView = rootView;
    this.fab = fab;
    this.noItemsSection = noItemsSection;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.toursRv = toursRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActLeaderToursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActLeaderToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout
    // parameters, while the return value stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_act_leader_tours, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActLeaderToursBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups share one id variable so that the code after this block can report which view
    // was absent. The order is fab, no_items_section, progress_bar, refresh, tours_rv, and only
    // the first missing one is named.
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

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

      id = R.id.tours_rv;
      RecyclerView toursRv = ViewBindings.findChildViewById(rootView, id);
      if (toursRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout, even when
      // all five children were found.
      return new ActivityActLeaderToursBinding((ConstraintLayout) rootView, fab, noItemsSection,
          progressBar, refresh, toursRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException that carries the resource name. For
    // example, a tree lacking tours_rv reports that id after the other four lookups have
    // succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
