/*
 * Binds the activity_act_thumb_gallery layout to its two children, a progress bar and the
 * thumbs_rv list. inflate produces the root and bind resolves both IDs before building an
 * instance. If either ID is not found, bind throws an exception naming it.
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

import org.selleza.mobapp.R;

public final class ActivityActThumbGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView thumbsRv;

  private ActivityActThumbGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView thumbsRv) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.thumbsRv = thumbsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActThumbGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActThumbGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root rather than the parent is returned and
    // bound.
    View root = inflater.inflate(R.layout.activity_act_thumb_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActThumbGalleryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The progressBar ID also appears in other layouts; the lookup is scoped to rootView, so
      // only this layout's view can match.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbs_rv;
      RecyclerView thumbsRv = ViewBindings.findChildViewById(rootView, id);
      if (thumbsRv == null) {
        break missingId;
      }

      // Both lookups succeeded to get here; the root must be a ConstraintLayout for the cast to
      // pass.
      return new ActivityActThumbGalleryBinding((ConstraintLayout) rootView, progressBar, thumbsRv);
    }
    // id still holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
