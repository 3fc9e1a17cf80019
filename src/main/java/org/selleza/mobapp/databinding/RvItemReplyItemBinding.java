/*
 * Binds the rv_item_reply_item layout: a LinearLayout root with four TextViews and one ImageView.
 * The inflate overloads delegate to bind, which checks for the five children in order and throws
 * as soon as one is absent, so a constructed binding always carries five non-null views.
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
import androidx.viewbinding.ViewBinding;

import org.selleza.mobapp.R;

public final class RvItemReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteReply;

  @NonNull
  public final TextView repDate;

  @NonNull
  public final TextView repText;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  private RvItemReplyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteReply,
      @NonNull TextView repDate, @NonNull TextView repText, @NonNull TextView userName,
      @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.deleteReply = deleteReply;
    this.repDate = repDate;
    this.repText = repText;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching, if requested, happens in the next step, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemReplyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id first, so a break leaves id pointing at the absent child for the
    // message built after the block.
    missingId: {
      // delete_reply is the only snake_case id in this layout; the other four ids match their
      // field names.
      id = R.id.delete_reply;
      TextView deleteReply = rootView.findViewById(id);
      if (deleteReply == null) {
        break missingId;
      }

      id = R.id.repDate;
      TextView repDate = rootView.findViewById(id);
      if (repDate == null) {
        break missingId;
      }

      id = R.id.repText;
      TextView repText = rootView.findViewById(id);
      if (repText == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new RvItemReplyItemBinding((LinearLayout) rootView, deleteReply, repDate, repText,
          userName, userPhoto);
    }
    // If userName and userPhoto are both missing, userName is checked first and is the one named
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
