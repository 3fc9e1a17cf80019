/*
 * Wraps the intro_new_place layout: a LinearLayout root with two text views whose ids match those
 * in IntroAreaPlaceBinding. bind resolves both ids, keeps them with the root and fails on the
 * first one not found. inflate builds the tree and delegates to bind.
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

public final class IntroNewPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from intro_attraction; it sits beside the title text in the same root.
   */
  @NonNull
  public final TextView introAttraction;

  @NonNull
  public final TextView introAttractionTitle;

  private IntroNewPlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView introAttraction,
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
  public static IntroNewPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroNewPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; bind must receive the layout's root, not
    // the parent.
    View root = inflater.inflate(R.layout.intro_new_place, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroNewPlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so if either text view is missing the exception names the one
    // that broke out. intro_attraction_title is not searched when intro_attraction is already
    // missing.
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

      // Throws ClassCastException if the view is not a LinearLayout.
      return new IntroNewPlaceBinding((LinearLayout) rootView, introAttraction,
          introAttractionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
