/*
 * Binds the activity_return_from_bank layout, a RelativeLayout holding a message TextView and a
 * ProgressBar, to typed fields. inflate loads the layout and passes its root to bind. bind
 * requires both views and otherwise throws NullPointerException with the resource name of the
 * first missing one.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ActivityReturnFromBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar prgBar;

  private ActivityReturnFromBankBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull ProgressBar prgBar) {
    this.rootView = rootView;
    this.message = message;
    this.prgBar = prgBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnFromBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnFromBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root comes back instead of the parent; it is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_return_from_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnFromBankBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress: if message exists but prgBar does not, the error names
    // prgBar.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must also be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ActivityReturnFromBankBinding((RelativeLayout) rootView, message, prgBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
