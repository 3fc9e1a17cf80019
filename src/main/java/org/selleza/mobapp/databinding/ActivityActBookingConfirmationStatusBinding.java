/*
 * Gives typed, final references to the views of the booking confirmation status layout, so callers
 * can reach its text views, sections, buttons, scroll view and progress bar without their own
 * lookups. Both inflate overloads create the view tree and hand it to bind. bind looks up each
 * required child id in a fixed order, stops at the first one it cannot find and reports it by
 * resource name. Only when every lookup succeeds does bind call the private constructor. The
 * binding keeps nothing but these references, so each newly inflated tree needs its own binding.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout R.layout.activity_act_booking_confirmation_status.
 * <p>
 * To access this binding, inflate it like this:
 * {@code ActivityActBookingConfirmationStatusBinding.inflate(layoutInflater)}
 */
public final class ActivityActBookingConfirmationStatusBinding implements ViewBinding {
  /**
   * Outermost view of the layout; it is never looked up by id but is the object passed to bind,
   * cast to LinearLayout, and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is assigned once by the constructor from a lookup in bind.
   * bind throws before construction if any lookup fails, so a built binding holds no null view.
   */
  @NonNull
  public final TextView bankSaleRefId;

  @NonNull
  public final TextView bankSaleRefIdTitle;

  @NonNull
  public final TextView confirmedDateTime;

  @NonNull
  public final TextView confirmedDateTimeTitle;

  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final TextView creditDebit;

  @NonNull
  public final TextView creditDebitTitle;

  @NonNull
  public final LinearLayout datesSection;

  @NonNull
  public final TextView endDateTime;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView errorSubMsg;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView notFoundMsg;

  @NonNull
  public final LinearLayout notFoundSection;

  /**
   * The buttons are typed as MaterialButton because bind assigns the lookup result to that type;
   * if the layout had a different widget under this id, the assignment would fail at run time
   * rather than be reported as missing.
   */
  @NonNull
  public final MaterialButton openDetails;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout resultNotPaidSection;

  @NonNull
  public final LinearLayout resultSuccessSection;

  @NonNull
  public final TextView startDateTime;

  @NonNull
  public final TextView successMsg;

  @NonNull
  public final TextView tourTitle;

