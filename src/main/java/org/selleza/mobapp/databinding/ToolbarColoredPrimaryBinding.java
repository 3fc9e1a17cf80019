/*
 * Binds the toolbar_colored_primary layout, whose root is itself a Toolbar containing a subtitle
 * TextView. The private root and the public toolbar field refer to the same Toolbar object, so
 * getRoot() and toolbar are interchangeable. bind throws when the subtitle is absent, so a
 * constructed binding always has both views.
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

public final class ToolbarColoredPrimaryBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, set from the single cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  private ToolbarColoredPrimaryBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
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
  public static ToolbarColoredPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarColoredPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_colored_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarColoredPrimaryBinding bind(@NonNull View rootView) {
    // The cast runs before the subtitle lookup, so a root that is not a Toolbar throws
    // ClassCastException even when the subtitle exists.
    Toolbar toolbar = (Toolbar) rootView;

    int id = R.id.toolbar_subtitle;
    // findViewById searches the root and all its descendants, so the subtitle may sit at any depth
    // under the Toolbar.
    TextView toolbarSubtitle = rootView.findViewById(id);
    if (toolbarSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Passing toolbar twice fills both rootView and the toolbar field with the same view.
    return new ToolbarColoredPrimaryBinding(toolbar, toolbar, toolbarSubtitle);
  }
}
