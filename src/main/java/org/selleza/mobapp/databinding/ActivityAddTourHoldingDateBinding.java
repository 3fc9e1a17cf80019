/*
 * Binds the activity_add_tour_holding_date layout, rooted at a LinearLayout, to ten views: three
 * TextInputEditText and three TextInputLayout fields, two MaterialButtons and two TextViews.
 * inflate inflates the layout and passes its root to bind. bind looks up all ten ids one after
 * another and throws on the first that is missing, so a caller gets either a binding with every
 * field set or an exception. The fields are public and final, so code holding the binding reads
 * views directly and cannot repoint them.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class ActivityAddTourHoldingDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText discount;

  @NonNull
  public final TextInputLayout discountTil;

  @NonNull
  public final MaterialButton endDate;

  @NonNull
  public final TextInputEditText price;

  @NonNull
  public final TextInputLayout priceTil;

  @NonNull
  public final MaterialButton startDate;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextInputEditText tourCapacity;

  @NonNull
  public final TextInputLayout tourCapacityTil;

  /**
   * Takes the views in the same order as bind looks them up; only bind calls this private
   * constructor, so every argument has already been checked for null.
   */
  private ActivityAddTourHoldingDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText discount, @NonNull TextInputLayout discountTil,
      @NonNull MaterialButton endDate, @NonNull TextInputEditText price,
      @NonNull TextInputLayout priceTil, @NonNull MaterialButton startDate,
      @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextInputEditText tourCapacity, @NonNull TextInputLayout tourCapacityTil) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountTil = discountTil;
    this.endDate = endDate;
    this.price = price;
    this.priceTil = priceTil;
    this.startDate = startDate;
    this.textView = textView;
    this.textView2 = textView2;
    this.tourCapacity = tourCapacity;
    this.tourCapacityTil = tourCapacityTil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTourHoldingDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTourHoldingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false means the root's layout params are
    // resolved for that parent type, while adding the view is left to attachToParent.
    View root = inflater.inflate(R.layout.activity_add_tour_holding_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTourHoldingDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order written, starting with discount; if several views are missing,
      // only the first is reported, so fixing one can reveal the next.
      id = R.id.discount;
      TextInputEditText discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_til;
      TextInputLayout discountTil = ViewBindings.findChildViewById(rootView, id);
      if (discountTil == null) {
        break missingId;
      }

      id = R.id.end_date;
      MaterialButton endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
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
      MaterialButton startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.textView;
      // textView and textView2 are required just like the input views, so removing either from the
      // layout makes bind throw even if nothing reads them.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tour_capacity;
      TextInputEditText tourCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tourCapacity == null) {
        break missingId;
      }

      id = R.id.tour_capacity_til;
      TextInputLayout tourCapacityTil = ViewBindings.findChildViewById(rootView, id);
      if (tourCapacityTil == null) {
        break missingId;
      }

      // Example: if only tour_capacity_til is missing, nine lookups succeed, the tenth breaks out,
      // and the message names tour_capacity_til; no partial binding is returned.
      return new ActivityAddTourHoldingDateBinding((LinearLayout) rootView, discount, discountTil,
          endDate, price, priceTil, startDate, textView, textView2, tourCapacity, tourCapacityTil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
