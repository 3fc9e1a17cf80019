/*
 * Binds the spinner_item_simple layout, whose root is itself a single TextView, exposing it both
 * through getRoot and as text1. bind has no child lookups, so it cannot fail on a missing ID; it
 * only rejects a null view and casts.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.selleza.mobapp.R;

public final class SpinnerItemSimpleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerItemSimpleBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemSimpleBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and yield a binding holding null, so a null rootView is
    // rejected here with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; otherwise text1 and rootView
    // end up as the same object.
    TextView text1 = (TextView) rootView;

    return new SpinnerItemSimpleBinding((TextView) rootView, text1);
  }
}
