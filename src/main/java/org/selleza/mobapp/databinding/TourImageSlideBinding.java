/*
 * Binds the tour_image_slide layout: a ConstraintLayout root containing two required ImageViews,
 * the slide image and a background image behind it. Either inflate overload builds the layout and
 * passes it to bind. bind looks up both images in order and casts the root, returning references
 * that stay valid for the view's lifetime, or throwing with the first absent ID.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class TourImageSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView slide;

  @NonNull
  public final ImageView sliderBackground;

  /**
   * Reached only through bind after both images were found, so neither image argument is null.
   */
  private TourImageSlideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView slide,
      @NonNull ImageView sliderBackground) {
    this.rootView = rootView;
    this.slide = slide;
    this.sliderBackground = sliderBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached slide with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourImageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching manually keeps the returned view the
    // ConstraintLayout root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tour_image_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourImageSlideBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // slide is checked first. When both images are absent, the exception names only slide.
      id = R.id.slide;
      ImageView slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.slider_background;
      // Searched only below the root. If it is missing after slide was found, id now names
      // slider_background.
      ImageView sliderBackground = ViewBindings.findChildViewById(rootView, id);
      if (sliderBackground == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups, so a root of another type throws
      // ClassCastException only when both images exist.
      return new TourImageSlideBinding((ConstraintLayout) rootView, slide, sliderBackground);
    }
    // Resolves the failing ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
