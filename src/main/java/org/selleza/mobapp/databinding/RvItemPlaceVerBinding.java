/*
 * Binds the rv_item_place_ver layout, whose root is a MaterialCardView holding an image, a
 * LinearLayout and four text views. inflate builds the tree and gives it to bind. bind looks up
 * all six children by ID and returns a binding only when each one is found; otherwise it throws
 * with the missing view's name. The fields are final and never reassigned, so a binding keeps
 * pointing at one view tree.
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

public final class RvItemPlaceVerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView placeId;

  @NonNull
  public final TextView placeLocationCity;

  /**
   * Found by ID inside the card, so it is a separate view from the root.
   */
  @NonNull
  public final LinearLayout placeRvItemVer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView rankAvg;

  /**
   * Private, so a binding comes only from bind, after every argument has been checked to be
   * non-null.
   */
  private RvItemPlaceVerBinding(@NonNull MaterialCardView rootView, @NonNull ImageView giftImg,
      @NonNull TextView placeId, @NonNull TextView placeLocationCity,
      @NonNull LinearLayout placeRvItemVer, @NonNull TextView productName,
      @NonNull TextView rankAvg) {
    this.rootView = rootView;
    this.giftImg = giftImg;
    this.placeId = placeId;
    this.placeLocationCity = placeLocationCity;
    this.placeRvItemVer = placeRvItemVer;
    this.productName = productName;
    this.rankAvg = rankAvg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPlaceVerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container is available to build the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPlaceVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the card, not the parent, is returned, while parent still supplies
    // layout parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_item_place_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPlaceVerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first missing child;
    // the checks run from gift_img to rankAvg in field order.
    missingId: {
      id = R.id.gift_img;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.placeId;
      TextView placeId = ViewBindings.findChildViewById(rootView, id);
      if (placeId == null) {
        break missingId;
      }

      id = R.id.placeLocationCity;
      TextView placeLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (placeLocationCity == null) {
        break missingId;
      }

      // The layout ID here, place_rv_item_ver, differs in form from the field name placeRvItemVer;
      // renaming either one changes what bind looks up.
      id = R.id.place_rv_item_ver;
      LinearLayout placeRvItemVer = ViewBindings.findChildViewById(rootView, id);
      if (placeRvItemVer == null) {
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

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a MaterialCardView.
      return new RvItemPlaceVerBinding((MaterialCardView) rootView, giftImg, placeId,
          placeLocationCity, placeRvItemVer, productName, rankAvg);
    }
    // getResourceName turns the failing ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
