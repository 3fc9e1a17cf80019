/*
 * Wraps the inflated fragment_user_notifications layout so its views can be used directly instead
 * of looked up by id. inflate builds the view tree and passes its root to bind. bind finds four
 * required child views by id and keeps them, with the ConstraintLayout root, in final fields.
 * getRoot returns the view the fragment shows.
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

import org.selleza.mobapp.R;

public final class FragmentUserNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noNotifsSection;

  @NonNull
  public final RecyclerView notifsRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentUserNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noNotifsSection, @NonNull RecyclerView notifsRv,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.noNotifsSection = noNotifsSection;
    this.notifsRv = notifsRv;
    this.progressBar = progressBar;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout parameters from the parent while
    // still returning the layout's own root, which bind needs; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_user_notifications, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before the null check, so the first missing view breaks out
    // with its own id still set. For example, if notifs_rv is absent but no_notifs_section exists,
    // the message names notifs_rv.
    missingId: {
      id = R.id.no_notifs_section;
      LinearLayout noNotifsSection = ViewBindings.findChildViewById(rootView, id);
      if (noNotifsSection == null) {
        break missingId;
      }

      id = R.id.notifs_rv;
      RecyclerView notifsRv = ViewBindings.findChildViewById(rootView, id);
      if (notifsRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout.
      return new FragmentUserNotificationsBinding((ConstraintLayout) rootView, noNotifsSection,
          notifsRv, progressBar, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
