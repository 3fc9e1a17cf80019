/*
 * Wraps the conversations layout in typed fields for its RecyclerView, a LinearLayout section and
 * a ProgressBar under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which looks up the three ids in order and throws a NullPointerException naming the first one it
 * cannot find. Only after all three are found is the binding constructed.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout R.layout.activity_act_conversations.
 * <p>
 * To access this binding, inflate it like this:
 * {@code ActivityActConversationsBinding.inflate(layoutInflater)}
 */
public final class ActivityActConversationsBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind; getRoot returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conversationsRv;

  @NonNull
  public final LinearLayout noItemsSection;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityActConversationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conversationsRv, @NonNull LinearLayout noItemsSection,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.conversationsRv = conversationsRv;
    this.noItemsSection = noItemsSection;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout params are not taken from a parent.
   */
  @NonNull
  public static ActivityActConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately so the root itself is
    // returned; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActConversationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id changes before each lookup, so after a break it holds the id of the view that was
    // missing.
    missingId: {
      id = R.id.conversations_rv;
      RecyclerView conversationsRv = ViewBindings.findChildViewById(rootView, id);
      if (conversationsRv == null) {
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

      // The cast throws ClassCastException if rootView is not this layout's ConstraintLayout root.
      return new ActivityActConversationsBinding((ConstraintLayout) rootView, conversationsRv,
          noItemsSection, progressBar);
    }
    // The full resource name, for example org.selleza.mobapp:id/progress_bar, identifies the
    // missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
