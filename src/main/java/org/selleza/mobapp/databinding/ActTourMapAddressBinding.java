/*
 * Gives typed access to a LinearLayout screen showing a departure address, an osmdroid map and a
 * return address. bind looks up the three children by id in that order and builds the holder only
 * if all are present. Both inflate overloads end in bind, and getRoot returns the cast root.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;
import org.osmdroid.views.MapView;

public final class ActTourMapAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView departureAddr;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView returnAddr;

  private ActTourMapAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView departureAddr, @NonNull MapView map, @NonNull TextView returnAddr) {
    this.rootView = rootView;
    this.departureAddr = departureAddr;
    this.map = map;
    this.returnAddr = returnAddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTourMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTourMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment forced to false and then adding the view by hand keeps the
    // parent's layout params while still letting the caller choose whether to attach. With the
    // single-argument overload the parent is null, so the root's XML layout params are not
    // resolved against any parent.
    View root = inflater.inflate(R.layout.act_tour_map_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTourMapAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.departureAddr;
      TextView departureAddr = ViewBindings.findChildViewById(rootView, id);
      if (departureAddr == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.returnAddr;
      TextView returnAddr = ViewBindings.findChildViewById(rootView, id);
      if (returnAddr == null) {
        break missingId;
      }

      return new ActTourMapAddressBinding((LinearLayout) rootView, departureAddr, map, returnAddr);
    }
    // This line is reached only after a break. For example, if the map view is absent, id still
    // holds R.id.map and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
