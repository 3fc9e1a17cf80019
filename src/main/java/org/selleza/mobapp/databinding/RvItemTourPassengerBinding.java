/*
 * Holds typed references to the views of the rv_item_tour_passenger layout, whose root is a
 * MaterialCardView. The inflate overloads build the tree and pass it to bind. bind looks up five
 * child views by ID in a fixed order and only then builds the binding; the first ID not found
 * stops binding with a NullPointerException carrying that ID's resource name.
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

public final class RvItemTourPassengerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView deleteCard;

  @NonNull
  public final TextView documentId;

  @NonNull
  public final TextView documentTypeTitle;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView passengerId;

  /**
   * Reached only from bind after each child was found. The four TextView parameters sit side by
   * side, so their order must match the call in bind.
   */
  private RvItemTourPassengerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView deleteCard, @NonNull TextView documentId,
      @NonNull TextView documentTypeTitle, @NonNull TextView fullName,
      @NonNull TextView passengerId) {
    this.rootView = rootView;
    this.deleteCard = deleteCard;
    this.documentId = documentId;
    this.documentTypeTitle = documentTypeTitle;
    this.fullName = fullName;
    this.passengerId = passengerId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTourPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTourPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. Attachment happens below
    // so that bind gets the item root and not the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rv_item_tour_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTourPassengerBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are absent: with documentId and
    // fullName both missing, id still holds documentId's ID at the break.
    missingId: {
      id = R.id.delete_card;
      ImageView deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.documentId;
      TextView documentId = ViewBindings.findChildViewById(rootView, id);
      if (documentId == null) {
        break missingId;
      }

      id = R.id.documentType_title;
      TextView documentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeTitle == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.passengerId;
      TextView passengerId = ViewBindings.findChildViewById(rootView, id);
      if (passengerId == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another class fails with ClassCastException only
      // after all five children were found.
      return new RvItemTourPassengerBinding((MaterialCardView) rootView, deleteCard, documentId,
          documentTypeTitle, fullName, passengerId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
