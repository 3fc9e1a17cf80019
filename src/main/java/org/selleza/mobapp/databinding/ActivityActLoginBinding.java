/*
 * Binds the activity_act_login layout, whose root is a RelativeLayout, to twenty-three public view
 * fields. These cover text inputs, buttons, linear layouts, an image view, a progress bar, a
 * scroll view, a list and text views. The inflate overloads create the tree and forward it to
 * bind. bind looks up every child by id in field order, then either builds the object through the
 * private constructor or throws, naming the first id it could not find. Every field is final and
 * assigned once, so a binding reflects only the tree it was built from, and a new tree needs a new
 * call to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout: {@code activity_act_login}
 */
public final class ActivityActLoginBinding implements ViewBinding {
  /**
   * Its RelativeLayout type is fixed by the cast in bind, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Named from the id btn_o_k: each underscore-separated part after the first is capitalised and
   * joined, so btn + O + K gives btnOK.
   */
  @NonNull
  public final MaterialButton btnOK;

  @NonNull
  public final MaterialButton btnResendCode;

  @NonNull
  public final LinearLayout createUserLayout;

  @NonNull
  public final TextInputEditText edtPass;

  /**
   * edtPass1 and edtPass2 come from ids already written in camel case, so the names carry over
   * unchanged.
   */
  @NonNull
  public final TextInputEditText edtPass1;

  @NonNull
  public final TextInputEditText edtPass2;

  @NonNull
  public final TextInputEditText edtProfileName;

  @NonNull
  public final TextInputEditText edtUserName;

  /**
   * From edt_user_name_repeat, following the same underscore-to-camel-case rule as btnOK.
   */
  @NonNull
  public final TextInputEditText edtUserNameRepeat;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final MaterialButton gotoApp;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final RecyclerView rvFollowSuggestions;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView txtPassSendInfo;

  @NonNull
  public final TextView txtUsername;

  /**
   * From txt_username1; the trailing digit stays attached to the last part.
   */
  @NonNull
  public final TextView txtUsername1;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Takes the views in the same order that bind finds them. Several parameters share a type, such
   * as the six TextInputEditText and eight LinearLayout arguments, so a swapped pair would still
   * compile but would bind fields to the wrong views.
   */
  private ActivityActLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout avatarLayout, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnOK, @NonNull MaterialButton btnResendCode,
      @NonNull LinearLayout createUserLayout, @NonNull TextInputEditText edtPass,
      @NonNull TextInputEditText edtPass1, @NonNull TextInputEditText edtPass2,
      @NonNull TextInputEditText edtProfileName, @NonNull TextInputEditText edtUserName,
      @NonNull TextInputEditText edtUserNameRepeat, @NonNull LinearLayout followLayout,
      @NonNull MaterialButton gotoApp, @NonNull ImageView imgAvatar,
      @NonNull LinearLayout layBtns, @NonNull LinearLayout passLayout, @NonNull ProgressBar prgBar,
      @NonNull RecyclerView rvFollowSuggestions, @NonNull ScrollView sv,
      @NonNull TextView txtPassSendInfo, @NonNull TextView txtUsername,
      @NonNull TextView txtUsername1, @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.btnResendCode = btnResendCode;
    this.createUserLayout = createUserLayout;
    this.edtPass = edtPass;
    this.edtPass1 = edtPass1;
    this.edtPass2 = edtPass2;
    this.edtProfileName = edtProfileName;
    this.edtUserName = edtUserName;
    this.edtUserNameRepeat = edtUserNameRepeat;
    this.followLayout = followLayout;
    this.gotoApp = gotoApp;
    this.imgAvatar = imgAvatar;
    this.layBtns = layBtns;
    this.passLayout = passLayout;
    this.prgBar = prgBar;
    this.rvFollowSuggestions = rvFollowSuggestions;
    this.sv = sv;
    this.txtPassSendInfo = txtPassSendInfo;
    this.txtUsername = txtUsername;
    this.txtUsername1 = txtUsername1;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned with its concrete RelativeLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the return value as the layout root. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_act_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All twenty-three lookups are guarded the same way. id is set first, the view is searched
    // among rootView's descendants, and a null result jumps past the return to the error path with
    // id still naming that view.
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

      id = R.id.create_user_layout;
      LinearLayout createUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (createUserLayout == null) {
        break missingId;
      }

      // Ids in this layout mix camel case (edtPass, layBtns, prgBar, txtPassSendInfo) with
      // underscores. An error message shows the id as written in the layout, which can differ from
      // the field name, as with btn_o_k and btnOK.
      id = R.id.edtPass;
      TextInputEditText edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.edtPass1;
      TextInputEditText edtPass1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPass1 == null) {
        break missingId;
      }

      id = R.id.edtPass2;
      TextInputEditText edtPass2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPass2 == null) {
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

      id = R.id.edt_user_name_repeat;
      TextInputEditText edtUserNameRepeat = ViewBindings.findChildViewById(rootView, id);
      if (edtUserNameRepeat == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.goto_app;
      MaterialButton gotoApp = ViewBindings.findChildViewById(rootView, id);
      if (gotoApp == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The local's LinearLayout type makes the lookup's generic result be cast on assignment. A
      // view with this id of another type therefore throws ClassCastException instead of reaching
      // the null check.
      id = R.id.layBtns;
      LinearLayout layBtns = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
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

      id = R.id.txt_username1;
      TextView txtUsername1 = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername1 == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only with every local non-null, which is what lets each field carry @NonNull. The
      // cast requires a RelativeLayout root.
      return new ActivityActLoginBinding((RelativeLayout) rootView, avatarLayout, btnCancel, btnOK,
          btnResendCode, createUserLayout, edtPass, edtPass1, edtPass2, edtProfileName, edtUserName,
          edtUserNameRepeat, followLayout, gotoApp, imgAvatar, layBtns, passLayout, prgBar,
          rvFollowSuggestions, sv, txtPassSendInfo, txtUsername, txtUsername1, userLayout);
    }
    // Runs only after a break. If edt_user_name is present but edt_user_name_repeat is absent, the
    // ten lookups before it succeed, id holds the latter, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
