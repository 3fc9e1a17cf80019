package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout file `R.layout.fragment_followers`.
 *
 * <p>This class provides direct, type-safe access to the views in the layout, eliminating the need to use `findViewById()` to find views.
 */
@SuppressWarnings("all")
public final class FragmentFollowersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so instances come only from bind, after every required view has been found and
   * checked for null.
   */
  private FragmentFollowersBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar prgBar,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.prgBar = prgBar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Method to simply invoke [bind] for the inflated [rootView].
   *
   * @param inflater Layout inflater.
   * @return New instance of [FragmentFollowersBinding] for the inflated [rootView].
   */
  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Method to inflate a layout.
   *
   * @param inflater Layout inflater.
   * @param parent Parent view or ViewGroup to attach the layout to.
   * @param attachToParent True if the inflated layout should be attached to the parent.
   * @return New instance of [FragmentFollowersBinding] for the inflated [rootView].
   */
  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the layout root itself is returned, with
    // the parent only supplying layout parameters. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_followers, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Method to bind the given [rootView] to a layout.
   *
   * @param rootView The root view of the layout.
   * @return New instance of [FragmentFollowersBinding] for the inflated [rootView].
   */
  @NonNull
  public static FragmentFollowersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A break therefore leaves id holding the first view not
    // found, in field order.
    missingId: {
      id = R.id.prg_bar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentFollowersBinding((ConstraintLayout) rootView, prgBar, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
