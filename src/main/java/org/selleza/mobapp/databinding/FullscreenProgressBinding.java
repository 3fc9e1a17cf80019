/*
 * Wraps the fullscreen_progress layout, a LinearLayout root holding a progress bar. bind needs
 * only one lookup, because the loading field is the root view itself. Callers reach the progress
 * bar directly, and the root through either getRoot or loading.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class FullscreenProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. The layout's root carries its own id, so it is bound by casting
   * rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ProgressBar progressBar;

  private FullscreenProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loading, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.fullscreen_progress, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Needs no null check: a null rootView fails later at the lookup, and a root of another type
      // fails this cast with ClassCastException.
      LinearLayout loading = (LinearLayout) rootView;
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FullscreenProgressBinding((LinearLayout) rootView, loading, progressBar);
    }
    // Reached only when progress_bar is absent, since it is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
