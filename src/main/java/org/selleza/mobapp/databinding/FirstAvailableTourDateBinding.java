/*
 * Holds typed references to the eight id-tagged children of the first_available_tour_date layout,
 * whose top view is a CardView. inflate builds the tree and passes it to bind. bind looks up each
 * id under the root and builds the holder only when all eight are present. If one is missing, bind
 * throws a NullPointerException that carries its resource name.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class FirstAvailableTourDateBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as CardView because bind casts the top view of the bound tree
   * to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView calendarIc;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView percent;

  @NonNull
  public final CardView percentCard;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView remainingCapacity;

  @NonNull
  public final MaterialButton showDetails;

  @NonNull
  public final TextView start;

  private FirstAvailableTourDateBinding(@NonNull CardView rootView, @NonNull ImageView calendarIc,
      @NonNull TextView diff, @NonNull TextView percent, @NonNull CardView percentCard,
      @NonNull TextView price, @NonNull TextView remainingCapacity,
      @NonNull MaterialButton showDetails, @NonNull TextView start) {
    this.rootView = rootView;
    this.calendarIc = calendarIc;
    this.diff = diff;
    this.percent = percent;
    this.percentCard = percentCard;
    this.price = price;
    this.remainingCapacity = remainingCapacity;
    this.showDetails = showDetails;
    this.start = start;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstAvailableTourDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card is inflated on its own. This suits callers that
    // add getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstAvailableTourDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only yields layout params. Any attaching happens in the next step.
    View root = inflater.inflate(R.layout.first_available_tour_date, parent, false);
    // This branch needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstAvailableTourDateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // findViewById also checks rootView itself, so an id set on the root card would satisfy one
      // of these lookups.
      id = R.id.calendar_ic;
      ImageView calendarIc = rootView.findViewById(id);
      if (calendarIc == null) {
        break missingId;
      }

      id = R.id.diff;
      TextView diff = rootView.findViewById(id);
      if (diff == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percent_card;
      CardView percentCard = rootView.findViewById(id);
      if (percentCard == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.remaining_capacity;
      TextView remainingCapacity = rootView.findViewById(id);
      if (remainingCapacity == null) {
        break missingId;
      }

      id = R.id.showDetails;
      MaterialButton showDetails = rootView.findViewById(id);
      if (showDetails == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new FirstAvailableTourDateBinding((CardView) rootView, calendarIc, diff, percent,
          percentCard, price, remainingCapacity, showDetails, start);
    }
    // id still holds the id that failed. For example, a tree without showDetails produces a
    // message that ends with the resource name of R.id.showDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
