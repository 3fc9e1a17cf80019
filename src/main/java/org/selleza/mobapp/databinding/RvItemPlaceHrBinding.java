/*
 * Binds the rv_item_place_hr layout, a MaterialCardView root holding an image, a LinearLayout and
 * three text views. inflate builds the tree and hands it to bind. bind finds the five children by
 * ID and throws as soon as one is absent, so a returned binding never carries a null field. The
 * fields are final and never reassigned, so a binding stays tied to the one tree it was built
 * from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.selleza.mobapp.R;

public final class RvItemPlaceHrBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView placeLocationCity;

  /**
   * A LinearLayout found by ID inside the card, so it is a separate view from the root.
   */
  @NonNull
  public final LinearLayout placeRvItemHr;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView rankAvg;

  private RvItemPlaceHrBinding(@NonNull MaterialCardView rootView, @NonNull ImageView giftImg,
      @NonNull TextView placeLocationCity, @NonNull LinearLayout placeRvItemHr,
      @NonNull TextView productName, @NonNull TextView rankAvg) {
    this.rootView = rootView;
    this.giftImg = giftImg;
    this.placeLocationCity = placeLocationCity;
    this.placeRvItemHr = placeRvItemHr;
    this.productName = productName;
    this.rankAvg = rankAvg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPlaceHrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not built against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPlaceHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the card rather than the parent; when
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.rv_item_place_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPlaceHrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id takes the ID being looked up, so a break leaves id naming the first
    // missing child, checked in the order gift_img, placeLocationCity, place_rv_item_hr,
    // productName, rankAvg.
    missingId: {
      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.placeLocationCity;
      TextView placeLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (placeLocationCity == null) {
        break missingId;
      }

      id = R.id.place_rv_item_hr;
      LinearLayout placeRvItemHr = ViewBindings.findChildViewById(rootView, id);
      if (placeRvItemHr == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rankAvg;
      TextView rankAvg = ViewBindings.findChildViewById(rootView, id);
      if (rankAvg == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the cast fails with ClassCastException for
      // any root that is not a MaterialCardView.
      return new RvItemPlaceHrBinding((MaterialCardView) rootView, giftImg, placeLocationCity,
          placeRvItemHr, productName, rankAvg);
    }
    // Resolves the ID still held in id to its resource name for the message; the
    // NullPointerException signals a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
