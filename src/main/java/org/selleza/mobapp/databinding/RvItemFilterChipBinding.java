/*
 * Wraps the rv_item_filter_chip layout, giving typed fields for the item id, tag and text labels,
 * the remove icon and the root LinearLayout. bind resolves the four children by id and builds the
 * holder; the inflate overloads inflate the layout and call bind.
 */
package org.selleza.mobapp.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemFilterChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView text;

  private RvItemFilterChipBinding(@NonNull LinearLayout rootView, @NonNull TextView itemId,
      @NonNull ImageView remove, @NonNull TextView tag, @NonNull TextView text) {
    this.rootView = rootView;
    this.itemId = itemId;
    this.remove = remove;
    this.tag = tag;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached and its XML
    // layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static RvItemFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root; it is added to parent only below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_filter_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFilterChipBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order itemId, remove, tag, text, and id is set before each one,
    // so a break reports the first one missing.
    missingId: {
      id = R.id.itemId;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.remove;
      // The lookup result is cast on assignment, so a view with this id that is not an ImageView
      // throws ClassCastException instead of the missing-view error.
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new RvItemFilterChipBinding((LinearLayout) rootView, itemId, remove, tag, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
