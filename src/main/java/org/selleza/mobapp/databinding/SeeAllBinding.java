/*
 * Wraps the see_all layout, whose root is a CardView with no required children, so binding only
 * checks the root and casts it.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.selleza.mobapp.R;

public final class SeeAllBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private SeeAllBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; the view joins parent through addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeAllBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, instead of producing a
    // binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SeeAllBinding((CardView) rootView);
  }
}
