/*
 * Holds typed references to the views of the activity_act_edit_address layout: five
 * TextInputEditText fields, five TextInputLayout fields, a ProgressBar and a ScrollView, under a
 * LinearLayout root. inflate creates that tree and hands it to bind. bind finds the twelve
 * children by id and passes them to the private constructor, or throws with the first missing id.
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

/**
 * Unlike the two booking bindings, the root here is a LinearLayout. getRoot returns that type, and
 * the cast in bind requires it.
 */
public final class ActivityActEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each edt field and the lay field with the same suffix, such as edtCity and layCity, are found
   * by separate ids. The binding does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final TextInputEditText edtPostalCode;

  @NonNull
  public final TextInputEditText edtProvince;

  @NonNull
  public final TextInputLayout layAddress;

  @NonNull
  public final TextInputLayout layCity;

  @NonNull
  public final TextInputLayout layPhone;

  @NonNull
  public final TextInputLayout layPostalCode;

  @NonNull
  public final TextInputLayout layProvince;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final ScrollView scrView;

  /**
   * Stores the twelve views in parameter order, and bind must pass them in the same order. Five
   * parameters share each input type, so a swapped pair would still compile.
   */
  private ActivityActEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtAddress, @NonNull TextInputEditText edtCity,
      @NonNull TextInputEditText edtPhone, @NonNull TextInputEditText edtPostalCode,
      @NonNull TextInputEditText edtProvince, @NonNull TextInputLayout layAddress,
      @NonNull TextInputLayout layCity, @NonNull TextInputLayout layPhone,
      @NonNull TextInputLayout layPostalCode, @NonNull TextInputLayout layProvince,
      @NonNull ProgressBar prgBar, @NonNull ScrollView scrView) {
    this.rootView = rootView;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtPhone = edtPhone;
    this.edtPostalCode = edtPostalCode;
    this.edtProvince = edtProvince;
    this.layAddress = layAddress;
    this.layCity = layCity;
    this.layPhone = layPhone;
    this.layPostalCode = layPostalCode;
    this.layProvince = layProvince;
    this.prgBar = prgBar;
    this.scrView = scrView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below. The attach
    // happens before bind, so a missing child still throws after the root was added.
    View root = inflater.inflate(R.layout.activity_act_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActEditAddressBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one is reported by its id.
    int id;
    // A break from any check skips the return and lands on the throw, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.edtAddress;
      TextInputEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtCity;
      TextInputEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtPostalCode;
      TextInputEditText edtPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPostalCode == null) {
        break missingId;
      }

      id = R.id.edtProvince;
      TextInputEditText edtProvince = ViewBindings.findChildViewById(rootView, id);
      if (edtProvince == null) {
        break missingId;
      }

      // The lay lookups follow all the edt lookups. A missing lay view is therefore reported only
      // when every edt view was found.
      id = R.id.layAddress;
      TextInputLayout layAddress = ViewBindings.findChildViewById(rootView, id);
      if (layAddress == null) {
        break missingId;
      }

      id = R.id.layCity;
      TextInputLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.layPhone;
      TextInputLayout layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      id = R.id.layPostalCode;
      TextInputLayout layPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (layPostalCode == null) {
        break missingId;
      }

      id = R.id.layProvince;
      TextInputLayout layProvince = ViewBindings.findChildViewById(rootView, id);
      if (layProvince == null) {
        break missingId;
      }

      // prgBar and scrView are required like the rest. A layout without either makes bind throw,
      // even if all input fields are present.
      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.scrView;
      ScrollView scrView = ViewBindings.findChildViewById(rootView, id);
      if (scrView == null) {
        break missingId;
      }

      // Every local is non-null here. A root that is not a LinearLayout throws a
      // ClassCastException at this cast.
      return new ActivityActEditAddressBinding((LinearLayout) rootView, edtAddress, edtCity,
          edtPhone, edtPostalCode, edtProvince, layAddress, layCity, layPhone, layPostalCode,
          layProvince, prgBar, scrView);
    }
    // getResourceName turns the numeric id into a readable name ending in the entry, such as one
    // ending in id/layCity, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
