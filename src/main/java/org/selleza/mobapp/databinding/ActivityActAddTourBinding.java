/*
 * Holds typed references to a root LinearLayout and 88 views beneath it from one layout resource,
 * so callers read final fields instead of repeating id lookups. Either inflate overload inflates
 * the layout without attaching it, optionally adds it to a parent, and then hands the new root to
 * bind. bind looks up each required id in a fixed order and passes the views to the private
 * constructor only when every lookup succeeds. The first failed lookup ends binding with a
 * NullPointerException that names that id. Instances hold no mutable state, and no field changes
 * after construction.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;
import org.osmdroid.views.MapView;

/**
 * Implements ViewBinding, whose contract here is only getRoot; every other member is specific to
 * this layout. Instances come only from bind, directly or through inflate, because the constructor
 * is private.
 */
public final class ActivityActAddTourBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its LinearLayout type comes from the cast at the end
   * of bind, so whatever tree is bound must have a LinearLayout at its root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once bind returns, because bind builds no binding
   * when any lookup gives null. Field names are the ids with each underscore dropped and the next
   * letter capitalised: accommodations_til becomes accommodationsTil, add_tour_btn becomes
   * addTourBtn and osm_map becomes osmMap. Ids already in camel case, such as belongsTo, keep
   * their spelling.
   */
  @NonNull
  public final TextInputEditText accommodations;

  /**
   * The fields ending in Til pair by name with an edit field, for example accommodations with
   * accommodationsTil and days with daysTil. Each member of a pair is looked up on its own, and
   * bind does not check how the two are placed relative to each other in the tree.
   */
  @NonNull
  public final TextInputLayout accommodationsTil;

  @NonNull
  public final MaterialButton addTourBtn;

  @NonNull
  public final MaterialButton aerialTransport;

  @NonNull
  public final CardView belongsTo;

  @NonNull
  public final MaterialButton btnShowMore;

  @NonNull
  public final TextInputEditText cancellationPolicy;

  @NonNull
  public final TextInputLayout cancellationPolicyTil;

  @NonNull
  public final TextInputLayout chooseDepartureCity;

  @NonNull
  public final TextInputLayout chooseReturnCity;

  @NonNull
  public final ImageButton clearReturnCity;

  @NonNull
  public final LinearLayout collapse;

  @NonNull
  public final MaterialCardView confirmationStatusCard;

  @NonNull
  public final LinearLayout datesHint;

  /**
   * bind only finds this RecyclerView; it sets no adapter and no layout manager, so the caller
   * must supply both before the list can show any items.
   */
  @NonNull
  public final RecyclerView datesRv;

  @NonNull
  public final TextInputEditText days;

  @NonNull
  public final TextInputLayout daysTil;

  @NonNull
  public final TextInputEditText departureAddr;

  @NonNull
  public final LinearLayout departureAddrSection;

  @NonNull
  public final TextInputLayout departureAddrTil;

  @NonNull
  public final TextInputEditText departureCityChooser;

  @NonNull
  public final TextInputEditText difficulty;

  @NonNull
  public final TextInputLayout difficultyTil;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final MaterialButton gotoTourInfo;

  @NonNull
  public final TextView holdingDatesLbl;

  @NonNull
  public final CheckBox insurance;

  /**
   * bind attaches no adapter, so the spinner offers no entries until the caller sets one.
   */
  @NonNull
  public final Spinner insuranceSpinner;

  @NonNull
  public final MaterialButton landTransport;

  @NonNull
  public final TextInputEditText languages;

  @NonNull
  public final TextInputLayout languagesTil;

  @NonNull
  public final ImageView licenseImgThumb;

  @NonNull
  public final TextView licensePictureTitle;

  @NonNull
  public final LinearLayout licensePictureUploadSection;

  @NonNull
  public final TextInputEditText meals;

  @NonNull
  public final TextInputLayout mealsTil;

  @NonNull
  public final LinearLayout multiDayTour;

  @NonNull
  public final LinearLayout noDatesSection;

  @NonNull
  public final TextView noDatesTitle;

  /**
   * Typed as the osmdroid MapView rather than a platform or Material class, so the layout must
   * declare that class, or a subclass of it, under osm_map for the cast in bind to pass.
   */
  @NonNull
  public final MapView osmMap;

  /**
   * page1 to page5 are five separate LinearLayouts with ids page1 through page5. The binding keeps
   * no record of which page is shown, so any paging state and visibility switching belong to the
   * caller.
   */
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
  public final MaterialButton pickTourPlace;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final TextInputEditText returnAddr;

  @NonNull
  public final TextInputLayout returnAddrTil;

  @NonNull
  public final LinearLayout returnAddrTitle;

  @NonNull
  public final TextInputEditText returnCityChooser;

  @NonNull
  public final CheckBox sameDepartureReturnCity;

  @NonNull
  public final TextInputEditText schedule;

  @NonNull
  public final TextInputLayout scheduleTil;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText services;

  @NonNull
  public final TextInputLayout servicesTil;

  @NonNull
  public final ImageView statIc;

  @NonNull
  public final TextView statText;

  @NonNull
  public final TextView successMsg;

  @NonNull
  public final TextInputEditText tels;

  @NonNull
  public final TextInputLayout telsTil;

  /**
   * Like datesRv, this list arrives with no adapter or layout manager; the two RecyclerViews have
   * separate ids and share nothing through the binding.
   */
  @NonNull
  public final RecyclerView thumbsRv;

  @NonNull
  public final TextView tourAttractionsTitle;

  @NonNull
  public final TextView tourPicsTitle;

  @NonNull
  public final ChipGroup tourPlacesChips;

  @NonNull
  public final TextInputEditText tourTitle;

  @NonNull
  public final TextInputLayout tourTitleTil;

  @NonNull
  public final MaterialCardView tourTypeCard;

  @NonNull
  public final ImageView tourTypeIc;

  @NonNull
  public final TextView tourTypeTxt;

  /**
   * Bound alongside the separate button fields aerialTransport, landTransport and
   * waterborneTransport. The binding makes no link between the group and those buttons, so any
   * checked-state listener has to be registered by the caller.
   */
  @NonNull
  public final MaterialButtonToggleGroup transportationType;

  @NonNull
  public final TextInputEditText travelerDuties;

  @NonNull
  public final TextInputLayout travelerDutiesTil;

  @NonNull
  public final LinearLayout uploadFailureMsg;

  @NonNull
  public final MaterialButton uploadLicensePicture;

  @NonNull
  public final TextView uploadLimitError;

  @NonNull
  public final MaterialButton uploadMore;

  @NonNull
  public final LinearLayout uploadProgressMsg;

  @NonNull
  public final LinearLayout uploadSection;

  @NonNull
  public final LinearLayout uploadSuccessMsg;

  @NonNull
  public final TextInputEditText vehicle;

  @NonNull
  public final TextInputLayout vehicleTil;

  @NonNull
  public final TextInputEditText warning;

  @NonNull
  public final TextInputLayout warningTil;

  @NonNull
  public final MaterialButton waterborneTransport;

  @NonNull
  public final TextInputEditText website;

  @NonNull
  public final TextInputLayout websiteTil;

  /**
   * Takes the root first and then the 88 views in the order bind looks them up. Adding a view
   * means adding it at matching positions in the field list, the parameter list, the assignments
   * and the call at the end of bind. Many neighbouring parameters share a type, such as
   * TextInputEditText and TextInputLayout, so two swapped arguments still compile and would
   * silently bind the wrong views.
   */
  private ActivityActAddTourBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText accommodations, @NonNull TextInputLayout accommodationsTil,
      @NonNull MaterialButton addTourBtn, @NonNull MaterialButton aerialTransport,
      @NonNull CardView belongsTo, @NonNull MaterialButton btnShowMore,
      @NonNull TextInputEditText cancellationPolicy, @NonNull TextInputLayout cancellationPolicyTil,
      @NonNull TextInputLayout chooseDepartureCity, @NonNull TextInputLayout chooseReturnCity,
      @NonNull ImageButton clearReturnCity, @NonNull LinearLayout collapse,
      @NonNull MaterialCardView confirmationStatusCard, @NonNull LinearLayout datesHint,
      @NonNull RecyclerView datesRv, @NonNull TextInputEditText days,
      @NonNull TextInputLayout daysTil, @NonNull TextInputEditText departureAddr,
      @NonNull LinearLayout departureAddrSection, @NonNull TextInputLayout departureAddrTil,
      @NonNull TextInputEditText departureCityChooser, @NonNull TextInputEditText difficulty,
      @NonNull TextInputLayout difficultyTil, @NonNull TextView errorMsg,
      @NonNull MaterialButton gotoTourInfo, @NonNull TextView holdingDatesLbl,
      @NonNull CheckBox insurance, @NonNull Spinner insuranceSpinner,
      @NonNull MaterialButton landTransport, @NonNull TextInputEditText languages,
      @NonNull TextInputLayout languagesTil, @NonNull ImageView licenseImgThumb,
      @NonNull TextView licensePictureTitle, @NonNull LinearLayout licensePictureUploadSection,
      @NonNull TextInputEditText meals, @NonNull TextInputLayout mealsTil,
      @NonNull LinearLayout multiDayTour, @NonNull LinearLayout noDatesSection,
      @NonNull TextView noDatesTitle, @NonNull MapView osmMap, @NonNull LinearLayout page1,
      @NonNull LinearLayout page2, @NonNull LinearLayout page3, @NonNull LinearLayout page4,
      @NonNull LinearLayout page5, @NonNull MaterialButton pickTourPlace,
      @NonNull ProgressBar prgBar, @NonNull TextInputEditText returnAddr,
      @NonNull TextInputLayout returnAddrTil, @NonNull LinearLayout returnAddrTitle,
      @NonNull TextInputEditText returnCityChooser, @NonNull CheckBox sameDepartureReturnCity,
      @NonNull TextInputEditText schedule, @NonNull TextInputLayout scheduleTil,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText services,
      @NonNull TextInputLayout servicesTil, @NonNull ImageView statIc, @NonNull TextView statText,
      @NonNull TextView successMsg, @NonNull TextInputEditText tels, @NonNull TextInputLayout telsTil,
      @NonNull RecyclerView thumbsRv, @NonNull TextView tourAttractionsTitle,
      @NonNull TextView tourPicsTitle, @NonNull ChipGroup tourPlacesChips,
      @NonNull TextInputEditText tourTitle, @NonNull TextInputLayout tourTitleTil,
      @NonNull MaterialCardView tourTypeCard, @NonNull ImageView tourTypeIc,
      @NonNull TextView tourTypeTxt, @NonNull MaterialButtonToggleGroup transportationType,
      @NonNull TextInputEditText travelerDuties, @NonNull TextInputLayout travelerDutiesTil,
      @NonNull LinearLayout uploadFailureMsg, @NonNull MaterialButton uploadLicensePicture,
      @NonNull TextView uploadLimitError, @NonNull MaterialButton uploadMore,
      @NonNull LinearLayout uploadProgressMsg, @NonNull LinearLayout uploadSection,
      @NonNull LinearLayout uploadSuccessMsg, @NonNull TextInputEditText vehicle,
      @NonNull TextInputLayout vehicleTil, @NonNull TextInputEditText warning,
      @NonNull TextInputLayout warningTil, @NonNull MaterialButton waterborneTransport,
      @NonNull TextInputEditText website, @NonNull TextInputLayout websiteTil) {
    // Plain reference assignments with no checks or copies: the fields point at the same View
    // objects that live in the hierarchy, so any later change to those views is visible through
    // the binding.
    this.rootView = rootView;
    this.accommodations = accommodations;
    this.accommodationsTil = accommodationsTil;
    this.addTourBtn = addTourBtn;
    this.aerialTransport = aerialTransport;
    this.belongsTo = belongsTo;
    this.btnShowMore = btnShowMore;
    this.cancellationPolicy = cancellationPolicy;
    this.cancellationPolicyTil = cancellationPolicyTil;
    this.chooseDepartureCity = chooseDepartureCity;
    this.chooseReturnCity = chooseReturnCity;
    this.clearReturnCity = clearReturnCity;
    this.collapse = collapse;
    this.confirmationStatusCard = confirmationStatusCard;
    this.datesHint = datesHint;
    this.datesRv = datesRv;
    this.days = days;
    this.daysTil = daysTil;
    this.departureAddr = departureAddr;
    this.departureAddrSection = departureAddrSection;
    this.departureAddrTil = departureAddrTil;
    this.departureCityChooser = departureCityChooser;
    this.difficulty = difficulty;
    this.difficultyTil = difficultyTil;
    this.errorMsg = errorMsg;
    this.gotoTourInfo = gotoTourInfo;
    this.holdingDatesLbl = holdingDatesLbl;
    this.insurance = insurance;
    this.insuranceSpinner = insuranceSpinner;
    this.landTransport = landTransport;
    this.languages = languages;
    this.languagesTil = languagesTil;
    this.licenseImgThumb = licenseImgThumb;
    this.licensePictureTitle = licensePictureTitle;
    this.licensePictureUploadSection = licensePictureUploadSection;
    this.meals = meals;
    this.mealsTil = mealsTil;
    this.multiDayTour = multiDayTour;
    this.noDatesSection = noDatesSection;
    this.noDatesTitle = noDatesTitle;
    this.osmMap = osmMap;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
    this.page4 = page4;
    this.page5 = page5;
    this.pickTourPlace = pickTourPlace;
    this.prgBar = prgBar;
    this.returnAddr = returnAddr;
    this.returnAddrTil = returnAddrTil;
    this.returnAddrTitle = returnAddrTitle;
    this.returnCityChooser = returnCityChooser;
    this.sameDepartureReturnCity = sameDepartureReturnCity;
    this.schedule = schedule;
    this.scheduleTil = scheduleTil;
    this.scrollView = scrollView;
    this.services = services;
    this.servicesTil = servicesTil;
    this.statIc = statIc;
    this.statText = statText;
    this.successMsg = successMsg;
    this.tels = tels;
    this.telsTil = telsTil;
    this.thumbsRv = thumbsRv;
    this.tourAttractionsTitle = tourAttractionsTitle;
    this.tourPicsTitle = tourPicsTitle;
    this.tourPlacesChips = tourPlacesChips;
    this.tourTitle = tourTitle;
    this.tourTitleTil = tourTitleTil;
    this.tourTypeCard = tourTypeCard;
    this.tourTypeIc = tourTypeIc;
    this.tourTypeTxt = tourTypeTxt;
    this.transportationType = transportationType;
    this.travelerDuties = travelerDuties;
    this.travelerDutiesTil = travelerDutiesTil;
    this.uploadFailureMsg = uploadFailureMsg;
    this.uploadLicensePicture = uploadLicensePicture;
    this.uploadLimitError = uploadLimitError;
    this.uploadMore = uploadMore;
    this.uploadProgressMsg = uploadProgressMsg;
    this.uploadSection = uploadSection;
    this.uploadSuccessMsg = uploadSuccessMsg;
    this.vehicle = vehicle;
    this.vehicleTil = vehicleTil;
    this.warning = warning;
    this.warningTil = warningTil;
    this.waterborneTransport = waterborneTransport;
    this.website = website;
    this.websiteTil = websiteTil;
  }

  /**
   * Returns the LinearLayout given to bind. For a binding made by inflate this is always the
   * freshly inflated layout, never the parent ViewGroup, even when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the result is a detached tree that the caller
   * places somewhere itself.
   */
  @NonNull
  public static ActivityActAddTourBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no ViewGroup to build layout params from, so the
    // layout_ attributes on the root element are not applied to the returned root; whichever
    // container later receives getRoot decides its params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call. When attachToParent is true, parent must be non-null, because
   * the method calls parent.addView; when it is false, parent may be null and is used only while
   * inflating.
   */
  @NonNull
  public static ActivityActAddTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. LayoutInflater.inflate
    // returns the parent instead of the new layout when it attaches, and bind needs the layout's
    // own root. Passing parent still lets the inflater build layout params that suit that parent's
    // type.
    View root = inflater.inflate(R.layout.activity_act_add_tour, parent, false);
    if (attachToParent) {
      // The layout is added before bind runs, so if bind throws for a missing view, the inflated
      // tree is already a child of parent when the exception leaves this method.
      parent.addView(root);
    }
    // Binds the inflated root rather than parent, so the lookups search only the new layout even
    // if parent already holds other views that carry the same ids.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, such as one inflated elsewhere. rootView must be a
   * LinearLayout and must have all 88 ids among its descendants. The method either returns a
   * complete binding or throws; it never returns null or a partly filled binding.
   */
  @NonNull
  public static ActivityActAddTourBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Each successful lookup falls through to the next, and the block's last statement returns, so
    // the block never completes normally. The code after it runs only after a break. For example,
    // if days, the 16th lookup, is null, the block is left with id holding the days id, and the 15
    // views already found are discarded.
    missingId: {
      // id is set before each lookup, not after, so that at a break it already names the view
      // being sought. Lookups run in alphabetical order of field name, not in layout order: if
      // both website and accommodations were absent, accommodations would be the one reported,
      // because it is looked up first.
      id = R.id.accommodations;
      // findChildViewById searches the children of rootView and their subtrees; if two of them
      // carry the same id, only one is bound. Its generic result is cast to the declared type on
      // assignment, so a view of another class under this id throws ClassCastException here rather
      // than the missing-view exception.
      TextInputEditText accommodations = ViewBindings.findChildViewById(rootView, id);
      if (accommodations == null) {
        break missingId;
      }

      id = R.id.accommodations_til;
      TextInputLayout accommodationsTil = ViewBindings.findChildViewById(rootView, id);
      if (accommodationsTil == null) {
        break missingId;
      }

      id = R.id.add_tour_btn;
      MaterialButton addTourBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTourBtn == null) {
        break missingId;
      }

      // aerialTransport is the 4th lookup, while landTransport and waterborneTransport are the
      // 29th and 86th. Related views are spread through the sequence by name, so what a missing
      // view cancels depends only on its alphabetical position.
      id = R.id.aerialTransport;
      MaterialButton aerialTransport = ViewBindings.findChildViewById(rootView, id);
      if (aerialTransport == null) {
        break missingId;
      }

      id = R.id.belongsTo;
      CardView belongsTo = ViewBindings.findChildViewById(rootView, id);
      if (belongsTo == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      MaterialButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.cancellationPolicy;
      TextInputEditText cancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicy == null) {
        break missingId;
      }

      id = R.id.cancellationPolicy_til;
      TextInputLayout cancellationPolicyTil = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyTil == null) {
        break missingId;
      }

      id = R.id.chooseDepartureCity;
      TextInputLayout chooseDepartureCity = ViewBindings.findChildViewById(rootView, id);
      if (chooseDepartureCity == null) {
        break missingId;
      }

      id = R.id.choose_returnCity;
      TextInputLayout chooseReturnCity = ViewBindings.findChildViewById(rootView, id);
      if (chooseReturnCity == null) {
        break missingId;
      }

      id = R.id.clearReturnCity;
      ImageButton clearReturnCity = ViewBindings.findChildViewById(rootView, id);
      if (clearReturnCity == null) {
        break missingId;
      }

      id = R.id.collapse;
      LinearLayout collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.confirmationStatusCard;
      MaterialCardView confirmationStatusCard = ViewBindings.findChildViewById(rootView, id);
      if (confirmationStatusCard == null) {
        break missingId;
      }

      id = R.id.datesHint;
      LinearLayout datesHint = ViewBindings.findChildViewById(rootView, id);
      if (datesHint == null) {
        break missingId;
      }

      id = R.id.datesRv;
      RecyclerView datesRv = ViewBindings.findChildViewById(rootView, id);
      if (datesRv == null) {
        break missingId;
      }

      id = R.id.days;
      TextInputEditText days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.days_til;
      TextInputLayout daysTil = ViewBindings.findChildViewById(rootView, id);
      if (daysTil == null) {
        break missingId;
      }

      id = R.id.departureAddr;
      TextInputEditText departureAddr = ViewBindings.findChildViewById(rootView, id);
      if (departureAddr == null) {
        break missingId;
      }

      id = R.id.departureAddrSection;
      LinearLayout departureAddrSection = ViewBindings.findChildViewById(rootView, id);
      if (departureAddrSection == null) {
        break missingId;
      }

      id = R.id.departureAddr_til;
      TextInputLayout departureAddrTil = ViewBindings.findChildViewById(rootView, id);
      if (departureAddrTil == null) {
        break missingId;
      }

      id = R.id.departureCityChooser;
      TextInputEditText departureCityChooser = ViewBindings.findChildViewById(rootView, id);
      if (departureCityChooser == null) {
        break missingId;
      }

      id = R.id.difficulty;
      TextInputEditText difficulty = ViewBindings.findChildViewById(rootView, id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.difficulty_til;
      TextInputLayout difficultyTil = ViewBindings.findChildViewById(rootView, id);
      if (difficultyTil == null) {
        break missingId;
      }

      id = R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.goto_tourInfo;
      MaterialButton gotoTourInfo = ViewBindings.findChildViewById(rootView, id);
      if (gotoTourInfo == null) {
        break missingId;
      }

      id = R.id.holdingDatesLbl;
      TextView holdingDatesLbl = ViewBindings.findChildViewById(rootView, id);
      if (holdingDatesLbl == null) {
        break missingId;
      }

      // A CheckBox bound with no listener. The ids insurance and insuranceSpinner are looked up
      // separately, and nothing here ties one view's state to the other.
      id = R.id.insurance;
      CheckBox insurance = ViewBindings.findChildViewById(rootView, id);
      if (insurance == null) {
        break missingId;
      }

      id = R.id.insuranceSpinner;
      Spinner insuranceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (insuranceSpinner == null) {
        break missingId;
      }

      id = R.id.landTransport;
      MaterialButton landTransport = ViewBindings.findChildViewById(rootView, id);
      if (landTransport == null) {
        break missingId;
      }

      id = R.id.languages;
      TextInputEditText languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.languages_til;
      TextInputLayout languagesTil = ViewBindings.findChildViewById(rootView, id);
      if (languagesTil == null) {
        break missingId;
      }

      id = R.id.licenseImgThumb;
      ImageView licenseImgThumb = ViewBindings.findChildViewById(rootView, id);
      if (licenseImgThumb == null) {
        break missingId;
      }

      id = R.id.licensePicture_title;
      TextView licensePictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (licensePictureTitle == null) {
        break missingId;
      }

      id = R.id.licensePictureUploadSection;
      LinearLayout licensePictureUploadSection = ViewBindings.findChildViewById(rootView, id);
      if (licensePictureUploadSection == null) {
        break missingId;
      }

      id = R.id.meals;
      TextInputEditText meals = ViewBindings.findChildViewById(rootView, id);
      if (meals == null) {
        break missingId;
      }

      id = R.id.meals_til;
      TextInputLayout mealsTil = ViewBindings.findChildViewById(rootView, id);
      if (mealsTil == null) {
        break missingId;
      }

      id = R.id.multiDayTour;
      LinearLayout multiDayTour = ViewBindings.findChildViewById(rootView, id);
      if (multiDayTour == null) {
        break missingId;
      }

      id = R.id.noDatesSection;
      LinearLayout noDatesSection = ViewBindings.findChildViewById(rootView, id);
      if (noDatesSection == null) {
        break missingId;
      }

      id = R.id.noDates_title;
      TextView noDatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDatesTitle == null) {
        break missingId;
      }

      id = R.id.osm_map;
      MapView osmMap = ViewBindings.findChildViewById(rootView, id);
      if (osmMap == null) {
        break missingId;
      }

      // The five page lookups run back to back. If page3 is absent, id holds the page3 id, and
      // page1 and page2, though found, are dropped along with everything before them.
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

      id = R.id.pickTourPlace;
      MaterialButton pickTourPlace = ViewBindings.findChildViewById(rootView, id);
      if (pickTourPlace == null) {
        break missingId;
      }

      id = R.id.prg_bar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.returnAddr;
      TextInputEditText returnAddr = ViewBindings.findChildViewById(rootView, id);
      if (returnAddr == null) {
        break missingId;
      }

      id = R.id.returnAddr_til;
      TextInputLayout returnAddrTil = ViewBindings.findChildViewById(rootView, id);
      if (returnAddrTil == null) {
        break missingId;
      }

      id = R.id.returnAddrTitle;
      LinearLayout returnAddrTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnAddrTitle == null) {
        break missingId;
      }

      id = R.id.returnCityChooser;
      TextInputEditText returnCityChooser = ViewBindings.findChildViewById(rootView, id);
      if (returnCityChooser == null) {
        break missingId;
      }

      // Bound as a plain CheckBox. Any effect of its checked state on the return-city views is up
      // to the caller, since the binding only stores references.
      id = R.id.sameDepartureReturnCity;
      CheckBox sameDepartureReturnCity = ViewBindings.findChildViewById(rootView, id);
      if (sameDepartureReturnCity == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextInputEditText schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.schedule_til;
      TextInputLayout scheduleTil = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTil == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout and a ScrollView is not a LinearLayout, so in a
      // successful binding the ScrollView found here is always a descendant distinct from the
      // root.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.services;
      TextInputEditText services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.services_til;
      TextInputLayout servicesTil = ViewBindings.findChildViewById(rootView, id);
      if (servicesTil == null) {
        break missingId;
      }

      id = R.id.stat_ic;
      ImageView statIc = ViewBindings.findChildViewById(rootView, id);
      if (statIc == null) {
        break missingId;
      }

      id = R.id.stat_text;
      TextView statText = ViewBindings.findChildViewById(rootView, id);
      if (statText == null) {
        break missingId;
      }

      id = R.id.successMsg;
      TextView successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      id = R.id.tels;
      TextInputEditText tels = ViewBindings.findChildViewById(rootView, id);
      if (tels == null) {
        break missingId;
      }

      id = R.id.tels_til;
      TextInputLayout telsTil = ViewBindings.findChildViewById(rootView, id);
      if (telsTil == null) {
        break missingId;
      }

      id = R.id.thumbsRv;
      RecyclerView thumbsRv = ViewBindings.findChildViewById(rootView, id);
      if (thumbsRv == null) {
        break missingId;
      }

      id = R.id.tourAttractions_title;
      TextView tourAttractionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tourAttractionsTitle == null) {
        break missingId;
      }

      id = R.id.tourPics_title;
      TextView tourPicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tourPicsTitle == null) {
        break missingId;
      }

      id = R.id.tourPlacesChips;
      ChipGroup tourPlacesChips = ViewBindings.findChildViewById(rootView, id);
      if (tourPlacesChips == null) {
        break missingId;
      }

      id = R.id.tourTitle;
      TextInputEditText tourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tourTitle == null) {
        break missingId;
      }

      id = R.id.tourTitle_til;
      TextInputLayout tourTitleTil = ViewBindings.findChildViewById(rootView, id);
      if (tourTitleTil == null) {
        break missingId;
      }

      id = R.id.tourType_card;
      MaterialCardView tourTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (tourTypeCard == null) {
        break missingId;
      }

      id = R.id.tourType_ic;
      ImageView tourTypeIc = ViewBindings.findChildViewById(rootView, id);
      if (tourTypeIc == null) {
        break missingId;
      }

      id = R.id.tourType_txt;
      TextView tourTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tourTypeTxt == null) {
        break missingId;
      }

      // Typed as MaterialButtonToggleGroup, so a plain LinearLayout or another container under
      // this id fails the assignment cast even though a view with the id exists.
      id = R.id.transportation_type;
      MaterialButtonToggleGroup transportationType = ViewBindings.findChildViewById(rootView, id);
      if (transportationType == null) {
        break missingId;
      }

      id = R.id.travelerDuties;
      TextInputEditText travelerDuties = ViewBindings.findChildViewById(rootView, id);
      if (travelerDuties == null) {
        break missingId;
      }

      id = R.id.travelerDuties_til;
      TextInputLayout travelerDutiesTil = ViewBindings.findChildViewById(rootView, id);
      if (travelerDutiesTil == null) {
        break missingId;
      }

      id = R.id.uploadFailureMsg;
      LinearLayout uploadFailureMsg = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailureMsg == null) {
        break missingId;
      }

      id = R.id.uploadLicensePicture;
      MaterialButton uploadLicensePicture = ViewBindings.findChildViewById(rootView, id);
      if (uploadLicensePicture == null) {
        break missingId;
      }

      id = R.id.uploadLimitError;
      TextView uploadLimitError = ViewBindings.findChildViewById(rootView, id);
      if (uploadLimitError == null) {
        break missingId;
      }

      id = R.id.uploadMore;
      MaterialButton uploadMore = ViewBindings.findChildViewById(rootView, id);
      if (uploadMore == null) {
        break missingId;
      }

      id = R.id.uploadProgressMsg;
      LinearLayout uploadProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressMsg == null) {
        break missingId;
      }

      id = R.id.uploadSection;
      LinearLayout uploadSection = ViewBindings.findChildViewById(rootView, id);
      if (uploadSection == null) {
        break missingId;
      }

      id = R.id.uploadSuccessMsg;
      LinearLayout uploadSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (uploadSuccessMsg == null) {
        break missingId;
      }

      id = R.id.vehicle;
      TextInputEditText vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      id = R.id.vehicle_til;
      TextInputLayout vehicleTil = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTil == null) {
        break missingId;
      }

      id = R.id.warning;
      TextInputEditText warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_til;
      TextInputLayout warningTil = ViewBindings.findChildViewById(rootView, id);
      if (warningTil == null) {
        break missingId;
      }

      id = R.id.waterborneTransport;
      MaterialButton waterborneTransport = ViewBindings.findChildViewById(rootView, id);
      if (waterborneTransport == null) {
        break missingId;
      }

      id = R.id.website;
      TextInputEditText website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The 88th and last lookup; passing its null check means every required view was found, and
      // only then is the binding built.
      id = R.id.website_til;
      TextInputLayout websiteTil = ViewBindings.findChildViewById(rootView, id);
      if (websiteTil == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a tree whose root is not a LinearLayout
      // but which has every id still fails here with ClassCastException instead of the
      // missing-view message.
      return new ActivityActAddTourBinding((LinearLayout) rootView, accommodations,
          accommodationsTil, addTourBtn, aerialTransport, belongsTo, btnShowMore,
          cancellationPolicy, cancellationPolicyTil, chooseDepartureCity, chooseReturnCity,
          clearReturnCity, collapse, confirmationStatusCard, datesHint, datesRv, days, daysTil,
          departureAddr, departureAddrSection, departureAddrTil, departureCityChooser, difficulty,
          difficultyTil, errorMsg, gotoTourInfo, holdingDatesLbl, insurance, insuranceSpinner,
          landTransport, languages, languagesTil, licenseImgThumb, licensePictureTitle,
          licensePictureUploadSection, meals, mealsTil, multiDayTour, noDatesSection, noDatesTitle,
          osmMap, page1, page2, page3, page4, page5, pickTourPlace, prgBar, returnAddr,
          returnAddrTil, returnAddrTitle, returnCityChooser, sameDepartureReturnCity, schedule,
          scheduleTil, scrollView, services, servicesTil, statIc, statText, successMsg, tels,
          telsTil, thumbsRv, tourAttractionsTitle, tourPicsTitle, tourPlacesChips, tourTitle,
          tourTitleTil, tourTypeCard, tourTypeIc, tourTypeTxt, transportationType, travelerDuties,
          travelerDutiesTil, uploadFailureMsg, uploadLicensePicture, uploadLimitError, uploadMore,
          uploadProgressMsg, uploadSection, uploadSuccessMsg, vehicle, vehicleTil, warning,
          warningTil, waterborneTransport, website, websiteTil);
    }
    // Reached only by a break out of the block above, so id is the first required view that was
    // not found in lookup order, not necessarily the only one missing. getResourceName gives the
    // qualified form package:type/entry, for example "org.selleza.mobapp:id/accommodations".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, the exception also passes out of both inflate overloads, so a missing view
    // shows up when the layout is inflated rather than at some later field access; no binding
    // object exists on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
