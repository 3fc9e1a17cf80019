/*
 * Wraps layout bs_top_bar, whose root is itself the only bound view. bind checks for null, casts
 * the root to MaterialCardView and stores it as both rootView and topBar, with no child lookups.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import org.selleza.mobapp.R;

public final class BsTopBarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView topBar;

  private BsTopBarBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BsTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsTopBarBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // topBar and rootView are the same object; a root that is not a MaterialCardView throws
    // ClassCastException.
    MaterialCardView topBar = (MaterialCardView) rootView;

    return new BsTopBarBinding((MaterialCardView) rootView, topBar);
  }
}
