/*
 * Wraps the activity_act_user_profile layout, rooted at a RelativeLayout, with final references to
 * a BottomNavigationView, a FrameLayout and a ProgressBar. inflate builds the tree without
 * attaching it to a parent during inflation and then calls bind. bind resolves the ids in the
 * order btm_nav_view, fl_wrapper, prgBar and builds the instance only when all three are found. A
 * missing view ends in a NullPointerException carrying the resource name of the first id that
 * failed.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.selleza.mobapp.R;

public final class ActivityActUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView btmNavView;

  @NonNull
  public final FrameLayout flWrapper;

  @NonNull
  public final ProgressBar prgBar;

  private ActivityActUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView btmNavView, @NonNull FrameLayout flWrapper,
      @NonNull ProgressBar prgBar) {
    this.rootView = rootView;
    this.btmNavView = btmNavView;
    this.flWrapper = flWrapper;
    this.prgBar = prgBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the LayoutInflater from adding the root itself, so the returned view is
    // the inflated root and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_act_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btm_nav_view;
      BottomNavigationView btmNavView = ViewBindings.findChildViewById(rootView, id);
      if (btmNavView == null) {
        break missingId;
      }

      id = R.id.fl_wrapper;
      FrameLayout flWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flWrapper == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree given to bind has a root other than a
      // RelativeLayout, even when every child was found.
      return new ActivityActUserProfileBinding((RelativeLayout) rootView, btmNavView, flWrapper,
          prgBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
