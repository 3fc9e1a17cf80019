/*
 * Gives typed access to the views of the layout activity_act_request_tour_leader. The inflate
 * methods build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id in a fixed order and wraps the included progress_bar view in a
 * ProgressWheelBinding. It then builds the instance through the private constructor. If any lookup
 * comes back null, bind stops at the first missing id and throws NullPointerException naming it,
 * so a half-filled binding is never returned. Every field is final and set once, and the object
 * keeps no other state.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

/**
 * Instances come only from bind, because the constructor is private. After a successful bind every
 * public field refers to a view found under the root, so callers can read them without null
 * checks.
 */
public final class ActivityActRequestTourLeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its static type is ConstraintLayout because bind
   * casts the root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout acceptFullTermsBtm;

  @NonNull
  public final MaterialButton acceptFullTermsBtn;

  @NonNull
  public final RelativeLayout acceptFullTermsSection;

  @NonNull
  public final ProgressBar acceptPrgBar;

  @NonNull
  public final CheckBox acceptTerms;

  @NonNull
  public final LinearLayout addressSection;

  @NonNull
  public final ImageView becomeLeaderIllustration;

  @NonNull
  public final TextView becomeTourLeader;

  @NonNull
  public final MaterialButton completeUserInfo;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputLayout edtNameTil;

  @NonNull
  public final TextInputEditText edtNatCode;

  @NonNull
  public final TextInputLayout edtNatCodeTil;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView errorMsgHint;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ProgressBar hrPrgBr;

  @NonNull
  public final LinearLayout inputsSection;

  @NonNull
  public final MaterialButton leaderLicenseImg;

  @NonNull
  public final TextView leaderLicenseImgLbl;

  @NonNull
  public final TextView leaderTerms;

  @NonNull
  public final MaterialCardView leaderTypeCard;

  @NonNull
  public final Spinner leaderTypesSpinner;

  @NonNull
  public final TextView nameLbl;

  @NonNull
  public final LinearLayout nameSection;

  @NonNull
  public final MaterialButton natCardImg;

  @NonNull
  public final TextView natCardImgLbl;

  @NonNull
  public final TextView natCodeLbl;

  @NonNull
  public final LinearLayout natCodeSection;

  @NonNull
  public final LinearLayout page1;

  @NonNull
  public final LinearLayout page2;

  @NonNull
  public final LinearLayout page3;

  @NonNull
  public final LinearLayout page4;

  @NonNull
  public final LinearLayout page5;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final MaterialButton proceed1;

  @NonNull
  public final MaterialButton proceed2;

  @NonNull
  public final MaterialButton proceed3;

  /**
   * This holds a nested binding rather than a View. Callers reach the included layout's views
   * through it, and its root is the view found under R.id.progress_bar.
   */
  @NonNull
  public final ProgressWheelBinding progressBar;

  @NonNull
  public final ScrollView steps;

  @NonNull
  public final MaterialButton submitRequest;

  @NonNull
  public final TextView successMsg;

  @NonNull
  public final TextView successSubMsg;

  @NonNull
  public final LinearLayout uploadFailureMsg;

  @NonNull
  public final LinearLayout uploadProgressMsg;

  @NonNull
  public final LinearLayout uploadSuccessMsg;

  @NonNull
  public final LinearLayout userEmailSection;

  @NonNull
  public final LinearLayout userMobileSection;

  /**
   * All arguments are positional, and many share a type (LinearLayout, TextView, MaterialButton).
   * Swapping two of them still compiles but silently crosses the fields, so the order must match
   * the constructor call at the end of bind.
   */
  private ActivityActRequestTourLeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout acceptFullTermsBtm, @NonNull MaterialButton acceptFullTermsBtn,
      @NonNull RelativeLayout acceptFullTermsSection, @NonNull ProgressBar acceptPrgBar,
      @NonNull CheckBox acceptTerms, @NonNull LinearLayout addressSection,
      @NonNull ImageView becomeLeaderIllustration, @NonNull TextView becomeTourLeader,
      @NonNull MaterialButton completeUserInfo, @NonNull LinearLayout content,
      @NonNull TextInputEditText edtName, @NonNull TextInputLayout edtNameTil,
      @NonNull TextInputEditText edtNatCode, @NonNull TextInputLayout edtNatCodeTil,
      @NonNull TextView errorMsg, @NonNull TextView errorMsgHint, @NonNull LinearLayout header,
      @NonNull ProgressBar hrPrgBr, @NonNull LinearLayout inputsSection,
      @NonNull MaterialButton leaderLicenseImg, @NonNull TextView leaderLicenseImgLbl,
      @NonNull TextView leaderTerms, @NonNull MaterialCardView leaderTypeCard,
      @NonNull Spinner leaderTypesSpinner, @NonNull TextView nameLbl,
      @NonNull LinearLayout nameSection, @NonNull MaterialButton natCardImg,
      @NonNull TextView natCardImgLbl, @NonNull TextView natCodeLbl,
      @NonNull LinearLayout natCodeSection, @NonNull LinearLayout page1,
      @NonNull LinearLayout page2, @NonNull LinearLayout page3, @NonNull LinearLayout page4,
      @NonNull LinearLayout page5, @NonNull ProgressBar prgBar, @NonNull MaterialButton proceed1,
      @NonNull MaterialButton proceed2, @NonNull MaterialButton proceed3,
      @NonNull ProgressWheelBinding progressBar, @NonNull ScrollView steps,
      @NonNull MaterialButton submitRequest, @NonNull TextView successMsg,
      @NonNull TextView successSubMsg, @NonNull LinearLayout uploadFailureMsg,
      @NonNull LinearLayout uploadProgressMsg, @NonNull LinearLayout uploadSuccessMsg,
      @NonNull LinearLayout userEmailSection, @NonNull LinearLayout userMobileSection) {
    // Plain assignments with no checks: the @NonNull annotations are not enforced at runtime.
    // Non-null values are guaranteed only because bind rejects every null lookup before calling
    // this constructor.
    this.rootView = rootView;
    this.acceptFullTermsBtm = acceptFullTermsBtm;
    this.acceptFullTermsBtn = acceptFullTermsBtn;
    this.acceptFullTermsSection = acceptFullTermsSection;
    this.acceptPrgBar = acceptPrgBar;
    this.acceptTerms = acceptTerms;
    this.addressSection = addressSection;
    this.becomeLeaderIllustration = becomeLeaderIllustration;
    this.becomeTourLeader = becomeTourLeader;
    this.completeUserInfo = completeUserInfo;
    this.content = content;
    this.edtName = edtName;
    this.edtNameTil = edtNameTil;
    this.edtNatCode = edtNatCode;
    this.edtNatCodeTil = edtNatCodeTil;
    this.errorMsg = errorMsg;
    this.errorMsgHint = errorMsgHint;
    this.header = header;
    this.hrPrgBr = hrPrgBr;
    this.inputsSection = inputsSection;
    this.leaderLicenseImg = leaderLicenseImg;
    this.leaderLicenseImgLbl = leaderLicenseImgLbl;
    this.leaderTerms = leaderTerms;
    this.leaderTypeCard = leaderTypeCard;
    this.leaderTypesSpinner = leaderTypesSpinner;
    this.nameLbl = nameLbl;
    this.nameSection = nameSection;
    this.natCardImg = natCardImg;
    this.natCardImgLbl = natCardImgLbl;
    this.natCodeLbl = natCodeLbl;
    this.natCodeSection = natCodeSection;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
    this.page4 = page4;
    this.page5 = page5;
    this.prgBar = prgBar;
    this.proceed1 = proceed1;
    this.proceed2 = proceed2;
    this.proceed3 = proceed3;
    this.progressBar = progressBar;
    this.steps = steps;
    this.submitRequest = submitRequest;
    this.successMsg = successMsg;
    this.successSubMsg = successSubMsg;
    this.uploadFailureMsg = uploadFailureMsg;
    this.uploadProgressMsg = uploadProgressMsg;
    this.uploadSuccessMsg = uploadSuccessMsg;
    this.userEmailSection = userEmailSection;
    this.userMobileSection = userMobileSection;
  }

  /**
   * Returns the same root object that was passed to bind, for example to hand to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gets no parent to build LayoutParams from, so the root's layout_
   * attributes from the XML are dropped. The view is also not attached; the caller must place it,
   * typically with setContentView.
   */
  @NonNull
  public static ActivityActRequestTourLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActRequestTourLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the inflater build LayoutParams that
    // suit the parent from the XML attributes. It still returns the layout's own root. Had attach
    // been true, LayoutInflater would return the parent instead, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_act_request_tour_leader, parent, false);
    // If attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. So when a required view is missing, the exception is thrown while
    // the root is already added to parent, and the caller is left to remove it.
    return bind(root);
  }

  /**
   * Can also be used on a view inflated elsewhere. rootView must be a ConstraintLayout with every
   * id below among its descendants; otherwise a NullPointerException or ClassCastException is
   * thrown.
   */
  @NonNull
  public static ActivityActRequestTourLeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding exactly the id that
    // failed. The success path returns from inside the block, which means the code after it runs
    // only on failure.
    missingId: {
      // Lookups run in the same order as the fields, and only the first failure is reported. For
      // example, if both edt_name and steps are absent, the message names edt_name and steps is
      // never checked.
      id = R.id.accept_full_terms_btm;
      // ViewBindings.findChildViewById searches below rootView and returns null when no child has
      // the id. That null is what the check after each lookup turns into a break.
      LinearLayout acceptFullTermsBtm = ViewBindings.findChildViewById(rootView, id);
      if (acceptFullTermsBtm == null) {
        break missingId;
      }

      id = R.id.accept_full_terms_btn;
      MaterialButton acceptFullTermsBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptFullTermsBtn == null) {
        break missingId;
      }

      id = R.id.accept_full_terms_section;
      RelativeLayout acceptFullTermsSection = ViewBindings.findChildViewById(rootView, id);
      if (acceptFullTermsSection == null) {
        break missingId;
      }

      id = R.id.accept_prg_bar;
      ProgressBar acceptPrgBar = ViewBindings.findChildViewById(rootView, id);
      if (acceptPrgBar == null) {
        break missingId;
      }

      id = R.id.accept_terms;
      CheckBox acceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (acceptTerms == null) {
        break missingId;
      }

      id = R.id.address_section;
      LinearLayout addressSection = ViewBindings.findChildViewById(rootView, id);
      if (addressSection == null) {
        break missingId;
      }

      id = R.id.become_leader_illustration;
      ImageView becomeLeaderIllustration = ViewBindings.findChildViewById(rootView, id);
      if (becomeLeaderIllustration == null) {
        break missingId;
      }

      id = R.id.become_tour_leader;
      TextView becomeTourLeader = ViewBindings.findChildViewById(rootView, id);
      if (becomeTourLeader == null) {
        break missingId;
      }

      id = R.id.complete_user_info;
      MaterialButton completeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (completeUserInfo == null) {
        break missingId;
      }

      // Unlike the other lookups, this id constant comes from the com.canhub.cropper R class
      // rather than the app's own R. The lookup uses whatever int value that constant holds.
      id = com.canhub.cropper.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_name_til;
      TextInputLayout edtNameTil = ViewBindings.findChildViewById(rootView, id);
      if (edtNameTil == null) {
        break missingId;
      }

      id = R.id.edt_nat_code;
      TextInputEditText edtNatCode = ViewBindings.findChildViewById(rootView, id);
      if (edtNatCode == null) {
        break missingId;
      }

      id = R.id.edt_nat_code_til;
      TextInputLayout edtNatCodeTil = ViewBindings.findChildViewById(rootView, id);
      if (edtNatCodeTil == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.error_msg_hint;
      TextView errorMsgHint = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgHint == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hr_prg_br;
      ProgressBar hrPrgBr = ViewBindings.findChildViewById(rootView, id);
      if (hrPrgBr == null) {
        break missingId;
      }

      id = R.id.inputs_section;
      LinearLayout inputsSection = ViewBindings.findChildViewById(rootView, id);
      if (inputsSection == null) {
        break missingId;
      }

      id = R.id.leaderLicenseImg;
      MaterialButton leaderLicenseImg = ViewBindings.findChildViewById(rootView, id);
      if (leaderLicenseImg == null) {
        break missingId;
      }

      id = R.id.leaderLicenseImg_lbl;
      TextView leaderLicenseImgLbl = ViewBindings.findChildViewById(rootView, id);
      if (leaderLicenseImgLbl == null) {
        break missingId;
      }

      id = R.id.leader_terms;
      TextView leaderTerms = ViewBindings.findChildViewById(rootView, id);
      if (leaderTerms == null) {
        break missingId;
      }

      id = R.id.leader_type_card;
      MaterialCardView leaderTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (leaderTypeCard == null) {
        break missingId;
      }

      id = R.id.leader_types_spinner;
      Spinner leaderTypesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (leaderTypesSpinner == null) {
        break missingId;
      }

      id = R.id.name_lbl;
      TextView nameLbl = ViewBindings.findChildViewById(rootView, id);
      if (nameLbl == null) {
        break missingId;
      }

      id = R.id.name_section;
      LinearLayout nameSection = ViewBindings.findChildViewById(rootView, id);
      if (nameSection == null) {
        break missingId;
      }

      id = R.id.natCardImg;
      MaterialButton natCardImg = ViewBindings.findChildViewById(rootView, id);
      if (natCardImg == null) {
        break missingId;
      }

      id = R.id.natCardImg_lbl;
      TextView natCardImgLbl = ViewBindings.findChildViewById(rootView, id);
      if (natCardImgLbl == null) {
        break missingId;
      }

      id = R.id.natCode_lbl;
      TextView natCodeLbl = ViewBindings.findChildViewById(rootView, id);
      if (natCodeLbl == null) {
        break missingId;
      }

      id = R.id.natCode_section;
      LinearLayout natCodeSection = ViewBindings.findChildViewById(rootView, id);
      if (natCodeSection == null) {
        break missingId;
      }

      id = R.id.page1;
      LinearLayout page1 = ViewBindings.findChildViewById(rootView, id);
      if (page1 == null) {
        break missingId;
      }

      id = R.id.page2;
      LinearLayout page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.page3;
      LinearLayout page3 = ViewBindings.findChildViewById(rootView, id);
      if (page3 == null) {
        break missingId;
      }

      id = R.id.page4;
      LinearLayout page4 = ViewBindings.findChildViewById(rootView, id);
      if (page4 == null) {
        break missingId;
      }

      id = R.id.page5;
      LinearLayout page5 = ViewBindings.findChildViewById(rootView, id);
      if (page5 == null) {
        break missingId;
      }

      id = R.id.prg_bar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.proceed1;
      MaterialButton proceed1 = ViewBindings.findChildViewById(rootView, id);
      if (proceed1 == null) {
        break missingId;
      }

      id = R.id.proceed2;
      MaterialButton proceed2 = ViewBindings.findChildViewById(rootView, id);
      if (proceed2 == null) {
        break missingId;
      }

      id = R.id.proceed3;
      MaterialButton proceed3 = ViewBindings.findChildViewById(rootView, id);
      if (proceed3 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View because the field keeps a binding, not the view. Its type is
      // checked only by the nested bind below.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The found view is handed to ProgressWheelBinding.bind, and the resulting binding, not the
      // raw view, is what the constructor receives.
      ProgressWheelBinding binding_progressBar = ProgressWheelBinding.bind(progressBar);

      id = R.id.steps;
      ScrollView steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.submit_request;
      MaterialButton submitRequest = ViewBindings.findChildViewById(rootView, id);
      if (submitRequest == null) {
        break missingId;
      }

      id = R.id.success_msg;
      TextView successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      id = R.id.success_sub_msg;
      TextView successSubMsg = ViewBindings.findChildViewById(rootView, id);
      if (successSubMsg == null) {
        break missingId;
      }

      id = R.id.upload_failure_msg;
      LinearLayout uploadFailureMsg = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailureMsg == null) {
        break missingId;
      }

      id = R.id.upload_progress_msg;
      LinearLayout uploadProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressMsg == null) {
        break missingId;
      }

      id = R.id.upload_success_msg;
      LinearLayout uploadSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (uploadSuccessMsg == null) {
        break missingId;
      }

      id = R.id.user_email_section;
      LinearLayout userEmailSection = ViewBindings.findChildViewById(rootView, id);
      if (userEmailSection == null) {
        break missingId;
      }

      id = R.id.user_mobile_section;
      LinearLayout userMobileSection = ViewBindings.findChildViewById(rootView, id);
      if (userMobileSection == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. If the root is not a ConstraintLayout
      // it throws ClassCastException instead of the missing-view error.
      return new ActivityActRequestTourLeaderBinding((ConstraintLayout) rootView,
          acceptFullTermsBtm, acceptFullTermsBtn, acceptFullTermsSection, acceptPrgBar, acceptTerms,
          addressSection, becomeLeaderIllustration, becomeTourLeader, completeUserInfo, content,
          edtName, edtNameTil, edtNatCode, edtNatCodeTil, errorMsg, errorMsgHint, header, hrPrgBr,
          inputsSection, leaderLicenseImg, leaderLicenseImgLbl, leaderTerms, leaderTypeCard,
          leaderTypesSpinner, nameLbl, nameSection, natCardImg, natCardImgLbl, natCodeLbl,
          natCodeSection, page1, page2, page3, page4, page5, prgBar, proceed1, proceed2, proceed3,
          binding_progressBar, steps, submitRequest, successMsg, successSubMsg, uploadFailureMsg,
          uploadProgressMsg, uploadSuccessMsg, userEmailSection, userMobileSection);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name; a missing edt_name, for example, gives a message ending in :id/edt_name. The local
    // String shares the label's name without clashing, because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException, so callers of inflate and bind
    // need no throws clause but will crash unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
