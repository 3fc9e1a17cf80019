/*
 * Wraps the rv_item_following layout, whose root RelativeLayout holds two Material buttons for
 * messaging and unfollowing, a photo, a progress bar and a username text. The inflate overloads
 * build the tree and hand its root to bind. bind checks the five children one by one and returns a
 * holder whose public final fields give direct access to them, or throws NullPointerException
 * naming the first child it could not find. getRoot returns the root already typed as
 * RelativeLayout.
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

public final class RvItemFollowingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnMessage;

  @NonNull
  public final MaterialButton btnUnfollow;

  @NonNull
  public final ImageView imgUserPhoto;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private; bind is the only place that constructs instances, and it does so only after
   * validating every argument.
   */
  private RvItemFollowingBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnMessage, @NonNull MaterialButton btnUnfollow,
      @NonNull ImageView imgUserPhoto, @NonNull ProgressBar prgBar,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.btnUnfollow = btnUnfollow;
    this.imgUserPhoto = imgUserPhoto;
    this.prgBar = prgBar;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value equal to the layout root; the parent is still used
    // to build layout parameters.
    View root = inflater.inflate(R.layout.rv_item_following, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFollowingBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnMessage;
      MaterialButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      // btnUnfollow is checked second; if it is missing, id is R.id.btnUnfollow when the labeled
      // block is left, and the remaining three lookups are skipped.
      id = R.id.btnUnfollow;
      MaterialButton btnUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfollow == null) {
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

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      return new RvItemFollowingBinding((RelativeLayout) rootView, btnMessage, btnUnfollow,
          imgUserPhoto, prgBar, txtUsername);
    }
    // Turns the integer ID into its resource name so the exception message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
