/*
 * Holds typed references into the rv_item_conversation layout: the root card, the message date and
 * text, the unread count, and the user's name and photo. Inflation goes through either inflate
 * overload into bind. bind resolves the five children by id in a fixed order and either builds the
 * holder or throws an error naming the first missing id.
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

public final class RvItemConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout conversationCard;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView unreadMsgCount;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  private RvItemConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout conversationCard, @NonNull TextView messageDate,
      @NonNull TextView messageText, @NonNull TextView unreadMsgCount, @NonNull TextView userName,
      @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.conversationCard = conversationCard;
    this.messageDate = messageDate;
    this.messageText = messageText;
    this.unreadMsgCount = unreadMsgCount;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static RvItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, the view bind
    // expects; attaching, when requested, is left to the addView call.
    View root = inflater.inflate(R.layout.rv_item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemConversationBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip past the constructor call straight to the shared error
    // code, with id recording the missing view.
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before any id is checked.
      RelativeLayout conversationCard = (RelativeLayout) rootView;

      id = R.id.messageDate;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Lookup order is messageDate, messageText, unreadMsgCount, userName, userPhoto; only the
      // first absent one is reported.
      id = R.id.unreadMsgCount;
      TextView unreadMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgCount == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      return new RvItemConversationBinding((RelativeLayout) rootView, conversationCard, messageDate,
          messageText, unreadMsgCount, userName, userPhoto);
    }
    // getResourceName expands the integer id into its full resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
