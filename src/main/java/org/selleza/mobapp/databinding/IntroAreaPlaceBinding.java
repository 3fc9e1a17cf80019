/*
 * Wraps the intro_area_place layout, a LinearLayout with two text views. bind resolves
 * intro_attraction and intro_attraction_title by id and keeps them with the root. A missing view
 * makes binding fail with a NullPointerException that names it. The inflate overloads just build
 * the tree and call bind.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class IntroAreaPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text view bound from intro_attraction; it is separate from the title view below.
   */
  @NonNull
  public final TextView introAttraction;

  @NonNull
  public final TextView introAttractionTitle;

  private IntroAreaPlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView introAttraction,
      @NonNull TextView introAttractionTitle) {
    this.rootView = rootView;
    this.introAttraction = introAttraction;
    this.introAttractionTitle = introAttractionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroAreaPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroAreaPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so the layout's own root comes back for bind. Setting attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.intro_area_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroAreaPlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null exits with id still set to that view's id. For example, a
    // layout lacking intro_attraction_title reports that id even though intro_attraction was
    // found.
    missingId: {
      id = R.id.intro_attraction;
      TextView introAttraction = ViewBindings.findChildViewById(rootView, id);
      if (introAttraction == null) {
        break missingId;
      }

      id = R.id.intro_attraction_title;
      TextView introAttractionTitle = ViewBindings.findChildViewById(rootView, id);
      if (introAttractionTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of another type.
      return new IntroAreaPlaceBinding((LinearLayout) rootView, introAttraction,
          introAttractionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
