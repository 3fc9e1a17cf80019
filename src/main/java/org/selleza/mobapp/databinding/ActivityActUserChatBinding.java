/*
 * Gives typed access to nine views of the activity_act_user_chat layout, among them a
 * RecyclerView, an EditText, an ImageView and two ProgressBars. Either inflate overload passes the
 * inflated root to bind. bind looks up each child view by id and calls the private constructor
 * only if every one is present, so each public field is non-null. If one is absent, bind throws a
 * NullPointerException that names the missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ActivityActUserChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatRv;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView. Its id constant comes from
   * com.canhub.cropper's R class rather than the app's own.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText msgText;

  @NonNull
  public final LinearLayout noItemsSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView sendMsg;

  @NonNull
  public final LinearLayout sendMsgContainer;

  /**
   * A second ProgressBar, separate from progressBar; each is found under its own id.
   */
  @NonNull
  public final ProgressBar sendMsgPrg;

  @NonNull
  public final LinearLayout sendMsgSection;

  private ActivityActUserChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatRv, @NonNull ConstraintLayout content, @NonNull EditText msgText,
      @NonNull LinearLayout noItemsSection, @NonNull ProgressBar progressBar,
      @NonNull ImageView sendMsg, @NonNull LinearLayout sendMsgContainer,
      @NonNull ProgressBar sendMsgPrg, @NonNull LinearLayout sendMsgSection) {
    this.rootView = rootView;
    this.chatRv = chatRv;
    this.content = content;
    this.msgText = msgText;
    this.noItemsSection = noItemsSection;
    this.progressBar = progressBar;
    this.sendMsg = sendMsg;
    this.sendMsgContainer = sendMsgContainer;
    this.sendMsgPrg = sendMsgPrg;
    this.sendMsgSection = sendMsgSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and given to bind.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_act_user_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree has every checked id with a view of the
   * declared type. Lookups run in a fixed order, and only the first failure is reported.
   */
  @NonNull
  public static ActivityActUserChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chat_rv;
      RecyclerView chatRv = ViewBindings.findChildViewById(rootView, id);
      if (chatRv == null) {
        break missingId;
      }

      // This lookup uses the content id from the com.canhub.cropper library's R class. Whatever
      // view in the tree has that id must be a ConstraintLayout, or the assignment fails with
      // ClassCastException.
      id = com.canhub.cropper.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Reached only when all nine lookups returned a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityActUserChatBinding((ConstraintLayout) rootView, chatRv, content, msgText,
          noItemsSection, progressBar, sendMsg, sendMsgContainer, sendMsgPrg, sendMsgSection);
    }
    // Resolves the id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
