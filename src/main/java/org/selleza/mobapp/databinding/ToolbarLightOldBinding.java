/*
 * Binds the toolbar_light_old layout, a Toolbar root holding a subtitle TextView, and exposes the
 * Toolbar through both getRoot() and the toolbar field, which point to one object. The lookup
 * works exactly as for the colored toolbar binding and differs only in the layout inflated. A
 * missing subtitle makes bind throw, so no binding exists without it.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.selleza.mobapp.R;

public final class ToolbarLightOldBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  private ToolbarLightOldBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarSubtitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLightOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLightOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws; the single-argument
    // overload takes the path with a null parent and false.
    View root = inflater.inflate(R.layout.toolbar_light_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLightOldBinding bind(@NonNull View rootView) {
    Toolbar toolbar = (Toolbar) rootView;

    // Uses the same id name as the colored toolbar layout; each layout builds its own view tree,
    // so the lookups never reach across layouts.
    int id = R.id.toolbar_subtitle;
    TextView toolbarSubtitle = rootView.findViewById(id);
    if (toolbarSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Both constructor slots get the cast root, so rootView and toolbar stay identical.
    return new ToolbarLightOldBinding(toolbar, toolbar, toolbarSubtitle);
  }
}
