/*
 * Binds the toolbar_light_action layout, made of a Toolbar root, also published as toolbar, with a
 * required LinearLayout lay_profile_info and a subtitle TextView inside it. Callers inflate
 * through either overload or bind an existing view. bind validates the two children in sequence
 * and constructs the binding only when both are present.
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

public final class ToolbarLightActionBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout layProfileInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  private ToolbarLightActionBinding(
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
  public static ToolbarLightActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form that inflates the layout with no parent and returns it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLightActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root, which bind expects. The
    // optional addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_light_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLightActionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // First lookup. Its failure ends bind immediately, leaving the subtitle unchecked.
      id = R.id.lay_profile_info;
      LinearLayout layProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (layProfileInfo == null) {
        break missingId;
      }

      // Happens between the two lookups. A root that is not a Toolbar fails with
      // ClassCastException at this step.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_subtitle;
      // Only descendants of the root are searched. A miss leaves id set to the subtitle ID for the
      // message.
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      // rootView appears twice, as the private root and as the public toolbar field, so both refer
      // to one view.
      return new ToolbarLightActionBinding((Toolbar) rootView, layProfileInfo, toolbar,
          toolbarSubtitle);
    }
    // The exception message carries the resource name, such as package:id/lay_profile_info, of
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
