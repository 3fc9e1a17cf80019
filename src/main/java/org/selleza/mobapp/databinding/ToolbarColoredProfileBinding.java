/*
 * Binds the toolbar_colored_profile layout: a Toolbar root, exposed again as toolbar, that must
 * contain a LinearLayout with ID lay_profile_info and a subtitle TextView. Both inflate overloads
 * create the view tree and pass its root to bind. bind performs the lookups in order and either
 * returns a fully populated object or throws naming the first absent ID.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ToolbarColoredProfileBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout layProfileInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  private ToolbarColoredProfileBinding(
      @NonNull Toolbar rootView,
      @NonNull LinearLayout layProfileInfo,
      @NonNull Toolbar toolbar,
      @NonNull TextView toolbarSubtitle
      ) {
    this.rootView = rootView;
    this.layProfileInfo = layProfileInfo;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarColoredProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root carries no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarColoredProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated. Attaching separately keeps the
    // returned view the Toolbar root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.toolbar_colored_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarColoredProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // lay_profile_info is resolved first. If it is missing, the subtitle is never searched and
      // the root is never cast.
      id = R.id.lay_profile_info;
      LinearLayout layProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (layProfileInfo == null) {
        break missingId;
      }

      // Cast after the first lookup. A root of another type throws ClassCastException here instead
      // of the missing-view exception.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_subtitle;
      // Searches below the root only, so a root that happens to carry this ID does not satisfy the
      // lookup.
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      // The same Toolbar object is passed twice, once as the private root and once as the public
      // toolbar field.
      return new ToolbarColoredProfileBinding((Toolbar) rootView, layProfileInfo, toolbar,
          toolbarSubtitle);
    }
    // For a layout lacking both children, id still holds R.id.lay_profile_info, so only that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
