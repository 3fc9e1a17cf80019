/*
 * Gives typed access to the views of layout bs_dlg_tour_holder. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up twelve ids beneath that root in a fixed
 * order, stops at the first one that is absent and throws a NullPointerException naming it. Only
 * when every lookup succeeds does bind call the private constructor, so a returned instance never
 * holds a null field. Instances keep no state beyond these final references.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class BsDlgTourHolderBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its LinearLayout type comes from the cast in bind, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addTourBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView messageIc;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tels;

  @NonNull
  public final RelativeLayout user;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView website;

  @NonNull
  public final LinearLayout websiteSection;

  /**
   * Private so the only way in is bind, which has already checked every argument for null.
   */
  private BsDlgTourHolderBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addTourBtn,
      @NonNull ImageView closeBtn, @NonNull ScrollView contentSv, @NonNull LinearLayout loading,
      @NonNull ImageView messageIc, @NonNull ProgressBar progressBar, @NonNull TextView tels,
      @NonNull RelativeLayout user, @NonNull TextView userName, @NonNull ImageView userPhoto,
      @NonNull TextView website, @NonNull LinearLayout websiteSection) {
    this.rootView = rootView;
    this.addTourBtn = addTourBtn;
    this.closeBtn = closeBtn;
    this.contentSv = contentSv;
    this.loading = loading;
    this.messageIc = messageIc;
    this.progressBar = progressBar;
    this.tels = tels;
    this.user = user;
    this.userName = userName;
    this.userPhoto = userPhoto;
    this.website = website;
    this.websiteSection = websiteSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDlgTourHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root's own layout_ attributes produce no
    // LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgTourHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the new root rather than the parent, while a non-null
    // parent still supplies LayoutParams; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.bs_dlg_tour_holder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated. rootView must contain all twelve ids, each holding a
   * view of the declared type; otherwise the cast implied by each typed assignment throws
   * ClassCastException.
   */
  @NonNull
  public static BsDlgTourHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_tour_btn;
      MaterialButton addTourBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTourBtn == null) {
        break missingId;
      }

      // If close_btn is absent, id still holds R.id.close_btn at the break, so the exception names
      // close_btn and the ten lookups after it never run.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_sv;
      ScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message_ic;
      ImageView messageIc = ViewBindings.findChildViewById(rootView, id);
      if (messageIc == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tels;
      TextView tels = ViewBindings.findChildViewById(rootView, id);
      if (tels == null) {
        break missingId;
      }

      id = R.id.user;
      RelativeLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.website_section;
      LinearLayout websiteSection = ViewBindings.findChildViewById(rootView, id);
      if (websiteSection == null) {
        break missingId;
      }

      return new BsDlgTourHolderBinding((LinearLayout) rootView, addTourBtn, closeBtn, contentSv,
          loading, messageIc, progressBar, tels, user, userName, userPhoto, website,
          websiteSection);
    }
    // getResourceName turns the int into a readable package:type/entry string such as
    // package:id/close_btn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
