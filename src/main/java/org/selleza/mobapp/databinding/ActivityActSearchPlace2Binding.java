/*
 * Binds the activity_act_search_place2 layout, a LinearLayout root holding a single FrameLayout,
 * fragHolder. Both inflate overloads end in bind, which either finds fragHolder beneath the root
 * and builds the binding or throws a NullPointerException naming the ID.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ActivityActSearchPlace2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragHolder;

  private ActivityActSearchPlace2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragHolder) {
    this.rootView = rootView;
    this.fragHolder = fragHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActSearchPlace2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActSearchPlace2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself rather than the
    // parent; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_act_search_place2, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActSearchPlace2Binding bind(@NonNull View rootView) {
    // Breaks out to the error below if the view is missing.
    int id;
    missingId: {
      id = R.id.fragHolder;
      FrameLayout fragHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragHolder == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityActSearchPlace2Binding((LinearLayout) rootView, fragHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
