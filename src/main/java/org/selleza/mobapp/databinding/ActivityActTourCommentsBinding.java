/*
 * Binds the activity_act_tour_comments layout: a header split into start and end parts, a stats
 * text, a reviews list, a no-reviews panel, a progress bar and an extended floating add-review
 * button. Either inflate overload builds the tree and passes its root to bind. bind resolves all
 * eight children in a fixed order and builds an instance only when every one exists. Otherwise it
 * throws an exception with the first missing ID's name.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.selleza.mobapp.R;

public final class ActivityActTourCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addReviewFab;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout headerEnd;

  @NonNull
  public final LinearLayout headerStart;

  @NonNull
  public final LinearLayout noReviewsSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reviewsRv;

  @NonNull
  public final TextView stats;

  /**
   * Private, so bind is the only source of instances, and each of the eight child fields is
   * non-null.
   */
  private ActivityActTourCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton addReviewFab, @NonNull RelativeLayout header,
      @NonNull LinearLayout headerEnd, @NonNull LinearLayout headerStart,
      @NonNull LinearLayout noReviewsSection, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView reviewsRv, @NonNull TextView stats) {
    this.rootView = rootView;
    this.addReviewFab = addReviewFab;
    this.header = header;
    this.headerEnd = headerEnd;
    this.headerStart = headerStart;
    this.noReviewsSection = noReviewsSection;
    this.progressBar = progressBar;
    this.reviewsRv = reviewsRv;
    this.stats = stats;
  }

  /**
   * Returns the LinearLayout at the top of the layout, which callers use as the content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActTourCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActTourCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; when requested it happens in the next step,
    // so the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.activity_act_tour_comments, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActTourCommentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first failure ends the search: if add_review_fab
      // and stats are both absent, only add_review_fab is reported.
      id = R.id.add_review_fab;
      ExtendedFloatingActionButton addReviewFab = ViewBindings.findChildViewById(rootView, id);
      if (addReviewFab == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_end;
      LinearLayout headerEnd = ViewBindings.findChildViewById(rootView, id);
      if (headerEnd == null) {
        break missingId;
      }

      id = R.id.header_start;
      LinearLayout headerStart = ViewBindings.findChildViewById(rootView, id);
      if (headerStart == null) {
        break missingId;
      }

      id = R.id.no_reviews_section;
      LinearLayout noReviewsSection = ViewBindings.findChildViewById(rootView, id);
      if (noReviewsSection == null) {
        break missingId;
      }

      // The progressBar ID is shared with other layouts, but the search covers only this root's
      // views.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reviews_rv;
      RecyclerView reviewsRv = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRv == null) {
        break missingId;
      }

      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      // All eight lookups passed; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityActTourCommentsBinding((LinearLayout) rootView, addReviewFab, header,
          headerEnd, headerStart, noReviewsSection, progressBar, reviewsRv, stats);
    }
    // id keeps the ID of the failed lookup, which getResourceName turns into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
