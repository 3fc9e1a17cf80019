/*
 * Turns the activity_act_book_private_tour layout into one object whose public final fields point
 * at its 40 required child views, so callers skip repeated ID lookups. A caller either calls one
 * of the inflate methods, which build the view tree and hand its root to bind, or passes an
 * existing root straight to bind. bind finds each child in a fixed order and builds the object
 * only when all 40 are present; otherwise it throws, naming the first ID it could not find. The
 * private constructor sets each field once, and nothing reassigns them afterwards.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;
import org.osmdroid.views.MapView;

/**
 * Instances come only from bind, so every field below points at a view that was found in the tree
 * under the root.
 */
public final class ActivityActBookPrivateTourBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout there; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton chooseLocation;

  /**
   * Several entries come as a matching set of four views: a TextInputEditText, a TextInputLayout
   * with the _til ID, a TextView with the _title ID and a TextView with the _conf ID.
   */
  @NonNull
  public final TextInputEditText communicationTel;

  @NonNull
  public final TextView communicationTelConf;

  @NonNull
  public final TextInputLayout communicationTelTil;

  @NonNull
  public final TextView communicationTelTitle;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextInputEditText extraDesc;

  @NonNull
  public final TextView extraDescConf;

  @NonNull
  public final TextInputLayout extraDescTil;

  @NonNull
  public final TextView extraDescTitle;

  @NonNull
  public final MaterialButton gotoRequests;

  /**
   * An osmdroid MapView, held here like any other child view.
   */
  @NonNull
  public final MapView osmMap;

  @NonNull
  public final TextInputEditText passengersCount;

  @NonNull
  public final TextView passengersCountConf;

  /**
   * The passengersCount set has a fifth member, a hint TextView, which the other sets lack.
   */
  @NonNull
  public final TextView passengersCountHint;

  @NonNull
  public final TextInputLayout passengersCountTil;

  @NonNull
  public final TextView passengersCountTitle;

  @NonNull
  public final TextInputEditText pickupAddress;

  @NonNull
  public final TextView pickupAddressConf;

  @NonNull
  public final TextInputLayout pickupAddressTil;

  @NonNull
  public final TextView pickupAddressTitle;

  @NonNull
  public final TextInputEditText pickupHotelName;

  @NonNull
  public final TextView pickupHotelNameConf;

  @NonNull
  public final TextInputLayout pickupHotelNameTil;

  @NonNull
  public final TextView pickupHotelNameTitle;

  /**
   * requestDateTime has only a title and a conf TextView; the startDate and startTime buttons and
   * startDateHint are separate fields with no TextInputLayout.
   */
  @NonNull
  public final TextView requestDateTimeConf;

  @NonNull
  public final TextView requestDateTimeTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final MaterialButton startDate;

  @NonNull
  public final TextView startDateHint;

  @NonNull
  public final MaterialButton startTime;

  /**
   * step1 and step2 are LinearLayouts but step3 is a RelativeLayout; each field type must match
   * the view type in the layout, because a mismatch would throw ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout step1;

  @NonNull
  public final LinearLayout step2;

  @NonNull
  public final RelativeLayout step3;

  @NonNull
  public final ProgressBar stepsPrg;

  @NonNull
  public final TextView successMsg;

  @NonNull
  public final TextView successSubMsg;

  /**
   * These two are LinearLayout containers, not TextViews, unlike errorMsg and successMsg.
   */
  @NonNull
  public final LinearLayout uploadFailureMsg;

  @NonNull
  public final LinearLayout uploadSuccessMsg;

  private ActivityActBookPrivateTourBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton chooseLocation, @NonNull TextInputEditText communicationTel,
      @NonNull TextView communicationTelConf, @NonNull TextInputLayout communicationTelTil,
      @NonNull TextView communicationTelTitle, @NonNull TextView errorMsg,
      @NonNull TextInputEditText extraDesc, @NonNull TextView extraDescConf,
      @NonNull TextInputLayout extraDescTil, @NonNull TextView extraDescTitle,
      @NonNull MaterialButton gotoRequests, @NonNull MapView osmMap,
      @NonNull TextInputEditText passengersCount, @NonNull TextView passengersCountConf,
      @NonNull TextView passengersCountHint, @NonNull TextInputLayout passengersCountTil,
      @NonNull TextView passengersCountTitle, @NonNull TextInputEditText pickupAddress,
      @NonNull TextView pickupAddressConf, @NonNull TextInputLayout pickupAddressTil,
      @NonNull TextView pickupAddressTitle, @NonNull TextInputEditText pickupHotelName,
      @NonNull TextView pickupHotelNameConf, @NonNull TextInputLayout pickupHotelNameTil,
      @NonNull TextView pickupHotelNameTitle, @NonNull TextView requestDateTimeConf,
      @NonNull TextView requestDateTimeTitle, @NonNull ScrollView scrollView,
      @NonNull TextView sectionTitle, @NonNull MaterialButton startDate,
      @NonNull TextView startDateHint, @NonNull MaterialButton startTime,
      @NonNull LinearLayout step1, @NonNull LinearLayout step2, @NonNull RelativeLayout step3,
      @NonNull ProgressBar stepsPrg, @NonNull TextView successMsg, @NonNull TextView successSubMsg,
      @NonNull LinearLayout uploadFailureMsg, @NonNull LinearLayout uploadSuccessMsg) {
    this.rootView = rootView;
    this.chooseLocation = chooseLocation;
    this.communicationTel = communicationTel;
    this.communicationTelConf = communicationTelConf;
    this.communicationTelTil = communicationTelTil;
    this.communicationTelTitle = communicationTelTitle;
    this.errorMsg = errorMsg;
    this.extraDesc = extraDesc;
    this.extraDescConf = extraDescConf;
    this.extraDescTil = extraDescTil;
    this.extraDescTitle = extraDescTitle;
    this.gotoRequests = gotoRequests;
    this.osmMap = osmMap;
    this.passengersCount = passengersCount;
    this.passengersCountConf = passengersCountConf;
    this.passengersCountHint = passengersCountHint;
    this.passengersCountTil = passengersCountTil;
    this.passengersCountTitle = passengersCountTitle;
    this.pickupAddress = pickupAddress;
    this.pickupAddressConf = pickupAddressConf;
    this.pickupAddressTil = pickupAddressTil;
    this.pickupAddressTitle = pickupAddressTitle;
    this.pickupHotelName = pickupHotelName;
    this.pickupHotelNameConf = pickupHotelNameConf;
    this.pickupHotelNameTil = pickupHotelNameTil;
    this.pickupHotelNameTitle = pickupHotelNameTitle;
    this.requestDateTimeConf = requestDateTimeConf;
    this.requestDateTimeTitle = requestDateTimeTitle;
    this.scrollView = scrollView;
    this.sectionTitle = sectionTitle;
    this.startDate = startDate;
    this.startDateHint = startDateHint;
    this.startTime = startTime;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.stepsPrg = stepsPrg;
    this.successMsg = successMsg;
    this.successSubMsg = successSubMsg;
    this.uploadFailureMsg = uploadFailureMsg;
    this.uploadSuccessMsg = uploadSuccessMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActBookPrivateTourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container,
    // and the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActBookPrivateTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: with true, the inflater would return
    // the parent rather than the new root, and bind would then search the wrong tree and cast the
    // parent.
    View root = inflater.inflate(R.layout.activity_act_book_private_tour, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActBookPrivateTourBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block is the only route to the error path: a break skips the return below and
    // drops to the code after the block, with id still holding the ID that failed.
    missingId: {
      // The order of these lookups decides which ID is reported. For example, if chooseLocation is
      // found but communicationTel is absent, id holds R.id.communicationTel at the break, and the
      // message names that ID even if later views are missing too.
      id = R.id.chooseLocation;
      // findChildViewById returns null when no matching view is found under rootView, and that
      // null triggers the break.
      MaterialButton chooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (chooseLocation == null) {
        break missingId;
      }

      id = R.id.communicationTel;
      TextInputEditText communicationTel = ViewBindings.findChildViewById(rootView, id);
      if (communicationTel == null) {
        break missingId;
      }

      id = R.id.communicationTel_conf;
      TextView communicationTelConf = ViewBindings.findChildViewById(rootView, id);
      if (communicationTelConf == null) {
        break missingId;
      }

      id = R.id.communicationTel_til;
      TextInputLayout communicationTelTil = ViewBindings.findChildViewById(rootView, id);
      if (communicationTelTil == null) {
        break missingId;
      }

      id = R.id.communicationTel_title;
      TextView communicationTelTitle = ViewBindings.findChildViewById(rootView, id);
      if (communicationTelTitle == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.extraDesc;
      TextInputEditText extraDesc = ViewBindings.findChildViewById(rootView, id);
      if (extraDesc == null) {
        break missingId;
      }

      id = R.id.extraDesc_conf;
      TextView extraDescConf = ViewBindings.findChildViewById(rootView, id);
      if (extraDescConf == null) {
        break missingId;
      }

      id = R.id.extraDesc_til;
      TextInputLayout extraDescTil = ViewBindings.findChildViewById(rootView, id);
      if (extraDescTil == null) {
        break missingId;
      }

      id = R.id.extraDesc_title;
      TextView extraDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraDescTitle == null) {
        break missingId;
      }

      id = R.id.goto_requests;
      MaterialButton gotoRequests = ViewBindings.findChildViewById(rootView, id);
      if (gotoRequests == null) {
        break missingId;
      }

      id = R.id.osm_map;
      MapView osmMap = ViewBindings.findChildViewById(rootView, id);
      if (osmMap == null) {
        break missingId;
      }

      id = R.id.passengersCount;
      TextInputEditText passengersCount = ViewBindings.findChildViewById(rootView, id);
      if (passengersCount == null) {
        break missingId;
      }

      id = R.id.passengersCount_conf;
      TextView passengersCountConf = ViewBindings.findChildViewById(rootView, id);
      if (passengersCountConf == null) {
        break missingId;
      }

      id = R.id.passengersCount_hint;
      TextView passengersCountHint = ViewBindings.findChildViewById(rootView, id);
      if (passengersCountHint == null) {
        break missingId;
      }

      id = R.id.passengersCount_til;
      TextInputLayout passengersCountTil = ViewBindings.findChildViewById(rootView, id);
      if (passengersCountTil == null) {
        break missingId;
      }

      id = R.id.passengersCount_title;
      TextView passengersCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengersCountTitle == null) {
        break missingId;
      }

      id = R.id.pickupAddress;
      TextInputEditText pickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddress == null) {
        break missingId;
      }

      id = R.id.pickupAddress_conf;
      TextView pickupAddressConf = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressConf == null) {
        break missingId;
      }

      id = R.id.pickupAddress_til;
      TextInputLayout pickupAddressTil = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressTil == null) {
        break missingId;
      }

      id = R.id.pickupAddress_title;
      TextView pickupAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressTitle == null) {
        break missingId;
      }

      id = R.id.pickupHotelName;
      TextInputEditText pickupHotelName = ViewBindings.findChildViewById(rootView, id);
      if (pickupHotelName == null) {
        break missingId;
      }

      id = R.id.pickupHotelName_conf;
      TextView pickupHotelNameConf = ViewBindings.findChildViewById(rootView, id);
      if (pickupHotelNameConf == null) {
        break missingId;
      }

      id = R.id.pickupHotelName_til;
      TextInputLayout pickupHotelNameTil = ViewBindings.findChildViewById(rootView, id);
      if (pickupHotelNameTil == null) {
        break missingId;
      }

      id = R.id.pickupHotelName_title;
      TextView pickupHotelNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupHotelNameTitle == null) {
        break missingId;
      }

      id = R.id.requestDateTime_conf;
      TextView requestDateTimeConf = ViewBindings.findChildViewById(rootView, id);
      if (requestDateTimeConf == null) {
        break missingId;
      }

      id = R.id.requestDateTime_title;
      TextView requestDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.startDate;
      MaterialButton startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDate_hint;
      TextView startDateHint = ViewBindings.findChildViewById(rootView, id);
      if (startDateHint == null) {
        break missingId;
      }

      id = R.id.startTime;
      MaterialButton startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.step1;
      LinearLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      LinearLayout step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      RelativeLayout step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.steps_prg;
      ProgressBar stepsPrg = ViewBindings.findChildViewById(rootView, id);
      if (stepsPrg == null) {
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

      id = R.id.upload_success_msg;
      LinearLayout uploadSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (uploadSuccessMsg == null) {
        break missingId;
      }

      // This cast throws ClassCastException if a root that is not a LinearLayout is passed to bind
      // directly; roots from inflate are the layout's top-level view.
      return new ActivityActBookPrivateTourBinding((LinearLayout) rootView, chooseLocation,
          communicationTel, communicationTelConf, communicationTelTil, communicationTelTitle,
          errorMsg, extraDesc, extraDescConf, extraDescTil, extraDescTitle, gotoRequests, osmMap,
          passengersCount, passengersCountConf, passengersCountHint, passengersCountTil,
          passengersCountTitle, pickupAddress, pickupAddressConf, pickupAddressTil,
          pickupAddressTitle, pickupHotelName, pickupHotelNameConf, pickupHotelNameTil,
          pickupHotelNameTitle, requestDateTimeConf, requestDateTimeTitle, scrollView, sectionTitle,
          startDate, startDateHint, startTime, step1, step2, step3, stepsPrg, successMsg,
          successSubMsg, uploadFailureMsg, uploadSuccessMsg);
    }
    // getResourceName gives the package:type/entry form, so the message ends in
    // id/communicationTel for the example above rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that catch a narrower exception type will
    // not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
