/*
 * Binds the rv_item_followers_not_active layout to typed fields with the same five children and
 * types as RvItemFollowersBinding, but inflates a separate layout resource. inflate creates the
 * view tree detached, attaches it only when asked, and defers to bind. bind resolves btnMessage,
 * imgUserPhoto, prgBar, star and txtUsername in that order and stops at the first absent one with
 * NullPointerException. The fields are public and final, so a binding is filled once and
 * afterwards only read.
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

public final class RvItemFollowersNotActiveBinding implements ViewBinding {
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
   * Reachable only from bind, which passes views it has already confirmed are non-null.
   */
  private RvItemFollowersNotActiveBinding(@NonNull RelativeLayout rootView,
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
  public static RvItemFollowersNotActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemFollowersNotActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout parameters and keeps the
    // returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.rv_item_followers_not_active, parent, false);
    // With attachToParent true and a null parent, addView is called on null, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFollowersNotActiveBinding bind(@NonNull View rootView) {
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

      // The root is cast to RelativeLayout only after all five lookups succeed; a layout whose
      // top-level view has another type throws ClassCastException here instead.
      return new RvItemFollowersNotActiveBinding((RelativeLayout) rootView, btnMessage,
          imgUserPhoto, prgBar, star, txtUsername);
    }
    // id was last set just before the failing lookup; for example, a missing star leaves id as
    // R.id.star, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
