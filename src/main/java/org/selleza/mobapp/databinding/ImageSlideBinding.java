/*
 * Wraps the image_slide layout, which has a ConstraintLayout root. bind finds the like-count text
 * and two image views, slide and slider_background, and fails on the first missing one. The
 * inflate overloads only build the tree and delegate to bind.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ImageSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text view for the like count; the binding only exposes it, and what it shows is set by the
   * caller.
   */
  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView slide;

  @NonNull
  public final ImageView sliderBackground;

  private ImageSlideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView likeCount,
      @NonNull ImageView slide, @NonNull ImageView sliderBackground) {
    this.rootView = rootView;
    this.likeCount = likeCount;
    this.slide = slide;
    this.sliderBackground = sliderBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so the returned view is the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.image_slide, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSlideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the first null exits with that view's id. If
    // slider_background is absent after like_count and slide are found, the message names
    // slider_background.
    missingId: {
      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.slide;
      ImageView slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.slider_background;
      ImageView sliderBackground = ViewBindings.findChildViewById(rootView, id);
      if (sliderBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ImageSlideBinding((ConstraintLayout) rootView, likeCount, slide, sliderBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
