/*
 * Holds typed references to the views of the fragment_user_profile layout: a ConstraintLayout
 * root, two progress bars, a RecyclerView and two LinearLayout message panels. Callers either
 * inflate the layout through one of the inflate overloads, which always end in bind, or pass an
 * already inflated root to bind directly. bind looks up every child by id and either returns a
 * complete binding or throws, so the public fields are never null once an instance exists.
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

import org.selleza.mobapp.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar giftsPrgBar;

  @NonNull
  public final RecyclerView giftsRv;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final LinearLayout uploadProgressMsg;

  @NonNull
  public final LinearLayout uploadSuccessMsg;

  private FragmentUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar giftsPrgBar, @NonNull RecyclerView giftsRv, @NonNull ProgressBar prgBar,
      @NonNull LinearLayout uploadProgressMsg, @NonNull LinearLayout uploadSuccessMsg) {
    this.rootView = rootView;
    this.giftsPrgBar = giftsPrgBar;
    this.giftsRv = giftsRv;
    this.prgBar = prgBar;
    this.uploadProgressMsg = uploadProgressMsg;
    this.uploadSuccessMsg = uploadSuccessMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so the view is added at most once, by the step below.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup fails and control leaves the labelled
    // block, it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.giftsPrgBar;
      ProgressBar giftsPrgBar = rootView.findViewById(id);
      if (giftsPrgBar == null) {
        break missingId;
      }

      id = R.id.giftsRv;
      RecyclerView giftsRv = rootView.findViewById(id);
      if (giftsRv == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = rootView.findViewById(id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.uploadProgressMsg;
      LinearLayout uploadProgressMsg = rootView.findViewById(id);
      if (uploadProgressMsg == null) {
        break missingId;
      }

      id = R.id.uploadSuccessMsg;
      LinearLayout uploadSuccessMsg = rootView.findViewById(id);
      if (uploadSuccessMsg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new FragmentUserProfileBinding((ConstraintLayout) rootView, giftsPrgBar, giftsRv,
          prgBar, uploadProgressMsg, uploadSuccessMsg);
    }
    // Reached only through a break, so the first missing id in lookup order is reported: a layout
    // lacking both giftsRv and prgBar reports giftsRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
