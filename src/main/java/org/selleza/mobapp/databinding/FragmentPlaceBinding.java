/*
 * Turns the fragment_place layout into one object holding a typed reference to each view the place
 * screen works with: buttons, text fields, an osmdroid MapView, a ViewPager2 slider with its
 * TabLayout, three RecyclerViews and two included layouts wrapped in their own
 * IntroNewPlaceBinding. Control runs one way. Either inflate builds the view tree and hands its
 * root to bind, or a caller passes an already inflated root straight to bind. bind looks up every
 * id beneath that root in a fixed order, then either builds the binding through the private
 * constructor or throws on the first id it cannot find. All fields are final and set once, so a
 * binding never changes after bind returns.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import org.selleza.mobapp.R;
import org.osmdroid.views.MapView;

/**
 * Implements ViewBinding, so code that handles any binding can reach the root through getRoot
 * without knowing this concrete layout type.
 */
public final class FragmentPlaceBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addPicsBtn;

  @NonNull
  public final LinearLayout addPlaceDesc;

  @NonNull
  public final MaterialButton addReviewBtn;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView btnShowMore;

  /**
   * Holds the binding of an included layout rather than a bare View, so the included layout's own
   * views are reached through the fields of that binding.
   */
  @NonNull
  public final IntroNewPlaceBinding introAttraction;

  /**
   * Backed by R.id.intro_attraction, a TextView id separate from R.id.introAttraction, which feeds
   * the field above, so the two must not be confused when the layout is edited.
   */
  @NonNull
  public final TextView introAttraction1;

  @NonNull
  public final IntroNewPlaceBinding introRestaurant;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout mapAddressSection;

  @NonNull
  public final TextView mapAddressTitle;

  @NonNull
  public final RecyclerView nearbyAttractionsRv;

  @NonNull
  public final TextView nearbyAttractionsRvTitle;

  @NonNull
  public final RecyclerView nearbyRestaurantsRv;

  @NonNull
  public final TextView nearbyRestaurantsRvTitle;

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
  public final TextView placeDescTitle;

  @NonNull
  public final TextView placeLocationCity;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rankAvg;

  @NonNull
  public final TextView rankCount;

  @NonNull
  public final ViewPager2 sliderPager;

  @NonNull
  public final TabLayout sliderTablayout;

  @NonNull
  public final ConstraintLayout slideshowContainer;

  @NonNull
  public final LinearLayout userPostsContain;

  @NonNull
  public final RecyclerView userPostsRv;

  /**
   * Private so that bind is the only way to get an instance; it does no checking of its own and
   * relies on bind having found every argument.
   */
  private FragmentPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addPicsBtn, @NonNull LinearLayout addPlaceDesc,
      @NonNull MaterialButton addReviewBtn, @NonNull TextView addressTv,
      @NonNull TextView btnShowMore, @NonNull IntroNewPlaceBinding introAttraction,
      @NonNull TextView introAttraction1, @NonNull IntroNewPlaceBinding introRestaurant,
      @NonNull LinearLayout loading, @NonNull LinearLayout mapAddressSection,
      @NonNull TextView mapAddressTitle, @NonNull RecyclerView nearbyAttractionsRv,
      @NonNull TextView nearbyAttractionsRvTitle, @NonNull RecyclerView nearbyRestaurantsRv,
      @NonNull TextView nearbyRestaurantsRvTitle, @NonNull MapView osmMap,
      @NonNull LinearLayout pageContent, @NonNull LinearLayout placeContent,
      @NonNull TextView placeDesc, @NonNull LinearLayout placeDescContain,
      @NonNull LinearLayout placeDescSection, @NonNull TextView placeDescTitle,
      @NonNull TextView placeLocationCity, @NonNull TextView productName,
      @NonNull ProgressBar progressBar, @NonNull TextView rankAvg, @NonNull TextView rankCount,
      @NonNull ViewPager2 sliderPager, @NonNull TabLayout sliderTablayout,
      @NonNull ConstraintLayout slideshowContainer, @NonNull LinearLayout userPostsContain,
      @NonNull RecyclerView userPostsRv) {
    this.rootView = rootView;
    this.addPicsBtn = addPicsBtn;
    this.addPlaceDesc = addPlaceDesc;
    this.addReviewBtn = addReviewBtn;
    this.addressTv = addressTv;
    this.btnShowMore = btnShowMore;
    this.introAttraction = introAttraction;
    this.introAttraction1 = introAttraction1;
    this.introRestaurant = introRestaurant;
    this.loading = loading;
    this.mapAddressSection = mapAddressSection;
    this.mapAddressTitle = mapAddressTitle;
    this.nearbyAttractionsRv = nearbyAttractionsRv;
    this.nearbyAttractionsRvTitle = nearbyAttractionsRvTitle;
    this.nearbyRestaurantsRv = nearbyRestaurantsRv;
    this.nearbyRestaurantsRvTitle = nearbyRestaurantsRvTitle;
    this.osmMap = osmMap;
    this.pageContent = pageContent;
    this.placeContent = placeContent;
    this.placeDesc = placeDesc;
    this.placeDescContain = placeDescContain;
    this.placeDescSection = placeDescSection;
    this.placeDescTitle = placeDescTitle;
    this.placeLocationCity = placeLocationCity;
    this.productName = productName;
    this.progressBar = progressBar;
    this.rankAvg = rankAvg;
    this.rankCount = rankCount;
    this.sliderPager = sliderPager;
    this.sliderTablayout = sliderTablayout;
    this.slideshowContainer = slideshowContainer;
    this.userPostsContain = userPostsContain;
    this.userPostsRv = userPostsRv;
  }

  /**
   * Returns the exact view that bind received, the top of the whole tree, which is the view to
   * attach or hand back to the host.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater builds no
   * LayoutParams for the root, so the root tag's layout_ attributes take effect only once some
   * later addView supplies params.
   */
  @NonNull
  public static FragmentPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that LayoutInflater still builds
    // LayoutParams for the root from the parent's type, while the attach step is left to the check
    // below. inflate then returns the layout's own root rather than the parent, which the cast in
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_place, parent, false);
    // A true attachToParent requires a non-null parent, since the next line calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root whose descendants carry every id below, each on a view of the
   * declared type. ViewBindings.findChildViewById searches only beneath rootView, not rootView
   * itself. A view of the wrong type under a matching id fails with ClassCastException at the
   * assignment, not with the exception at the end.
   */
  @NonNull
  public static FragmentPlaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labelled block: every lookup that finds nothing breaks out to the throw below, and the only
    // normal exit is the return at its end. Lookups run in the order written, so the first missing
    // id is the one reported; with both add_pics_btn and osm_map absent, only add_pics_btn is
    // named.
    missingId: {
      id = R.id.add_pics_btn;
      MaterialButton addPicsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPicsBtn == null) {
        break missingId;
      }

      id = R.id.add_place_desc;
      LinearLayout addPlaceDesc = ViewBindings.findChildViewById(rootView, id);
      if (addPlaceDesc == null) {
        break missingId;
      }

      id = R.id.add_review_btn;
      MaterialButton addReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (addReviewBtn == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.btn_show_more;
      TextView btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.introAttraction;
      View introAttraction = ViewBindings.findChildViewById(rootView, id);
      if (introAttraction == null) {
        break missingId;
      }
      // The included layout's root is found like any other view and then wrapped by
      // IntroNewPlaceBinding.bind; the wrapper is what the field stores.
      IntroNewPlaceBinding binding_introAttraction = IntroNewPlaceBinding.bind(introAttraction);

      id = R.id.intro_attraction;
      TextView introAttraction1 = ViewBindings.findChildViewById(rootView, id);
      if (introAttraction1 == null) {
        break missingId;
      }

      id = R.id.intro_restaurant;
      View introRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (introRestaurant == null) {
        break missingId;
      }
      // Handled like introAttraction above: the included root must exist before it is wrapped in
      // its own binding.
      IntroNewPlaceBinding binding_introRestaurant = IntroNewPlaceBinding.bind(introRestaurant);

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.map_address_section;
      LinearLayout mapAddressSection = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressSection == null) {
        break missingId;
      }

      id = R.id.map_address_title;
      TextView mapAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapAddressTitle == null) {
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

      id = R.id.place_desc_contain;
      LinearLayout placeDescContain = ViewBindings.findChildViewById(rootView, id);
      if (placeDescContain == null) {
        break missingId;
      }

      id = R.id.placeDesc_section;
      LinearLayout placeDescSection = ViewBindings.findChildViewById(rootView, id);
      if (placeDescSection == null) {
        break missingId;
      }

      id = R.id.placeDesc_title;
      TextView placeDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeDescTitle == null) {
        break missingId;
      }

      id = R.id.place_location_city;
      TextView placeLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (placeLocationCity == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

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

      id = R.id.sliderPager;
      ViewPager2 sliderPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderPager == null) {
        break missingId;
      }

      id = R.id.sliderTablayout;
      TabLayout sliderTablayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderTablayout == null) {
        break missingId;
      }

      id = R.id.slideshow_container;
      ConstraintLayout slideshowContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideshowContainer == null) {
        break missingId;
      }

      id = R.id.user_posts_contain;
      LinearLayout userPostsContain = ViewBindings.findChildViewById(rootView, id);
      if (userPostsContain == null) {
        break missingId;
      }

      id = R.id.user_posts_rv;
      RecyclerView userPostsRv = ViewBindings.findChildViewById(rootView, id);
      if (userPostsRv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // ConstraintLayout, and any other root type fails here with ClassCastException.
      return new FragmentPlaceBinding((ConstraintLayout) rootView, addPicsBtn, addPlaceDesc,
          addReviewBtn, addressTv, btnShowMore, binding_introAttraction, introAttraction1,
          binding_introRestaurant, loading, mapAddressSection, mapAddressTitle, nearbyAttractionsRv,
          nearbyAttractionsRvTitle, nearbyRestaurantsRv, nearbyRestaurantsRvTitle, osmMap,
          pageContent, placeContent, placeDesc, placeDescContain, placeDescSection, placeDescTitle,
          placeLocationCity, productName, progressBar, rankAvg, rankCount, sliderPager,
          sliderTablayout, slideshowContainer, userPostsContain, userPostsRv);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // returns the full package:type/entry form, so a missing osm_map gives a message ending in
    // id/osm_map after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
