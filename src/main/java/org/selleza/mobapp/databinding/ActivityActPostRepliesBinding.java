/*
 * Binds the activity_act_post_replies layout to typed view references: inflate loads the layout
 * without attaching it, optionally adds it to the parent, then passes the root to bind. bind looks
 * up each required child view by ID in a fixed order and either builds the holder or throws,
 * naming the first ID it could not find. Callers keep the returned object, read its public final
 * fields and use getRoot for the inflated root.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ActivityActPostRepliesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addReply;

  @NonNull
  public final LinearLayout addReplyContainer;

  @NonNull
  public final ProgressBar addReplyPrg;

  @NonNull
  public final LinearLayout addReplySection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView repliesRv;

  @NonNull
  public final LinearLayout replyLoginContainer;

  @NonNull
  public final EditText replyText;

  private ActivityActPostRepliesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addReply, @NonNull LinearLayout addReplyContainer,
      @NonNull ProgressBar addReplyPrg, @NonNull LinearLayout addReplySection,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView repliesRv,
      @NonNull LinearLayout replyLoginContainer, @NonNull EditText replyText) {
    this.rootView = rootView;
    this.addReply = addReply;
    this.addReplyContainer = addReplyContainer;
    this.addReplyPrg = addReplyPrg;
    this.addReplySection = addReplySection;
    this.progressBar = progressBar;
    this.repliesRv = repliesRv;
    this.replyLoginContainer = replyLoginContainer;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPostRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPostRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the view itself, so bind receives
    // the layout's own root either way; a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(org.selleza.mobapp.R.layout.activity_act_post_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPostRepliesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned before each lookup, so when one returns null and breaks out of this labeled
    // block, id still holds the missing view's ID for the message below.
    missingId: {
      id = R.id.add_reply;
      ImageView addReply = ViewBindings.findChildViewById(rootView, id);
      if (addReply == null) {
        break missingId;
      }

      id = R.id.add_reply_container;
      LinearLayout addReplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (addReplyContainer == null) {
        break missingId;
      }

      id = R.id.add_reply_prg;
      ProgressBar addReplyPrg = ViewBindings.findChildViewById(rootView, id);
      if (addReplyPrg == null) {
        break missingId;
      }

      id = R.id.add_reply_section;
      LinearLayout addReplySection = ViewBindings.findChildViewById(rootView, id);
      if (addReplySection == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.replies_rv;
      RecyclerView repliesRv = ViewBindings.findChildViewById(rootView, id);
      if (repliesRv == null) {
        break missingId;
      }

      id = R.id.reply_login_container;
      LinearLayout replyLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyLoginContainer == null) {
        break missingId;
      }

      id = R.id.reply_text;
      EditText replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the order of arguments must match the
      // constructor's parameter order.
      return new ActivityActPostRepliesBinding((LinearLayout) rootView, addReply, addReplyContainer,
          addReplyPrg, addReplySection, progressBar, repliesRv, replyLoginContainer, replyText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message; an ID unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
