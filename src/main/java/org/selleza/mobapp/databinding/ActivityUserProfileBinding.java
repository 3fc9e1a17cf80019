/*
 * Binds the activity_user_profile layout, a ConstraintLayout root, to twenty-five typed fields.
 * They cover the photo and username, the follower, following and post counters, the follow,
 * message and points buttons, a tours card, a posts RecyclerView, an empty-state section and two
 * progress bars. inflate loads the layout and delegates to bind, which checks every ID in a fixed
 * order and builds the holder only when all are present. Otherwise bind throws
 * NullPointerException naming the first absent one. All fields are final and set once in the
 * private constructor, so a binding keeps pointing at the view tree it was built from, and a new
 * inflation needs a new binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final MaterialButton btnMessage;

  @NonNull
  public final MaterialButton btnPoints;

  /**
   * Typed as a CardView, unlike the three MaterialButton fields above, so code that handles it
   * must use CardView and View methods rather than button ones.
   */
  @NonNull
  public final CardView btnTours;

  @NonNull
  public final TextView btnToursTxt;

  /**
   * Each counter has two TextViews, a count* one and a txt* one, each found by its own ID; what
   * each of the pair displays is decided by the layout and callers, not by this class.
   */
  @NonNull
  public final TextView countFollowers;

  @NonNull
  public final TextView countFollowing;

  @NonNull
  public final TextView countPosts;

  @NonNull
  public final LinearLayout followersSection;

  @NonNull
  public final LinearLayout followingSection;

  /**
   * One of two progress bars; giftsPrgBar and prgBar have distinct IDs, so showing or hiding one
   * leaves the other unchanged.
   */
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
  public final LinearLayout nameAvatar;

  /**
   * Kept alongside postsRv as a separate view; this class never switches visibility between them,
   * so callers decide which one shows.
   */
  @NonNull
  public final LinearLayout noItemsSection;

  @NonNull
  public final LinearLayout postsCountSection;

  @NonNull
  public final RecyclerView postsRv;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final ImageView tourIc;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtFollowing;

  @NonNull
  public final TextView txtPostsCount;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private and called only from bind, so every field is non-null once an instance exists. Many
   * parameters share a type, so a swapped argument would still compile and silently bind the wrong
   * view.
   */
  private ActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFollow, @NonNull MaterialButton btnMessage,
      @NonNull MaterialButton btnPoints, @NonNull CardView btnTours, @NonNull TextView btnToursTxt,
      @NonNull TextView countFollowers, @NonNull TextView countFollowing,
      @NonNull TextView countPosts, @NonNull LinearLayout followersSection,
      @NonNull LinearLayout followingSection, @NonNull ProgressBar giftsPrgBar,
      @NonNull ImageView imgUserPhoto, @NonNull LinearLayout layActionButtons,
      @NonNull LinearLayout layProfileDetails, @NonNull RelativeLayout layProfileInfo,
      @NonNull LinearLayout nameAvatar, @NonNull LinearLayout noItemsSection,
      @NonNull LinearLayout postsCountSection, @NonNull RecyclerView postsRv,
      @NonNull ProgressBar prgBar, @NonNull ImageView tourIc, @NonNull TextView txtFollowers,
      @NonNull TextView txtFollowing, @NonNull TextView txtPostsCount,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnMessage = btnMessage;
    this.btnPoints = btnPoints;
    this.btnTours = btnTours;
    this.btnToursTxt = btnToursTxt;
    this.countFollowers = countFollowers;
    this.countFollowing = countFollowing;
    this.countPosts = countPosts;
    this.followersSection = followersSection;
    this.followingSection = followingSection;
    this.giftsPrgBar = giftsPrgBar;
    this.imgUserPhoto = imgUserPhoto;
    this.layActionButtons = layActionButtons;
    this.layProfileDetails = layProfileDetails;
    this.layProfileInfo = layProfileInfo;
    this.nameAvatar = nameAvatar;
    this.noItemsSection = noItemsSection;
    this.postsCountSection = postsCountSection;
    this.postsRv = postsRv;
    this.prgBar = prgBar;
    this.tourIc = tourIc;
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
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot() to a window or container for it to
    // appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which keeps root as the layout's own
    // ConstraintLayout instead of the parent. With attachToParent true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the exception after the labelled block names
    // exactly the view whose lookup returned null.
    int id;
    missingId: {
      // Lookups run in this sequence from btnFollow to txtUsername; if several IDs are missing,
      // such as both btnFollow and txtUsername, only btnFollow is reported.
      id = R.id.btnFollow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      MaterialButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnPoints;
      MaterialButton btnPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnPoints == null) {
        break missingId;
      }

      // Resource IDs mix naming styles, such as btn_tours, btnTours_txt and count_followers. Each
      // constant must match the layout's android:id exactly, while the local and field names are
      // camel-case forms of them.
      id = R.id.btn_tours;
      CardView btnTours = ViewBindings.findChildViewById(rootView, id);
      if (btnTours == null) {
        break missingId;
      }

      id = R.id.btnTours_txt;
      TextView btnToursTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnToursTxt == null) {
        break missingId;
      }

      id = R.id.count_followers;
      TextView countFollowers = ViewBindings.findChildViewById(rootView, id);
      if (countFollowers == null) {
        break missingId;
      }

      id = R.id.count_following;
      TextView countFollowing = ViewBindings.findChildViewById(rootView, id);
      if (countFollowing == null) {
        break missingId;
      }

      id = R.id.count_posts;
      TextView countPosts = ViewBindings.findChildViewById(rootView, id);
      if (countPosts == null) {
        break missingId;
      }

      id = R.id.followers_section;
      LinearLayout followersSection = ViewBindings.findChildViewById(rootView, id);
      if (followersSection == null) {
        break missingId;
      }

      id = R.id.following_section;
      LinearLayout followingSection = ViewBindings.findChildViewById(rootView, id);
      if (followingSection == null) {
        break missingId;
      }

      id = R.id.giftsPrgBar;
      ProgressBar giftsPrgBar = ViewBindings.findChildViewById(rootView, id);
      if (giftsPrgBar == null) {
        break missingId;
      }

      id = R.id.imgUserPhoto;
      ImageView imgUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      id = R.id.layActionButtons;
      LinearLayout layActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layActionButtons == null) {
        break missingId;
      }

      id = R.id.layProfileDetails;
      LinearLayout layProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (layProfileDetails == null) {
        break missingId;
      }

      id = R.id.layProfileInfo;
      RelativeLayout layProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (layProfileInfo == null) {
        break missingId;
      }

      id = R.id.name_avatar;
      LinearLayout nameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (nameAvatar == null) {
        break missingId;
      }

      id = R.id.noItemsSection;
      LinearLayout noItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (noItemsSection == null) {
        break missingId;
      }

      id = R.id.postsCount_section;
      LinearLayout postsCountSection = ViewBindings.findChildViewById(rootView, id);
      if (postsCountSection == null) {
        break missingId;
      }

      id = R.id.postsRv;
      RecyclerView postsRv = ViewBindings.findChildViewById(rootView, id);
      if (postsRv == null) {
        break missingId;
      }

      // The prgBar ID also appears in ActivityReturnFromBankBinding; sharing an ID across layouts
      // works because each lookup searches only under the given root.
      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.tour_ic;
      ImageView tourIc = ViewBindings.findChildViewById(rootView, id);
      if (tourIc == null) {
        break missingId;
      }

      id = R.id.txt_followers;
      TextView txtFollowers = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowers == null) {
        break missingId;
      }

      id = R.id.txt_following;
      TextView txtFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowing == null) {
        break missingId;
      }

      id = R.id.txt_posts_count;
      TextView txtPostsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPostsCount == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; the root passed to bind must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView, btnFollow, btnMessage,
          btnPoints, btnTours, btnToursTxt, countFollowers, countFollowing, countPosts,
          followersSection, followingSection, giftsPrgBar, imgUserPhoto, layActionButtons,
          layProfileDetails, layProfileInfo, nameAvatar, noItemsSection, postsCountSection, postsRv,
          prgBar, tourIc, txtFollowers, txtFollowing, txtPostsCount, txtUsername);
    }
    // The missing view is reported by resource name, for example org.selleza.mobapp:id/prgBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
