/*
 * Binds the toolbar_colored_main layout: a Toolbar root, also exposed as toolbar, containing a
 * required menu icon ImageView and a required subtitle TextView. Either inflate overload creates
 * the views and hands the root to bind. bind resolves each child once and returns an object
 * holding the references, or throws when a child is absent.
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

public final class ToolbarColoredMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView menuIc;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  private ToolbarColoredMainBinding(
      @NonNull Toolbar rootView,
      @NonNull ImageView menuIc,
      @NonNull Toolbar toolbar,
      @NonNull TextView toolbarSubtitle
      ) {
    this.rootView = rootView;
    this.menuIc = menuIc;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarColoredMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the toolbar unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarColoredMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater from attaching so its return value is the Toolbar root. Manual addView
    // then attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_colored_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarColoredMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The menu icon is looked up before the root is cast, so a missing menu_ic is reported even
      // when the root type is also wrong.
      id = R.id.menu_ic;
      ImageView menuIc = ViewBindings.findChildViewById(rootView, id);
      if (menuIc == null) {
        break missingId;
      }

      // Reached only after menu_ic was found. A non-Toolbar root throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_subtitle;
      // Checked last. If menu_ic is present but toolbar_subtitle is not, id now equals
      // R.id.toolbar_subtitle, and that is the ID the exception names.
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      return new ToolbarColoredMainBinding((Toolbar) rootView, menuIc, toolbar, toolbarSubtitle);
    }
    // Resolves the failing integer ID to its package:id/name form so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
