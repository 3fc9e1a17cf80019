/*
 * Gives typed access to the views of the bs_dlg_map layout, whose root is a LinearLayout. The
 * inflate overloads turn the layout into a view tree and pass it to bind. bind looks up six child
 * views, one of them an osmdroid MapView, and builds the holder only if all six are found;
 * otherwise it throws. So every public field is non-null once an instance exists.
 */
package org.selleza.mobapp.databinding;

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

import org.selleza.mobapp.R;
import org.osmdroid.views.MapView;

public final class BsDlgMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView departureAddr;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final MapView osmMap;

  @NonNull
  public final ProgressBar progressBar;

  private BsDlgMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LinearLayout content, @NonNull TextView departureAddr, @NonNull LinearLayout loading,
      @NonNull MapView osmMap, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.content = content;
    this.departureAddr = departureAddr;
    this.loading = loading;
    this.osmMap = osmMap;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDlgMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens in the next step. With
    // attachToParent false, the returned root is left detached for the caller to place.
    View root = inflater.inflate(R.layout.bs_dlg_map, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsDlgMapBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.departureAddr;
      TextView departureAddr = rootView.findViewById(id);
      if (departureAddr == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.osmMap;
      // The MapView is found like any other view. bind only fetches it and does not configure the
      // map, so that work is left to whoever uses osmMap.
      MapView osmMap = rootView.findViewById(id);
      if (osmMap == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the top view of the tree is not a LinearLayout.
      return new BsDlgMapBinding((LinearLayout) rootView, closeBtn, content, departureAddr, loading,
          osmMap, progressBar);
    }
    // id holds the last id tried, which is the missing one. For example, with no progressBar in
    // the tree, the message ends with the resource name of R.id.progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