  @NonNull
  public final TextView warnings;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores them.
   */
  private ActivityActBookingConfirmationStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankSaleRefId, @NonNull TextView bankSaleRefIdTitle,
      @NonNull TextView confirmedDateTime, @NonNull TextView confirmedDateTimeTitle,
      @NonNull ScrollView contentSv, @NonNull TextView creditDebit,
      @NonNull TextView creditDebitTitle, @NonNull LinearLayout datesSection,
      @NonNull TextView endDateTime, @NonNull TextView errorMsg, @NonNull TextView errorSubMsg,
      @NonNull LinearLayout loading, @NonNull TextView notFoundMsg,
      @NonNull LinearLayout notFoundSection, @NonNull MaterialButton openDetails,
      @NonNull MaterialButton payBtn, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout resultNotPaidSection, @NonNull LinearLayout resultSuccessSection,
      @NonNull TextView startDateTime, @NonNull TextView successMsg, @NonNull TextView tourTitle,
      @NonNull TextView warnings) {
    this.rootView = rootView;
    this.bankSaleRefId = bankSaleRefId;
    this.bankSaleRefIdTitle = bankSaleRefIdTitle;
    this.confirmedDateTime = confirmedDateTime;
    this.confirmedDateTimeTitle = confirmedDateTimeTitle;
    this.contentSv = contentSv;
    this.creditDebit = creditDebit;
    this.creditDebitTitle = creditDebitTitle;
    this.datesSection = datesSection;
    this.endDateTime = endDateTime;
    this.errorMsg = errorMsg;
    this.errorSubMsg = errorSubMsg;
    this.loading = loading;
    this.notFoundMsg = notFoundMsg;
    this.notFoundSection = notFoundSection;
    this.openDetails = openDetails;
    this.payBtn = payBtn;
    this.progressBar = progressBar;
    this.resultNotPaidSection = resultNotPaidSection;
    this.resultSuccessSection = resultSuccessSection;
    this.startDateTime = startDateTime;
    this.successMsg = successMsg;
    this.tourTitle = tourTitle;
    this.warnings = warnings;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; layout params on the root are then not
   * resolved against any parent.
   */
  @NonNull
  public static ActivityActBookingConfirmationStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it; any missing view surfaces here as the
   * NullPointerException from bind.
   */
  @NonNull
  public static ActivityActBookingConfirmationStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent, while returning the inflated root itself instead of the parent.
    View root = inflater.inflate(R.layout.activity_act_booking_confirmation_status, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView means the binding is built even when the root is already
    // part of the parent's hierarchy.
    return bind(root);
  }

  /**
   * Binds an already inflated tree, for example one inflated elsewhere. The given view must be the
   * layout's root, since bind casts it to LinearLayout and searches below it.
   */
  @NonNull
  public static ActivityActBookingConfirmationStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes the next id into id before the lookup, so when a lookup returns null and
    // breaks out, id still holds the id that failed. If a missing view is followed by others
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.bank_sale_ref_id;
      TextView bankSaleRefId = ViewBindings.findChildViewById(rootView, id);
      if (bankSaleRefId == null) {
        break missingId;
      }

      id = R.id.bank_sale_ref_id_title;
      TextView bankSaleRefIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankSaleRefIdTitle == null) {
        break missingId;
      }

      id = R.id.confirmed_date_time;
      TextView confirmedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (confirmedDateTime == null) {
        break missingId;
      }

      id = R.id.confirmed_date_time_title;
      TextView confirmedDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmedDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.content_sv;
      ScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.creditDebit;
      TextView creditDebit = ViewBindings.findChildViewById(rootView, id);
      if (creditDebit == null) {
        break missingId;
      }

      id = R.id.creditDebit_title;
      TextView creditDebitTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditDebitTitle == null) {
        break missingId;
      }

      id = R.id.dates_section;
      LinearLayout datesSection = ViewBindings.findChildViewById(rootView, id);
      if (datesSection == null) {
        break missingId;
      }

      id = R.id.end_date_time;
      TextView endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.error_sub_msg;
      TextView errorSubMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorSubMsg == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.not_found_msg;
      TextView notFoundMsg = ViewBindings.findChildViewById(rootView, id);
      if (notFoundMsg == null) {
        break missingId;
      }

      id = R.id.not_found_section;
      LinearLayout notFoundSection = ViewBindings.findChildViewById(rootView, id);
      if (notFoundSection == null) {
        break missingId;
      }

      id = R.id.open_details;
      MaterialButton openDetails = ViewBindings.findChildViewById(rootView, id);
      if (openDetails == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      MaterialButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.start_date_time;
      TextView startDateTime = ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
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

      id = R.id.warnings;
      TextView warnings = ViewBindings.findChildViewById(rootView, id);
      if (warnings == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if rootView is
      // not a LinearLayout, which would happen if bind were given some view other than this
      // layout's root.
      return new ActivityActBookingConfirmationStatusBinding((LinearLayout) rootView,
          bankSaleRefId, bankSaleRefIdTitle, confirmedDateTime, confirmedDateTimeTitle, contentSv,
          creditDebit, creditDebitTitle, datesSection, endDateTime, errorMsg, errorSubMsg, loading,
          notFoundMsg, notFoundSection, openDetails, payBtn, progressBar, resultNotPaidSection,
          resultSuccessSection, startDateTime, successMsg, tourTitle, warnings);
    }
    // Turns the failing numeric id into its full resource name, such as
    // org.selleza.mobapp:id/pay_btn when the pay_btn lookup failed, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure out of bind, so the failure shows up when the
    // layout is bound rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
