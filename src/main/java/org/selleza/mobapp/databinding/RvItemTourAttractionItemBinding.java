/*
 * Binds the rv_item_tour_attraction_item layout, a MaterialCardView root with one title TextView,
 * to typed fields; bind checks for the title and throws with its id name if it is absent.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.selleza.mobapp.R;

public final class RvItemTourAttractionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView title;

  /**
   * Same object as the root view, set from rootView in bind rather than found by id.
   */
  @NonNull
  public final MaterialCardView tourCard;

  private RvItemTourAttractionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView title, @NonNull MaterialCardView tourCard) {
    this.rootView = rootView;
    this.title = title;
    this.tourCard = tourCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTourAttractionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTourAttractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_tour_attraction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTourAttractionItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can break on is R.id.title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root directly; a root of another type throws ClassCastException here, before the
      // binding is built.
      MaterialCardView tourCard = (MaterialCardView) rootView;

      return new RvItemTourAttractionItemBinding((MaterialCardView) rootView, title, tourCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
