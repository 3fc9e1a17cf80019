/*
 * Binds the fragment_user_conversations layout, holding final references to its conversations
 * RecyclerView, a FloatingActionButton, a SwipeRefreshLayout, a progress bar and the
 * no_items_section layout. inflate builds the view tree and hands the root to bind, while bind can
 * also wrap a tree inflated elsewhere. bind checks each id under the root in a fixed order and
 * throws a NullPointerException naming the first one missing. If all are present, it casts the
 * root to ConstraintLayout and stores everything through the private constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.selleza.mobapp.R;

public final class FragmentUserConversationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conversationsRv;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout noItemsSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentUserConversationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conversationsRv, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout noItemsSection, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.conversationsRv = conversationsRv;
    this.fab = fab;
    this.noItemsSection = noItemsSection;
    this.progressBar = progressBar;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which the
    // cast in bind needs; the parent only shapes the root's LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_user_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserConversationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The search covers only views below rootView; a root that itself carries one of these ids
    // does not satisfy the lookup.
    missingId: {
      id = R.id.conversations_rv;
      RecyclerView conversationsRv = ViewBindings.findChildViewById(rootView, id);
      if (conversationsRv == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.no_items_section;
      LinearLayout noItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (noItemsSection == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new FragmentUserConversationsBinding((ConstraintLayout) rootView, conversationsRv, fab,
          noItemsSection, progressBar, refresh);
    }
    // If conversations_rv is missing, the exception is raised before fab or any later id is looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
