/*
 * Holds typed references to the nine required child views of the
 * activity_act_display_public_booking_details layout, plus its ConstraintLayout root. The inflate
 * overloads build the tree from that layout and pass it to bind. bind finds each child by id and
 * hands them to the private constructor, or throws naming the first id it cannot find. bind may
 * also be called on a tree inflated elsewhere.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

/**
 * Fields are set once by the private constructor. They are non-null because bind constructs only
 * after all nine lookups succeed.
 */
public final class ActivityActDisplayPublicBookingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id confirmedDateTime_title; the field name drops the underscore and
   * capitalises the next letter.
   */
  @NonNull
  public final TextView confirmedDateTimeTitle;

  @NonNull
  public final LinearLayout datesSection;

  @NonNull
  public final TextView endDateTime;

  @NonNull
  public final TextView errorSubMsg;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final MaterialButton openDetails;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final TextView requestTitle;

  @NonNull
  public final TextView startDateTime;

  /**
   * Parameter order must match the call in bind. Several parameters share a type, so a swap would
   * still compile.
   */
  private ActivityActDisplayPublicBookingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmedDateTimeTitle, @NonNull LinearLayout datesSection,
      @NonNull TextView endDateTime, @NonNull TextView errorSubMsg, @NonNull RelativeLayout header,
      @NonNull MaterialButton openDetails, @NonNull MaterialButton payBtn,
      @NonNull TextView requestTitle, @NonNull TextView startDateTime) {
    this.rootView = rootView;
    this.confirmedDateTimeTitle = confirmedDateTimeTitle;
    this.datesSection = datesSection;
    this.endDateTime = endDateTime;
    this.errorSubMsg = errorSubMsg;
    this.header = header;
    this.openDetails = openDetails;
    this.payBtn = payBtn;
    this.requestTitle = requestTitle;
    this.startDateTime = startDateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDisplayPublicBookingDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDisplayPublicBookingDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params. Attaching, when
    // requested, is the separate addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_display_public_booking_details, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDisplayPublicBookingDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in a fixed order, so with several ids absent the message names the earliest one.
    // For example, confirmedDateTime_title is reported before any later id.
    missingId: {
      id = R.id.confirmedDateTime_title;
      TextView confirmedDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmedDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.datesSection;
      LinearLayout datesSection = ViewBindings.findChildViewById(rootView, id);
      if (datesSection == null) {
        break missingId;
      }

      id = R.id.endDateTime;
      TextView endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.id.errorSubMsg;
      TextView errorSubMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorSubMsg == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.openDetails;
      MaterialButton openDetails = ViewBindings.findChildViewById(rootView, id);
      if (openDetails == null) {
        break missingId;
      }

      // Here the id is payBtn with no underscore, so the field and id names match directly.
      id = R.id.payBtn;
      MaterialButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.requestTitle;
      TextView requestTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTitle == null) {
        break missingId;
      }

      id = R.id.startDateTime;
      TextView startDateTime = ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      // Reached only when all nine locals are non-null. The cast requires the root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityActDisplayPublicBookingDetailsBinding((ConstraintLayout) rootView,
          confirmedDateTimeTitle, datesSection, endDateTime, errorSubMsg, header, openDetails,
          payBtn, requestTitle, startDateTime);
    }
    // id still holds the value assigned just before the failed lookup, which is how the message
    // points at the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
