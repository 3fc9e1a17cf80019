/*
 * Gives typed, non-null references to the views of the activity_act_place layout so callers avoid
 * repeated id lookups. The inflate methods build the view tree from R.layout.activity_act_place
 * and hand its root to bind. bind looks up each required child by id in a fixed order, wraps the
 * two included intro sections in IntroNewPlaceBinding objects, and only then calls the private
 * constructor. If any lookup fails, bind throws a NullPointerException naming the first missing
 * id, so an instance exists only when every field has a view. The root passed to bind must be a
 * ConstraintLayout, because bind casts it.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import org.selleza.mobapp.R;
import org.osmdroid.views.MapView;

/**
 * A view binding class for the layout file {@code res/layout/activity_act_place.xml}.
 */
public final class ActivityActPlaceBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot; it is the view
   * bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is final and set once by the constructor from a view that bind
   * has already found, so callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout addInfoReportBtn;

  @NonNull
  public final ExtendedFloatingActionButton addPhotoFab;

  @NonNull
  public final LinearLayout addPlaceDesc;

  @NonNull
  public final MaterialButton addReviewBtn;

  @NonNull
  public final LinearLayout addressSection;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView btnShowMore;

  @NonNull
  public final ChipGroup cat2Chips;

  @NonNull
  public final MaterialButton directionsBtn;

  @NonNull
  public final MaterialButton goToReviews;

  /**
   * Holds a nested binding built by IntroNewPlaceBinding.bind on the view with id introAttraction,
   * not the view itself; the included layout's own children are reached through this object.
   */
  @NonNull
  public final IntroNewPlaceBinding introAttraction;

  /**
   * Bound from the id intro_attraction, which is a different resource from introAttraction above;
   * both ids must be present in the layout for bind to succeed.
   */
  @NonNull
  public final TextView introAttraction1;

  /**
   * Nested binding like introAttraction, built from the view with id introRestaurant.
   */
  @NonNull
  public final IntroNewPlaceBinding introRestaurant;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView mapAddressTitle;

  @NonNull
  public final LinearLayout mapSection;

  @NonNull
  public final RecyclerView nearbyAttractionsRv;

  @NonNull
  public final TextView nearbyAttractionsRvTitle;

  @NonNull
  public final RecyclerView nearbyRestaurantsRv;

  @NonNull
  public final TextView nearbyRestaurantsRvTitle;

  @NonNull
  public final TextView noReviews;

  /**
   * An osmdroid MapView found by the id osm_map; this class only holds the reference and does
   * nothing to configure the map.
   */
  @NonNull
  public final MapView osmMap;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final LinearLayout placeContent;

  @NonNull
  public final TextView placeDesc;

  @NonNull
  public final LinearLayout placeDescContain;

  @NonNull
  public final LinearLayout placeDescSection;

  @NonNull
  public final TextView placeLocationCity;

  @NonNull
  public final TextView placeLocationCountry;

  @NonNull
  public final TextView placeLocationProvince;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rankAvg;

  @NonNull
  public final TextView rankCount;

  @NonNull
  public final RecyclerView relatedAttractionsOfProvinceRv;

  @NonNull
  public final TextView relatedAttractionsOfProvinceRvTitle;

  @NonNull
  public final LinearLayout relatedPlacesOfProvince;

  /**
   * A ScrollView found by id root_scroll_view among the descendants of the root, so it is not the
   * view returned by getRoot.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final ViewPager2 sliderPager;

  @NonNull
  public final TabLayout sliderTablayout;

  /**
   * A nested ConstraintLayout found by id slideshow_container; it has the same type as the root
   * but is a separate view inside it.
   */
  @NonNull
  public final ConstraintLayout slideshowContainer;

  @NonNull
  public final LinearLayout tourPlaces;

  @NonNull
  public final RecyclerView toursRv;

  @NonNull
  public final TextView toursRvTitle;

  @NonNull
  public final LinearLayout userPostsContain;

  @NonNull
  public final RecyclerView userPostsRv;

  /**
   * Private so that instances come only from bind, which supplies every argument after its lookups
   * succeed; the values are stored without further checks. The argument order must match the call
   * in bind exactly, because many parameters share a type, such as the many TextView ones, and a
   * swap between two of them would still compile.
   */
  private ActivityActPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addInfoReportBtn, @NonNull ExtendedFloatingActionButton addPhotoFab,
      @NonNull LinearLayout addPlaceDesc, @NonNull MaterialButton addReviewBtn,
      @NonNull LinearLayout addressSection, @NonNull TextView addressTv,
      @NonNull TextView btnShowMore, @NonNull ChipGroup cat2Chips,
      @NonNull MaterialButton directionsBtn, @NonNull MaterialButton goToReviews,
      @NonNull IntroNewPlaceBinding introAttraction, @NonNull TextView introAttraction1,
      @NonNull IntroNewPlaceBinding introRestaurant, @NonNull LinearLayout loading,
      @NonNull TextView mapAddressTitle, @NonNull LinearLayout mapSection,
      @NonNull RecyclerView nearbyAttractionsRv, @NonNull TextView nearbyAttractionsRvTitle,
      @NonNull RecyclerView nearbyRestaurantsRv, @NonNull TextView nearbyRestaurantsRvTitle,
      @NonNull TextView noReviews, @NonNull MapView osmMap, @NonNull LinearLayout pageContent,
      @NonNull LinearLayout placeContent, @NonNull TextView placeDesc,
      @NonNull LinearLayout placeDescContain, @NonNull LinearLayout placeDescSection,
      @NonNull TextView placeLocationCity, @NonNull TextView placeLocationCountry,
      @NonNull TextView placeLocationProvince, @NonNull TextView productName,
      @NonNull ProgressBar progressBar, @NonNull TextView rankAvg, @NonNull TextView rankCount,
      @NonNull RecyclerView relatedAttractionsOfProvinceRv,
      @NonNull TextView relatedAttractionsOfProvinceRvTitle,
      @NonNull LinearLayout relatedPlacesOfProvince, @NonNull ScrollView rootScrollView,
      @NonNull ViewPager2 sliderPager, @NonNull TabLayout sliderTablayout,
      @NonNull ConstraintLayout slideshowContainer, @NonNull LinearLayout tourPlaces,
      @NonNull RecyclerView toursRv, @NonNull TextView toursRvTitle,
      @NonNull LinearLayout userPostsContain, @NonNull RecyclerView userPostsRv) {
    this.rootView = rootView;
    this.addInfoReportBtn = addInfoReportBtn;
    this.addPhotoFab = addPhotoFab;
    this.addPlaceDesc = addPlaceDesc;
    this.addReviewBtn = addReviewBtn;
    this.addressSection = addressSection;
    this.addressTv = addressTv;
    this.btnShowMore = btnShowMore;
    this.cat2Chips = cat2Chips;
    this.directionsBtn = directionsBtn;
    this.goToReviews = goToReviews;
    this.introAttraction = introAttraction;
    this.introAttraction1 = introAttraction1;
    this.introRestaurant = introRestaurant;
    this.loading = loading;
    this.mapAddressTitle = mapAddressTitle;
    this.mapSection = mapSection;
    this.nearbyAttractionsRv = nearbyAttractionsRv;
    this.nearbyAttractionsRvTitle = nearbyAttractionsRvTitle;
    this.nearbyRestaurantsRv = nearbyRestaurantsRv;
    this.nearbyRestaurantsRvTitle = nearbyRestaurantsRvTitle;
    this.noReviews = noReviews;
    this.osmMap = osmMap;
    this.pageContent = pageContent;
    this.placeContent = placeContent;
    this.placeDesc = placeDesc;
    this.placeDescContain = placeDescContain;
    this.placeDescSection = placeDescSection;
    this.placeLocationCity = placeLocationCity;
    this.placeLocationCountry = placeLocationCountry;
    this.placeLocationProvince = placeLocationProvince;
    this.productName = productName;
    this.progressBar = progressBar;
    this.rankAvg = rankAvg;
    this.rankCount = rankCount;
    this.relatedAttractionsOfProvinceRv = relatedAttractionsOfProvinceRv;
    this.relatedAttractionsOfProvinceRvTitle = relatedAttractionsOfProvinceRvTitle;
    this.relatedPlacesOfProvince = relatedPlacesOfProvince;
    this.rootScrollView = rootScrollView;
    this.sliderPager = sliderPager;
    this.sliderTablayout = sliderTablayout;
    this.slideshowContainer = slideshowContainer;
    this.tourPlaces = tourPlaces;
    this.toursRv = toursRv;
    this.toursRvTitle = toursRvTitle;
    this.userPostsContain = userPostsContain;
    this.userPostsRv = userPostsRv;
  }

  /**
   * Returns the outermost view of the layout, the one a caller places on screen; it is the same
   * object bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the inflated root gets no layout parameters from a parent and
   * is not attached; the caller must add getRoot() to the view hierarchy itself.
   */
  @NonNull
  public static ActivityActPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to parent. A null parent with attachToParent
   * true fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityActPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so that LayoutInflater returns the layout's own root
    // rather than parent; parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_act_place, parent, false);
    // Attaching by hand after inflation puts the view under parent while root keeps pointing at
    // the layout's own root, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout missing a required view fails here rather
    // than later when a field is used.
    return bind(root);
  }

  /**
   * Finds each required view among the descendants of rootView, one id at a time, and builds the
   * binding only when all are present. The first null lookup leaves the labeled block with id
   * still holding that view's id. For example, if add_place_desc were absent, the first two
   * lookups would succeed, id would equal R.id.add_place_desc, and the exception would name that
   * resource. Only the first missing view is reported.
   */
  @NonNull
  public static ActivityActPlaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The success path returns from inside this block, so the code after the block runs only after
    // a break.
    missingId: {
      id = R.id.add_info_report_btn;
      LinearLayout addInfoReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (addInfoReportBtn == null) {
        break missingId;
      }

      id = R.id.add_photo_fab;
      ExtendedFloatingActionButton addPhotoFab = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoFab == null) {
        break missingId;
      }

      id = R.id.add_place_desc;
      LinearLayout addPlaceDesc = ViewBindings.findChildViewById(rootView, id);
      if (addPlaceDesc == null) {
        break missingId;
      }

      // Ids mix naming styles (addReviewBtn here, add_info_report_btn above); each constant must
      // match the id declared in the layout exactly.
      id = R.id.addReviewBtn;
      MaterialButton addReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (addReviewBtn == null) {
        break missingId;
      }

      id = R.id.address_section;
      LinearLayout addressSection = ViewBindings.findChildViewById(rootView, id);
      if (addressSection == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.btn_show_more;
      TextView btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.cat2_chips;
      ChipGroup cat2Chips = ViewBindings.findChildViewById(rootView, id);
      if (cat2Chips == null) {
        break missingId;
      }

      id = R.id.directionsBtn;
      MaterialButton directionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (directionsBtn == null) {
        break missingId;
      }

      id = R.id.goToReviews;
      MaterialButton goToReviews = ViewBindings.findChildViewById(rootView, id);
      if (goToReviews == null) {
        break missingId;
      }

      // An included layout is looked up as a plain View and turned into an IntroNewPlaceBinding
      // right away, before the next lookup runs.
      id = R.id.introAttraction;
      View introAttraction = ViewBindings.findChildViewById(rootView, id);
      if (introAttraction == null) {
        break missingId;
      }
      IntroNewPlaceBinding binding_introAttraction = IntroNewPlaceBinding.bind(introAttraction);

      id = R.id.intro_attraction;
      TextView introAttraction1 = ViewBindings.findChildViewById(rootView, id);
      if (introAttraction1 == null) {
        break missingId;
      }

      id = R.id.introRestaurant;
      View introRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (introRestaurant == null) {
        break missingId;
      }
      IntroNewPlaceBinding binding_introRestaurant = IntroNewPlaceBinding.bind(introRestaurant);

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.map_address_title;
      TextView mapAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressTitle == null) {
        break missingId;
      }

      id = R.id.map_section;
      LinearLayout mapSection = ViewBindings.findChildViewById(rootView, id);
      if (mapSection == null) {
        break missingId;
      }

      id = R.id.nearbyAttractions_rv;
      RecyclerView nearbyAttractionsRv = ViewBindings.findChildViewById(rootView, id);
      if (nearbyAttractionsRv == null) {
        break missingId;
      }

      id = R.id.nearbyAttractions_rv_title;
      TextView nearbyAttractionsRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (nearbyAttractionsRvTitle == null) {
        break missingId;
      }

      id = R.id.nearbyRestaurants_rv;
      RecyclerView nearbyRestaurantsRv = ViewBindings.findChildViewById(rootView, id);
      if (nearbyRestaurantsRv == null) {
        break missingId;
      }

      id = R.id.nearbyRestaurants_rv_title;
      TextView nearbyRestaurantsRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (nearbyRestaurantsRvTitle == null) {
        break missingId;
      }

      id = R.id.no_reviews;
      TextView noReviews = ViewBindings.findChildViewById(rootView, id);
      if (noReviews == null) {
        break missingId;
      }

      id = R.id.osm_map;
      MapView osmMap = ViewBindings.findChildViewById(rootView, id);
      if (osmMap == null) {
        break missingId;
      }

      id = R.id.page_content;
      LinearLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.place_content;
      LinearLayout placeContent = ViewBindings.findChildViewById(rootView, id);
      if (placeContent == null) {
        break missingId;
      }

      id = R.id.place_desc;
      TextView placeDesc = ViewBindings.findChildViewById(rootView, id);
      if (placeDesc == null) {
        break missingId;
      }

      id = R.id.placeDesc_contain;
      LinearLayout placeDescContain = ViewBindings.findChildViewById(rootView, id);
      if (placeDescContain == null) {
        break missingId;
      }

      id = R.id.placeDesc_section;
      LinearLayout placeDescSection = ViewBindings.findChildViewById(rootView, id);
      if (placeDescSection == null) {
        break missingId;
      }

      id = R.id.place_location_city;
      TextView placeLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (placeLocationCity == null) {
        break missingId;
      }

      id = R.id.place_location_country;
      TextView placeLocationCountry = ViewBindings.findChildViewById(rootView, id);
      if (placeLocationCountry == null) {
        break missingId;
      }

      id = R.id.place_location_province;
      TextView placeLocationProvince = ViewBindings.findChildViewById(rootView, id);
      if (placeLocationProvince == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The id progressBar is also looked up by ActivityActPlaceReviewsBinding; each lookup
      // searches only under its own rootView, so the two layouts do not clash.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rank_avg;
      TextView rankAvg = ViewBindings.findChildViewById(rootView, id);
      if (rankAvg == null) {
        break missingId;
      }

      id = R.id.rank_count;
      TextView rankCount = ViewBindings.findChildViewById(rootView, id);
      if (rankCount == null) {
        break missingId;
      }

      id = R.id.related_attractions_of_province_rv;
      RecyclerView relatedAttractionsOfProvinceRv = ViewBindings.findChildViewById(rootView, id);
      if (relatedAttractionsOfProvinceRv == null) {
        break missingId;
      }

      id = R.id.related_attractions_of_province_rv_title;
      TextView relatedAttractionsOfProvinceRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedAttractionsOfProvinceRvTitle == null) {
        break missingId;
      }

      id = R.id.related_places_of_province;
      LinearLayout relatedPlacesOfProvince = ViewBindings.findChildViewById(rootView, id);
      if (relatedPlacesOfProvince == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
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

      id = R.id.tour_places;
      LinearLayout tourPlaces = ViewBindings.findChildViewById(rootView, id);
      if (tourPlaces == null) {
        break missingId;
      }

      id = R.id.toursRv;
      RecyclerView toursRv = ViewBindings.findChildViewById(rootView, id);
      if (toursRv == null) {
        break missingId;
      }

      id = R.id.toursRv_title;
      TextView toursRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (toursRvTitle == null) {
        break missingId;
      }

      id = R.id.user_posts_contain;
      LinearLayout userPostsContain = ViewBindings.findChildViewById(rootView, id);
      if (userPostsContain == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every field has a view.
      id = R.id.user_posts_rv;
      RecyclerView userPostsRv = ViewBindings.findChildViewById(rootView, id);
      if (userPostsRv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityActPlaceBinding((ConstraintLayout) rootView, addInfoReportBtn, addPhotoFab,
          addPlaceDesc, addReviewBtn, addressSection, addressTv, btnShowMore, cat2Chips,
          directionsBtn, goToReviews, binding_introAttraction, introAttraction1,
          binding_introRestaurant, loading, mapAddressTitle, mapSection, nearbyAttractionsRv,
          nearbyAttractionsRvTitle, nearbyRestaurantsRv, nearbyRestaurantsRvTitle, noReviews,
          osmMap, pageContent, placeContent, placeDesc, placeDescContain, placeDescSection,
          placeLocationCity, placeLocationCountry, placeLocationProvince, productName, progressBar,
          rankAvg, rankCount, relatedAttractionsOfProvinceRv, relatedAttractionsOfProvinceRvTitle,
          relatedPlacesOfProvince, rootScrollView, sliderPager, sliderTablayout, slideshowContainer,
          tourPlaces, toursRv, toursRvTitle, userPostsContain, userPostsRv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
