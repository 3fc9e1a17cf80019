/*
 * Binds the rv_item_reserved_tour layout, whose root is a MaterialCardView, to typed fields for
 * its booking labels, status icon, pay button and title. inflate creates the view tree and hands
 * it to bind, which resolves each child by id and either returns the filled binding or throws,
 * naming the id that is missing.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.selleza.mobapp.R;

public final class RvItemReservedTourBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bookingConfirmed;

  @NonNull
  public final TextView bookingId;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final ImageView statIcon;

  @NonNull
  public final TextView title;

  /**
   * Not a child: bind assigns the root view itself here, so tourCard and getRoot() are the same
   * object.
   */
  @NonNull
  public final MaterialCardView tourCard;

  @NonNull
  public final TextView tourDate;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private RvItemReservedTourBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bookingConfirmed, @NonNull TextView bookingId,
      @NonNull MaterialButton payBtn, @NonNull ImageView statIcon, @NonNull TextView title,
      @NonNull MaterialCardView tourCard, @NonNull TextView tourDate) {
    this.rootView = rootView;
    this.bookingConfirmed = bookingConfirmed;
    this.bookingId = bookingId;
    this.payBtn = payBtn;
    this.statIcon = statIcon;
    this.title = title;
    this.tourCard = tourCard;
    this.tourDate = tourDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemReservedTourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a parent's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemReservedTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves this method alone to decide on attaching; parent is only used
    // for layout params here.
    View root = inflater.inflate(R.layout.rv_item_reserved_tour, parent, false);
    // addView is called on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemReservedTourBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; when control breaks out, id keeps the
    // id that failed.
    missingId: {
      id = R.id.bookingConfirmed;
      TextView bookingConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmed == null) {
        break missingId;
      }

      id = R.id.bookingID;
      TextView bookingId = ViewBindings.findChildViewById(rootView, id);
      if (bookingId == null) {
        break missingId;
      }

      id = R.id.payBtn;
      MaterialButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.statIcon;
      ImageView statIcon = ViewBindings.findChildViewById(rootView, id);
      if (statIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The card is the root, so there is no lookup and no id update here; a root that is not a
      // MaterialCardView throws ClassCastException at this cast.
      MaterialCardView tourCard = (MaterialCardView) rootView;

      id = R.id.tourDate;
      TextView tourDate = ViewBindings.findChildViewById(rootView, id);
      if (tourDate == null) {
        break missingId;
      }

      return new RvItemReservedTourBinding((MaterialCardView) rootView, bookingConfirmed, bookingId,
          payBtn, statIcon, title, tourCard, tourDate);
    }
    // Reached only through a break; the message is built from the resource name of the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
