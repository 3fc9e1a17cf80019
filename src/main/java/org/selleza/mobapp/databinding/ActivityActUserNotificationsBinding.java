/*
 * Binds the activity_act_user_notifications layout, rooted at a ConstraintLayout, to three typed
 * references: a LinearLayout section, a RecyclerView and a ProgressBar. Both inflate overloads end
 * in bind, which resolves the three ids in a fixed order and stops at the first one not found.
 * Only when all three resolve does it call the private constructor, so a returned binding never
 * has a null field.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ActivityActUserNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noNotifsSection;

  @NonNull
  public final RecyclerView notifsRv;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityActUserNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noNotifsSection, @NonNull RecyclerView notifsRv,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.noNotifsSection = noNotifsSection;
    this.notifsRv = notifsRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActUserNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActUserNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so inflation can read layout params from it
    // without adding the view; attaching happens just below, and only when asked.
    View root = inflater.inflate(R.layout.activity_act_user_notifications, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActUserNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.noNotifsSection;
      LinearLayout noNotifsSection = ViewBindings.findChildViewById(rootView, id);
      if (noNotifsSection == null) {
        break missingId;
      }

      id = R.id.notifsRv;
      RecyclerView notifsRv = ViewBindings.findChildViewById(rootView, id);
      // Example: with noNotifsSection found but notifsRv missing, id still holds R.id.notifsRv at
      // the break, so the exception names notifsRv and progressBar is never looked up.
      if (notifsRv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityActUserNotificationsBinding((ConstraintLayout) rootView, noNotifsSection,
          notifsRv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
