/*
 * Binds one row of rv_item_follow_sugestions: a follow button, a done image, a progress bar, the
 * username and points texts and the user icon under a LinearLayout root. bind looks up these six
 * children by id in declaration order and builds the holder only when all are found. Both inflate
 * overloads inflate the layout and route through bind.
 */
package org.selleza.mobapp.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class RvItemFollowSugestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final TextView txtUsername;

  /**
   * The field name differs from its id: bind looks this view up under R.id.user_icon.
   */
  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userPoints;

  private RvItemFollowSugestionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnFollow, @NonNull ImageView imgDone, @NonNull ProgressBar prgBar,
      @NonNull TextView txtUsername, @NonNull ImageView userIcon, @NonNull TextView userPoints) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.imgDone = imgDone;
    this.prgBar = prgBar;
    this.txtUsername = txtUsername;
    this.userIcon = userIcon;
    this.userPoints = userPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemFollowSugestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root stays detached until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static RvItemFollowSugestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row's own root, which bind casts; adding it to parent is
    // a separate step taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_follow_sugestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemFollowSugestionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing view's id for the error path; with
    // both btnFollow and prgBar missing, only btnFollow is reported.
    missingId: {
      id = R.id.btnFollow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.prgBar;
      // The lookup result is cast on assignment, so a view with this id that is not a ProgressBar
      // throws ClassCastException instead of the missing-view error.
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userPoints;
      TextView userPoints = ViewBindings.findChildViewById(rootView, id);
      if (userPoints == null) {
        break missingId;
      }

      // The root is cast only here, after all six children are found; a root that is not a
      // LinearLayout throws ClassCastException.
      return new RvItemFollowSugestionsBinding((LinearLayout) rootView, btnFollow, imgDone, prgBar,
          txtUsername, userIcon, userPoints);
    }
    // For example, if only userPoints is absent, id equals R.id.userPoints here and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
