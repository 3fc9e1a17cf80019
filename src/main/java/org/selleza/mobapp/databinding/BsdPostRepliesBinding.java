/*
 * Binds eight required views of the bsd_post_replies layout to public final fields under a
 * LinearLayout root: a RecyclerView, an EditText, an ImageView, two ProgressBars and three
 * LinearLayouts. The inflate overloads create the tree and pass it to bind. bind resolves each id
 * in turn and throws on the first one absent; otherwise it builds the immutable binding through
 * the private constructor.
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

public final class BsdPostRepliesBinding implements ViewBinding {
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

  /**
   * Bound from R.id.progressBar and kept apart from addReplyPrg; the two are separate required
   * views with separate ids.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView repliesRv;

  @NonNull
  public final LinearLayout replyLoginContainer;

  @NonNull
  public final EditText replyText;

  /**
   * Only bind calls this, after every argument has passed its null check, so no field is ever
   * null.
   */
  private BsdPostRepliesBinding(@NonNull LinearLayout rootView, @NonNull ImageView addReply,
      @NonNull LinearLayout addReplyContainer, @NonNull ProgressBar addReplyPrg,
      @NonNull LinearLayout addReplySection, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView repliesRv, @NonNull LinearLayout replyLoginContainer,
      @NonNull EditText replyText) {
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
  public static BsdPostRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdPostRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root itself; parent, if given,
    // only contributes layout params before the optional addView.
    View root = inflater.inflate(R.layout.bsd_post_replies, parent, false);
    // attachToParent with a null parent fails at addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdPostRepliesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If replies_rv and reply_text were both missing, the break would come at replies_rv, since it
    // is looked up first, and the message would name only that id.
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

      id = R.id.progressBar;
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

      // The root must be a LinearLayout; any other root type passes the lookups but fails this
      // cast with ClassCastException.
      return new BsdPostRepliesBinding((LinearLayout) rootView, addReply, addReplyContainer,
          addReplyPrg, addReplySection, progressBar, repliesRv, replyLoginContainer, replyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller either gets a fully bound object or an exception naming the id,
    // never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
