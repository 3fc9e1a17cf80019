/*
 * Holds typed references to the views of the activity_act_tour_info layout, so callers can reach
 * them without their own id lookups. Either inflate method builds the view tree from that layout
 * and passes its root to bind. bind finds every required child by id in a fixed order, wraps the
 * two icon views in their own binding objects, and hands everything to the private constructor.
 * The first id that cannot be found stops the lookup and becomes a NullPointerException naming
 * that id, so a binding object exists only when every listed view is present. The root must be a
 * ConstraintLayout, since bind casts it to one.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import org.selleza.mobapp.R;

/**
 * All fields are final and set once in the constructor, and bind is the only code here that calls
 * it, so every field of an instance refers to a view found under the same root.
 */
public final class ActivityActTourInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the view it receives to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the id of matching name, with underscore ids
   * turned into camelCase: avgRank comes from R.id.avg_rank and cancellationPolicySection from
   * R.id.cancellationPolicy_section, while addReviewBtn keeps R.id.addReviewBtn as is.
   */
  @NonNull
  public final MaterialButton addReviewBtn;

  @NonNull
  public final CardView aerialTransport;

  @NonNull
  public final TextView avgRank;

  @NonNull
  public final TextView cancellationPolicy;

  @NonNull
  public final LinearLayout cancellationPolicySection;

  @NonNull
  public final ImageView contactIc;

  @NonNull
  public final RecyclerView datesRv;

  @NonNull
  public final MaterialButton departureCityName;

  /**
   * Declared only as View, so bind accepts any view class under R.id.divider and R.id.dot, and
   * callers get just View methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dot;

  @NonNull
  public final MaterialButton goToReviews;

  @NonNull
  public final MaterialButton gotoDates;

  @NonNull
  public final RelativeLayout gotoDatesSection;

  @NonNull
  public final TextView insurance;

  @NonNull
  public final LinearLayout insuranceSection;

  @NonNull
  public final CardView landTransport;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final MaterialButton moreDetailsBtn;

  @NonNull
  public final LinearLayout noDatesSection;

  @NonNull
  public final TextView noReviews;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar rank;

  /**
   * Holds the IconStarBinding that bind builds from the view found under R.id.rankAvg_ic, not that
   * view itself.
   */
  @NonNull
  public final IconStarBinding rankAvgIc;

  @NonNull
  public final TextView rankCount;

  /**
   * Holds the IconReviewBinding built from the view under R.id.rankCount_ic, not the view itself.
   */
  @NonNull
  public final IconReviewBinding rankCountIc;

  /**
   * Found through the same child lookup as the other fields, so it is a view below rootView rather
   * than the root passed to bind.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final ViewPager2 sliderPager;

  @NonNull
  public final TabLayout sliderTablayout;

  @NonNull
  public final ConstraintLayout slideshowContainer;

  @NonNull
  public final RecyclerView tourAttractionsRv;

  @NonNull
  public final LinearLayout tourCommentsContain;

  @NonNull
  public final RecyclerView tourCommentsRv;

  @NonNull
  public final LinearLayout tourDatesSection;

  @NonNull
  public final MaterialCardView tourHolderCard;

  @NonNull
  public final TextView tourHolderName;

  @NonNull
  public final TextView tourTitle;

  @NonNull
  public final TextView tourType;

  @NonNull
  public final ImageView tourTypeIc;

  @NonNull
  public final LinearLayout vehicleTypesSection;

  @NonNull
  public final CardView waterborneTransport;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check;
   * each reference is stored as given, with no further checks.
   */
  private ActivityActTourInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addReviewBtn, @NonNull CardView aerialTransport,
      @NonNull TextView avgRank, @NonNull TextView cancellationPolicy,
      @NonNull LinearLayout cancellationPolicySection, @NonNull ImageView contactIc,
      @NonNull RecyclerView datesRv, @NonNull MaterialButton departureCityName,
      @NonNull View divider, @NonNull View dot, @NonNull MaterialButton goToReviews,
      @NonNull MaterialButton gotoDates, @NonNull RelativeLayout gotoDatesSection,
      @NonNull TextView insurance, @NonNull LinearLayout insuranceSection,
      @NonNull CardView landTransport, @NonNull LinearLayout loading,
      @NonNull MaterialButton moreDetailsBtn, @NonNull LinearLayout noDatesSection,
      @NonNull TextView noReviews, @NonNull LinearLayout pageContent,
      @NonNull ProgressBar progressBar, @NonNull RatingBar rank, @NonNull IconStarBinding rankAvgIc,
      @NonNull TextView rankCount, @NonNull IconReviewBinding rankCountIc,
      @NonNull ScrollView rootScrollView, @NonNull TextView schedule,
      @NonNull ViewPager2 sliderPager, @NonNull TabLayout sliderTablayout,
      @NonNull ConstraintLayout slideshowContainer, @NonNull RecyclerView tourAttractionsRv,
      @NonNull LinearLayout tourCommentsContain, @NonNull RecyclerView tourCommentsRv,
      @NonNull LinearLayout tourDatesSection, @NonNull MaterialCardView tourHolderCard,
      @NonNull TextView tourHolderName, @NonNull TextView tourTitle, @NonNull TextView tourType,
      @NonNull ImageView tourTypeIc, @NonNull LinearLayout vehicleTypesSection,
      @NonNull CardView waterborneTransport) {
    this.rootView = rootView;
    this.addReviewBtn = addReviewBtn;
    this.aerialTransport = aerialTransport;
    this.avgRank = avgRank;
    this.cancellationPolicy = cancellationPolicy;
    this.cancellationPolicySection = cancellationPolicySection;
    this.contactIc = contactIc;
    this.datesRv = datesRv;
    this.departureCityName = departureCityName;
    this.divider = divider;
    this.dot = dot;
    this.goToReviews = goToReviews;
    this.gotoDates = gotoDates;
    this.gotoDatesSection = gotoDatesSection;
    this.insurance = insurance;
    this.insuranceSection = insuranceSection;
    this.landTransport = landTransport;
    this.loading = loading;
    this.moreDetailsBtn = moreDetailsBtn;
    this.noDatesSection = noDatesSection;
    this.noReviews = noReviews;
    this.pageContent = pageContent;
    this.progressBar = progressBar;
    this.rank = rank;
    this.rankAvgIc = rankAvgIc;
    this.rankCount = rankCount;
    this.rankCountIc = rankCountIc;
    this.rootScrollView = rootScrollView;
    this.schedule = schedule;
    this.sliderPager = sliderPager;
    this.sliderTablayout = sliderTablayout;
    this.slideshowContainer = slideshowContainer;
    this.tourAttractionsRv = tourAttractionsRv;
    this.tourCommentsContain = tourCommentsContain;
    this.tourCommentsRv = tourCommentsRv;
    this.tourDatesSection = tourDatesSection;
    this.tourHolderCard = tourHolderCard;
    this.tourHolderName = tourHolderName;
    this.tourTitle = tourTitle;
    this.tourType = tourType;
    this.tourTypeIc = tourTypeIc;
    this.vehicleTypesSection = vehicleTypesSection;
    this.waterborneTransport = waterborneTransport;
  }

  /**
   * Returns the ConstraintLayout passed to bind; when built through inflate this is the root
   * inflated from R.layout.activity_act_tour_info, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and the caller must
   * place it in a hierarchy, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityActTourInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since parent.addView is then called on
   * it; with false, parent may be null.
   */
  @NonNull
  public static ActivityActTourInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching root, while the parent is still given so it
    // can supply layout parameters for root; attaching is done separately below only when
    // requested.
    View root = inflater.inflate(R.layout.activity_act_tour_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout that lacks a required id fails here; if attachToParent
    // was true, root has already been added to parent before that exception is thrown.
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere; rootView must be a ConstraintLayout, or the
   * cast at the end throws ClassCastException, and that only happens after every id has been
   * found.
   */
  @NonNull
  public static ActivityActTourInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the message names the earliest
      // one: with both insurance and rank absent, id holds R.id.insurance when the block is left.
      id = R.id.addReviewBtn;
      // The result type is taken from the local variable, so a view of another class under this id
      // fails with a ClassCastException at this assignment rather than producing null.
      MaterialButton addReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (addReviewBtn == null) {
        break missingId;
      }

      id = R.id.aerialTransport;
      CardView aerialTransport = ViewBindings.findChildViewById(rootView, id);
      if (aerialTransport == null) {
        break missingId;
      }

      id = R.id.avg_rank;
      TextView avgRank = ViewBindings.findChildViewById(rootView, id);
      if (avgRank == null) {
        break missingId;
      }

      id = R.id.cancellationPolicy;
      TextView cancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicy == null) {
        break missingId;
      }

      id = R.id.cancellationPolicy_section;
      LinearLayout cancellationPolicySection = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicySection == null) {
        break missingId;
      }

      id = R.id.contactIc;
      ImageView contactIc = ViewBindings.findChildViewById(rootView, id);
      if (contactIc == null) {
        break missingId;
      }

      id = R.id.datesRv;
      RecyclerView datesRv = ViewBindings.findChildViewById(rootView, id);
      if (datesRv == null) {
        break missingId;
      }

      id = R.id.departureCityName;
      MaterialButton departureCityName = ViewBindings.findChildViewById(rootView, id);
      if (departureCityName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.goToReviews;
      MaterialButton goToReviews = ViewBindings.findChildViewById(rootView, id);
      if (goToReviews == null) {
        break missingId;
      }

      id = R.id.gotoDates;
      MaterialButton gotoDates = ViewBindings.findChildViewById(rootView, id);
      if (gotoDates == null) {
        break missingId;
      }

      id = R.id.goto_dates_section;
      RelativeLayout gotoDatesSection = ViewBindings.findChildViewById(rootView, id);
      if (gotoDatesSection == null) {
        break missingId;
      }

      id = R.id.insurance;
      TextView insurance = ViewBindings.findChildViewById(rootView, id);
      if (insurance == null) {
        break missingId;
      }

      id = R.id.insurance_section;
      LinearLayout insuranceSection = ViewBindings.findChildViewById(rootView, id);
      if (insuranceSection == null) {
        break missingId;
      }

      id = R.id.landTransport;
      CardView landTransport = ViewBindings.findChildViewById(rootView, id);
      if (landTransport == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.moreDetailsBtn;
      MaterialButton moreDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsBtn == null) {
        break missingId;
      }

      id = R.id.noDatesSection;
      LinearLayout noDatesSection = ViewBindings.findChildViewById(rootView, id);
      if (noDatesSection == null) {
        break missingId;
      }

      id = R.id.no_reviews;
      TextView noReviews = ViewBindings.findChildViewById(rootView, id);
      if (noReviews == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rank;
      RatingBar rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rankAvg_ic;
      // Checked only for presence as a plain View; its concrete type is left to
      // IconStarBinding.bind.
      View rankAvgIc = ViewBindings.findChildViewById(rootView, id);
      if (rankAvgIc == null) {
        break missingId;
      }
      // Built right after the null check, so the nested binding is ready before the constructor
      // call, and any exception from IconStarBinding.bind propagates before the later ids are
      // looked up.
      IconStarBinding binding_rankAvgIc = IconStarBinding.bind(rankAvgIc);

      id = R.id.rankCount;
      TextView rankCount = ViewBindings.findChildViewById(rootView, id);
      if (rankCount == null) {
        break missingId;
      }

      id = R.id.rankCount_ic;
      View rankCountIc = ViewBindings.findChildViewById(rootView, id);
      if (rankCountIc == null) {
        break missingId;
      }
      // Same pattern as rankAvgIc: the found view is wrapped by IconReviewBinding.bind, and only
      // the wrapper is passed on.
      IconReviewBinding binding_rankCountIc = IconReviewBinding.bind(rankCountIc);

      id = R.id.root_scroll_view;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.slider_pager;
      ViewPager2 sliderPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderPager == null) {
        break missingId;
      }

      id = R.id.slider_tablayout;
      TabLayout sliderTablayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderTablayout == null) {
        break missingId;
      }

      id = R.id.slideshow_container;
      ConstraintLayout slideshowContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideshowContainer == null) {
        break missingId;
      }

      id = R.id.tourAttractionsRv;
      RecyclerView tourAttractionsRv = ViewBindings.findChildViewById(rootView, id);
      if (tourAttractionsRv == null) {
        break missingId;
      }

      id = R.id.tour_comments_contain;
      LinearLayout tourCommentsContain = ViewBindings.findChildViewById(rootView, id);
      if (tourCommentsContain == null) {
        break missingId;
      }

      id = R.id.tourCommentsRv;
      RecyclerView tourCommentsRv = ViewBindings.findChildViewById(rootView, id);
      if (tourCommentsRv == null) {
        break missingId;
      }

      id = R.id.tour_dates_section;
      LinearLayout tourDatesSection = ViewBindings.findChildViewById(rootView, id);
      if (tourDatesSection == null) {
        break missingId;
      }

      id = R.id.tourHolderCard;
      MaterialCardView tourHolderCard = ViewBindings.findChildViewById(rootView, id);
      if (tourHolderCard == null) {
        break missingId;
      }

      id = R.id.tourHolderName;
      TextView tourHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tourHolderName == null) {
        break missingId;
      }

      id = R.id.tourTitle;
      TextView tourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tourTitle == null) {
        break missingId;
      }

      id = R.id.tourType;
      TextView tourType = ViewBindings.findChildViewById(rootView, id);
      if (tourType == null) {
        break missingId;
      }

      id = R.id.tourType_ic;
      ImageView tourTypeIc = ViewBindings.findChildViewById(rootView, id);
      if (tourTypeIc == null) {
        break missingId;
      }

      id = R.id.vehicle_types_section;
      LinearLayout vehicleTypesSection = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypesSection == null) {
        break missingId;
      }

      id = R.id.waterborneTransport;
      CardView waterborneTransport = ViewBindings.findChildViewById(rootView, id);
      if (waterborneTransport == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many parameters share a type, so
      // two swapped arguments of the same type would still compile and put the wrong view in a
      // field.
      return new ActivityActTourInfoBinding((ConstraintLayout) rootView, addReviewBtn,
          aerialTransport, avgRank, cancellationPolicy, cancellationPolicySection, contactIc,
          datesRv, departureCityName, divider, dot, goToReviews, gotoDates, gotoDatesSection,
          insurance, insuranceSection, landTransport, loading, moreDetailsBtn, noDatesSection,
          noReviews, pageContent, progressBar, rank, binding_rankAvgIc, rankCount,
          binding_rankCountIc, rootScrollView, schedule, sliderPager, sliderTablayout,
          slideshowContainer, tourAttractionsRv, tourCommentsContain, tourCommentsRv,
          tourDatesSection, tourHolderCard, tourHolderName, tourTitle, tourType, tourTypeIc,
          vehicleTypesSection, waterborneTransport);
    }
    // Reached only through a break, so id is the first id not found. The name has the form
    // package:type/entry, e.g. org.selleza.mobapp:id/insurance.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
