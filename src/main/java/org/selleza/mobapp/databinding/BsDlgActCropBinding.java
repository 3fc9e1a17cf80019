/*
 * Binds the bs_dlg_act_crop layout, a LinearLayout root, to five typed fields. They are two
 * LinearLayout rows named for image capture and gallery picking, a gallery ImageView, a title
 * TextView and a divider held as a plain View. inflate loads the layout and passes the root to
 * bind, which requires all five IDs and throws NullPointerException naming the first one not
 * found.
 */
package org.selleza.mobapp.databinding;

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

public final class BsDlgActCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout captureImage;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final TextView leaderTitle;

  /**
   * Declared as plain View, so whatever widget carries this ID satisfies the lookup; only its
   * absence can make the lookup fail.
   */
  @NonNull
  public final View leaderTourDiv;

  @NonNull
  public final LinearLayout pickGallery;

  private BsDlgActCropBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout captureImage, @NonNull ImageView imgGallery,
      @NonNull TextView leaderTitle, @NonNull View leaderTourDiv,
      @NonNull LinearLayout pickGallery) {
    this.rootView = rootView;
    this.captureImage = captureImage;
    this.imgGallery = imgGallery;
    this.leaderTitle = leaderTitle;
    this.leaderTourDiv = leaderTourDiv;
    this.pickGallery = pickGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDlgActCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgActCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the layout's LinearLayout rather than the parent;
    // it is added to parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.bs_dlg_act_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsDlgActCropBinding bind(@NonNull View rootView) {
    // Updated before each of the five lookups; if capture_image is present but imgGallery is
    // missing, the exception reports imgGallery.
    int id;
    missingId: {
      id = R.id.capture_image;
      LinearLayout captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.leader_title;
      TextView leaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaderTitle == null) {
        break missingId;
      }

      id = R.id.leader_tour_div;
      View leaderTourDiv = ViewBindings.findChildViewById(rootView, id);
      if (leaderTourDiv == null) {
        break missingId;
      }

      id = R.id.pick_gallery;
      LinearLayout pickGallery = ViewBindings.findChildViewById(rootView, id);
      if (pickGallery == null) {
        break missingId;
      }

      // All five views were found; the root must also be a LinearLayout or this cast throws
      // ClassCastException.
      return new BsDlgActCropBinding((LinearLayout) rootView, captureImage, imgGallery, leaderTitle,
          leaderTourDiv, pickGallery);
    }
    // The error names the view by resource name, for example
    // org.selleza.mobapp:id/pick_gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
