/*
 * Binds the fragment_leader_tours layout, rooted at a ConstraintLayout, to five typed final
 * fields. Callers either inflate through one of the inflate overloads or call bind on a tree they
 * already have. bind fetches each view by id and returns a holder only if none are missing.
 * Otherwise it throws a NullPointerException naming the first absent id, so no field of an
 * instance is ever null.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.selleza.mobapp.R;

public final class FragmentLeaderToursBinding implements ViewBinding {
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

  private FragmentLeaderToursBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLeaderToursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the fragment or other caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, layout params come from it. Attaching, when requested, is a separate
    // addView, so the returned binding always wraps the layout's own root.
    View root = inflater.inflate(R.layout.fragment_leader_tours, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderToursBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.no_items_section;
      LinearLayout noItemsSection = rootView.findViewById(id);
      if (noItemsSection == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Every lookup searches the whole tree under rootView. toursRv is therefore found whether or
      // not it sits inside the refresh container.
      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tours_rv;
      RecyclerView toursRv = rootView.findViewById(id);
      if (toursRv == null) {
        break missingId;
      }

      // The cast requires the top view of the tree to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentLeaderToursBinding((ConstraintLayout) rootView, fab, noItemsSection,
          progressBar, refresh, toursRv);
    }
    // Example: if fab, no_items_section and progressBar are found but refresh is not, id is
    // R.id.refresh and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
