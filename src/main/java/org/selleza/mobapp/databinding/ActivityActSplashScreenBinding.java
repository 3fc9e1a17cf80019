/*
 * Binds the activity_act_splash_screen layout, holding its app icon, progress bar and
 * refresh-connection button. inflate builds the tree and passes its root to bind, which looks up
 * the three children in order and builds an instance only when all exist. If any is absent, bind
 * throws an exception with that view's resource name.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class ActivityActSplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton refreshConnection;

  /**
   * Only bind calls this, after all three lookups succeed, so none of the fields is ever null.
   */
  private ActivityActSplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton refreshConnection) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.progressBar = progressBar;
    this.refreshConnection = refreshConnection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attachment happens below so that the
    // layout root is what gets bound.
    View root = inflater.inflate(R.layout.activity_act_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActSplashScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The check order sets which ID is reported: if both app_icon and progressBar are missing,
      // only app_icon appears in the message.
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshConnection;
      MaterialButton refreshConnection = ViewBindings.findChildViewById(rootView, id);
      if (refreshConnection == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; the cast fails with ClassCastException otherwise.
      return new ActivityActSplashScreenBinding((ConstraintLayout) rootView, appIcon, progressBar,
          refreshConnection);
    }
    // The message carries the full resource name, such as one ending in id/refreshConnection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
