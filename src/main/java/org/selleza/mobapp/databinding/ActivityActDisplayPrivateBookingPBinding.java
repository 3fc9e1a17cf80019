/*
 * Holds typed references to the views of the activity_act_display_private_booking_p layout, so
 * callers do not have to look each view up by id. Either inflate overload builds the view tree
 * from that layout and hands its root to bind. bind finds each required child by id and passes all
 * of them to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. The references are final and set once, so a binding stays tied to the tree it was
 * built from. If any required child is absent, bind throws instead of returning a partly filled
 * binding.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * Every public field is final and marked non-null. That holds because the only constructor is
 * private and is reached only from bind, after every lookup has returned a view.
 */
public final class ActivityActDisplayPrivateBookingPBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Values and their labels are held as separate TextViews, each found by its own id. Here and in
   * the other pairs ending in Title, the id keeps an underscore that the field name drops:
   * bookInfoIdTitle comes from the id bookInfoId_title.
   */
  @NonNull
  public final TextView bookInfoId;

  @NonNull
  public final TextView bookInfoIdTitle;

  @NonNull
  public final TextView communicationTel;

  @NonNull
  public final TextView communicationTelTitle;

  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final MaterialCardView detailsSection;

  @NonNull
  public final TextView detailsSectionTitle;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView extraDesc;

  @NonNull
  public final TextView extraDescTitle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView noPassengers;

  @NonNull
  public final MaterialButton openMap;

  @NonNull
  public final RelativeLayout passengers;

  @NonNull
  public final TextView passengersCount;

  @NonNull
  public final TextView passengersCountTitle;

  /**
   * Only the RecyclerView widget is held. An adapter and a layout manager still have to be
   * attached by the code that uses this binding.
   */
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
  public final TextView requestTitle;

  @NonNull
  public final LinearLayout resultNotPaidSection;

  @NonNull
  public final LinearLayout resultSuccessSection;

  @NonNull
  public final TextView status;

  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final LinearLayout statusContain;

  @NonNull
  public final TextView statusHint;

  @NonNull
  public final MaterialCardView statusHintSection;

  @NonNull
  public final TextView successMsg;

  /**
   * Only stores the views it is given and does no lookup or check of its own, so the non-null
   * guarantee rests on bind finding each one first. The argument order must match bind's call
   * exactly: most parameters share the TextView type, so a swapped pair would still compile.
   */
  private ActivityActDisplayPrivateBookingPBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookInfoId, @NonNull TextView bookInfoIdTitle,
      @NonNull TextView communicationTel, @NonNull TextView communicationTelTitle,
      @NonNull ScrollView contentSv, @NonNull MaterialCardView detailsSection,
      @NonNull TextView detailsSectionTitle, @NonNull TextView errorMsg, @NonNull TextView extraDesc,
      @NonNull TextView extraDescTitle, @NonNull RelativeLayout header,
      @NonNull TextView noPassengers, @NonNull MaterialButton openMap,
      @NonNull RelativeLayout passengers, @NonNull TextView passengersCount,
      @NonNull TextView passengersCountTitle, @NonNull RecyclerView passengersRv,
      @NonNull MaterialCardView passengersSection, @NonNull TextView passengersTitle,
      @NonNull MaterialButton payBtn, @NonNull RelativeLayout paySection, @NonNull TextView payText,
      @NonNull LinearLayout paymentStatusSection, @NonNull TextView pickupAddress,
      @NonNull TextView pickupAddressTitle, @NonNull TextView pickupHotelName,
      @NonNull TextView pickupHotelNameTitle, @NonNull TextView price, @NonNull TextView priceTitle,
      @NonNull TextView requestDateTime, @NonNull TextView requestDateTimeTitle,
      @NonNull TextView requestTitle, @NonNull LinearLayout resultNotPaidSection,
      @NonNull LinearLayout resultSuccessSection, @NonNull TextView status,
      @NonNull MaterialCardView statusCard, @NonNull LinearLayout statusContain,
      @NonNull TextView statusHint, @NonNull MaterialCardView statusHintSection,
      @NonNull TextView successMsg) {
    this.rootView = rootView;
    this.bookInfoId = bookInfoId;
    this.bookInfoIdTitle = bookInfoIdTitle;
    this.communicationTel = communicationTel;
    this.communicationTelTitle = communicationTelTitle;
    this.contentSv = contentSv;
    this.detailsSection = detailsSection;
    this.detailsSectionTitle = detailsSectionTitle;
    this.errorMsg = errorMsg;
    this.extraDesc = extraDesc;
    this.extraDescTitle = extraDescTitle;
    this.header = header;
    this.noPassengers = noPassengers;
    this.openMap = openMap;
    this.passengers = passengers;
    this.passengersCount = passengersCount;
    this.passengersCountTitle = passengersCountTitle;
    this.passengersRv = passengersRv;
    this.passengersSection = passengersSection;
    this.passengersTitle = passengersTitle;
    this.payBtn = payBtn;
    this.paySection = paySection;
    this.payText = payText;
    this.paymentStatusSection = paymentStatusSection;
    this.pickupAddress = pickupAddress;
    this.pickupAddressTitle = pickupAddressTitle;
    this.pickupHotelName = pickupHotelName;
    this.pickupHotelNameTitle = pickupHotelNameTitle;
    this.price = price;
    this.priceTitle = priceTitle;
    this.requestDateTime = requestDateTime;
    this.requestDateTimeTitle = requestDateTimeTitle;
    this.requestTitle = requestTitle;
    this.resultNotPaidSection = resultNotPaidSection;
    this.resultSuccessSection = resultSuccessSection;
    this.status = status;
    this.statusCard = statusCard;
    this.statusContain = statusContain;
    this.statusHint = statusHint;
    this.statusHintSection = statusHintSection;
    this.successMsg = successMsg;
  }

  /**
   * Returns the same root instance on every call. This is the view an activity shows or a parent
   * holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityActDisplayPrivateBookingPBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityActDisplayPrivateBookingPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching lets parent supply layout params during inflation.
    // The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.activity_act_display_private_booking_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing child therefore throws here when the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one made by inflate. The root itself
   * must be a ConstraintLayout because of the cast at the end.
   */
  @NonNull
  public static ActivityActDisplayPrivateBookingPBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. id is
    // assigned before each lookup, so after a jump it still names the view that was not found.
    missingId: {
      id = R.id.bookInfoId;
      // findChildViewById searches the children of rootView, so a view with this id on the root
      // itself is not matched. A view of another type under this id fails at this assignment with
      // a ClassCastException rather than returning null.
      TextView bookInfoId = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoId == null) {
        break missingId;
      }

      id = R.id.bookInfoId_title;
      TextView bookInfoIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoIdTitle == null) {
        break missingId;
      }

      id = R.id.communicationTel;
      TextView communicationTel = ViewBindings.findChildViewById(rootView, id);
      if (communicationTel == null) {
        break missingId;
      }

      id = R.id.communicationTel_title;
      TextView communicationTelTitle = ViewBindings.findChildViewById(rootView, id);
      if (communicationTelTitle == null) {
        break missingId;
      }

      // The id content_sv becomes the field contentSv: each underscore is dropped and the next
      // letter is capitalised.
      id = R.id.content_sv;
      ScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.details_section;
      MaterialCardView detailsSection = ViewBindings.findChildViewById(rootView, id);
      if (detailsSection == null) {
        break missingId;
      }

      id = R.id.details_section_title;
      TextView detailsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsSectionTitle == null) {
        break missingId;
      }

      id = R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.extraDesc;
      TextView extraDesc = ViewBindings.findChildViewById(rootView, id);
      if (extraDesc == null) {
        break missingId;
      }

      id = R.id.extraDesc_title;
      TextView extraDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraDescTitle == null) {
        break missingId;
      }

      // The id header is also used by the public booking details layout. Each binding resolves it
      // only within its own tree.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.noPassengers;
      TextView noPassengers = ViewBindings.findChildViewById(rootView, id);
      if (noPassengers == null) {
        break missingId;
      }

      id = R.id.openMap;
      MaterialButton openMap = ViewBindings.findChildViewById(rootView, id);
      if (openMap == null) {
        break missingId;
      }

      id = R.id.passengers;
      RelativeLayout passengers = ViewBindings.findChildViewById(rootView, id);
      if (passengers == null) {
        break missingId;
      }

      id = R.id.passengersCount;
      TextView passengersCount = ViewBindings.findChildViewById(rootView, id);
      if (passengersCount == null) {
        break missingId;
      }

      id = R.id.passengersCount_title;
      TextView passengersCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengersCountTitle == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If both passengersRv and a later view are absent, the
      // message names passengersRv.
      id = R.id.passengersRv;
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

      // This layout's id is pay_btn, while the public booking details layout uses payBtn. Both end
      // up in a field named payBtn.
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

      id = R.id.payment_status_section;
      LinearLayout paymentStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusSection == null) {
        break missingId;
      }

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

      // The TextView under price is returned as a widget only. Whatever text it shows is set by
      // the code using the binding.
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

      id = R.id.requestTitle;
      TextView requestTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTitle == null) {
        break missingId;
      }

      id = R.id.resultNotPaidSection;
      LinearLayout resultNotPaidSection = ViewBindings.findChildViewById(rootView, id);
      if (resultNotPaidSection == null) {
        break missingId;
      }

      id = R.id.resultSuccessSection;
      LinearLayout resultSuccessSection = ViewBindings.findChildViewById(rootView, id);
      if (resultSuccessSection == null) {
        break missingId;
      }

      // The ids status, statusCard, statusContain, statusHint and statusHintSection are looked up
      // separately. Nothing here checks that one is nested inside another.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusCard;
      MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.statusContain;
      LinearLayout statusContain = ViewBindings.findChildViewById(rootView, id);
      if (statusContain == null) {
        break missingId;
      }

      id = R.id.statusHint;
      TextView statusHint = ViewBindings.findChildViewById(rootView, id);
      if (statusHint == null) {
        break missingId;
      }

      id = R.id.statusHintSection;
      MaterialCardView statusHintSection = ViewBindings.findChildViewById(rootView, id);
      if (statusHintSection == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds does control reach the return below, so
      // every earlier local is known to be non-null there.
      id = R.id.successMsg;
      TextView successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      // The root's type is checked only here. A root that is not a ConstraintLayout fails with a
      // ClassCastException even though every child was found.
      return new ActivityActDisplayPrivateBookingPBinding((ConstraintLayout) rootView, bookInfoId,
          bookInfoIdTitle, communicationTel, communicationTelTitle, contentSv, detailsSection,
          detailsSectionTitle, errorMsg, extraDesc, extraDescTitle, header, noPassengers, openMap,
          passengers, passengersCount, passengersCountTitle, passengersRv, passengersSection,
          passengersTitle, payBtn, paySection, payText, paymentStatusSection, pickupAddress,
          pickupAddressTitle, pickupHotelName, pickupHotelNameTitle, price, priceTitle,
          requestDateTime, requestDateTimeTitle, requestTitle, resultNotPaidSection,
          resultSuccessSection, status, statusCard, statusContain, statusHint, statusHintSection,
          successMsg);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName gives
    // the full package:type/entry name; if the third lookup fails, the name ends in
    // id/communicationTel. The local variable may share the label's name because labels and
    // variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with absent views.
    // The message carries the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
