/*
 * Binds the toolbar_btn layout, whose entire content is a single MaterialButton that is both the
 * root and the button field. inflate creates the view and delegates to bind. Because there are no
 * children to look up, bind only has to check for null and cast.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class ToolbarBtnBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private ToolbarBtnBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view equal to the
    // button itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBtnBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently in Java, so this check is what stops a null root from being
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a MaterialButton throws ClassCastException here, and the same object
    // then fills both fields.
    MaterialButton button = (MaterialButton) rootView;

    return new ToolbarBtnBinding((MaterialButton) rootView, button);
  }
}
