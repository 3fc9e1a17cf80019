/*
 * Holds typed references to the email, mobile and verification-code fields, the two LinearLayout
 * groups and the progress bar of the frag_user_contact_info layout, so callers need no id lookups
 * of their own. Both inflate overloads end in bind, which resolves the six child ids once. It
 * builds an instance only when all six are found; otherwise it throws with the first missing id's
 * resource name. Every reference is final, so a binding stays tied to the one view tree it was
 * built from.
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

import org.selleza.mobapp.R;

public final class FragUserContactInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ScrollView, so the layout's top element must be
   * one or the cast throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText edtVerificationCode;

  @NonNull
  public final LinearLayout layInputs;

  @NonNull
  public final LinearLayout layVerify;

  @NonNull
  public final ProgressBar prgBar;

  private FragUserContactInfoBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtMobile,
      @NonNull TextInputEditText edtVerificationCode, @NonNull LinearLayout layInputs,
      @NonNull LinearLayout layVerify, @NonNull ProgressBar prgBar) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.edtMobile = edtMobile;
    this.edtVerificationCode = edtVerificationCode;
    this.layInputs = layInputs;
    this.layVerify = layVerify;
    this.prgBar = prgBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below so that bind receives the layout's own root rather than the
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.frag_user_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserContactInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      TextInputEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtVerificationCode;
      TextInputEditText edtVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerificationCode == null) {
        break missingId;
      }

      id = R.id.layInputs;
      LinearLayout layInputs = ViewBindings.findChildViewById(rootView, id);
      if (layInputs == null) {
        break missingId;
      }

      id = R.id.layVerify;
      LinearLayout layVerify = ViewBindings.findChildViewById(rootView, id);
      if (layVerify == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast to ScrollView comes after them, so a
      // root of another type that holds every id fails here and not with the missing-view error.
      return new FragUserContactInfoBinding((ScrollView) rootView, edtEmail, edtMobile,
          edtVerificationCode, layInputs, layVerify, prgBar);
    }
    // Gives a name such as "org.selleza.mobapp:id/edtMobile". Only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
