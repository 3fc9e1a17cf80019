/*
 * Wraps the inflated rv_item_payment layout, whose root is a MaterialCardView, and holds typed
 * references to eight of its child views so callers skip repeated ID lookups. Both inflate
 * overloads end in bind, which resolves every child by ID once and either returns a fully
 * populated instance or throws. Every public field of a returned object is therefore non-null. The
 * fields are final and set only in the private constructor, so one binding always refers to the
 * single view tree it was built from.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.selleza.mobapp.R;

public final class RvItemPaymentBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, so the ViewBinding contract returns the card as
   * the row's top-level view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView creditDebit;

  @NonNull
  public final TextView payDate;

  @NonNull
  public final TextView payId;

  @NonNull
  public final MaterialButton paymentBank;

  @NonNull
  public final TextView paymentDesc;

  @NonNull
  public final TextView paymentJustInserted;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final TextView paymentSuccess;

  /**
   * Private, so instances come only from bind, which has already checked that each view exists.
   */
  private RvItemPaymentBinding(@NonNull MaterialCardView rootView, @NonNull TextView creditDebit,
      @NonNull TextView payDate, @NonNull TextView payId, @NonNull MaterialButton paymentBank,
      @NonNull TextView paymentDesc, @NonNull TextView paymentJustInserted,
      @NonNull TextView paymentStatus, @NonNull TextView paymentSuccess) {
    this.rootView = rootView;
    this.creditDebit = creditDebit;
    this.payDate = payDate;
    this.payId = payId;
    this.paymentBank = paymentBank;
    this.paymentDesc = paymentDesc;
    this.paymentJustInserted = paymentJustInserted;
    this.paymentStatus = paymentStatus;
    this.paymentSuccess = paymentSuccess;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build the root's layout parameters
    // from; inside a list, use the three-argument form with the real parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater build layout parameters from
    // the parent while still returning the card, not the parent; attaching, when asked for, is
    // done by hand below.
    View root = inflater.inflate(R.layout.rv_item_payment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since parent is dereferenced here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated, such as a recycled row; both inflate overloads also
   * end here.
   */
  @NonNull
  public static RvItemPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id set
    // to the first child that was not found. Lookups run in field order, from creditDebit to
    // paymentSuccess.
    missingId: {
      id = R.id.creditDebit;
      TextView creditDebit = ViewBindings.findChildViewById(rootView, id);
      if (creditDebit == null) {
        break missingId;
      }

      id = R.id.payDate;
      TextView payDate = ViewBindings.findChildViewById(rootView, id);
      if (payDate == null) {
        break missingId;
      }

      id = R.id.payId;
      TextView payId = ViewBindings.findChildViewById(rootView, id);
      if (payId == null) {
        break missingId;
      }

      id = R.id.paymentBank;
      MaterialButton paymentBank = ViewBindings.findChildViewById(rootView, id);
      if (paymentBank == null) {
        break missingId;
      }

      id = R.id.paymentDesc;
      TextView paymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentDesc == null) {
        break missingId;
      }

      id = R.id.paymentJustInserted;
      TextView paymentJustInserted = ViewBindings.findChildViewById(rootView, id);
      if (paymentJustInserted == null) {
        break missingId;
      }

      id = R.id.paymentStatus;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.paymentSuccess;
      TextView paymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccess == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if the root passed in is not a MaterialCardView.
      return new RvItemPaymentBinding((MaterialCardView) rootView, creditDebit, payDate, payId,
          paymentBank, paymentDesc, paymentJustInserted, paymentStatus, paymentSuccess);
    }
    // Turns the numeric ID left in id into its resource name, of the form package:id/name, so the
    // exception message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
