/*
 * Binds the views of the activity_user_profile_original layout to typed final fields, so callers
 * do not have to look them up again. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on a view tree they already
 * hold. bind finds fifteen child views by id and builds the holder only when every one is present.
 * Otherwise it throws, so no field of a constructed instance is ever null. getRoot hands back the
 * ConstraintLayout at the top of the tree.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

/**
 * Holds one reference for each required view. All fields are final and are set once in the private
 * constructor, so the references never change after bind returns.
 */
public final class ActivityUserProfileOriginalBinding implements ViewBinding {
  /**
   * Top view of the bound tree. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final MaterialButton btnMessage;

  @NonNull
  public final MaterialButton btnPoints;

  @NonNull
  public final ProgressBar giftsPrgBar;

  @NonNull
  public final ImageView imgUserPhoto;

  @NonNull
  public final LinearLayout layActionButtons;

  @NonNull
  public final LinearLayout layProfileDetails;

  @NonNull
  public final RelativeLayout layProfileInfo;

  @NonNull
  public final LinearLayout noItemsSection;

  @NonNull
  public final RecyclerView postsRv;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtFollowing;

  @NonNull
  public final TextView txtPostsCount;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityUserProfileOriginalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFollow, @NonNull MaterialButton btnMessage,
      @NonNull MaterialButton btnPoints, @NonNull ProgressBar giftsPrgBar,
      @NonNull ImageView imgUserPhoto, @NonNull LinearLayout layActionButtons,
      @NonNull LinearLayout layProfileDetails, @NonNull RelativeLayout layProfileInfo,
      @NonNull LinearLayout noItemsSection, @NonNull RecyclerView postsRv,
      @NonNull ProgressBar prgBar, @NonNull TextView txtFollowers, @NonNull TextView txtFollowing,
      @NonNull TextView txtPostsCount, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnMessage = btnMessage;
    this.btnPoints = btnPoints;
    this.giftsPrgBar = giftsPrgBar;
    this.imgUserPhoto = imgUserPhoto;
    this.layActionButtons = layActionButtons;
    this.layProfileDetails = layProfileDetails;
    this.layProfileInfo = layProfileInfo;
    this.noItemsSection = noItemsSection;
    this.postsRv = postsRv;
    this.prgBar = prgBar;
    this.txtFollowers = txtFollowers;
    this.txtFollowing = txtFollowing;
    this.txtPostsCount = txtPostsCount;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root therefore gets no layout params from a
    // container, and the caller must place getRoot() itself, for example as an activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params suited to it, but always with attach
    // set to false. Attaching is done by hand below, so the inflated view is the layout's own top
    // view and never the parent.
    View root = inflater.inflate(R.layout.activity_user_profile_original, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. findViewById searches rootView and its
   * descendants, so each id must occur somewhere under it. If an id occurs more than once, the
   * first match found is used.
   */
  @NonNull
  public static ActivityUserProfileOriginalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Example: if btnFollow and btnMessage are found but btnPoints is not, id still holds
      // R.id.btnPoints when the break fires, and that is the name reported.
      id = R.id.btnFollow;
      MaterialButton btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      MaterialButton btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnPoints;
      MaterialButton btnPoints = rootView.findViewById(id);
      if (btnPoints == null) {
        break missingId;
      }

      id = R.id.gifts_prg_bar;
      ProgressBar giftsPrgBar = rootView.findViewById(id);
      if (giftsPrgBar == null) {
        break missingId;
      }

      id = R.id.imgUserPhoto;
      ImageView imgUserPhoto = rootView.findViewById(id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      id = R.id.layActionButtons;
      LinearLayout layActionButtons = rootView.findViewById(id);
      if (layActionButtons == null) {
        break missingId;
      }

      id = R.id.layProfileDetails;
      LinearLayout layProfileDetails = rootView.findViewById(id);
      if (layProfileDetails == null) {
        break missingId;
      }

      id = R.id.layProfileInfo;
      RelativeLayout layProfileInfo = rootView.findViewById(id);
      if (layProfileInfo == null) {
        break missingId;
      }

      id = R.id.no_items_section;
      LinearLayout noItemsSection = rootView.findViewById(id);
      if (noItemsSection == null) {
        break missingId;
      }

      id = R.id.postsRv;
      RecyclerView postsRv = rootView.findViewById(id);
      if (postsRv == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = rootView.findViewById(id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.txtFollowers;
      TextView txtFollowers = rootView.findViewById(id);
      if (txtFollowers == null) {
        break missingId;
      }

      id = R.id.txtFollowing;
      TextView txtFollowing = rootView.findViewById(id);
      if (txtFollowing == null) {
        break missingId;
      }

      id = R.id.txtPostsCount;
      TextView txtPostsCount = rootView.findViewById(id);
      if (txtPostsCount == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = rootView.findViewById(id);
      if (txtUsername == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivityUserProfileOriginalBinding((ConstraintLayout) rootView, btnFollow,
          btnMessage, btnPoints, giftsPrgBar, imgUserPhoto, layActionButtons, layProfileDetails,
          layProfileInfo, noItemsSection, postsRv, prgBar, txtFollowers, txtFollowing,
          txtPostsCount, txtUsername);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the missing view. This needs the id to exist in the resources that rootView uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
