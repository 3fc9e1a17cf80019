/*
 * Binds eight required views of the frag_user_change_password layout to public final fields under
 * a LinearLayout root: three TextInputEditText fields, three TextInputLayouts, a ProgressBar and a
 * ScrollView. inflate creates the tree and hands it to bind, which looks up every id in a fixed
 * order. bind throws NullPointerException naming the first missing id; otherwise it builds an
 * immutable binding through the private constructor.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class FragUserChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtCurrentPass;

  @NonNull
  public final TextInputEditText edtNewPass;

  @NonNull
  public final TextInputEditText edtNewPassRepeat;

  @NonNull
  public final TextInputLayout layCurrentPass;

  @NonNull
  public final TextInputLayout layNewPass;

  @NonNull
  public final TextInputLayout layNewPassRepeat;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final ScrollView scrView;

  /**
   * Private so that bind is the only producer, guaranteeing all eight arguments were found before
   * any field is set.
   */
  private FragUserChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtCurrentPass, @NonNull TextInputEditText edtNewPass,
      @NonNull TextInputEditText edtNewPassRepeat, @NonNull TextInputLayout layCurrentPass,
      @NonNull TextInputLayout layNewPass, @NonNull TextInputLayout layNewPassRepeat,
      @NonNull ProgressBar prgBar, @NonNull ScrollView scrView) {
    this.rootView = rootView;
    this.edtCurrentPass = edtCurrentPass;
    this.edtNewPass = edtNewPass;
    this.edtNewPassRepeat = edtNewPassRepeat;
    this.layCurrentPass = layCurrentPass;
    this.layNewPass = layNewPass;
    this.layNewPassRepeat = layNewPassRepeat;
    this.prgBar = prgBar;
    this.scrView = scrView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects; parent only
    // supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.frag_user_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // All three edit fields are looked up before the three layouts, so if edt_new_pass and
      // lay_current_pass were both missing, the break would come at edt_new_pass and its id would
      // be reported.
      id = R.id.edt_current_pass;
      TextInputEditText edtCurrentPass = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrentPass == null) {
        break missingId;
      }

      id = R.id.edt_new_pass;
      TextInputEditText edtNewPass = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPass == null) {
        break missingId;
      }

      id = R.id.edt_new_pass_repeat;
      TextInputEditText edtNewPassRepeat = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassRepeat == null) {
        break missingId;
      }

      id = R.id.lay_current_pass;
      TextInputLayout layCurrentPass = ViewBindings.findChildViewById(rootView, id);
      if (layCurrentPass == null) {
        break missingId;
      }

      id = R.id.lay_new_pass;
      TextInputLayout layNewPass = ViewBindings.findChildViewById(rootView, id);
      if (layNewPass == null) {
        break missingId;
      }

      id = R.id.lay_new_pass_repeat;
      TextInputLayout layNewPassRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layNewPassRepeat == null) {
        break missingId;
      }

      id = R.id.prg_bar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.scrView;
      ScrollView scrView = ViewBindings.findChildViewById(rootView, id);
      if (scrView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a layout root other than LinearLayout fails
      // this cast with ClassCastException.
      return new FragUserChangePasswordBinding((LinearLayout) rootView, edtCurrentPass, edtNewPass,
          edtNewPassRepeat, layCurrentPass, layNewPass, layNewPassRepeat, prgBar, scrView);
    }
    // Maps the failing id to its package:id/entry resource name for the message; an id unknown to
    // the resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches the caller of bind or inflate, which never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
