/*
 * Binds a layout whose root is a LinearLayout and whose one required child is the MaterialButton
 * telecharger. Both inflate overloads pass the inflated root to bind, which looks up that single
 * id. It either returns the binding or throws a NullPointerException carrying the id's resource
 * name.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class ActivityActMiseAjourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton telecharger;

  private ActivityActMiseAjourBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton telecharger) {
    this.rootView = rootView;
    this.telecharger = telecharger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActMiseAjourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActMiseAjourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params for the root; addView runs
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_mise_ajour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActMiseAjourBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.telecharger;
      MaterialButton telecharger = ViewBindings.findChildViewById(rootView, id);
      if (telecharger == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityActMiseAjourBinding((LinearLayout) rootView, telecharger);
    }
    // Only a failed lookup leads here, so id is telecharger's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
