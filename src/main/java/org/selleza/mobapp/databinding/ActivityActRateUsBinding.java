/*
 * Binds the eight views of the activity_act_rate_us layout to typed fields under a LinearLayout
 * root. inflate passes the inflated root to bind, which checks each id in a fixed order and either
 * returns the binding or throws a NullPointerException naming the first missing id. The field
 * names and lookup order are the same as in ActivityActRateTourBinding. The two types are still
 * distinct, and their roots differ in type.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class ActivityActRateUsBinding implements ViewBinding {
  /**
   * The root and the btns field are both LinearLayouts, but the root is not found by id. It is the
   * view handed to bind, cast once all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOK;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar rate;

  @NonNull
  public final TextInputEditText text;

  @NonNull
  public final TextInputLayout textTil;

  /**
   * Private, so every instance comes from bind after all eight lookups succeed. It stores each
   * argument as given.
   */
  private ActivityActRateUsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnOK, @NonNull LinearLayout btns, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull RatingBar rate, @NonNull TextInputEditText text,
      @NonNull TextInputLayout textTil) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.btns = btns;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.rate = rate;
    this.text = text;
    this.textTil = textTil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false never reaches addView, so this overload needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned, and a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_act_rate_us, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActRateUsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in this order, so if btns and text_til are both absent, btns is reported.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_OK;
      MaterialButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate;
      RatingBar rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.text;
      TextInputEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_til;
      TextInputLayout textTil = ViewBindings.findChildViewById(rootView, id);
      if (textTil == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which is the type getRoot returns.
      return new ActivityActRateUsBinding((LinearLayout) rootView, btnCancel, btnOK, btns,
          imageView, progressBar, rate, text, textTil);
    }
    // Reached only through a break. For example, a missing text_til view gives the name
    // org.selleza.mobapp:id/text_til.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind. A missing btn_cancel yields "Missing required
    // view with ID: org.selleza.mobapp:id/btn_cancel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
