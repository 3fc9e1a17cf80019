/*
 * Binds the rv_item_popular_city layout, a CardView root with one image and one text child. The
 * cityItem field is the root itself. inflate creates the tree and passes it to bind, which casts
 * the root and then finds the two children by ID, throwing if either is absent. The fields are
 * final and never reassigned, so a binding refers to a single tree.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemPopularCityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, taken from the cast root in bind, so this field and getRoot() are one
   * view.
   */
  @NonNull
  public final CardView cityItem;

  @NonNull
  public final ImageView cityMedia;

  @NonNull
  public final TextView cityName;

  private RvItemPopularCityBinding(@NonNull CardView rootView, @NonNull CardView cityItem,
      @NonNull ImageView cityMedia, @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityItem = cityItem;
    this.cityMedia = cityMedia;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPopularCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPopularCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the inflater return the CardView itself, with parent used only
    // for layout parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_item_popular_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPopularCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, so this step has no null check and cannot break
      // out; a non-CardView root throws ClassCastException.
      CardView cityItem = (CardView) rootView;

      id = R.id.city_media;
      ImageView cityMedia = ViewBindings.findChildViewById(rootView, id);
      if (cityMedia == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // Reached once city_media and city_name are both found; rootView is passed twice because the
      // root fills both rootView and cityItem.
      return new RvItemPopularCityBinding((CardView) rootView, cityItem, cityMedia, cityName);
    }
    // id still holds the ID that failed, either city_media or city_name, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
