/*
 * Wraps the intro_slide layout, a CardView holding one image. bind finds intro_slide beneath the
 * root, throwing if it is absent, and keeps both views in final fields.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class IntroSlideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView introSlide;

  private IntroSlideBinding(@NonNull CardView rootView, @NonNull ImageView introSlide) {
    this.rootView = rootView;
    this.introSlide = introSlide;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the CardView root itself reaches bind; attachToParent true
    // with a null parent throws below.
    View root = inflater.inflate(R.layout.intro_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroSlideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // intro_slide is the only lookup, so the exception can name only that id.
    missingId: {
      id = R.id.intro_slide;
      ImageView introSlide = ViewBindings.findChildViewById(rootView, id);
      if (introSlide == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new IntroSlideBinding((CardView) rootView, introSlide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
