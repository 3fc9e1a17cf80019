/*
 * Wraps the activity_main layout, rooted at a LinearLayout, with references to a
 * BottomNavigationView and a FrameLayout. The inflate overloads create the tree and pass it to
 * bind, which finds btm_nav_view and then fl_wrapper. It builds the instance only when both exist
 * and otherwise throws a NullPointerException naming the missing id. The profile binding uses the
 * same two ids, and each binding resolves them only within the root it is given.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.selleza.mobapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView btmNavView;

  @NonNull
  public final FrameLayout flWrapper;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView btmNavView, @NonNull FrameLayout flWrapper) {
    this.rootView = rootView;
    this.btmNavView = btmNavView;
    this.flWrapper = flWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent is used only for layout params; the root is added to it below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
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

      return new ActivityMainBinding((LinearLayout) rootView, btmNavView, flWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
