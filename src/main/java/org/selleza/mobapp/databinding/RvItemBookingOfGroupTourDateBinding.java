/*
 * Gives typed access to the rv_item_booking_of_group_tour_date layout: the booking id and
 * passenger name texts, the reserve count button, the sender container and the root card. Both
 * inflate overloads produce the view tree and pass it to bind. bind resolves each child by id in a
 * fixed order and builds the holder only once every one is present, so every public field is
 * non-null afterwards.
 */
package org.selleza.mobapp.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class RvItemBookingOfGroupTourDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookingId;

  /**
   * Refers to the root RelativeLayout itself, the same object getRoot returns, not to a child
   * found by id.
   */
  @NonNull
  public final RelativeLayout cardItem;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final MaterialButton reserveCount;

  @NonNull
  public final RelativeLayout senderContain;

  private RvItemBookingOfGroupTourDateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookingId, @NonNull RelativeLayout cardItem,
      @NonNull TextView passengerName, @NonNull MaterialButton reserveCount,
      @NonNull RelativeLayout senderContain) {
    this.rootView = rootView;
    this.bookingId = bookingId;
    this.cardItem = cardItem;
    this.passengerName = passengerName;
    this.reserveCount = reserveCount;
    this.senderContain = senderContain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemBookingOfGroupTourDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not resolved against any container,
    // and the returned view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static RvItemBookingOfGroupTourDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent; adding it
    // to the parent, if requested, is a separate step so it is added at most once.
    View root = inflater.inflate(R.layout.rv_item_booking_of_group_tour_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemBookingOfGroupTourDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order booking_id, passengerName, reserveCount, senderContain, and when
    // several are absent only the first one reached is reported.
    missingId: {
      id = R.id.booking_id;
      TextView bookingId = ViewBindings.findChildViewById(rootView, id);
      if (bookingId == null) {
        break missingId;
      }

      RelativeLayout cardItem = (RelativeLayout) rootView;

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.reserveCount;
      // The lookup result is cast on assignment, so a view with this id that is not a
      // MaterialButton raises ClassCastException here instead of the missing-view error.
      MaterialButton reserveCount = ViewBindings.findChildViewById(rootView, id);
      if (reserveCount == null) {
        break missingId;
      }

      id = R.id.senderContain;
      RelativeLayout senderContain = ViewBindings.findChildViewById(rootView, id);
      if (senderContain == null) {
        break missingId;
      }

      return new RvItemBookingOfGroupTourDateBinding((RelativeLayout) rootView, bookingId, cardItem,
          passengerName, reserveCount, senderContain);
    }
    // Reached only through a break; getResourceName turns the numeric id kept in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
