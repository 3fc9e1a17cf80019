/*
 * Binds the activity_act_tour_addresses layout: a content container, departure and return address
 * texts with a title for the return address, and an osmdroid MapView. inflate builds the tree and
 * bind looks up the five children, constructing an instance only when all are present. The root is
 * a LinearLayout, so getRoot and the constructor use that type.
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

public final class ActivityActTourAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView departureAddr;

  /**
   * Holds the osmdroid MapView; the field is never null because bind stops before construction if
   * osm_map is missing.
   */
  @NonNull
  public final MapView osmMap;

  @NonNull
  public final TextView returnAddr;

  @NonNull
  public final TextView returnAddrTitle;

  /**
   * Reachable only from bind, so all five child fields are set together from one root.
   */
  private ActivityActTourAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView departureAddr, @NonNull MapView osmMap,
      @NonNull TextView returnAddr, @NonNull TextView returnAddrTitle) {
    this.rootView = rootView;
    this.content = content;
    this.departureAddr = departureAddr;
    this.osmMap = osmMap;
    this.returnAddr = returnAddr;
    this.returnAddrTitle = returnAddrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActTourAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActTourAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching by hand below keeps the layout root as the
    // view passed to bind.
    View root = inflater.inflate(R.layout.activity_act_tour_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActTourAddressesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.departure_addr;
      TextView departureAddr = ViewBindings.findChildViewById(rootView, id);
      if (departureAddr == null) {
        break missingId;
      }

      // The found view is assigned to a MapView variable, so a view of another class under osm_map
      // raises ClassCastException here.
      id = R.id.osm_map;
      MapView osmMap = ViewBindings.findChildViewById(rootView, id);
      if (osmMap == null) {
        break missingId;
      }

      id = R.id.return_addr;
      TextView returnAddr = ViewBindings.findChildViewById(rootView, id);
      if (returnAddr == null) {
        break missingId;
      }

      id = R.id.return_addr_title;
      TextView returnAddrTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnAddrTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, matching the rootView field type.
      return new ActivityActTourAddressesBinding((LinearLayout) rootView, content, departureAddr,
          osmMap, returnAddr, returnAddrTitle);
    }
    // With content and departure_addr found but osm_map absent, id ends as R.id.osm_map and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
