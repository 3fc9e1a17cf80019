/*
 * Binds the app-reviews screen's layout to typed references for eight required views: the
 * add-review button, header layouts, empty-state section, progress bar, reviews RecyclerView and
 * stats text. Both inflate overloads build the tree from R.layout.activity_act_app_reviews and
 * defer to bind, which checks every ID before building the object. Because construction happens
 * only after every lookup succeeds, each public field is non-null for the binding's whole life. A
 * missing view surfaces once, at bind time, as a NullPointerException carrying that view's
 * resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.selleza.mobapp.R;

public final class ActivityActAppReviewsBinding implements ViewBinding {
  /**
   * Private and returned through getRoot(), typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Only bind calls this constructor, after all eight lookups have returned non-null views.
   */
  private ActivityActAppReviewsBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActAppReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching, so the returned root stays
    // detached until the caller places it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAppReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater hands back the layout's root rather than the parent; when
    // attachToParent is true the root is added manually below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_act_app_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActAppReviewsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Lookups stop at the first failure in the order written here; if header_end and stats were
    // both absent, the message would name only header_end.
    missingId: {
      id = R.id.addReviewFab;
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

      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityActAppReviewsBinding((ConstraintLayout) rootView, addReviewFab, header,
          headerEnd, headerStart, noReviewsSection, progressBar, reviewsRv, stats);
    }
    // id holds the value from the failed lookup, because the labelled block is left by break
    // before any later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
