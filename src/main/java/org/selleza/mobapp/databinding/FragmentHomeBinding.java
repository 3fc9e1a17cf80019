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

/**
 * A view binding class for the layout file `R.layout.fragment_home`.
 *
 * <p>This class provides direct, type-safe access to the views in the layout, eliminating the need to use `findViewById()` to find views.
 */
@SuppressWarnings("all")
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar postsPrgBar;

  @NonNull
  public final RecyclerView postsRv;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout uploadProgressMsg;

  @NonNull
  public final LinearLayout uploadSuccessMsg;

  /**
   * Private, so instances exist only after bind has found all six views. Every public field is
   * therefore non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar postsPrgBar, @NonNull RecyclerView postsRv, @NonNull ProgressBar prgBar,
      @NonNull SwipeRefreshLayout refresh, @NonNull LinearLayout uploadProgressMsg,
      @NonNull LinearLayout uploadSuccessMsg) {
    this.rootView = rootView;
    this.postsPrgBar = postsPrgBar;
    this.postsRv = postsRv;
    this.prgBar = prgBar;
    this.refresh = refresh;
    this.uploadProgressMsg = uploadProgressMsg;
    this.uploadSuccessMsg = uploadSuccessMsg;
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
   * @return New instance of [FragmentHomeBinding] for the inflated [rootView].
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Method to inflate a layout.
   *
   * @param inflater Layout inflater.
   * @param parent Parent view or ViewGroup to attach the layout to.
   * @param attachToParent True if the inflated layout should be attached to the parent.
   * @return New instance of [FragmentHomeBinding] for the inflated [rootView].
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root comes back for bind. The parent only
    // provides layout parameters here.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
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
   * @return New instance of [FragmentHomeBinding] for the inflated [rootView].
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it pointing at the first missing view in
    // this order.
    missingId: {
      id = R.id.postsPrgBar;
      ProgressBar postsPrgBar = ViewBindings.findChildViewById(rootView, id);
      if (postsPrgBar == null) {
        break missingId;
      }

      id = R.id.postsRv;
      RecyclerView postsRv = ViewBindings.findChildViewById(rootView, id);
      if (postsRv == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The SwipeRefreshLayout is looked up like any other child. It must sit below the root,
      // since the root itself is the ConstraintLayout cast below.
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.uploadProgressMsg;
      LinearLayout uploadProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressMsg == null) {
        break missingId;
      }

      id = R.id.uploadSuccessMsg;
      LinearLayout uploadSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (uploadSuccessMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, postsPrgBar, postsRv, prgBar,
          refresh, uploadProgressMsg, uploadSuccessMsg);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
