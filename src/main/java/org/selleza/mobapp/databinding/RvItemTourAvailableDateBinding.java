/*
 * Binds rv_item_tour_available_date, a MaterialCardView row with two icons, capacity, price and
 * percentage labels, start and end labels and a details button, to typed fields. inflate builds
 * the tree and passes it to bind, which looks up the twelve child views by id one after another.
 * The first lookup that returns null ends the search, and the exception names that id. Otherwise
 * the root and all twelve children go into the private constructor.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.selleza.mobapp.R;

public final class RvItemTourAvailableDateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowIc;

  @NonNull
  public final ImageView calIc;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final TextView capacityFull;

  /**
   * Refers to the root card itself, not a child, so it and getRoot() return one object.
   */
  @NonNull
  public final MaterialCardView dateItem;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final MaterialButton details;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView percent;

  /**
   * Typed as the androidx CardView, while the root and dateItem use the Material card class.
   */
  @NonNull
  public final CardView percentCard;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView remaining;

  @NonNull
  public final TextView start;

  /**
   * Private; reached only from bind once every lookup has produced a non-null view.
   */
  private RvItemTourAvailableDateBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrowIc, @NonNull ImageView calIc, @NonNull TextView capacity,
      @NonNull TextView capacityFull, @NonNull MaterialCardView dateItem,
      @NonNull TextView dateLabel, @NonNull MaterialButton details, @NonNull TextView end,
      @NonNull TextView percent, @NonNull CardView percentCard, @NonNull TextView price,
      @NonNull TextView remaining, @NonNull TextView start) {
    this.rootView = rootView;
    this.arrowIc = arrowIc;
    this.calIc = calIc;
    this.capacity = capacity;
    this.capacityFull = capacityFull;
    this.dateItem = dateItem;
    this.dateLabel = dateLabel;
    this.details = details;
    this.end = end;
    this.percent = percent;
    this.percentCard = percentCard;
    this.price = price;
    this.remaining = remaining;
    this.start = start;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTourAvailableDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTourAvailableDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, only gives the root its
    // layout params.
    View root = inflater.inflate(R.layout.rv_item_tour_available_date, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTourAvailableDateBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id on the view that failed. If price
    // is missing, the first nine lookups succeed, id is R.id.price, and the thrown message carries
    // that name.
    missingId: {
      id = R.id.arrow_ic;
      ImageView arrowIc = ViewBindings.findChildViewById(rootView, id);
      if (arrowIc == null) {
        break missingId;
      }

      id = R.id.cal_ic;
      ImageView calIc = ViewBindings.findChildViewById(rootView, id);
      if (calIc == null) {
        break missingId;
      }

      id = R.id.capacity;
      TextView capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.capacity_full;
      TextView capacityFull = ViewBindings.findChildViewById(rootView, id);
      if (capacityFull == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and id is not changed, so this step never leads
      // to the missing-id path.
      MaterialCardView dateItem = (MaterialCardView) rootView;

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.details;
      MaterialButton details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percentCard;
      CardView percentCard = ViewBindings.findChildViewById(rootView, id);
      if (percentCard == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.remaining;
      TextView remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The root is cast again to match the constructor's first parameter; both casts refer to the
      // same view.
      return new RvItemTourAvailableDateBinding((MaterialCardView) rootView, arrowIc, calIc,
          capacity, capacityFull, dateItem, dateLabel, details, end, percent, percentCard, price,
          remaining, start);
    }
    // Reached only after a break; getResourceName gives the id's readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
