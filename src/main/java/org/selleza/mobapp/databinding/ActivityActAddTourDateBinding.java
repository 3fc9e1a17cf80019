/*
 * Binds the views of the activity_act_add_tour_date layout, whose root is a ConstraintLayout, to
 * 17 typed final fields. These are start and end date and time buttons, price, discount and
 * capacity inputs with their layouts, and several text views. The inflate overloads create the
 * tree and pass its root to bind. bind looks up each child by id in a fixed order and builds the
 * binding through the private constructor only when none is missing. Otherwise it throws with the
 * name of the first absent id.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class ActivityActAddTourDateBinding implements ViewBinding {
  /**
   * Private and returned as-is by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor from a lookup that bind has already checked
   * for null.
   */
  @NonNull
  public final TextInputEditText discount;

  @NonNull
  public final TextView discountFormatted;

  @NonNull
  public final TextView discountLbl;

  @NonNull
  public final TextInputLayout discountTil;

  @NonNull
  public final MaterialButton endDate;

  @NonNull
  public final MaterialButton endTime;

  @NonNull
  public final TextInputEditText price;

  @NonNull
  public final TextView priceFormatted;

  @NonNull
  public final TextView priceHint;

  @NonNull
  public final TextView priceLbl;

  @NonNull
  public final TextInputLayout priceTil;

  @NonNull
  public final MaterialButton startDate;

  @NonNull
  public final MaterialButton startTime;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextInputEditText tourCapacity;

  @NonNull
  public final TextInputLayout tourCapacityTil;

  /**
   * Private, so instances only come from bind; it copies its arguments into the fields without any
   * checks.
   */
  private ActivityActAddTourDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText discount, @NonNull TextView discountFormatted,
      @NonNull TextView discountLbl, @NonNull TextInputLayout discountTil,
      @NonNull MaterialButton endDate, @NonNull MaterialButton endTime,
      @NonNull TextInputEditText price, @NonNull TextView priceFormatted,
      @NonNull TextView priceHint, @NonNull TextView priceLbl, @NonNull TextInputLayout priceTil,
      @NonNull MaterialButton startDate, @NonNull MaterialButton startTime,
      @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextInputEditText tourCapacity, @NonNull TextInputLayout tourCapacityTil) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountFormatted = discountFormatted;
    this.discountLbl = discountLbl;
    this.discountTil = discountTil;
    this.endDate = endDate;
    this.endTime = endTime;
    this.price = price;
    this.priceFormatted = priceFormatted;
    this.priceHint = priceHint;
    this.priceLbl = priceLbl;
    this.priceTil = priceTil;
    this.startDate = startDate;
    this.startTime = startTime;
    this.textView = textView;
    this.textView2 = textView2;
    this.tourCapacity = tourCapacity;
    this.tourCapacityTil = tourCapacityTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActAddTourDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAddTourDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false keeps
    // inflate returning the root itself rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.activity_act_add_tour_date, parent, false);
    // A true attachToParent requires a non-null parent; the root is added after any existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the root has already been attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityActAddTourDateBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // Any break leaves the block before the return and reaches the exception below; only 17
    // successful lookups build a binding.
    missingId: {
      id = R.id.discount;
      TextInputEditText discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_formatted;
      TextView discountFormatted = ViewBindings.findChildViewById(rootView, id);
      if (discountFormatted == null) {
        break missingId;
      }

      id = R.id.discount_lbl;
      TextView discountLbl = ViewBindings.findChildViewById(rootView, id);
      if (discountLbl == null) {
        break missingId;
      }

      id = R.id.discount_til;
      TextInputLayout discountTil = ViewBindings.findChildViewById(rootView, id);
      if (discountTil == null) {
        break missingId;
      }

      // The lookup order sets which id gets reported; for example, with endDate and startTime both
      // absent, the message names endDate because it is checked first.
      id = R.id.endDate;
      MaterialButton endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endTime;
      MaterialButton endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputEditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_formatted;
      TextView priceFormatted = ViewBindings.findChildViewById(rootView, id);
      if (priceFormatted == null) {
        break missingId;
      }

      id = R.id.price_hint;
      TextView priceHint = ViewBindings.findChildViewById(rootView, id);
      if (priceHint == null) {
        break missingId;
      }

      id = R.id.price_lbl;
      TextView priceLbl = ViewBindings.findChildViewById(rootView, id);
      if (priceLbl == null) {
        break missingId;
      }

      id = R.id.price_til;
      TextInputLayout priceTil = ViewBindings.findChildViewById(rootView, id);
      if (priceTil == null) {
        break missingId;
      }

      id = R.id.startDate;
      MaterialButton startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startTime;
      MaterialButton startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The generic lookup casts to the declared type, so a view with this id that is not a
      // TextView raises ClassCastException instead of counting as missing.
      id = R.id.textView;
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

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every child exists.
      return new ActivityActAddTourDateBinding((ConstraintLayout) rootView, discount,
          discountFormatted, discountLbl, discountTil, endDate, endTime, price, priceFormatted,
          priceHint, priceLbl, priceTil, startDate, startTime, textView, textView2, tourCapacity,
          tourCapacityTil);
    }
    // Gives a readable "package:type/entry" name, such as "org.selleza.mobapp:id/price_til",
    // instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a single id, the first missing one in lookup order; other missing views surface only
    // on later runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
