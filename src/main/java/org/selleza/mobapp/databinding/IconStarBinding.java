/*
 * Wraps the icon_star layout, whose only view is an ImageView, so the binding stores just that
 * root.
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

public final class IconStarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private IconStarBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IconStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only; attaching happens separately so the
    // ImageView itself reaches bind.
    View root = inflater.inflate(R.layout.icon_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconStarBinding bind(@NonNull View rootView) {
    // No child views are looked up, so this explicit check is what rejects null. A root that is
    // not an ImageView throws ClassCastException when cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IconStarBinding((ImageView) rootView);
  }
}
