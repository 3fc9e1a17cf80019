/*
 * Wraps the icon_location layout, which is just one ImageView, so getRoot returns the only view
 * the binding holds.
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

public final class IconLocationBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private IconLocationBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's ImageView rather than the parent because attachToRoot is
    // false; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.icon_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconLocationBinding bind(@NonNull View rootView) {
    // There are no child ids to resolve, so null is rejected here by name. A non-ImageView root
    // throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IconLocationBinding((ImageView) rootView);
  }
}
