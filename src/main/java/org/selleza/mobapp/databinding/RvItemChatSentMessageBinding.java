/*
 * Binds the rv_item_chat_sent_message layout, exposing the root RelativeLayout both as messageItem
 * and through getRoot, plus the message text and time. bind checks for the two children by id and
 * builds the holder; the inflate overloads hand it freshly inflated views.
 */
package org.selleza.mobapp.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemChatSentMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout messageItem;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  private RvItemChatSentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageItem, @NonNull TextView messageText,
      @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.messageItem = messageItem;
    this.messageText = messageText;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemChatSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root that the caller must add to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static RvItemChatSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts; when attachToParent is
    // true the view is added once, below.
    View root = inflater.inflate(R.layout.rv_item_chat_sent_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemChatSentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This runs before id is first set: a wrong root type throws ClassCastException here. Every
      // break follows an id assignment, so id always holds a value when the error path reads it.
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

      return new RvItemChatSentMessageBinding((RelativeLayout) rootView, messageItem, messageText,
          messageTime);
    }
    // Turns the saved id into its resource name; for example, when only the time view is missing,
    // the message names R.id.messageTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
