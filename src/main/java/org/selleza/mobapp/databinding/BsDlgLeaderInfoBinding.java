/*
 * Holds the LinearLayout root of the bs_dlg_leader_info layout with its fullTermsAcceptedMsg
 * TextView and stateActive LinearLayout; inflate builds the layout and passes its root to bind,
 * which finds both children in that order or throws a NullPointerException naming the first
 * missing ID.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class BsDlgLeaderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullTermsAcceptedMsg;

  @NonNull
  public final LinearLayout stateActive;

  private BsDlgLeaderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fullTermsAcceptedMsg, @NonNull LinearLayout stateActive) {
    this.rootView = rootView;
    this.fullTermsAcceptedMsg = fullTermsAcceptedMsg;
    this.stateActive = stateActive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDlgLeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgLeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's root rather than the parent; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bs_dlg_leader_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsDlgLeaderInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.full_terms_accepted_msg;
      TextView fullTermsAcceptedMsg = ViewBindings.findChildViewById(rootView, id);
      if (fullTermsAcceptedMsg == null) {
        break missingId;
      }

      id = R.id.state_active;
      LinearLayout stateActive = ViewBindings.findChildViewById(rootView, id);
      if (stateActive == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new BsDlgLeaderInfoBinding((LinearLayout) rootView, fullTermsAcceptedMsg, stateActive);
    }
    // id was last set before the failing lookup, so it is R.id.state_active when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
