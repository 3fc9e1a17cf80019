/*
 * Gives typed access to the views of rv_item_chat_recieved_message: a date label, the message text
 * and time, the user's photo and the root RelativeLayout. The inflate overloads build the tree and
 * delegate to bind. bind finds the four children by id and returns a holder with every field
 * non-null, or throws if a child is missing.
 */
package org.selleza.mobapp.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemChatRecievedMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageDate;

  /**
   * Holds the root view itself, cast in bind, so it is the same object as getRoot's result.
   */
  @NonNull
  public final RelativeLayout messageItem;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView userPhoto;

  private RvItemChatRecievedMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageDate, @NonNull RelativeLayout messageItem,
      @NonNull TextView messageText, @NonNull TextView messageTime, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.messageDate = messageDate;
    this.messageItem = messageItem;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemChatRecievedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root has no parent until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static RvItemChatRecievedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, because bind casts and searches from that root.
    View root = inflater.inflate(R.layout.rv_item_chat_recieved_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemChatRecievedMessageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view just searched for, so the error
    // after the block names exactly that view.
    missingId: {
      id = R.id.messageDate;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a RelativeLayout throws ClassCastException
      // here, after messageDate has been checked and before the remaining ids are.
      RelativeLayout messageItem = (RelativeLayout) rootView;

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      return new RvItemChatRecievedMessageBinding((RelativeLayout) rootView, messageDate,
          messageItem, messageText, messageTime, userPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
