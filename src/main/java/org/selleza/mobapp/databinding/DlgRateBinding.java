/*
 * Binds nine required views of the dlg_rate layout to public final fields under a LinearLayout
 * root, among them a RatingBar, two MaterialButtons, a TextInputLayout and a TextInputEditText.
 * inflate creates and optionally attaches the tree. bind then looks up each id in order and throws
 * on the first missing one; otherwise it builds the immutable binding through the private
 * constructor.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class DlgRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOK;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final TextView dlgTitle;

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
   * Private so that every instance comes from bind with all nine views already checked non-null.
   */
  private DlgRateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnOK, @NonNull LinearLayout btns, @NonNull TextView dlgTitle,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar, @NonNull RatingBar rate,
      @NonNull TextInputEditText text, @NonNull TextInputLayout textTil) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.btns = btns;
    this.dlgTitle = dlgTitle;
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
  public static DlgRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller is responsible for placing
    // getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root; parent only lends
    // layout params, and attaching happens below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // btn_cancel is checked first, so when it and any later view are both absent the message
      // names btn_cancel.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      MaterialButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate;
      RatingBar rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // text and text_til are resolved independently by their own ids against the same root, so
      // neither lookup depends on where the other sits in the tree.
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

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DlgRateBinding((LinearLayout) rootView, btnCancel, btnOK, btns, dlgTitle, imageView,
          progressBar, rate, text, textTil);
    }
    // getResourceName gives the package:id/entry name for the message and itself throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
