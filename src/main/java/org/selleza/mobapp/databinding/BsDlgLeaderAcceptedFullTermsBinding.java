/*
 * Holds the CoordinatorLayout root of the bs_dlg_leader_accepted_full_terms layout with its
 * acceptFullTermsSuccess LinearLayout and gotoPanel button, and getRoot returns that
 * CoordinatorLayout type. inflate builds the layout and passes its root to bind, which finds the
 * two children in that order and throws a NullPointerException naming the first missing ID.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class BsDlgLeaderAcceptedFullTermsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout acceptFullTermsSuccess;

  @NonNull
  public final MaterialButton gotoPanel;

  private BsDlgLeaderAcceptedFullTermsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout acceptFullTermsSuccess, @NonNull MaterialButton gotoPanel) {
    this.rootView = rootView;
    this.acceptFullTermsSuccess = acceptFullTermsSuccess;
    this.gotoPanel = gotoPanel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDlgLeaderAcceptedFullTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgLeaderAcceptedFullTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout's own root that bind casts; the
    // parent, if any, only supplies layout parameters until addView below attaches the root.
    View root = inflater.inflate(R.layout.bs_dlg_leader_accepted_full_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsDlgLeaderAcceptedFullTermsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accept_full_terms_success;
      LinearLayout acceptFullTermsSuccess = ViewBindings.findChildViewById(rootView, id);
      if (acceptFullTermsSuccess == null) {
        break missingId;
      }

      id = R.id.goto_panel;
      MaterialButton gotoPanel = ViewBindings.findChildViewById(rootView, id);
      if (gotoPanel == null) {
        break missingId;
      }

      // The cast requires the bound view to be a CoordinatorLayout; any other type throws
      // ClassCastException here, after both lookups have passed.
      return new BsDlgLeaderAcceptedFullTermsBinding((CoordinatorLayout) rootView,
          acceptFullTermsSuccess, gotoPanel);
    }
    // For a missing goto_panel, id is R.id.goto_panel and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
