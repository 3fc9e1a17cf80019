/*
 * Binds rv_item_tour_comment, a LinearLayout row showing a commenter's photo and name, the comment
 * text and date, a rating and a delete label, to typed fields. inflate creates the tree and passes
 * it to bind. bind resolves nine children by id in order and throws with the name of the first one
 * it cannot find; otherwise it builds the binding with every field set.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemTourCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView deleteComment;

  /**
   * Plain View type, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView rank;

  /**
   * A child LinearLayout found by id, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout rankRow;

  @NonNull
  public final RatingBar rankStars;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Private; bind is the only caller and calls it only after all nine lookups succeed.
   */
  private RvItemTourCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull TextView commentDate, @NonNull TextView deleteComment, @NonNull View dot,
      @NonNull TextView rank, @NonNull LinearLayout rankRow, @NonNull RatingBar rankStars,
      @NonNull TextView userName, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentDate = commentDate;
    this.deleteComment = deleteComment;
    this.dot = dot;
    this.rank = rank;
    this.rankRow = rankRow;
    this.rankStars = rankStars;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTourCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTourCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false; the parent argument only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.rv_item_tour_comment, parent, false);
    // addView is called on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTourCommentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step leaves id on the lookup that failed. If rankStars is missing, the
    // first six views are found and the message names R.id.rankStars.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentDate;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.delete_comment;
      TextView deleteComment = ViewBindings.findChildViewById(rootView, id);
      if (deleteComment == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_row;
      LinearLayout rankRow = ViewBindings.findChildViewById(rootView, id);
      if (rankRow == null) {
        break missingId;
      }

      id = R.id.rankStars;
      RatingBar rankStars = ViewBindings.findChildViewById(rootView, id);
      if (rankStars == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class throws ClassCastException.
      return new RvItemTourCommentBinding((LinearLayout) rootView, comment, commentDate,
          deleteComment, dot, rank, rankRow, rankStars, userName, userPhoto);
    }
    // getResourceName turns the failing id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
