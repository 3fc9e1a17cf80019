/*
 * Binds the toolbar_no_logo layout, a Toolbar root also exposed as toolbar, which must contain an
 * ImageView with ID appbar_logo and a subtitle TextView. The inflate overloads create the
 * hierarchy and delegate to bind. bind looks up each child once, casts the root, and returns an
 * object with every field non-null, or throws naming the first absent ID.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ToolbarNoLogoBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView appbarLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  private ToolbarNoLogoBinding(
      @NonNull Toolbar rootView,
      @NonNull ImageView appbarLogo,
      @NonNull Toolbar toolbar,
      @NonNull TextView toolbarSubtitle
      ) {
    this.rootView = rootView;
    this.appbarLogo = appbarLogo;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNoLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached toolbar without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNoLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attaching manually keeps the returned root
    // the Toolbar. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_no_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNoLogoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The logo image is resolved first, so its absence is reported before the root type or the
      // subtitle is examined.
      id = R.id.appbar_logo;
      ImageView appbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (appbarLogo == null) {
        break missingId;
      }

      // Reached only when appbar_logo exists. A non-Toolbar root throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_subtitle;
      // A missing subtitle after a found logo makes the exception name toolbar_subtitle, because
      // id was reassigned just above.
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      return new ToolbarNoLogoBinding((Toolbar) rootView, appbarLogo, toolbar, toolbarSubtitle);
    }
    // Converts the int ID that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
