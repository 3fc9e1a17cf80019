/*
 * Wraps the icon_plus layout, whose root is a single ImageView with no child views to look up, so
 * the binding exposes only that root.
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

public final class IconPlusBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private IconPlusBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IconPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the view joins parent only through the explicit addView
    // below, and only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.icon_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconPlusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the given view is not an ImageView.
    return new IconPlusBinding((ImageView) rootView);
  }
}
