/*
 * Holds the three required child views of the activity_act_booking_address_map layout as typed
 * fields, namely a LinearLayout, an osmdroid MapView and a TextView, found once through bind. The
 * inflate methods create the tree and pass its root to bind, which throws naming the first missing
 * ID if any lookup fails.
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

public final class ActivityActBookingAddressMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView pickupAddress;

  private ActivityActBookingAddressMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull MapView map, @NonNull TextView pickupAddress) {
    this.rootView = rootView;
    this.content = content;
    this.map = map;
    this.pickupAddress = pickupAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActBookingAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActBookingAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root; with true it would return the
    // parent, and bind would search the parent's tree instead.
    View root = inflater.inflate(R.layout.activity_act_booking_address_map, parent, false);
    // Attaching dereferences parent, so a null parent with attachToParent set throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActBookingAddressMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's ID,
    // skipping the return.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.pickupAddress;
      TextView pickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivityActBookingAddressMapBinding((LinearLayout) rootView, content, map,
          pickupAddress);
    }
    // The resolved resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
