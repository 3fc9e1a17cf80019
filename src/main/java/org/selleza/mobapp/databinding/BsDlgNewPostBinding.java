/*
 * Exposes the four id-tagged views of the bs_dlg_new_post layout as final fields on a holder whose
 * root is a LinearLayout. Instances come only from bind, called directly or through the inflate
 * overloads after they inflate the layout. bind checks each id in order and throws a
 * NullPointerException naming the first absent one, so it never returns a partly filled holder.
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

import org.selleza.mobapp.R;

public final class BsDlgNewPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout newPostBsdBtn;

  @NonNull
  public final TextView tvSearchCaption;

  @NonNull
  public final TextView tvSearchCaption1;

  @NonNull
  public final LinearLayout uploadPicBsdBtn;

  private BsDlgNewPostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout newPostBsdBtn,
      @NonNull TextView tvSearchCaption, @NonNull TextView tvSearchCaption1,
      @NonNull LinearLayout uploadPicBsdBtn) {
    this.rootView = rootView;
    this.newPostBsdBtn = newPostBsdBtn;
    this.tvSearchCaption = tvSearchCaption;
    this.tvSearchCaption1 = tvSearchCaption1;
    this.uploadPicBsdBtn = uploadPicBsdBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDlgNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_dlg_new_post, parent, false);
    // Attaching is a separate addView call, so this branch needs a non-null parent or it throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsDlgNewPostBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Ids are checked in a fixed order, starting with new_post_bsd_btn. If several are absent,
      // only the first of them is reported.
      id = R.id.new_post_bsd_btn;
      LinearLayout newPostBsdBtn = rootView.findViewById(id);
      if (newPostBsdBtn == null) {
        break missingId;
      }

      id = R.id.tvSearchCaption;
      TextView tvSearchCaption = rootView.findViewById(id);
      if (tvSearchCaption == null) {
        break missingId;
      }

      id = R.id.tvSearchCaption1;
      TextView tvSearchCaption1 = rootView.findViewById(id);
      if (tvSearchCaption1 == null) {
        break missingId;
      }

      id = R.id.upload_pic_bsd_btn;
      LinearLayout uploadPicBsdBtn = rootView.findViewById(id);
      if (uploadPicBsdBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after all four lookups
      // succeed.
      return new BsDlgNewPostBinding((LinearLayout) rootView, newPostBsdBtn, tvSearchCaption,
          tvSearchCaption1, uploadPicBsdBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
