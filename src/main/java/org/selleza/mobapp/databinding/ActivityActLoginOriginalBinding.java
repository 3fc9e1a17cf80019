/*
 * Binds the activity_act_login_original layout, rooted in a LinearLayout, to sixteen public view
 * fields. Both inflate overloads inflate that layout and defer to bind. bind searches the tree for
 * each id in field order and builds the binding only when all sixteen are present; otherwise it
 * throws a NullPointerException naming the first absent id. The instance holds only these final
 * references and adds no behaviour beyond getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout: {@code activity_act_login_original}
 */
public final class ActivityActLoginOriginalBinding implements ViewBinding {
  /**
   * Declared as a LinearLayout to match the cast in bind, so getRoot can return it with that type
   * and callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOK;

  @NonNull
  public final MaterialButton btnResendCode;

  @NonNull
  public final TextInputEditText edtPass;

  @NonNull
  public final TextInputEditText edtProfileName;

  @NonNull
  public final TextInputEditText edtUserName;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * Typed RelativeLayout, so the view with id layBtns in this layout must be a RelativeLayout or a
   * subclass of it.
   */
  @NonNull
  public final RelativeLayout layBtns;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final RecyclerView rvFollowSuggestions;

  @NonNull
  public final TextView txtPassSendInfo;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final LinearLayout userLayout;

  private ActivityActLoginOriginalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avatarLayout, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnOK, @NonNull MaterialButton btnResendCode,
      @NonNull TextInputEditText edtPass, @NonNull TextInputEditText edtProfileName,
      @NonNull TextInputEditText edtUserName, @NonNull LinearLayout followLayout,
      @NonNull ImageView imgAvatar, @NonNull RelativeLayout layBtns,
      @NonNull LinearLayout passLayout, @NonNull ProgressBar prgBar,
      @NonNull RecyclerView rvFollowSuggestions, @NonNull TextView txtPassSendInfo,
      @NonNull TextView txtUsername, @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.btnResendCode = btnResendCode;
    this.edtPass = edtPass;
    this.edtProfileName = edtProfileName;
    this.edtUserName = edtUserName;
    this.followLayout = followLayout;
    this.imgAvatar = imgAvatar;
    this.layBtns = layBtns;
    this.passLayout = passLayout;
    this.prgBar = prgBar;
    this.rvFollowSuggestions = rvFollowSuggestions;
    this.txtPassSendInfo = txtPassSendInfo;
    this.txtUsername = txtUsername;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActLoginOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActLoginOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind to cast. With
    // true, it would return parent, and the cast to LinearLayout would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_act_login_original, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActLoginOriginalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single exit for all sixteen failures. Each break skips the
    // constructor call and lands on the message code with id set to the view just searched.
    missingId: {
      id = R.id.avatar_layout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_o_k;
      MaterialButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btn_resend_code;
      MaterialButton btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.edtPass;
      TextInputEditText edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.edt_profile_name;
      TextInputEditText edtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (edtProfileName == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      TextInputEditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layBtns;
      // The RelativeLayout local makes the lookup cast the found view on assignment. A layBtns of
      // another type therefore throws ClassCastException rather than reaching the null check
      // below.
      RelativeLayout layBtns = ViewBindings.findChildViewById(rootView, id);
      if (layBtns == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      LinearLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.rv_follow_suggestions;
      RecyclerView rvFollowSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowSuggestions == null) {
        break missingId;
      }

      id = R.id.txtPassSendInfo;
      TextView txtPassSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPassSendInfo == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. Several arguments share a type, so a
      // reordering here would still compile but would bind fields to the wrong views.
      return new ActivityActLoginOriginalBinding((LinearLayout) rootView, avatarLayout, btnCancel,
          btnOK, btnResendCode, edtPass, edtProfileName, edtUserName, followLayout, imgAvatar,
          layBtns, passLayout, prgBar, rvFollowSuggestions, txtPassSendInfo, txtUsername,
          userLayout);
    }
    // If prgBar is absent, the eleven lookups before it succeed, id holds R.id.prgBar, and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
