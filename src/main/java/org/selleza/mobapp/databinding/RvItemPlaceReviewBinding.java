/*
 * Binds the rv_item_place_review layout, whose root is a LinearLayout containing twelve referenced
 * views, among them a nested RecyclerView and a ShapeableImageView. inflate creates the tree and
 * passes it to bind, which fills each field by ID lookup, except placeReviewItem, which is the
 * root itself. Any absent child stops bind with an exception that names it, so a returned binding
 * has every field set. The fields are final and never reassigned, so a binding stays tied to one
 * tree.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import org.selleza.mobapp.R;

public final class RvItemPlaceReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deletePost;

  @NonNull
  public final ImageView iconStar;

  /**
   * Same object as rootView: bind fills it by casting the root, not by lookup, so this field and
   * getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout placeReviewItem;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final TextView postDesc;

  @NonNull
  public final TextView postId;

  /**
   * A nested RecyclerView inside the row; this class only finds it and sets neither an adapter nor
   * a layout manager.
   */
  @NonNull
  public final RecyclerView postMedias;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView reply;

  /**
   * A LinearLayout child found by ID, separate from both the root and placeReviewItem.
   */
  @NonNull
  public final LinearLayout user;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ShapeableImageView userPhoto;

  /**
   * Takes the root twice, once as rootView and once as placeReviewItem, because bind passes the
   * same cast view for both.
   */
  private RvItemPlaceReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView deletePost,
      @NonNull ImageView iconStar, @NonNull LinearLayout placeReviewItem,
      @NonNull TextView postDate, @NonNull TextView postDesc, @NonNull TextView postId,
      @NonNull RecyclerView postMedias, @NonNull TextView rank, @NonNull ImageView reply,
      @NonNull LinearLayout user, @NonNull TextView userName,
      @NonNull ShapeableImageView userPhoto) {
    this.rootView = rootView;
    this.deletePost = deletePost;
    this.iconStar = iconStar;
    this.placeReviewItem = placeReviewItem;
    this.postDate = postDate;
    this.postDesc = postDesc;
    this.postId = postId;
    this.postMedias = postMedias;
    this.rank = rank;
    this.reply = reply;
    this.user = user;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemPlaceReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemPlaceReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false makes the inflater return the LinearLayout root while still using
    // parent for its layout parameters. The add below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_place_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemPlaceReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id first, so a break leaves id pointing at the first child not
    // found; the order is the field order, from delete_post to userPhoto.
    missingId: {
      id = R.id.delete_post;
      ImageView deletePost = ViewBindings.findChildViewById(rootView, id);
      if (deletePost == null) {
        break missingId;
      }

      id = R.id.icon_star;
      ImageView iconStar = ViewBindings.findChildViewById(rootView, id);
      if (iconStar == null) {
        break missingId;
      }

      // No ID lookup and no null check here: the root is used directly, so this step cannot break
      // out, and a root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout placeReviewItem = (LinearLayout) rootView;

      id = R.id.postDate;
      TextView postDate = ViewBindings.findChildViewById(rootView, id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.postDesc;
      TextView postDesc = ViewBindings.findChildViewById(rootView, id);
      if (postDesc == null) {
        break missingId;
      }

      id = R.id.postId;
      TextView postId = ViewBindings.findChildViewById(rootView, id);
      if (postId == null) {
        break missingId;
      }

      id = R.id.postMedias;
      RecyclerView postMedias = ViewBindings.findChildViewById(rootView, id);
      if (postMedias == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.reply;
      ImageView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.user;
      LinearLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ShapeableImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView is cast again here, so both root
      // arguments get the same instance.
      return new RvItemPlaceReviewBinding((LinearLayout) rootView, deletePost, iconStar,
          placeReviewItem, postDate, postDesc, postId, postMedias, rank, reply, user, userName,
          userPhoto);
    }
    // The ID left in id is converted to its resource name, such as package:id/postMedias, so the
    // exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
