/*
 * Holds the LinearLayout root of the bs_dlg_post_controls layout with three LinearLayout children,
 * copyPostLinkBtn, deletePostBtn and sharePostBtn, and the tvSearchCaption TextView. Either
 * inflate overload builds the layout and passes its root to bind, which looks up the four children
 * in that order and throws a NullPointerException naming the first ID not found, so later views
 * are not checked once one is missing.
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

public final class BsDlgPostControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copyPostLinkBtn;

  @NonNull
  public final LinearLayout deletePostBtn;

  @NonNull
  public final LinearLayout sharePostBtn;

  @NonNull
  public final TextView tvSearchCaption;

  /**
   * Private so instances come only from bind, after every argument has been found.
   */
  private BsDlgPostControlsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyPostLinkBtn, @NonNull LinearLayout deletePostBtn,
      @NonNull LinearLayout sharePostBtn, @NonNull TextView tvSearchCaption) {
    this.rootView = rootView;
    this.copyPostLinkBtn = copyPostLinkBtn;
    this.deletePostBtn = deletePostBtn;
    this.sharePostBtn = sharePostBtn;
    this.tvSearchCaption = tvSearchCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDlgPostControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgPostControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout's root for bind; when a parent is given
    // it only supplies layout parameters, and addView below attaches the root if asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bs_dlg_post_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsDlgPostControlsBinding bind(@NonNull View rootView) {
    // Records each ID just before its lookup, so after a break it identifies the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.copy_post_link_btn;
      LinearLayout copyPostLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyPostLinkBtn == null) {
        break missingId;
      }

      id = R.id.delete_post_btn;
      LinearLayout deletePostBtn = ViewBindings.findChildViewById(rootView, id);
      if (deletePostBtn == null) {
        break missingId;
      }

      id = R.id.share_post_btn;
      LinearLayout sharePostBtn = ViewBindings.findChildViewById(rootView, id);
      if (sharePostBtn == null) {
        break missingId;
      }

      id = R.id.tvSearchCaption;
      TextView tvSearchCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCaption == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BsDlgPostControlsBinding((LinearLayout) rootView, copyPostLinkBtn, deletePostBtn,
          sharePostBtn, tvSearchCaption);
    }
    // For a missing tvSearchCaption this yields "org.selleza.mobapp:id/tvSearchCaption".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
