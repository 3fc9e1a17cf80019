package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout file `R.layout.fragment_new_post`.
 *
 * <p>This class provides direct, type-safe access to the views in the layout, eliminating the need to use `findViewById()` to find views.
 */
@SuppressWarnings("all")
public final class FragmentNewPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton newPostBtn;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final LinearLayout uploadProgressMsg;

  @NonNull
  public final LinearLayout uploadSuccessMsg;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views already found.
   */
  private FragmentNewPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton newPostBtn, @NonNull ProgressBar prgBar,
      @NonNull LinearLayout uploadProgressMsg, @NonNull LinearLayout uploadSuccessMsg) {
    this.rootView = rootView;
    this.newPostBtn = newPostBtn;
    this.prgBar = prgBar;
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
   * @return New instance of [FragmentNewPostBinding] for the inflated [rootView].
   */
  @NonNull
  public static FragmentNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Method to inflate a layout.
   *
   * @param inflater Layout inflater.
   * @param parent Parent view or ViewGroup to attach the layout to.
   * @param attachToParent True if the inflated layout should be attached to the parent.
   * @return New instance of [FragmentNewPostBinding] for the inflated [rootView].
   */
  @NonNull
  public static FragmentNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which bind casts.
    // Attaching is handled separately.
    View root = inflater.inflate(R.layout.fragment_new_post, parent, false);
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
   * @return New instance of [FragmentNewPostBinding] for the inflated [rootView].
   */
  @NonNull
  public static FragmentNewPostBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets the code after the block report exactly which view was
    // absent. Only the first one in this order is reported.
    missingId: {
      id = R.id.new_post_btn;
      MaterialButton newPostBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPostBtn == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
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

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentNewPostBinding((ConstraintLayout) rootView, newPostBtn, prgBar,
          uploadProgressMsg, uploadSuccessMsg);
    }
    // getResourceName throws Resources.NotFoundException for an id that is not a defined resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
