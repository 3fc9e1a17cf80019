/*
 * Binds the activity_act_private_booking_info layout, whose root is a ConstraintLayout, to 45
 * typed child views plus the root. inflate loads the layout without attaching it, adds it to the
 * parent only on request and passes the root to bind. bind checks every child ID in one fixed
 * sequence, throws on the first one absent, and otherwise builds an immutable holder through the
 * private constructor. The fields, the constructor parameters and the bind lookups all follow the
 * same order, and callers read the public final fields directly after binding.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.selleza.mobapp.R;

public final class ActivityActPrivateBookingInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so a layout whose root is
   * another class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields from here on follow the same order as the constructor parameters and the lookups in
   * bind; keep the three lists in step when adding a view, because the constructor takes 46
   * positional arguments, many of the same type, and a swapped pair of same-typed views would
   * compile and silently bind the wrong widgets.
   */
  @NonNull
  public final TextView addressContactDetails;

  @NonNull
  public final MaterialCardView addressSection;

  @NonNull
  public final TextView bookInfoId;

  @NonNull
  public final TextView bookInfoIdTitle;

  @NonNull
  public final TextView communicationTel;

  @NonNull
  public final TextView communicationTelTitle;

  @NonNull
  public final MaterialButton confirmBookingBtn;

  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final LinearLayout dateConfirmationButtons;

  @NonNull
  public final ProgressBar dateConfirmationProgressBar;

  @NonNull
  public final LinearLayout dateConfirmedSection;

  @NonNull
  public final LinearLayout dateDeclinedSection;

  @NonNull
  public final MaterialCardView dateSection;

  @NonNull
  public final TextView dateSectionTitle;

  @NonNull
  public final MaterialButton denyBookingBtn;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView extraDesc;

  @NonNull
  public final TextView extraDescTitle;

  /**
   * Declared as RelativeLayout, so the view with ID header must be a RelativeLayout or a subclass;
   * any other class fails with ClassCastException at its lookup in bind.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView noPassengers;

  @NonNull
  public final MaterialButton openMap;

  @NonNull
  public final RelativeLayout passengers;

  @NonNull
  public final RecyclerView passengersRv;

  @NonNull
  public final MaterialCardView passengersSection;

  @NonNull
  public final TextView passengersTitle;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final RelativeLayout paySection;

  @NonNull
  public final TextView payText;

  @NonNull
  public final MaterialCardView paymentSection;

  @NonNull
  public final TextView paymentSectionTitle;

  @NonNull
  public final LinearLayout paymentStatusSection;

  @NonNull
  public final TextView pickupAddress;

  @NonNull
  public final TextView pickupAddressTitle;

  @NonNull
  public final TextView pickupHotelName;

  @NonNull
  public final TextView pickupHotelNameTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView requestDateTime;

  @NonNull
  public final TextView requestDateTimeTitle;

  @NonNull
  public final LinearLayout resultNotPaidSection;

  @NonNull
  public final LinearLayout resultSuccessSection;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView successMsg;

  @NonNull
  public final TextView tourTitle;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each field is final and set once here.
   */
  private ActivityActPrivateBookingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressContactDetails, @NonNull MaterialCardView addressSection,
      @NonNull TextView bookInfoId, @NonNull TextView bookInfoIdTitle,
      @NonNull TextView communicationTel, @NonNull TextView communicationTelTitle,
      @NonNull MaterialButton confirmBookingBtn, @NonNull ScrollView contentSv,
      @NonNull LinearLayout dateConfirmationButtons,
      @NonNull ProgressBar dateConfirmationProgressBar,
      @NonNull LinearLayout dateConfirmedSection, @NonNull LinearLayout dateDeclinedSection,
      @NonNull MaterialCardView dateSection, @NonNull TextView dateSectionTitle,
      @NonNull MaterialButton denyBookingBtn, @NonNull TextView errorMsg,
      @NonNull TextView extraDesc, @NonNull TextView extraDescTitle, @NonNull RelativeLayout header,
      @NonNull TextView noPassengers, @NonNull MaterialButton openMap,
      @NonNull RelativeLayout passengers, @NonNull RecyclerView passengersRv,
      @NonNull MaterialCardView passengersSection, @NonNull TextView passengersTitle,
      @NonNull MaterialButton payBtn, @NonNull RelativeLayout paySection, @NonNull TextView payText,
      @NonNull MaterialCardView paymentSection, @NonNull TextView paymentSectionTitle,
      @NonNull LinearLayout paymentStatusSection, @NonNull TextView pickupAddress,
      @NonNull TextView pickupAddressTitle, @NonNull TextView pickupHotelName,
      @NonNull TextView pickupHotelNameTitle, @NonNull TextView price,
      @NonNull TextView priceTitle, @NonNull TextView requestDateTime,
      @NonNull TextView requestDateTimeTitle, @NonNull LinearLayout resultNotPaidSection,
      @NonNull LinearLayout resultSuccessSection, @NonNull TextView status,
      @NonNull TextView successMsg, @NonNull TextView tourTitle, @NonNull TextView userName) {
    this.rootView = rootView;
    this.addressContactDetails = addressContactDetails;
    this.addressSection = addressSection;
    this.bookInfoId = bookInfoId;
    this.bookInfoIdTitle = bookInfoIdTitle;
    this.communicationTel = communicationTel;
    this.communicationTelTitle = communicationTelTitle;
    this.confirmBookingBtn = confirmBookingBtn;
    this.contentSv = contentSv;
    this.dateConfirmationButtons = dateConfirmationButtons;
    this.dateConfirmationProgressBar = dateConfirmationProgressBar;
    this.dateConfirmedSection = dateConfirmedSection;
    this.dateDeclinedSection = dateDeclinedSection;
    this.dateSection = dateSection;
    this.dateSectionTitle = dateSectionTitle;
    this.denyBookingBtn = denyBookingBtn;
    this.errorMsg = errorMsg;
    this.extraDesc = extraDesc;
    this.extraDescTitle = extraDescTitle;
    this.header = header;
    this.noPassengers = noPassengers;
    this.openMap = openMap;
    this.passengers = passengers;
    this.passengersRv = passengersRv;
    this.passengersSection = passengersSection;
    this.passengersTitle = passengersTitle;
    this.payBtn = payBtn;
    this.paySection = paySection;
    this.payText = payText;
    this.paymentSection = paymentSection;
    this.paymentSectionTitle = paymentSectionTitle;
    this.paymentStatusSection = paymentStatusSection;
    this.pickupAddress = pickupAddress;
    this.pickupAddressTitle = pickupAddressTitle;
    this.pickupHotelName = pickupHotelName;
    this.pickupHotelNameTitle = pickupHotelNameTitle;
    this.price = price;
    this.priceTitle = priceTitle;
    this.requestDateTime = requestDateTime;
    this.requestDateTimeTitle = requestDateTimeTitle;
    this.resultNotPaidSection = resultNotPaidSection;
    this.resultSuccessSection = resultSuccessSection;
    this.status = status;
    this.successMsg = successMsg;
    this.tourTitle = tourTitle;
    this.userName = userName;
  }

  /**
   * Returns ConstraintLayout rather than plain View, so callers can use layout-specific methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPrivateBookingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not generated from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPrivateBookingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then calls addView itself, so bind always
    // receives this layout's own root; passing attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_act_private_booking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPrivateBookingInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup first stores its ID in id and breaks out of this labeled block on null, so the
    // code after the block always sees the ID of the first missing view.
    missingId: {
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches, which triggers the break.
      id = R.id.address_contact_details;
      TextView addressContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressContactDetails == null) {
        break missingId;
      }

      id = R.id.address_section;
      // The result is cast to the declared type on assignment; if the view with this ID exists but
      // is not a MaterialCardView, a ClassCastException escapes instead of the missing-view
      // message.
      MaterialCardView addressSection = ViewBindings.findChildViewById(rootView, id);
      if (addressSection == null) {
        break missingId;
      }

      // The R.id constants mix styles, such as bookInfo_id next to bookInfoId_title; each must
      // match its layout entry exactly, since renaming one in the layout alone turns that lookup
      // into a missing-view failure.
      id = R.id.bookInfo_id;
      TextView bookInfoId = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoId == null) {
        break missingId;
      }

      id = R.id.bookInfoId_title;
      TextView bookInfoIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoIdTitle == null) {
        break missingId;
      }

      id = R.id.communication_tel;
      TextView communicationTel = ViewBindings.findChildViewById(rootView, id);
      if (communicationTel == null) {
        break missingId;
      }

      id = R.id.communicationTel_title;
      TextView communicationTelTitle = ViewBindings.findChildViewById(rootView, id);
      if (communicationTelTitle == null) {
        break missingId;
      }

      id = R.id.confirm_booking_btn;
      MaterialButton confirmBookingBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBookingBtn == null) {
        break missingId;
      }

      // contentSv is typed ScrollView, so the layout entry with this ID must be a ScrollView or a
      // subclass for the assignment to succeed.
      id = R.id.content_sv;
      ScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.date_confirmation_buttons;
      LinearLayout dateConfirmationButtons = ViewBindings.findChildViewById(rootView, id);
      if (dateConfirmationButtons == null) {
        break missingId;
      }

      // The progress bar with this ID and the date confirmation buttons checked just before are
      // separate required views; removing either from the layout makes bind throw.
      id = R.id.date_confirmation_progress_bar;
      ProgressBar dateConfirmationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dateConfirmationProgressBar == null) {
        break missingId;
      }

      id = R.id.date_confirmed_section;
      LinearLayout dateConfirmedSection = ViewBindings.findChildViewById(rootView, id);
      if (dateConfirmedSection == null) {
        break missingId;
      }

      id = R.id.date_declined_section;
      LinearLayout dateDeclinedSection = ViewBindings.findChildViewById(rootView, id);
      if (dateDeclinedSection == null) {
        break missingId;
      }

      id = R.id.date_section;
      MaterialCardView dateSection = ViewBindings.findChildViewById(rootView, id);
      if (dateSection == null) {
        break missingId;
      }

      id = R.id.date_section_title;
      TextView dateSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateSectionTitle == null) {
        break missingId;
      }

      id = R.id.deny_booking_btn;
      MaterialButton denyBookingBtn = ViewBindings.findChildViewById(rootView, id);
      if (denyBookingBtn == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.extra_desc;
      TextView extraDesc = ViewBindings.findChildViewById(rootView, id);
      if (extraDesc == null) {
        break missingId;
      }

      id = R.id.extraDesc_title;
      TextView extraDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraDescTitle == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no_passengers;
      TextView noPassengers = ViewBindings.findChildViewById(rootView, id);
      if (noPassengers == null) {
        break missingId;
      }

      id = R.id.open_map;
      MaterialButton openMap = ViewBindings.findChildViewById(rootView, id);
      if (openMap == null) {
        break missingId;
      }

      // passengers and passengers_rv are distinct IDs with different declared types,
      // RelativeLayout and RecyclerView, and both are required here.
      id = R.id.passengers;
      RelativeLayout passengers = ViewBindings.findChildViewById(rootView, id);
      if (passengers == null) {
        break missingId;
      }

      id = R.id.passengers_rv;
      RecyclerView passengersRv = ViewBindings.findChildViewById(rootView, id);
      if (passengersRv == null) {
        break missingId;
      }

      id = R.id.passengers_section;
      MaterialCardView passengersSection = ViewBindings.findChildViewById(rootView, id);
      if (passengersSection == null) {
        break missingId;
      }

      id = R.id.passengers_title;
      TextView passengersTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengersTitle == null) {
        break missingId;
      }

      // Lookup order decides which ID the error names: if pay_btn, checked 26th, and user_name,
      // checked last, were both absent, the block breaks at pay_btn and reports only it; after
      // that one is restored, the next run reports user_name.
      id = R.id.pay_btn;
      MaterialButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_section;
      RelativeLayout paySection = ViewBindings.findChildViewById(rootView, id);
      if (paySection == null) {
        break missingId;
      }

      id = R.id.pay_text;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.payment_section;
      MaterialCardView paymentSection = ViewBindings.findChildViewById(rootView, id);
      if (paymentSection == null) {
        break missingId;
      }

      id = R.id.payment_section_title;
      TextView paymentSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSectionTitle == null) {
        break missingId;
      }

      id = R.id.payment_status_section;
      LinearLayout paymentStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusSection == null) {
        break missingId;
      }

      // IDs such as pickupAddress use camel case with no separator, unlike most IDs here, so the
      // constant name is the entry name unchanged.
      id = R.id.pickupAddress;
      TextView pickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddress == null) {
        break missingId;
      }

      id = R.id.pickupAddress_title;
      TextView pickupAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressTitle == null) {
        break missingId;
      }

      id = R.id.pickupHotelName;
      TextView pickupHotelName = ViewBindings.findChildViewById(rootView, id);
      if (pickupHotelName == null) {
        break missingId;
      }

      id = R.id.pickupHotelName_title;
      TextView pickupHotelNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupHotelNameTitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.requestDateTime;
      TextView requestDateTime = ViewBindings.findChildViewById(rootView, id);
      if (requestDateTime == null) {
        break missingId;
      }

      id = R.id.requestDateTime_title;
      TextView requestDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.result_not_paid_section;
      LinearLayout resultNotPaidSection = ViewBindings.findChildViewById(rootView, id);
      if (resultNotPaidSection == null) {
        break missingId;
      }

      id = R.id.result_success_section;
      LinearLayout resultSuccessSection = ViewBindings.findChildViewById(rootView, id);
      if (resultSuccessSection == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.success_msg;
      TextView successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      id = R.id.tour_title;
      TextView tourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tourTitle == null) {
        break missingId;
      }

      // Last of the 45 lookups; reaching the construction below means every required child was
      // found with a compatible type.
      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; since many adjacent parameters
      // share a type, reordering here without the constructor would still compile but bind views
      // to the wrong fields.
      return new ActivityActPrivateBookingInfoBinding((ConstraintLayout) rootView,
          addressContactDetails, addressSection, bookInfoId, bookInfoIdTitle, communicationTel,
          communicationTelTitle, confirmBookingBtn, contentSv, dateConfirmationButtons,
          dateConfirmationProgressBar, dateConfirmedSection, dateDeclinedSection, dateSection,
          dateSectionTitle, denyBookingBtn, errorMsg, extraDesc, extraDescTitle, header,
          noPassengers, openMap, passengers, passengersRv, passengersSection, passengersTitle,
          payBtn, paySection, payText, paymentSection, paymentSectionTitle, paymentStatusSection,
          pickupAddress, pickupAddressTitle, pickupHotelName, pickupHotelNameTitle, price,
          priceTitle, requestDateTime, requestDateTimeTitle, resultNotPaidSection,
          resultSuccessSection, status, successMsg, tourTitle, userName);
    }
    // getResourceName converts the numeric ID into its package:type/entry name so the message is
    // readable; an ID the resources do not know makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view with NullPointerException, carrying the resolved
    // resource name so the failing entry can be found in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
