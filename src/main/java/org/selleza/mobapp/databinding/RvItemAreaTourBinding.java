/*
 * Wraps the rv_item_area_tour layout so callers reach its minimum-price text, title, media image
 * and root row through typed fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind finds each child by id and builds the instance only
 * when none is missing.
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

public final class RvItemAreaTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView minPrice;

  @NonNull
  public final TextView title;

  /**
   * This is not looked up by id: bind takes the root view itself, so this field is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout tourItem;

  @NonNull
  public final ImageView tourmedia;

  private RvItemAreaTourBinding(@NonNull LinearLayout rootView, @NonNull TextView minPrice,
      @NonNull TextView title, @NonNull LinearLayout tourItem, @NonNull ImageView tourmedia) {
    this.rootView = rootView;
    this.minPrice = minPrice;
    this.title = title;
    this.tourItem = tourItem;
    this.tourmedia = tourmedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAreaTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static RvItemAreaTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs, and parent only supplies layout params; attaching, when asked for, happens just
    // below.
    View root = inflater.inflate(R.layout.rv_item_area_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAreaTourBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this block leaves id naming the first
    // required view that was not found, which the code after the block puts into its message.
    missingId: {
      id = R.id.minPrice;
      TextView minPrice = ViewBindings.findChildViewById(rootView, id);
      if (minPrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the root view is not a LinearLayout, this cast throws ClassCastException rather than
      // the missing-view error.
      LinearLayout tourItem = (LinearLayout) rootView;

      id = R.id.tourmedia;
      ImageView tourmedia = ViewBindings.findChildViewById(rootView, id);
      if (tourmedia == null) {
        break missingId;
      }

      return new RvItemAreaTourBinding((LinearLayout) rootView, minPrice, title, tourItem, tourmedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
