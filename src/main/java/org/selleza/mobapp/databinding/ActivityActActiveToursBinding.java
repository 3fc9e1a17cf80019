/*
 * Binds the active-tours screen: a ConstraintLayout root with a tours RecyclerView, a
 * swipe-refresh container, a progress bar, an empty-state section, and a filter chip with its
 * label and a remove icon. inflate builds the tree, and bind resolves the seven children in a
 * fixed order, failing on the first absent one. The result exposes each view as a final field for
 * the caller to update.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ActivityActActiveToursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final LinearLayout filtersChip;

  @NonNull
  public final LinearLayout noItemsSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ImageView removeFilters;

  @NonNull
  public final RecyclerView toursRv;

  private ActivityActActiveToursBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterLabel, @NonNull LinearLayout filtersChip,
      @NonNull LinearLayout noItemsSection, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refresh, @NonNull ImageView removeFilters,
      @NonNull RecyclerView toursRv) {
    this.rootView = rootView;
    this.filterLabel = filterLabel;
    this.filtersChip = filtersChip;
    this.noItemsSection = noItemsSection;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.removeFilters = removeFilters;
    this.toursRv = toursRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActActiveToursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because parent.addView is called on
   * it directly. When it is false a null parent is accepted and the view is returned detached.
   */
  @NonNull
  public static ActivityActActiveToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_active_tours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActActiveToursBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of the block instead of returning, so a single error path after
    // it serves all seven lookups. The value left in id tells that path which view was missing,
    // e.g. R.id.progress_bar when the first three lookups succeed and the fourth returns null.
    missingId: {
      id = R.id.filterLabel;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.filters_chip;
      LinearLayout filtersChip = ViewBindings.findChildViewById(rootView, id);
      if (filtersChip == null) {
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

      id = R.id.removeFilters;
      ImageView removeFilters = ViewBindings.findChildViewById(rootView, id);
      if (removeFilters == null) {
        break missingId;
      }

      id = R.id.toursRv;
      RecyclerView toursRv = ViewBindings.findChildViewById(rootView, id);
      if (toursRv == null) {
        break missingId;
      }

      // The root is never looked up by id, so its type is checked only by this cast, which throws
      // ClassCastException if the layout's top view is another kind.
      return new ActivityActActiveToursBinding((ConstraintLayout) rootView, filterLabel, filtersChip,
          noItemsSection, progressBar, refresh, removeFilters, toursRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so a caller can never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
