/*
 * Wraps the spinner_text_sm layout, whose root LinearLayout is exposed both as the private root
 * and as item, along with one required TextView child. Both inflate overloads end in bind, and
 * callers can also pass an already inflated view to bind directly. bind checks that the child
 * exists and casts the root, so the returned object holds direct view references and needs no
 * further lookups.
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

public final class SpinnerTextSmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView text;

  private SpinnerTextSmBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout item,
      @NonNull TextView text
      ) {
    this.rootView = rootView;
    this.item = item;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextSmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent and still return the layout root rather than the parent. Attaching afterwards keeps
    // that return value. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_text_sm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextSmBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The root itself serves as item, so item and getRoot() are the same object. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SpinnerTextSmBinding((LinearLayout) rootView, item, text);
    }
    // id still holds the last ID tried, which is the missing one. For example, without R.id.text
    // the message ends in a name of the form package:id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
