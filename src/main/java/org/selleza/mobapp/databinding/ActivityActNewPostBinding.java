/*
 * Binds the new post layout, rooted at a LinearLayout, into an object with fourteen typed child
 * views. These are four TextViews, two TextInputLayouts, two TextInputEditTexts, a RatingBar, a
 * SwitchCompat, the RecyclerView thumbsRv, the MaterialButton uploadMore and two LinearLayout
 * sections. Both inflate overloads pass the inflated root to bind, which resolves each id in a
 * fixed order. It throws a NullPointerException naming the first absent one, so a returned binding
 * never has a null field.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

/**
 * The constructor is private, so the only way to get an instance is through bind, after every
 * lookup has succeeded.
 */
public final class ActivityActNewPostBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTitle;

  /**
   * getPlace is a field holding a TextInputLayout; product_name is a separate TextInputEditText
   * looked up on its own, so bind does not check that it sits inside this layout.
   */
  @NonNull
  public final TextInputLayout getPlace;

  @NonNull
  public final TextView placeNameTitle;

  @NonNull
  public final LinearLayout postContent;

  @NonNull
  public final TextInputEditText postDesc;

  /**
   * postDescTil and postDesc are two independent lookups under the root; bind requires both but
   * checks no parent-child link between them.
   */
  @NonNull
  public final TextInputLayout postDescTil;

  @NonNull
  public final SwitchCompat privacySwitch;

  @NonNull
  public final TextInputEditText productName;

  @NonNull
  public final RatingBar rank;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final RecyclerView thumbsRv;

  @NonNull
  public final TextView uploadLimitError;

  @NonNull
  public final MaterialButton uploadMore;

  @NonNull
  public final LinearLayout uploadSection;

  /**
   * Several parameters share a type (four TextViews, two TextInputLayouts, two TextInputEditTexts,
   * two LinearLayouts), so swapping two in the call at the end of bind still compiles; keep both
   * lists in the same order.
   */
  private ActivityActNewPostBinding(@NonNull LinearLayout rootView, @NonNull TextView descTitle,
      @NonNull TextInputLayout getPlace, @NonNull TextView placeNameTitle,
      @NonNull LinearLayout postContent, @NonNull TextInputEditText postDesc,
      @NonNull TextInputLayout postDescTil, @NonNull SwitchCompat privacySwitch,
      @NonNull TextInputEditText productName, @NonNull RatingBar rank, @NonNull TextView rateTitle,
      @NonNull RecyclerView thumbsRv, @NonNull TextView uploadLimitError,
      @NonNull MaterialButton uploadMore, @NonNull LinearLayout uploadSection) {
    this.rootView = rootView;
    this.descTitle = descTitle;
    this.getPlace = getPlace;
    this.placeNameTitle = placeNameTitle;
    this.postContent = postContent;
    this.postDesc = postDesc;
    this.postDescTil = postDescTil;
    this.privacySwitch = privacySwitch;
    this.productName = productName;
    this.rank = rank;
    this.rateTitle = rateTitle;
    this.thumbsRv = thumbsRv;
    this.uploadLimitError = uploadLimitError;
    this.uploadMore = uploadMore;
    this.uploadSection = uploadSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; it is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_new_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActNewPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null: if get_place and upload_more are
      // both missing, the message names get_place and nothing after it is checked.
      id = R.id.desc_title;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.get_place;
      TextInputLayout getPlace = ViewBindings.findChildViewById(rootView, id);
      if (getPlace == null) {
        break missingId;
      }

      id = R.id.place_name_title;
      TextView placeNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeNameTitle == null) {
        break missingId;
      }

      id = R.id.post_content;
      LinearLayout postContent = ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }

      id = R.id.post_desc;
      TextInputEditText postDesc = ViewBindings.findChildViewById(rootView, id);
      if (postDesc == null) {
        break missingId;
      }

      id = R.id.post_desc_til;
      TextInputLayout postDescTil = ViewBindings.findChildViewById(rootView, id);
      if (postDescTil == null) {
        break missingId;
      }

      id = R.id.privacy_switch;
      SwitchCompat privacySwitch = ViewBindings.findChildViewById(rootView, id);
      if (privacySwitch == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextInputEditText productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rank;
      RatingBar rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.thumbs_rv;
      RecyclerView thumbsRv = ViewBindings.findChildViewById(rootView, id);
      if (thumbsRv == null) {
        break missingId;
      }

      id = R.id.upload_limit_error;
      TextView uploadLimitError = ViewBindings.findChildViewById(rootView, id);
      if (uploadLimitError == null) {
        break missingId;
      }

      id = R.id.upload_more;
      MaterialButton uploadMore = ViewBindings.findChildViewById(rootView, id);
      if (uploadMore == null) {
        break missingId;
      }

      id = R.id.upload_section;
      LinearLayout uploadSection = ViewBindings.findChildViewById(rootView, id);
      if (uploadSection == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityActNewPostBinding((LinearLayout) rootView, descTitle, getPlace,
          placeNameTitle, postContent, postDesc, postDescTil, privacySwitch, productName, rank,
          rateTitle, thumbsRv, uploadLimitError, uploadMore, uploadSection);
    }
    // Only a break reaches this point, so id is the first failed id, and getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
