/*
 * Binds the rv_item_place_search_result layout, a LinearLayout root with four text or image
 * children located by ID and a placeItem field that is the root itself. inflate produces the tree
 * and delegates to bind. bind either returns an instance with every field set or throws an
 * exception that names the first absent child. The fields are final and never reassigned, so one
 * binding stays tied to the single tree it came from.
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

import org.selleza.mobapp.R;

public final class RvItemPlaceSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView placeId;

  /**
   * Same instance as rootView, taken by casting the root in bind, so this field and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final LinearLayout placeItem;

  @NonNull
  public final TextView placeLocationCity;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final TextView recordType;

  /**
   * Receives the root twice, as rootView and as placeItem, since bind supplies the same cast view
   * for both.
   */
  private RvItemPlaceSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView placeId,
      @NonNull LinearLayout placeItem, @NonNull TextView placeLocationCity,
      @NonNull TextView productName, @NonNull ImageView recordIcon,
      @NonNull TextView recordType) {
    this.rootView = rootView;
    this.placeId = placeId;
    this.placeItem = placeItem;
    this.placeLocationCity = placeLocationCity;
    this.productName = productName;
    this.recordIcon = recordIcon;
    this.recordType = recordType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPlaceSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPlaceSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters; attach stays false so the
    // LinearLayout root is what comes back. When attachToParent is true, parent must not be null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.rv_item_place_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPlaceSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it holding the ID that was not found;
    // lookups run placeId, placeLocationCity, productName, record_icon, recordType.
    missingId: {
      id = R.id.placeId;
      TextView placeId = ViewBindings.findChildViewById(rootView, id);
      if (placeId == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so this step never breaks out; a
      // root of another type throws ClassCastException here.
      LinearLayout placeItem = (LinearLayout) rootView;

      id = R.id.placeLocationCity;
      TextView placeLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (placeLocationCity == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.record_icon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.recordType;
      TextView recordType = ViewBindings.findChildViewById(rootView, id);
      if (recordType == null) {
        break missingId;
      }

      // Runs only after all five lookups return views; the root is cast once more for rootView, so
      // both root parameters get the same object.
      return new RvItemPlaceSearchResultBinding((LinearLayout) rootView, placeId, placeItem,
          placeLocationCity, productName, recordIcon, recordType);
    }
    // Converts the failing ID to its resource name so the NullPointerException message states
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
