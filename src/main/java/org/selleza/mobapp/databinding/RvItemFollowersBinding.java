/*
 * Gives typed access to the root RelativeLayout of the rv_item_followers layout and to five
 * required children: a message button, a user photo, a progress bar, a star image and a username
 * text. Both inflate overloads end in the three-argument one, which inflates the layout, adds it
 * to the parent only on request, and passes its root to bind. bind looks up every child under that
 * root and either builds the immutable holder or throws NullPointerException naming the first ID
 * it could not find.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class RvItemFollowersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnMessage;

  @NonNull
  public final ImageView imgUserPhoto;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private, so instances come only from bind, after each child has been checked for null.
   */
  private RvItemFollowersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnMessage, @NonNull ImageView imgUserPhoto,
      @NonNull ProgressBar prgBar, @NonNull ImageView star, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.imgUserPhoto = imgUserPhoto;
    this.prgBar = prgBar;
    this.star = star;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root rather than the
    // parent; the parent still supplies layout parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.rv_item_followers, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload passes null
    // with false and so never enters this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFollowersBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnMessage;
      MaterialButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.imgUserPhoto;
      ImageView imgUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      return new RvItemFollowersBinding((RelativeLayout) rootView, btnMessage, imgUserPhoto,
          prgBar, star, txtUsername);
    }
    // Reached only through a break, so id holds the ID of the first missing child; if btnMessage
    // and imgUserPhoto are found but prgBar is not, the message carries the resource name of
    // prgBar, and star and txtUsername are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
