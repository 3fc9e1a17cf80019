/*
 * Binds rv_item_private_booking_request, whose root is a MaterialCardView, to five child views and
 * to the root itself under requestCard. bind searches bookingConfirmed, bookingConfirmedCard,
 * bookingId, details and title in that order. It throws a NullPointerException with the resource
 * name of the first one absent. requestCard comes from a cast of the root, so getRoot and
 * requestCard return the same object.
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

import com.google.android.material.card.MaterialCardView;

import org.selleza.mobapp.R;

public final class RvItemPrivateBookingRequestBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView bookingConfirmed;

    /**
     * Found by a lookup below the root, so it is a different card from requestCard and from
     * getRoot.
     */
    @NonNull
    public final MaterialCardView bookingConfirmedCard;

    @NonNull
    public final TextView bookingId;

    @NonNull
    public final ImageView details;

    /**
     * The root card under a public name; it is never looked up and so never reported as missing.
     */
    @NonNull
    public final MaterialCardView requestCard;

    @NonNull
    public final TextView title;

    /**
     * Receives rootView and requestCard as the same MaterialCardView; no checks happen here, since
     * bind has done them.
     */
    private RvItemPrivateBookingRequestBinding(@NonNull MaterialCardView rootView,
        @NonNull TextView bookingConfirmed, @NonNull MaterialCardView bookingConfirmedCard,
        @NonNull TextView bookingId, @NonNull ImageView details,
        @NonNull MaterialCardView requestCard, @NonNull TextView title) {
      this.rootView = rootView;
      this.bookingConfirmed = bookingConfirmed;
      this.bookingConfirmedCard = bookingConfirmedCard;
      this.bookingId = bookingId;
      this.details = details;
      this.requestCard = requestCard;
      this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
      return rootView;
    }

    @NonNull
    public static RvItemPrivateBookingRequestBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemPrivateBookingRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflated without attaching; when attachToParent is true the root is added below,
      // and parent must then not be null.
      View root = inflater.inflate(R.layout.rv_item_private_booking_request, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RvItemPrivateBookingRequestBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      // id follows the lookups in order so the break leaves it on the failing one. For example, if
      // details is missing, the three lookups before it succeed, the break leaves id equal to
      // R.id.details, and title is never checked.
      missingId: {
        id = R.id.bookingConfirmed;
        TextView bookingConfirmed = ViewBindings.findChildViewById(rootView, id);
        if (bookingConfirmed == null) {
          break missingId;
        }

        id = R.id.bookingConfirmedCard;
        MaterialCardView bookingConfirmedCard = ViewBindings.findChildViewById(rootView, id);
        if (bookingConfirmedCard == null) {
          break missingId;
        }

        id = R.id.bookingId;
        TextView bookingId = ViewBindings.findChildViewById(rootView, id);
        if (bookingId == null) {
          break missingId;
        }

        id = R.id.details;
        ImageView details = ViewBindings.findChildViewById(rootView, id);
        if (details == null) {
          break missingId;
        }

        // The requestCard cast does not touch id; a root of another type throws ClassCastException
        // here only if the four lookups before it all succeeded.
        MaterialCardView requestCard = (MaterialCardView) rootView;

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        return new RvItemPrivateBookingRequestBinding((MaterialCardView) rootView, bookingConfirmed,
            bookingConfirmedCard, bookingId, details, requestCard, title);
      }
      // The exception names the resource behind id, so the first missing view can be read straight
      // from the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
