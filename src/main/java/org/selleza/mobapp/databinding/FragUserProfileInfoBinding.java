/*
 * Binds the frag_user_profile_info layout, exposing its profile-name field, an ImageView and a
 * progress bar under a LinearLayout root. Both inflate overloads delegate to bind, which finds the
 * three children by id in that order. It returns a binding only when all three exist, and
 * otherwise throws NullPointerException naming the first one that is missing.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import org.selleza.mobapp.R;

public final class FragUserProfileInfoBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtProfileName;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ProgressBar prgBar;

  private FragUserProfileInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtProfileName, @NonNull ImageView imgAvatar,
      @NonNull ProgressBar prgBar) {
    this.rootView = rootView;
    this.edtProfileName = edtProfileName;
    this.imgAvatar = imgAvatar;
    this.prgBar = prgBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUserProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUserProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view for bind, while
    // the parent still shapes its layout params; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.frag_user_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUserProfileInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.edtProfileName;
      TextInputEditText edtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (edtProfileName == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      // If edtProfileName and imgAvatar are both missing, the error names edtProfileName, since
      // the lookups stop at the first failure in field order.
      return new FragUserProfileInfoBinding((LinearLayout) rootView, edtProfileName, imgAvatar,
          prgBar);
    }
    // Gives a name such as "org.selleza.mobapp:id/imgAvatar", naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
