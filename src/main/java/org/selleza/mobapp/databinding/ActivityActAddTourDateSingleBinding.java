/*
 * Binds the views of the activity_act_add_tour_date_single layout, a ConstraintLayout root, to 16
 * typed final fields. It has the same price, discount, capacity and label views as the two-date
 * variant, but only one date button, startDate, next to startTime and endTime. The inflate
 * overloads build the tree and pass the root to bind. bind resolves each id in turn and either
 * calls the private constructor or throws, naming the first missing id.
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

public final class ActivityActAddTourDateSingleBinding implements ViewBinding {
  /**
   * Private and handed out unchanged by getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once in the constructor, after bind has confirmed its lookup
   * was not null.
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
   * Private, so bind is the only creator; it stores its arguments without checking them.
   */
  private ActivityActAddTourDateSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText discount, @NonNull TextView discountFormatted,
      @NonNull TextView discountLbl, @NonNull TextInputLayout discountTil,
      @NonNull MaterialButton endTime, @NonNull TextInputEditText price,
      @NonNull TextView priceFormatted, @NonNull TextView priceHint, @NonNull TextView priceLbl,
      @NonNull TextInputLayout priceTil, @NonNull MaterialButton startDate,
      @NonNull MaterialButton startTime, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextInputEditText tourCapacity, @NonNull TextInputLayout tourCapacityTil) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountFormatted = discountFormatted;
    this.discountLbl = discountLbl;
    this.discountTil = discountTil;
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
  public static ActivityActAddTourDateSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAddTourDateSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; with attachToRoot false, inflate
    // returns the root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_act_add_tour_date_single, parent, false);
    // A true attachToParent needs a non-null parent; the root is appended after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityActAddTourDateSingleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it still names the view that was not found.
    int id;
    // A break jumps past the return to the exception code; a binding is built only when all 16
    // lookups succeed.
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

      // No end-date view is looked up in this layout, so a layout that lacks one still binds; the
      // order here decides which id gets reported, for example endTime before price if both are
      // missing.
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

      id = R.id.textView;
      // The generic lookup casts to TextView, so a view with this id of another class throws
      // ClassCastException here rather than being treated as missing.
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

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type,
      // even when every child was found.
      return new ActivityActAddTourDateSingleBinding((ConstraintLayout) rootView, discount,
          discountFormatted, discountLbl, discountTil, endTime, price, priceFormatted, priceHint,
          priceLbl, priceTil, startDate, startTime, textView, textView2, tourCapacity,
          tourCapacityTil);
    }
    // Maps the int id to a name like "org.selleza.mobapp:id/startDate" so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing id in lookup order; any further missing views show up once that
    // one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
