/*
 * Holds typed references to the views of the bs_dlg_inc_dec_balance layout: an amount text field
 * and its TextInputLayout, a toggle group with three amount buttons, a close image and three
 * further buttons, plus the LinearLayout root. Either inflate overload builds the layout and
 * passes its root to bind, which looks up each child in a fixed order and throws a
 * NullPointerException naming the first ID not found. bottomSection is not looked up at all but is
 * the root itself, so it and getRoot return the same object.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class BsDlgIncDecBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final MaterialButton amount1;

  @NonNull
  public final MaterialButton amount2;

  @NonNull
  public final MaterialButton amount3;

  @NonNull
  public final TextInputLayout amountTil;

  @NonNull
  public final MaterialButtonToggleGroup amounts;

  /**
   * Refers to the same LinearLayout that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton decreaseBtn;

  @NonNull
  public final MaterialButton increaseBalanceBtn;

  @NonNull
  public final MaterialButton increaseBtn;

  /**
   * Private so instances come only from bind, which has already resolved every argument.
   */
  private BsDlgIncDecBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText amount, @NonNull MaterialButton amount1,
      @NonNull MaterialButton amount2, @NonNull MaterialButton amount3,
      @NonNull TextInputLayout amountTil, @NonNull MaterialButtonToggleGroup amounts,
      @NonNull LinearLayout bottomSection, @NonNull ImageView close,
      @NonNull MaterialButton decreaseBtn, @NonNull MaterialButton increaseBalanceBtn,
      @NonNull MaterialButton increaseBtn) {
    this.rootView = rootView;
    this.amount = amount;
    this.amount1 = amount1;
    this.amount2 = amount2;
    this.amount3 = amount3;
    this.amountTil = amountTil;
    this.amounts = amounts;
    this.bottomSection = bottomSection;
    this.close = close;
    this.decreaseBtn = decreaseBtn;
    this.increaseBalanceBtn = increaseBalanceBtn;
    this.increaseBtn = increaseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDlgIncDecBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and the caller must add
    // it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgIncDecBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout's own root for bind; the parent, when
    // given, still supplies layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.bs_dlg_inc_dec_balance, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsDlgIncDecBalanceBinding bind(@NonNull View rootView) {
    // Tracks the ID of the latest lookup so the error after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount1;
      MaterialButton amount1 = ViewBindings.findChildViewById(rootView, id);
      if (amount1 == null) {
        break missingId;
      }

      id = R.id.amount2;
      MaterialButton amount2 = ViewBindings.findChildViewById(rootView, id);
      if (amount2 == null) {
        break missingId;
      }

      id = R.id.amount3;
      MaterialButton amount3 = ViewBindings.findChildViewById(rootView, id);
      if (amount3 == null) {
        break missingId;
      }

      id = R.id.amount_til;
      TextInputLayout amountTil = ViewBindings.findChildViewById(rootView, id);
      if (amountTil == null) {
        break missingId;
      }

      id = R.id.amounts;
      MaterialButtonToggleGroup amounts = ViewBindings.findChildViewById(rootView, id);
      if (amounts == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it cannot be missing and id is not
      // updated here; a root that is not a LinearLayout throws ClassCastException at this point,
      // before close is checked.
      LinearLayout bottomSection = (LinearLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.decrease_btn;
      MaterialButton decreaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (decreaseBtn == null) {
        break missingId;
      }

      id = R.id.increase_balance_btn;
      MaterialButton increaseBalanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (increaseBalanceBtn == null) {
        break missingId;
      }

      id = R.id.increase_btn;
      MaterialButton increaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (increaseBtn == null) {
        break missingId;
      }

      // Reached only after all ten child lookups succeed; bottomSection and the first argument are
      // the same view.
      return new BsDlgIncDecBalanceBinding((LinearLayout) rootView, amount, amount1, amount2,
          amount3, amountTil, amounts, bottomSection, close, decreaseBtn, increaseBalanceBtn,
          increaseBtn);
    }
    // Gives a name such as "org.selleza.mobapp:id/increase_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the amounts toggle group is absent, the break happens while id is R.id.amounts,
    // and close and the three later buttons are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
