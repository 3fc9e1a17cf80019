/*
 * Binds the activity_act_group_tour_date_details layout to a set of typed, final view fields.
 * Callers either inflate the layout through one of the two inflate methods or pass an existing
 * view tree to bind. Both paths end in bind, which looks up ten required child views by id and
 * hands them, with the root, to the private constructor. The object holds only these references
 * and keeps no other state, so it can be built at any point once the tree exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout: {@code activity_act_group_tour_date_details}
 */
public final class ActivityActGroupTourDateDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final RecyclerView bookingsRv;

  @NonNull
  public final ProgressBar capacityProgress;

  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView endDateTime;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout passengers;

  @NonNull
  public final TextView startDateTime;

  @NonNull
  public final TextView tourCapacity;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityActGroupTourDateDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout body, @NonNull RecyclerView bookingsRv,
      @NonNull ProgressBar capacityProgress, @NonNull ScrollView contentSv,
      @NonNull TextView dateTitle, @NonNull TextView endDateTime, @NonNull LinearLayout header,
      @NonNull LinearLayout passengers, @NonNull TextView startDateTime,
      @NonNull TextView tourCapacity) {
    this.rootView = rootView;
    this.body = body;
    this.bookingsRv = bookingsRv;
    this.capacityProgress = capacityProgress;
    this.contentSv = contentSv;
    this.dateTitle = dateTitle;
    this.endDateTime = endDateTime;
    this.header = header;
    this.passengers = passengers;
    this.startDateTime = startDateTime;
    this.tourCapacity = tourCapacity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActGroupTourDateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActGroupTourDateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and never attaches here. With attachToRoot true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_act_group_tour_date_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActGroupTourDateDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first id that was not found. The lookups run in field order, so if both body and header
    // are absent, only body is reported.
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bookings_rv;
      RecyclerView bookingsRv = ViewBindings.findChildViewById(rootView, id);
      if (bookingsRv == null) {
        break missingId;
      }

      id = R.id.capacity_progress;
      ProgressBar capacityProgress = ViewBindings.findChildViewById(rootView, id);
      if (capacityProgress == null) {
        break missingId;
      }

      id = R.id.content_sv;
      ScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.end_date_time;
      TextView endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.passengers;
      LinearLayout passengers = ViewBindings.findChildViewById(rootView, id);
      if (passengers == null) {
        break missingId;
      }

      id = R.id.start_date_time;
      TextView startDateTime = ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      id = R.id.tour_capacity;
      TextView tourCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tourCapacity == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast assumes the layout's top element
      // is a ConstraintLayout.
      return new ActivityActGroupTourDateDetailsBinding((ConstraintLayout) rootView, body,
          bookingsRv, capacityProgress, contentSv, dateTitle, endDateTime, header, passengers,
          startDateTime, tourCapacity);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the id as
    // written in the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
