/*
 * Binds the views of the activity_act_order_gift layout to typed, final fields so callers reach
 * them without doing their own id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when all sixteen are found. A missing view stops binding with a
 * NullPointerException naming its id, so any instance that exists holds every view.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class ActivityActOrderGiftBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out only through getRoot, which returns it typed as
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressSection;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final MaterialButton editAddressBtn;

  @NonNull
  public final MaterialButton gotoOrdersBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout orderStatusSection;

  @NonNull
  public final TextView orderStatusSubtitle;

  @NonNull
  public final TextView orderStatusTitle;

  @NonNull
  public final ImageView pointsToGifts;

  @NonNull
  public final TextView postalCode;

  /**
   * progressB and progressBar are two separate views, each found under its own id in bind; neither
   * field is an alias of the other.
   */
  @NonNull
  public final ProgressBar progressB;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments is null;
   * the fields just keep the references to the views in the inflated tree.
   */
  private ActivityActOrderGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressSection, @NonNull TextView addressTxt,
      @NonNull LinearLayout btns, @NonNull TextView contactNumber,
      @NonNull MaterialButton continueBtn, @NonNull MaterialButton editAddressBtn,
      @NonNull MaterialButton gotoOrdersBtn, @NonNull ImageView icon, @NonNull LinearLayout loading,
      @NonNull LinearLayout orderStatusSection, @NonNull TextView orderStatusSubtitle,
      @NonNull TextView orderStatusTitle, @NonNull ImageView pointsToGifts,
      @NonNull TextView postalCode, @NonNull ProgressBar progressB,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addressSection = addressSection;
    this.addressTxt = addressTxt;
    this.btns = btns;
    this.contactNumber = contactNumber;
    this.continueBtn = continueBtn;
    this.editAddressBtn = editAddressBtn;
    this.gotoOrdersBtn = gotoOrdersBtn;
    this.icon = icon;
    this.loading = loading;
    this.orderStatusSection = orderStatusSection;
    this.orderStatusSubtitle = orderStatusSubtitle;
    this.orderStatusTitle = orderStatusTitle;
    this.pointsToGifts = pointsToGifts;
    this.postalCode = postalCode;
    this.progressB = progressB;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, the one this binding was built from.
    return rootView;
  }

  @NonNull
  public static ActivityActOrderGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActOrderGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because with true LayoutInflater returns
    // the parent rather than the layout's own root, and bind needs the layout's root; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_act_order_gift, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView, and the root is
    // added before bind runs, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActOrderGiftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The only normal exit from this block is the return at its end; every break jumps past it to
    // the throw with id still set. Example: if btns and icon are both missing, lookup stops at
    // btns, the third step, so the message names btns and icon is never searched.
    missingId: {
      id = R.id.address_section;
      // findChildViewById returns null when no match is found. The result's type comes from this
      // assignment, so a view of another class under this id fails with ClassCastException rather
      // than the missing-view error.
      LinearLayout addressSection = ViewBindings.findChildViewById(rootView, id);
      if (addressSection == null) {
        break missingId;
      }

      id = R.id.address_txt;
      TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.contact_number;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.edit_address_btn;
      MaterialButton editAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (editAddressBtn == null) {
        break missingId;
      }

      id = R.id.goto_orders_btn;
      MaterialButton gotoOrdersBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoOrdersBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.order_status_section;
      LinearLayout orderStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusSection == null) {
        break missingId;
      }

      id = R.id.order_status_subtitle;
      TextView orderStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.order_status_title;
      TextView orderStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTitle == null) {
        break missingId;
      }

      id = R.id.points_to_gifts;
      ImageView pointsToGifts = ViewBindings.findChildViewById(rootView, id);
      if (pointsToGifts == null) {
        break missingId;
      }

      id = R.id.postal_code;
      TextView postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.progressB;
      ProgressBar progressB = ViewBindings.findChildViewById(rootView, id);
      if (progressB == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a ConstraintLayout; any other root type fails
      // here with ClassCastException after all sixteen lookups have passed.
      return new ActivityActOrderGiftBinding((ConstraintLayout) rootView, addressSection,
          addressTxt, btns, contactNumber, continueBtn, editAddressBtn, gotoOrdersBtn, icon,
          loading, orderStatusSection, orderStatusSubtitle, orderStatusTitle, pointsToGifts,
          postalCode, progressB, progressBar);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "org.selleza.mobapp:id/btns", so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Java keeps labels in their own namespace, so the String named missingId does not clash with
    // the block label of the same name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
