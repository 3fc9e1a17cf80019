/*
 * Wraps one inflated rv_item_reply layout, keeping its RelativeLayout root and six child views as
 * typed fields so callers read fields instead of searching the tree. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package org.selleza.mobapp.databinding;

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

public final class RvItemReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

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

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded, which is what
   * lets each field stay non-null.
   */
  private RvItemReplyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView deleteReply, @NonNull TextView repDate, @NonNull TextView repText,
      @NonNull TextView userName, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.content = content;
    this.deleteReply = deleteReply;
    this.repDate = repDate;
    this.repText = repText;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; a given parent only supplies layout params, and
    // attaching happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves this block id still holds the id
    // that failed; if repDate is missing, id is R.id.repDate and the exception names that
    // resource.
    missingId: {
      id = com.canhub.cropper.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_reply;
      TextView deleteReply = ViewBindings.findChildViewById(rootView, id);
      if (deleteReply == null) {
        break missingId;
      }

      id = R.id.repDate;
      TextView repDate = ViewBindings.findChildViewById(rootView, id);
      if (repDate == null) {
        break missingId;
      }

      id = R.id.repText;
      TextView repText = ViewBindings.findChildViewById(rootView, id);
      if (repText == null) {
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new RvItemReplyBinding((RelativeLayout) rootView, content, deleteReply, repDate,
          repText, userName, userPhoto);
    }
    // getResourceName turns the int id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
