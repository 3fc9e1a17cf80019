/*
 * Binds a gallery layout with a ConstraintLayout root to typed fields: a ViewPager2, a top header,
 * a back button, an image overlay, post details (author photo and name, date, description, rank,
 * media count) and like state (icon, count, liked text). It also binds a loading container and two
 * progress bars. inflate builds the tree from R.layout.activity_act_gallery_img_display and hands
 * the root to bind. bind looks up every child by id in field order and passes them to the private
 * constructor. Every public field is non-null once the binding exists, and the first id bind
 * cannot find ends it with a NullPointerException naming that id.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import org.selleza.mobapp.R;

public final class ActivityActGalleryImgDisplayBinding implements ViewBinding {
  /**
   * Root of the bound tree, the object given to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Found through an id constant from com.canhub.cropper.R rather than the app's own R class.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ViewPager2 galleryPager;

  @NonNull
  public final LinearLayout imgOverlay;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  /**
   * A separate view from progressBar below: this one is found under like_progress_bar, the other
   * under progressBar.
   */
  @NonNull
  public final ProgressBar likeProgressBar;

  @NonNull
  public final TextView liked;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView mediaCount;

  @NonNull
  public final LinearLayout postAuthor;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final TextView postDesc;

  @NonNull
  public final TextView postRank;

  @NonNull
  public final LinearLayout postRankContainer;

  @NonNull
  public final TextView postUserName;

  @NonNull
  public final ImageView postUserPhoto;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout topHeader;

  private ActivityActGalleryImgDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout content,
      @NonNull ViewPager2 galleryPager, @NonNull LinearLayout imgOverlay,
      @NonNull TextView likeCount, @NonNull ImageView likeIcon,
      @NonNull ProgressBar likeProgressBar, @NonNull TextView liked, @NonNull LinearLayout loading,
      @NonNull TextView mediaCount, @NonNull LinearLayout postAuthor, @NonNull TextView postDate,
      @NonNull TextView postDesc, @NonNull TextView postRank,
      @NonNull LinearLayout postRankContainer, @NonNull TextView postUserName,
      @NonNull ImageView postUserPhoto, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout topHeader) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.content = content;
    this.galleryPager = galleryPager;
    this.imgOverlay = imgOverlay;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.likeProgressBar = likeProgressBar;
    this.liked = liked;
    this.loading = loading;
    this.mediaCount = mediaCount;
    this.postAuthor = postAuthor;
    this.postDate = postDate;
    this.postDesc = postDesc;
    this.postRank = postRank;
    this.postRankContainer = postRankContainer;
    this.postUserName = postUserName;
    this.postUserPhoto = postUserPhoto;
    this.progressBar = progressBar;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActGalleryImgDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActGalleryImgDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root, which bind needs. The parent only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_act_gallery_img_display, parent, false);
    // Attached by hand after inflation. A true flag requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActGalleryImgDisplayBinding bind(@NonNull View rootView) {
    // Written before every lookup so that the error path below reports the id that failed.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The id constant is read from another library's R class. The search still runs only under
      // rootView, like every other lookup.
      id = com.canhub.cropper.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gallery_pager;
      ViewPager2 galleryPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }

      id = R.id.img_overlay;
      LinearLayout imgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlay == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_progress_bar;
      ProgressBar likeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (likeProgressBar == null) {
        break missingId;
      }

      id = R.id.liked;
      TextView liked = ViewBindings.findChildViewById(rootView, id);
      if (liked == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.media_count;
      TextView mediaCount = ViewBindings.findChildViewById(rootView, id);
      if (mediaCount == null) {
        break missingId;
      }

      id = R.id.post_author;
      LinearLayout postAuthor = ViewBindings.findChildViewById(rootView, id);
      if (postAuthor == null) {
        break missingId;
      }

      id = R.id.post_date;
      TextView postDate = ViewBindings.findChildViewById(rootView, id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.post_desc;
      TextView postDesc = ViewBindings.findChildViewById(rootView, id);
      if (postDesc == null) {
        break missingId;
      }

      id = R.id.post_rank;
      TextView postRank = ViewBindings.findChildViewById(rootView, id);
      if (postRank == null) {
        break missingId;
      }

      id = R.id.post_rank_container;
      LinearLayout postRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (postRankContainer == null) {
        break missingId;
      }

      id = R.id.post_user_name;
      TextView postUserName = ViewBindings.findChildViewById(rootView, id);
      if (postUserName == null) {
        break missingId;
      }

      id = R.id.post_user_photo;
      ImageView postUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (postUserPhoto == null) {
        break missingId;
      }

      // Other bindings in this package use the same R.id.progressBar constant. Each lookup
      // searches only under its own rootView, so this does not clash with them.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_header;
      ConstraintLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityActGalleryImgDisplayBinding((ConstraintLayout) rootView, backBtn, content,
          galleryPager, imgOverlay, likeCount, likeIcon, likeProgressBar, liked, loading,
          mediaCount, postAuthor, postDate, postDesc, postRank, postRankContainer, postUserName,
          postUserPhoto, progressBar, topHeader);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if like_count is absent, the lookups for back_btn, content, gallery_pager and
    // img_overlay succeed, the fifth breaks, and the message names like_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
