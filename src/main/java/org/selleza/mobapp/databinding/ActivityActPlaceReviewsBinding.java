/*
 * Gives typed, non-null references to the views of the activity_act_place_reviews layout, whose
 * root is cast to ConstraintLayout. inflate builds the tree and passes its root to bind, which
 * looks up add_review_fab, progressBar and reviewsRv in that order. The first one not found stops
 * the lookups and is reported by resource name in a NullPointerException, so a returned instance
 * always has all three fields set.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout file {@code res/layout/activity_act_place_reviews.xml}.
 */
public final class ActivityActPlaceReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addReviewFab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reviewsRv;

  private ActivityActPlaceReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton addReviewFab, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView reviewsRv) {
    this.rootView = rootView;
    this.addReviewFab = addReviewFab;
    this.progressBar = progressBar;
    this.reviewsRv = reviewsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPlaceReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root comes back, then attaches it
   * manually when asked; a null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ActivityActPlaceReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_place_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPlaceReviewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_review_fab;
      ExtendedFloatingActionButton addReviewFab = ViewBindings.findChildViewById(rootView, id);
      if (addReviewFab == null) {
        break missingId;
      }

      // The same id name is used in activity_act_place, but findChildViewById searches only below
      // the rootView given here, so the two layouts do not interfere.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reviewsRv;
      RecyclerView reviewsRv = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRv == null) {
        break missingId;
      }

      return new ActivityActPlaceReviewsBinding((ConstraintLayout) rootView, addReviewFab,
          progressBar, reviewsRv);
    }
    // Reached only after a break; id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
