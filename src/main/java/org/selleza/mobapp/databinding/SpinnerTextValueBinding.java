/*
 * Holds direct references to the views of the spinner_text_value layout: its root LinearLayout,
 * also exposed as cat1Item, and two required TextViews, itemId and text. Both inflate overloads
 * funnel into bind. bind verifies the children in a fixed order and throws on the first missing
 * one, so an instance exists only when every field is non-null.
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

public final class SpinnerTextValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cat1Item;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView text;

  private SpinnerTextValueBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout cat1Item,
      @NonNull TextView itemId,
      @NonNull TextView text
      ) {
    this.rootView = rootView;
    this.cat1Item = cat1Item;
    this.itemId = itemId;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params, for callers that place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. Attaching manually keeps the inflater
    // returning the layout root instead of the parent, which bind needs. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.spinner_text_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextValueBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // cat1Item is the root itself rather than a child, so it needs no lookup and cannot be
      // reported missing.
      LinearLayout cat1Item = (LinearLayout) rootView;

      // itemId is checked before text, so when both are absent only the itemId name appears in the
      // exception.
      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SpinnerTextValueBinding((LinearLayout) rootView, cat1Item, itemId, text);
    }
    // getResourceName turns the stored integer ID into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
