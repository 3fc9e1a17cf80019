/*
 * Inflates the upload_preview_thumb layout and keeps typed references to its root CardView and
 * five child views. The inflate overloads build the view tree and pass it to bind, which looks up
 * each child by ID in a fixed order and calls the private constructor only when every child is
 * found. Otherwise bind throws a NullPointerException naming the first ID it could not find. The
 * root is exposed both through getRoot and as thumbCardview, which hold the same object.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class UploadPreviewThumbBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeIc;

  @NonNull
  public final TextView prevIndex;

  @NonNull
  public final CardView thumbCardview;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView thumbIndex;

  @NonNull
  public final CardView thumbRemove;

  private UploadPreviewThumbBinding(@NonNull CardView rootView, @NonNull ImageView closeIc,
      @NonNull TextView prevIndex, @NonNull CardView thumbCardview, @NonNull ImageView thumbImage,
      @NonNull TextView thumbIndex, @NonNull CardView thumbRemove) {
    this.rootView = rootView;
    this.closeIc = closeIc;
    this.prevIndex = prevIndex;
    this.thumbCardview = thumbCardview;
    this.thumbImage = thumbImage;
    this.thumbIndex = thumbIndex;
    this.thumbRemove = thumbRemove;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadPreviewThumbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadPreviewThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies layout parameters and the view is added explicitly below; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.upload_preview_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPreviewThumbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, and the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.close_ic;
      ImageView closeIc = ViewBindings.findChildViewById(rootView, id);
      if (closeIc == null) {
        break missingId;
      }

      id = R.id.prev_index;
      TextView prevIndex = ViewBindings.findChildViewById(rootView, id);
      if (prevIndex == null) {
        break missingId;
      }

      // The root itself is the card, so this cast throws ClassCastException if the given view is
      // not a CardView.
      CardView thumbCardview = (CardView) rootView;

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.thumb_index;
      TextView thumbIndex = ViewBindings.findChildViewById(rootView, id);
      if (thumbIndex == null) {
        break missingId;
      }

      id = R.id.thumb_remove;
      CardView thumbRemove = ViewBindings.findChildViewById(rootView, id);
      if (thumbRemove == null) {
        break missingId;
      }

      return new UploadPreviewThumbBinding((CardView) rootView, closeIc, prevIndex, thumbCardview,
          thumbImage, thumbIndex, thumbRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
