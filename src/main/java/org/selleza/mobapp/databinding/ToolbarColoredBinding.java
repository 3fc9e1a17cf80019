/*
 * Binds the toolbar_colored layout: a Toolbar root, exposed again as toolbar, plus a required
 * subtitle TextView beneath it. inflate builds the hierarchy and passes it to bind. bind casts the
 * root and looks up the subtitle, throwing a NullPointerException that names the subtitle ID when
 * the subtitle is absent.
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
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ToolbarColoredBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  private ToolbarColoredBinding(
      @NonNull Toolbar rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView toolbarSubtitle
      ) {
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
  public static ToolbarColoredBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a toolbar that will be added to a container later or used standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarColoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching afterwards makes the inflater return the
    // Toolbar root rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_colored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarColoredBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The cast comes before the lookup, so a non-Toolbar root throws ClassCastException even if
      // the subtitle exists.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_subtitle;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      return new ToolbarColoredBinding((Toolbar) rootView, toolbar, toolbarSubtitle);
    }
    // Only toolbar_subtitle can be missing here, so the message always ends in that resource name,
    // such as package:id/toolbar_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
