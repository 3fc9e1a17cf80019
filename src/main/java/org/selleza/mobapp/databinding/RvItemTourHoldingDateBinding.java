/*
 * Holds typed references to the views of the rv_item_tour_holding_date layout, whose root is a
 * CardView, so callers reach each widget as a field instead of looking it up by ID. Both inflate
 * overloads build the view tree and hand it to bind. bind finds twenty descendant views by
 * resource ID in a fixed order and passes them, with the root, to the private constructor. A
 * binding therefore exists only when every one of those views was found; the first absent ID ends
 * binding with a NullPointerException naming that ID.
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

import org.selleza.mobapp.R;

public final class RvItemTourHoldingDateBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the root is reached only through the ViewBinding
   * contract.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView calIc;

  @NonNull
  public final TextView dateIndex;

  @NonNull
  public final ImageView deleteDate;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView editDate;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout from;

  @NonNull
  public final TextView percent;

  /**
   * A CardView found under the root by its own ID; it is a different object from rootView even
   * though both are CardViews.
   */
  @NonNull
  public final CardView percentCard;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView singleDate;

  @NonNull
  public final LinearLayout singleDateContain;

  @NonNull
  public final TextView singleDateLbl;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout startEndDatesContain;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout to;

  @NonNull
  public final TextView tourCapacity;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * The order must match the call in bind, because many neighbouring parameters share the type
   * TextView and a swap would still compile.
   */
  private RvItemTourHoldingDateBinding(@NonNull CardView rootView, @NonNull ImageView calIc,
      @NonNull TextView dateIndex, @NonNull ImageView deleteDate, @NonNull TextView diff,
      @NonNull TextView discount, @NonNull ImageView editDate, @NonNull TextView endDate,
      @NonNull LinearLayout from, @NonNull TextView percent, @NonNull CardView percentCard,
      @NonNull TextView price, @NonNull TextView singleDate,
      @NonNull LinearLayout singleDateContain, @NonNull TextView singleDateLbl,
      @NonNull TextView startDate, @NonNull LinearLayout startEndDatesContain,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout to,
      @NonNull TextView tourCapacity) {
    this.rootView = rootView;
    this.calIc = calIc;
    this.dateIndex = dateIndex;
    this.deleteDate = deleteDate;
    this.diff = diff;
    this.discount = discount;
    this.editDate = editDate;
    this.endDate = endDate;
    this.from = from;
    this.percent = percent;
    this.percentCard = percentCard;
    this.price = price;
    this.singleDate = singleDate;
    this.singleDateContain = singleDateContain;
    this.singleDateLbl = singleDateLbl;
    this.startDate = startDate;
    this.startEndDatesContain = startEndDatesContain;
    this.textView = textView;
    this.textView2 = textView2;
    this.to = to;
    this.tourCapacity = tourCapacity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTourHoldingDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTourHoldingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build the root's layout params from it. Attaching by hand below means bind
    // receives the item root rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.rv_item_tour_holding_date, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTourHoldingDateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before checking the result, so a break leaves id holding the
    // first missing ID in this order. For example, if both delete_date and price are absent, only
    // delete_date is reported.
    missingId: {
      id = R.id.cal_ic;
      // The result type comes from the variable it is assigned to, so a view of another class
      // under this ID fails with ClassCastException rather than the missing-ID error.
      ImageView calIc = ViewBindings.findChildViewById(rootView, id);
      if (calIc == null) {
        break missingId;
      }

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

      id = R.id.diff;
      TextView diff = ViewBindings.findChildViewById(rootView, id);
      if (diff == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.edit_date;
      ImageView editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.from;
      LinearLayout from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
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

      id = R.id.singleDate;
      TextView singleDate = ViewBindings.findChildViewById(rootView, id);
      if (singleDate == null) {
        break missingId;
      }

      id = R.id.singleDate_contain;
      LinearLayout singleDateContain = ViewBindings.findChildViewById(rootView, id);
      if (singleDateContain == null) {
        break missingId;
      }

      id = R.id.singleDate_lbl;
      TextView singleDateLbl = ViewBindings.findChildViewById(rootView, id);
      if (singleDateLbl == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startEndDates_contain;
      LinearLayout startEndDatesContain = ViewBindings.findChildViewById(rootView, id);
      if (startEndDatesContain == null) {
        break missingId;
      }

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

      id = R.id.to;
      LinearLayout to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.tourCapacity;
      TextView tourCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tourCapacity == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups succeed, so a root of another type gives a
      // ClassCastException, not the missing-ID exception.
      return new RvItemTourHoldingDateBinding((CardView) rootView, calIc, dateIndex, deleteDate,
          diff, discount, editDate, endDate, from, percent, percentCard, price, singleDate,
          singleDateContain, singleDateLbl, startDate, startEndDatesContain, textView, textView2,
          to, tourCapacity);
    }
    // Reached only by a break. The ID is turned into its resource name so the message reads like
    // "org.selleza.mobapp:id/cal_ic" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
