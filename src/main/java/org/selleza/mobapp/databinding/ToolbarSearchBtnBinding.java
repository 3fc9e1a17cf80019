/*
 * Binds the toolbar_search_btn layout, which consists solely of a MaterialButton serving as both
 * root and button field. The inflate overloads create it and call bind. bind rejects a null view,
 * casts it, and wraps it, since the layout has no children to look up.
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

public final class ToolbarSearchBtnBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private ToolbarSearchBtnBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the button detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflater's result equal to the button itself. The
    // optional addView requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_search_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBtnBinding bind(@NonNull View rootView) {
    // A cast of null would pass unnoticed, so this explicit check is what keeps both fields from
    // being null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a MaterialButton. The same view
    // is then stored in both fields.
    MaterialButton button = (MaterialButton) rootView;

    return new ToolbarSearchBtnBinding((MaterialButton) rootView, button);
  }
}
