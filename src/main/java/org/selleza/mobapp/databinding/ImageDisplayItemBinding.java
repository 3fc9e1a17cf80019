/*
 * Wraps the image_display_item layout, a ConstraintLayout holding one image. bind takes the root
 * itself as imgDisplayItem and looks up img_item beneath it. Callers get both the container and
 * the image as final fields.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ImageDisplayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. The layout's root has this id, so it is bound by cast, not
   * searched for.
   */
  @NonNull
  public final ConstraintLayout imgDisplayItem;

  @NonNull
  public final ImageView imgItem;

  private ImageDisplayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imgDisplayItem, @NonNull ImageView imgItem) {
    this.rootView = rootView;
    this.imgDisplayItem = imgDisplayItem;
    this.imgItem = imgItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDisplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is returned and passed to bind; with
    // attachToParent true a null parent throws.
    View root = inflater.inflate(R.layout.image_display_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDisplayItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast fails with ClassCastException before any lookup if the view is not a
      // ConstraintLayout.
      ConstraintLayout imgDisplayItem = (ConstraintLayout) rootView;
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      return new ImageDisplayItemBinding((ConstraintLayout) rootView, imgDisplayItem, imgItem);
    }
    // Only a missing img_item reaches here, because the root itself needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
