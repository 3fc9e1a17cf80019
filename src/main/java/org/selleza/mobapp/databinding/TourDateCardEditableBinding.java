/*
 * Binds the tour_date_card_editable layout: a CardView root containing fourteen required child
 * views. These are price, discount and tour capacity edit texts, each with its TextInputLayout,
 * start and end date TextViews, from and to LinearLayouts, a date index TextView, a delete
 * ImageView, and two further TextViews. Both inflate overloads create the card and pass it to
 * bind. bind resolves every child in a fixed order, stops at the first one absent, and only then
 * casts the root, so a returned binding never holds a null field.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class TourDateCardEditableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Child TextView looked up first in bind, so its absence is reported ahead of all other
   * children.
   */
  @NonNull
  public final TextView dateIndex;

  @NonNull
  public final ImageView deleteDate;

  @NonNull
  public final TextInputEditText discount;

  /**
   * TextInputLayout is the wrapper that displays hint and error state, while the edit text inside
   * it is bound separately as discount.
   */
  @NonNull
  public final TextInputLayout discountTil;

  @NonNull
  public final TextView endDate;

  /**
   * A LinearLayout container found by ID under the card, distinct from the startDate TextView.
   */
  @NonNull
  public final LinearLayout from;

  @NonNull
  public final TextInputEditText price;

  /**
   * Wrapper layout for the price edit text. The two are separate views with separate IDs.
   */
  @NonNull
  public final TextInputLayout priceTil;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout to;

  @NonNull
  public final TextInputEditText tourCapacity;

  /**
   * Wrapper for tourCapacity, and the last view bind verifies.
   */
  @NonNull
  public final TextInputLayout tourCapacityTil;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private TourDateCardEditableBinding(
      @NonNull CardView rootView,
      @NonNull TextView dateIndex,
      @NonNull ImageView deleteDate,
      @NonNull TextInputEditText discount,
      @NonNull TextInputLayout discountTil,
      @NonNull TextView endDate,
      @NonNull LinearLayout from,
      @NonNull TextInputEditText price,
      @NonNull TextInputLayout priceTil,
      @NonNull TextView startDate,
      @NonNull TextView textView,
      @NonNull TextView textView2,
      @NonNull LinearLayout to,
      @NonNull TextInputEditText tourCapacity,
      @NonNull TextInputLayout tourCapacityTil
      ) {
    this.rootView = rootView;
    this.dateIndex = dateIndex;
    this.deleteDate = deleteDate;
    this.discount = discount;
    this.discountTil = discountTil;
    this.endDate = endDate;
    this.from = from;
    this.price = price;
    this.priceTil = priceTil;
    this.startDate = startDate;
    this.textView = textView;
    this.textView2 = textView2;
    this.to = to;
    this.tourCapacity = tourCapacity;
    this.tourCapacityTil = tourCapacityTil;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TourDateCardEditableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the card with no parent, so it is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourDateCardEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Because the inflater never attaches, it returns the
    // CardView root, which addView then attaches when requested. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.tour_date_card_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourDateCardEditableBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run in field order starting with dateIndex. The first miss ends the search, so a
      // card lacking both price and to reports only price.
      id = R.id.dateIndex;
      TextView dateIndex = ViewBindings.findChildViewById(rootView, id);
      if (dateIndex == null) {
        break missingId;
      }

      id = R.id.delete_date;
      ImageView deleteDate = ViewBindings.findChildViewById(rootView, id);
      if (deleteDate == null) {
        break missingId;
      }

      id = R.id.discount;
      // The result is cast to the declared type on assignment, so a view with this ID that is not
      // a TextInputEditText throws ClassCastException instead of being reported as missing.
      TextInputEditText discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_til;
      // Each wrapper is checked right after its edit text, so a card with discount present but
      // discount_til absent names discount_til.
      TextInputLayout discountTil = ViewBindings.findChildViewById(rootView, id);
      if (discountTil == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.from;
      // from is found after end_date and before price. A miss here skips all remaining checks.
      LinearLayout from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputEditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_til;
      TextInputLayout priceTil = ViewBindings.findChildViewById(rootView, id);
      if (priceTil == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.textView;
      // Two generic TextViews are still required. If either is absent, binding fails just as for
      // the input fields.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.to;
      LinearLayout to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.tour_capacity;
      // The capacity pair is checked last. Failing here means all twelve earlier children were
      // found.
      TextInputEditText tourCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tourCapacity == null) {
        break missingId;
      }

      id = R.id.tour_capacity_til;
      TextInputLayout tourCapacityTil = ViewBindings.findChildViewById(rootView, id);
      if (tourCapacityTil == null) {
        break missingId;
      }

      // The CardView cast happens only after all fourteen lookups, so a wrong root type surfaces
      // only once every child exists.
      return new TourDateCardEditableBinding((CardView) rootView, dateIndex, deleteDate, discount,
          discountTil, endDate, from, price, priceTil, startDate, textView, textView2, to,
          tourCapacity, tourCapacityTil);
    }
    // id holds whichever lookup failed. For example, a missing price_til yields a message ending
    // in a name of the form package:id/price_til.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
