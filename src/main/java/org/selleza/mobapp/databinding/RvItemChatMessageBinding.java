/*
 * Binds the rv_item_chat_message row, which holds a received-message block (sender photo, text,
 * time) and a sent-message block (text, time), plus a date label, all under one LinearLayout root.
 * A caller either inflates through one of the inflate overloads or wraps an existing view with
 * bind. bind locates all eight children by id and builds the instance, or throws an error naming
 * the first id it could not find. Both blocks are required, so a layout missing either one fails
 * at bind time.
 */
package org.selleza.mobapp.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageDate;

  /**
   * Not a child: bind assigns the root view itself here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout messageItem;

  @NonNull
  public final TextView receivedMessageTime;

  @NonNull
  public final RelativeLayout receivedMsg;

  @NonNull
  public final TextView receivedText;

  @NonNull
  public final ImageView senderPhoto;

  @NonNull
  public final TextView sentMessageTime;

  @NonNull
  public final RelativeLayout sentMsg;

  @NonNull
  public final TextView sentText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private RvItemChatMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView messageDate,
      @NonNull LinearLayout messageItem, @NonNull TextView receivedMessageTime,
      @NonNull RelativeLayout receivedMsg, @NonNull TextView receivedText,
      @NonNull ImageView senderPhoto, @NonNull TextView sentMessageTime,
      @NonNull RelativeLayout sentMsg, @NonNull TextView sentText) {
    this.rootView = rootView;
    this.messageDate = messageDate;
    this.messageItem = messageItem;
    this.receivedMessageTime = receivedMessageTime;
    this.receivedMsg = receivedMsg;
    this.receivedText = receivedText;
    this.senderPhoto = senderPhoto;
    this.sentMessageTime = sentMessageTime;
    this.sentMsg = sentMsg;
    this.sentText = sentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static RvItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only lets the inflater build matching layout params; attaching happens
    // below, once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemChatMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, in the order messageDate, receivedMessageTime,
    // receivedMsg, receivedText, senderPhoto, sentMessageTime, sentMsg, sentText, so after a break
    // it names the view that failed.
    missingId: {
      id = R.id.messageDate;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout ends bind here with ClassCastException, after
      // only messageDate has been checked.
      LinearLayout messageItem = (LinearLayout) rootView;

      id = R.id.receivedMessageTime;
      TextView receivedMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessageTime == null) {
        break missingId;
      }

      id = R.id.receivedMsg;
      RelativeLayout receivedMsg = ViewBindings.findChildViewById(rootView, id);
      if (receivedMsg == null) {
        break missingId;
      }

      id = R.id.receivedText;
      TextView receivedText = ViewBindings.findChildViewById(rootView, id);
      if (receivedText == null) {
        break missingId;
      }

      id = R.id.senderPhoto;
      // The lookup result is cast on assignment, so a view with this id that is not an ImageView
      // throws ClassCastException instead of taking the missing-id path.
      ImageView senderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (senderPhoto == null) {
        break missingId;
      }

      id = R.id.sentMessageTime;
      TextView sentMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (sentMessageTime == null) {
        break missingId;
      }

      id = R.id.sentMsg;
      RelativeLayout sentMsg = ViewBindings.findChildViewById(rootView, id);
      if (sentMsg == null) {
        break missingId;
      }

      id = R.id.sentText;
      TextView sentText = ViewBindings.findChildViewById(rootView, id);
      if (sentText == null) {
        break missingId;
      }

      return new RvItemChatMessageBinding((LinearLayout) rootView, messageDate, messageItem,
          receivedMessageTime, receivedMsg, receivedText, senderPhoto, sentMessageTime, sentMsg,
          sentText);
    }
    // For example, if receivedText is absent, id still equals R.id.receivedText at the break, so
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
