/*
 * Binds the activity_act_place_reviews_without_collapsing layout, whose root is a LinearLayout, to
 * six required child views: a header, a rank text, a progress bar, a RecyclerView and two text
 * titles. inflate creates the tree without attaching it and adds it to a parent only on request,
 * before bind resolves the children. bind throws, naming the first id it cannot find.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.selleza.mobapp.R;

public final class ActivityActPlaceReviewsWithoutCollapsingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView placeRankTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reviewsRv;

  @NonNull
  public final TextView reviewsSubtitle;

  @NonNull
  public final TextView reviewsTitle;

  /**
   * Only bind calls this constructor, and only after every argument has been found non-null.
   */
  private ActivityActPlaceReviewsWithoutCollapsingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header, @NonNull TextView placeRankTv,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView reviewsRv,
      @NonNull TextView reviewsSubtitle, @NonNull TextView reviewsTitle) {
    this.rootView = rootView;
    this.header = header;
    this.placeRankTv = placeRankTv;
    this.progressBar = progressBar;
    this.reviewsRv = reviewsRv;
    this.reviewsSubtitle = reviewsSubtitle;
    this.reviewsTitle = reviewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPlaceReviewsWithoutCollapsingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPlaceReviewsWithoutCollapsingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done below, so that inflate returns, and
    // bind receives, the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_act_place_reviews_without_collapsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPlaceReviewsWithoutCollapsingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves id set to the missing view's id and jumps past the return to the
    // exception. For example, a missing reviews_rv stops the search after three views were found.
    missingId: {
      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.placeRank_tv;
      TextView placeRankTv = rootView.findViewById(id);
      if (placeRankTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reviews_rv;
      RecyclerView reviewsRv = rootView.findViewById(id);
      if (reviewsRv == null) {
        break missingId;
      }

      id = R.id.reviews_subtitle;
      TextView reviewsSubtitle = rootView.findViewById(id);
      if (reviewsSubtitle == null) {
        break missingId;
      }

      id = R.id.reviews_title;
      TextView reviewsTitle = rootView.findViewById(id);
      if (reviewsTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type; a different root type throws
      // ClassCastException.
      return new ActivityActPlaceReviewsWithoutCollapsingBinding((LinearLayout) rootView, header,
          placeRankTv, progressBar, reviewsRv, reviewsSubtitle, reviewsTitle);
    }
    // getResourceName renders the id as a package:type/entry string, for example one ending in
    // id/reviews_rv when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
