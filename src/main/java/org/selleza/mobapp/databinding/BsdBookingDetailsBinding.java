/*
 * Gives typed access to the views of layout bsd_booking_details: text fields for booking and
 * contact data, copy and message controls, email and mobile sections and a passenger list. Either
 * inflate overload builds the tree and passes its root to bind. bind checks fifteen ids in a fixed
 * order, throws a NullPointerException naming the first absent one, and otherwise calls the
 * private constructor. Filling the text, icons and list is left to the caller.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

/**
 * Holds only final view references; each bind call creates a new instance, and the fields never
 * change after construction.
 */
public final class BsdBookingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingConfirmationStatus;

  @NonNull
  public final TextView bookingId;

  @NonNull
  public final ScrollView bsdContent;

  @NonNull
  public final TextView copyEmail;

  @NonNull
  public final TextView copyMobile;

  @NonNull
  public final RelativeLayout emailSection;

  @NonNull
  public final ImageView messageUser;

  @NonNull
  public final RelativeLayout mobileSection;

  /**
   * bind attaches no adapter, so passenger rows appear only once the caller sets one.
   */
  @NonNull
  public final RecyclerView passengersRv;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final ImageView userEmailIc;

  @NonNull
  public final TextView userMobile;

  @NonNull
  public final ImageView userMobileIc;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Private; reached only from bind after all fifteen lookups have returned non-null views.
   */
  private BsdBookingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingConfirmationStatus, @NonNull TextView bookingId,
      @NonNull ScrollView bsdContent, @NonNull TextView copyEmail, @NonNull TextView copyMobile,
      @NonNull RelativeLayout emailSection, @NonNull ImageView messageUser,
      @NonNull RelativeLayout mobileSection, @NonNull RecyclerView passengersRv,
      @NonNull TextView userEmail, @NonNull ImageView userEmailIc, @NonNull TextView userMobile,
      @NonNull ImageView userMobileIc, @NonNull TextView userName, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.bookingConfirmationStatus = bookingConfirmationStatus;
    this.bookingId = bookingId;
    this.bsdContent = bsdContent;
    this.copyEmail = copyEmail;
    this.copyMobile = copyMobile;
    this.emailSection = emailSection;
    this.messageUser = messageUser;
    this.mobileSection = mobileSection;
    this.passengersRv = passengersRv;
    this.userEmail = userEmail;
    this.userEmailIc = userEmailIc;
    this.userMobile = userMobile;
    this.userMobileIc = userMobileIc;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  /**
   * Returns the root view given to bind, narrowed to LinearLayout by the cast there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, while parent, if given,
    // still provides LayoutParams; attaching happens by hand below.
    View root = inflater.inflate(R.layout.bsd_booking_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all fifteen ids with views of the declared types. A
   * mismatch throws ClassCastException at the assignment or at the final cast.
   */
  @NonNull
  public static BsdBookingDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bookingConfirmationStatus;
      TextView bookingConfirmationStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmationStatus == null) {
        break missingId;
      }

      id = R.id.bookingId;
      TextView bookingId = ViewBindings.findChildViewById(rootView, id);
      if (bookingId == null) {
        break missingId;
      }

      id = R.id.bsdContent;
      ScrollView bsdContent = ViewBindings.findChildViewById(rootView, id);
      if (bsdContent == null) {
        break missingId;
      }

      id = R.id.copyEmail;
      TextView copyEmail = ViewBindings.findChildViewById(rootView, id);
      if (copyEmail == null) {
        break missingId;
      }

      id = R.id.copyMobile;
      TextView copyMobile = ViewBindings.findChildViewById(rootView, id);
      if (copyMobile == null) {
        break missingId;
      }

      id = R.id.emailSection;
      RelativeLayout emailSection = ViewBindings.findChildViewById(rootView, id);
      if (emailSection == null) {
        break missingId;
      }

      id = R.id.messageUser;
      ImageView messageUser = ViewBindings.findChildViewById(rootView, id);
      if (messageUser == null) {
        break missingId;
      }

      id = R.id.mobileSection;
      RelativeLayout mobileSection = ViewBindings.findChildViewById(rootView, id);
      if (mobileSection == null) {
        break missingId;
      }

      id = R.id.passengersRv;
      RecyclerView passengersRv = ViewBindings.findChildViewById(rootView, id);
      if (passengersRv == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userEmail_ic;
      ImageView userEmailIc = ViewBindings.findChildViewById(rootView, id);
      if (userEmailIc == null) {
        break missingId;
      }

      id = R.id.userMobile;
      TextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.userMobile_ic;
      ImageView userMobileIc = ViewBindings.findChildViewById(rootView, id);
      if (userMobileIc == null) {
        break missingId;
      }

      // R.id.user_name and R.id.user_photo are the same constants the tour holder binding uses;
      // only the root being searched decides which views match.
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // If user_photo alone is absent, the first fourteen lookups succeed and the break leaves id
      // = R.id.user_photo, so the message names user_photo.
      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      return new BsdBookingDetailsBinding((LinearLayout) rootView, bookingConfirmationStatus,
          bookingId, bsdContent, copyEmail, copyMobile, emailSection, messageUser, mobileSection,
          passengersRv, userEmail, userEmailIc, userMobile, userMobileIc, userName, userPhoto);
    }
    // getResourceName gives the package:id/entry form, e.g. package:id/user_photo, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
