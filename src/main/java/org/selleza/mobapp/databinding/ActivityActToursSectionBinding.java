/*
 * Binds the activity_act_tours_section layout, a LinearLayout root holding six MaterialButton
 * views, so callers reach each button through a final field. inflate builds the tree and attaches
 * it only on request, then passes it to bind. bind looks up the buttons in a fixed order and
 * throws, naming the first one that is absent.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class ActivityActToursSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addTour;

  @NonNull
  public final MaterialButton privateTour;

  @NonNull
  public final MaterialButton publicTour;

  @NonNull
  public final MaterialButton tourInfo;

  @NonNull
  public final MaterialButton tourdate;

  @NonNull
  public final MaterialButton tourholdingdate;

  /**
   * All six button parameters share one type, so their order here and in bind's constructor call
   * must stay aligned. A swap compiles and silently assigns the wrong buttons.
   */
  private ActivityActToursSectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addTour, @NonNull MaterialButton privateTour,
      @NonNull MaterialButton publicTour, @NonNull MaterialButton tourInfo,
      @NonNull MaterialButton tourdate, @NonNull MaterialButton tourholdingdate) {
    this.rootView = rootView;
    this.addTour = addTour;
    this.privateTour = privateTour;
    this.publicTour = publicTour;
    this.tourInfo = tourInfo;
    this.tourdate = tourdate;
    this.tourholdingdate = tourholdingdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActToursSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActToursSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents attaching inside the inflater, so root is the inflated view itself. Adding it
    // to the parent happens below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_tours_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActToursSectionBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tour_info is missing, add_tour, private_tour and public_tour are found, id stays
    // at R.id.tour_info, and the exception names it even when tourdate is also absent.
    missingId: {
      id = R.id.add_tour;
      MaterialButton addTour = rootView.findViewById(id);
      if (addTour == null) {
        break missingId;
      }

      id = R.id.private_tour;
      MaterialButton privateTour = rootView.findViewById(id);
      if (privateTour == null) {
        break missingId;
      }

      id = R.id.public_tour;
      MaterialButton publicTour = rootView.findViewById(id);
      if (publicTour == null) {
        break missingId;
      }

      id = R.id.tour_info;
      MaterialButton tourInfo = rootView.findViewById(id);
      if (tourInfo == null) {
        break missingId;
      }

      id = R.id.tourdate;
      MaterialButton tourdate = rootView.findViewById(id);
      if (tourdate == null) {
        break missingId;
      }

      id = R.id.tourholdingdate;
      MaterialButton tourholdingdate = rootView.findViewById(id);
      if (tourholdingdate == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot; otherwise this cast throws
      // ClassCastException.
      return new ActivityActToursSectionBinding((LinearLayout) rootView, addTour, privateTour,
          publicTour, tourInfo, tourdate, tourholdingdate);
    }
    // Converts the numeric id into its package:type/entry name so the message shows which button
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
