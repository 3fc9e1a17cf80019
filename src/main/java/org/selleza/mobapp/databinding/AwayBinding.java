/*
 * Wraps the away layout, whose root is itself the one bound view: bind performs no child lookups
 * and exposes the same root both through getRoot and through the away field.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.selleza.mobapp.R;

public final class AwayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View away;

  private AwayBinding(@NonNull View rootView, @NonNull View away) {
    this.rootView = rootView;
    this.away = away;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.away, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwayBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, a null root is rejected explicitly; the message is only the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search or cast happens, so any View type is accepted as the root.
    View away = rootView;

    return new AwayBinding(rootView, away);
  }
}
