/*
 * Provides the same five typed fields as RvItemFollowingBinding (two MaterialButtons, a photo, a
 * progress bar and a username) for the separate rv_item_following_not_active layout. Creation runs
 * inflate, then optional attachment to a parent, then bind. bind alone validates the view tree: it
 * resolves the children in a fixed order and raises NullPointerException with the resource name of
 * the first one absent. A binding that is built successfully holds only non-null views and never
 * reassigns them.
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

public final class RvItemFollowingNotActiveBinding implements ViewBinding {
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
   * Private, so every instance passes through the null checks in bind.
   */
  private RvItemFollowingNotActiveBinding(@NonNull RelativeLayout rootView,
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
  public static RvItemFollowingNotActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemFollowingNotActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the returned view is the layout root, while the
    // parent, when present, still supplies layout parameters.
    View root = inflater.inflate(R.layout.rv_item_following_not_active, parent, false);
    // Explicit attachment; parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFollowingNotActiveBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnMessage;
      MaterialButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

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

      // Casting the root requires the layout's top-level view to be a RelativeLayout; any other
      // type throws ClassCastException even after all children were found.
      return new RvItemFollowingNotActiveBinding((RelativeLayout) rootView, btnMessage,
          btnUnfollow, imgUserPhoto, prgBar, txtUsername);
    }
    // If only txtUsername is absent, all four earlier lookups succeed, id ends as
    // R.id.txtUsername, and that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
