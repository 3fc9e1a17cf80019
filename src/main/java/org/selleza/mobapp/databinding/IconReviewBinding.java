/*
 * Wraps the icon_review layout, a lone ImageView, so the binding only casts and keeps that root.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.selleza.mobapp.R;

public final class IconReviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private IconReviewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IconReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout's ImageView; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.icon_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconReviewBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null view gives NullPointerException naming rootView, and a
    // view of another type fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IconReviewBinding((ImageView) rootView);
  }
}
