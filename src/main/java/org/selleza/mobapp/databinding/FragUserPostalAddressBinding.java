/*
 * Binds the frag_user_postal_address layout: a LinearLayout root holding a ScrollView, five
 * TextInputEditText fields for address, city, phone, postal code and province, five
 * TextInputLayout views and a progress bar. The inflate overloads delegate to bind, which looks up
 * the twelve child ids one by one. It returns an instance holding all twelve, or throws at the
 * first absent one with that id's resource name. The views are exposed as final public fields, and
 * only the root is kept private behind getRoot.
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

public final class FragUserPostalAddressBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; the ScrollView is a separate child found inside it, not
   * the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared first among the public fields but looked up last in bind and passed last to the
   * constructor; the position only decides which id an error names when several are missing.
   */
  @NonNull
  public final ScrollView scrView;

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

  /**
   * Private, so instances come only from bind, which has checked each looked-up view for null
   * before calling it.
   */
  private FragUserPostalAddressBinding(@NonNull LinearLayout rootView,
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
  public static FragUserPostalAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserPostalAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root even when a parent is given,
    // which bind needs; the parent still supplies layout params, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.frag_user_postal_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserPostalAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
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

      // The TextInputLayout ids are resolved after all five edit fields, so if both edtCity and
      // layCity are absent the error names edtCity.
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

      // The cast comes only after all twelve lookups succeed, so a root of the wrong type that
      // still holds every id fails here with ClassCastException rather than with the missing-view
      // error.
      return new FragUserPostalAddressBinding((LinearLayout) rootView, edtAddress, edtCity, edtPhone,
          edtPostalCode, edtProvince, layAddress, layCity, layPhone, layPostalCode, layProvince,
          prgBar, scrView);
    }
    // Gives a name such as "org.selleza.mobapp:id/edtCity". Lookups stop at the first missing
    // view, so later ones are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
