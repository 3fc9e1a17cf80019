/*
 * Holds typed references to the views of the activity_act_tour_panel layout: a floating action
 * button, several MaterialCardView entries, and text and image views. inflate builds the tree from
 * that layout and passes its root to bind. bind looks up each of the nineteen child ids in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names it.
 * When all are found, bind casts the root to ConstraintLayout and passes everything to the private
 * constructor, so every public field of a returned object is non-null.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.selleza.mobapp.R;

/**
 * All fields are final and set only by the private constructor, which only bind calls, so one
 * instance always refers to views found under one root.
 */
public final class ActivityActTourPanelBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the lookup for R.id.fab to a variable of this type, so the layout must use
   * ExtendedFloatingActionButton or a subclass there, or bind throws ClassCastException.
   */
  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final TextView groupTourDatesHint;

  @NonNull
  public final ImageView groupTourDatesIc;

  @NonNull
  public final TextView groupTourDatesTitle;

  /**
   * Field names follow their ids, with snake_case ids converted: groupTourDatesHint comes from
   * R.id.group_tour_dates_hint, while leaderTours keeps R.id.leaderTours as is.
   */
  @NonNull
  public final MaterialCardView leaderTours;

  @NonNull
  public final MaterialCardView manageGroupTourDates;

  @NonNull
  public final TextView myTripsCount;

  @NonNull
  public final ImageView myTripsIc;

  @NonNull
  public final MaterialCardView privateReservationRequests;

  @NonNull
  public final TextView reqCount;

  @NonNull
  public final TextView tourHolderToursHint;

  @NonNull
  public final ImageView tourHolderToursIc;

  @NonNull
  public final TextView tourHolderToursTitle;

  @NonNull
  public final TextView tourReservationsHint;

  @NonNull
  public final ImageView tourReservationsIc;

  @NonNull
  public final TextView tourReservationsTitle;

  @NonNull
  public final MaterialCardView userTrips;

  @NonNull
  public final TextView userTripsHint;

  @NonNull
  public final TextView userTripsTitle;

  /**
   * Private, so objects exist only after bind has checked every argument for null; references are
   * stored without further checks.
   */
  private ActivityActTourPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull TextView groupTourDatesHint,
      @NonNull ImageView groupTourDatesIc, @NonNull TextView groupTourDatesTitle,
      @NonNull MaterialCardView leaderTours, @NonNull MaterialCardView manageGroupTourDates,
      @NonNull TextView myTripsCount, @NonNull ImageView myTripsIc,
      @NonNull MaterialCardView privateReservationRequests, @NonNull TextView reqCount,
      @NonNull TextView tourHolderToursHint, @NonNull ImageView tourHolderToursIc,
      @NonNull TextView tourHolderToursTitle, @NonNull TextView tourReservationsHint,
      @NonNull ImageView tourReservationsIc, @NonNull TextView tourReservationsTitle,
      @NonNull MaterialCardView userTrips, @NonNull TextView userTripsHint,
      @NonNull TextView userTripsTitle) {
    this.rootView = rootView;
    this.fab = fab;
    this.groupTourDatesHint = groupTourDatesHint;
    this.groupTourDatesIc = groupTourDatesIc;
    this.groupTourDatesTitle = groupTourDatesTitle;
    this.leaderTours = leaderTours;
    this.manageGroupTourDates = manageGroupTourDates;
    this.myTripsCount = myTripsCount;
    this.myTripsIc = myTripsIc;
    this.privateReservationRequests = privateReservationRequests;
    this.reqCount = reqCount;
    this.tourHolderToursHint = tourHolderToursHint;
    this.tourHolderToursIc = tourHolderToursIc;
    this.tourHolderToursTitle = tourHolderToursTitle;
    this.tourReservationsHint = tourReservationsHint;
    this.tourReservationsIc = tourReservationsIc;
    this.tourReservationsTitle = tourReservationsTitle;
    this.userTrips = userTrips;
    this.userTripsHint = userTripsHint;
    this.userTripsTitle = userTripsTitle;
  }

  /**
   * Returns the root given to bind, which after inflate is the view inflated from
   * R.layout.activity_act_tour_panel.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static ActivityActTourPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityActTourPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters here;
    // attaching happens below only when requested.
    View root = inflater.inflate(R.layout.activity_act_tour_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true, root is already in parent before bind runs, so a failing
    // lookup throws with the view already added.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast is reached only after all nineteen lookups
   * succeed.
   */
  @NonNull
  public static ActivityActTourPanelBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // If both fab and reqCount are missing, the block is left at this first check and the
      // message names only fab; once fab is present, the next failing run reports reqCount.
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.group_tour_dates_hint;
      TextView groupTourDatesHint = ViewBindings.findChildViewById(rootView, id);
      if (groupTourDatesHint == null) {
        break missingId;
      }

      id = R.id.group_tour_dates_ic;
      ImageView groupTourDatesIc = ViewBindings.findChildViewById(rootView, id);
      if (groupTourDatesIc == null) {
        break missingId;
      }

      id = R.id.group_tour_dates_title;
      TextView groupTourDatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTourDatesTitle == null) {
        break missingId;
      }

      id = R.id.leaderTours;
      MaterialCardView leaderTours = ViewBindings.findChildViewById(rootView, id);
      if (leaderTours == null) {
        break missingId;
      }

      id = R.id.manageGroupTourDates;
      MaterialCardView manageGroupTourDates = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupTourDates == null) {
        break missingId;
      }

      id = R.id.my_trips_count;
      TextView myTripsCount = ViewBindings.findChildViewById(rootView, id);
      if (myTripsCount == null) {
        break missingId;
      }

      id = R.id.my_trips_ic;
      ImageView myTripsIc = ViewBindings.findChildViewById(rootView, id);
      if (myTripsIc == null) {
        break missingId;
      }

      id = R.id.privateReservationRequests;
      MaterialCardView privateReservationRequests = ViewBindings.findChildViewById(rootView, id);
      if (privateReservationRequests == null) {
        break missingId;
      }

      id = R.id.reqCount;
      TextView reqCount = ViewBindings.findChildViewById(rootView, id);
      if (reqCount == null) {
        break missingId;
      }

      id = R.id.tour_holder_tours_hint;
      TextView tourHolderToursHint = ViewBindings.findChildViewById(rootView, id);
      if (tourHolderToursHint == null) {
        break missingId;
      }

      id = R.id.tour_holder_tours_ic;
      ImageView tourHolderToursIc = ViewBindings.findChildViewById(rootView, id);
      if (tourHolderToursIc == null) {
        break missingId;
      }

      id = R.id.tour_holder_tours_title;
      TextView tourHolderToursTitle = ViewBindings.findChildViewById(rootView, id);
      if (tourHolderToursTitle == null) {
        break missingId;
      }

      id = R.id.tour_reservations_hint;
      TextView tourReservationsHint = ViewBindings.findChildViewById(rootView, id);
      if (tourReservationsHint == null) {
        break missingId;
      }

      id = R.id.tour_reservations_ic;
      ImageView tourReservationsIc = ViewBindings.findChildViewById(rootView, id);
      if (tourReservationsIc == null) {
        break missingId;
      }

      id = R.id.tour_reservations_title;
      TextView tourReservationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tourReservationsTitle == null) {
        break missingId;
      }

      id = R.id.userTrips;
      MaterialCardView userTrips = ViewBindings.findChildViewById(rootView, id);
      if (userTrips == null) {
        break missingId;
      }

      id = R.id.user_trips_hint;
      TextView userTripsHint = ViewBindings.findChildViewById(rootView, id);
      if (userTripsHint == null) {
        break missingId;
      }

      id = R.id.user_trips_title;
      TextView userTripsTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTripsTitle == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; several share a type, such as the
      // TextView hints and titles, so a swap would compile and bind the wrong view.
      return new ActivityActTourPanelBinding((ConstraintLayout) rootView, fab, groupTourDatesHint,
          groupTourDatesIc, groupTourDatesTitle, leaderTours, manageGroupTourDates, myTripsCount,
          myTripsIc, privateReservationRequests, reqCount, tourHolderToursHint, tourHolderToursIc,
          tourHolderToursTitle, tourReservationsHint, tourReservationsIc, tourReservationsTitle,
          userTrips, userTripsHint, userTripsTitle);
    }
    // id still holds the id that broke out of the block; its name, such as
    // org.selleza.mobapp:id/fab, makes the message point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null result means no caller sees a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
