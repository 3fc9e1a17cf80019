/*
 * Binds eleven required views of the chat layout to public final fields under a LinearLayout root,
 * among them the chatRv RecyclerView, the msgText EditText, the sendMsg ImageView and two
 * ProgressBars. inflate creates the tree without attaching it, optionally adds it to parent, then
 * delegates to bind. bind resolves each id in a fixed order and throws NullPointerException naming
 * the first missing one. On success it passes all eleven views to the private constructor,
 * producing a binding whose fields never change.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatRv;

  /**
   * Typed as the androidx ConstraintLayout, so the view with the content id must be of that class
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout linearSmsLayout;

  @NonNull
  public final EditText msgText;

  @NonNull
  public final LinearLayout noItemsSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView sendMsg;

  @NonNull
  public final LinearLayout sendMsgContainer;

  @NonNull
  public final ProgressBar sendMsgPrg;

  @NonNull
  public final LinearLayout sendMsgSection;

  /**
   * Private so instances come only from bind; it stores the views as given and relies on bind for
   * the non-null guarantee.
   */
  private ChatBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView chatRv,
      @NonNull ConstraintLayout content, @NonNull LinearLayout linearSmsLayout,
      @NonNull EditText msgText, @NonNull LinearLayout noItemsSection,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView, @NonNull ImageView sendMsg,
      @NonNull LinearLayout sendMsgContainer, @NonNull ProgressBar sendMsgPrg,
      @NonNull LinearLayout sendMsgSection) {
    this.rootView = rootView;
    this.chatRv = chatRv;
    this.content = content;
    this.linearSmsLayout = linearSmsLayout;
    this.msgText = msgText;
    this.noItemsSection = noItemsSection;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.sendMsg = sendMsg;
    this.sendMsgContainer = sendMsgContainer;
    this.sendMsgPrg = sendMsgPrg;
    this.sendMsgSection = sendMsgSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed so inflate returns the chat root rather than parent, which bind and getRoot
    // need; attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.chat_rv;
      RecyclerView chatRv = ViewBindings.findChildViewById(rootView, id);
      if (chatRv == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.linearSmsLayout;
      LinearLayout linearSmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearSmsLayout == null) {
        break missingId;
      }

      id = R.id.msg_text;
      EditText msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.no_items_section;
      LinearLayout noItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (noItemsSection == null) {
        break missingId;
      }

      // R.id.progressBar is one id constant that other layouts also use; the lookup is limited to
      // this rootView's tree, so only the chat layout's own bar is bound.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_msg;
      ImageView sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.send_msg_container;
      LinearLayout sendMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgContainer == null) {
        break missingId;
      }

      id = R.id.send_msg_prg;
      ProgressBar sendMsgPrg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgPrg == null) {
        break missingId;
      }

      id = R.id.send_msg_section;
      LinearLayout sendMsgSection = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgSection == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ChatBinding((LinearLayout) rootView, chatRv, content, linearSmsLayout, msgText,
          noItemsSection, progressBar, scrollView, sendMsg, sendMsgContainer, sendMsgPrg,
          sendMsgSection);
    }
    // The resource name, in package:id/send_msg form for example, makes the failure readable; an
    // id unknown to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
