/*
 * Holds the LinearLayout root of the bs_dlg_hint_text layout together with its hintText and
 * hintTitle TextViews; inflate builds the layout and passes its root to bind, which looks up both
 * children in that order and throws a NullPointerException naming the first missing ID.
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

public final class BsDlgHintTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView hintTitle;

  private BsDlgHintTextBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText,
      @NonNull TextView hintTitle) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.hintTitle = hintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDlgHintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgHintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so bind receives the layout's own root rather than the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bs_dlg_hint_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsDlgHintTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hintTitle;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new BsDlgHintTextBinding((LinearLayout) rootView, hintText, hintTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the ID of the failed lookup, for example R.id.hintTitle when only hintText
    // was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
