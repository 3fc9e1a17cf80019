/*
 * Binds a layout whose LinearLayout root holds a RecyclerView under R.id.gifts_rv. inflate builds
 * the tree from R.layout.activity_act_gifts, and bind checks for that single view, throwing
 * NullPointerException with its resource name when it is absent.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ActivityActGiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftsRv;

  private ActivityActGiftsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView giftsRv) {
    this.rootView = rootView;
    this.giftsRv = giftsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root. With attachToParent true, the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_act_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActGiftsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gifts_rv;
      RecyclerView giftsRv = ViewBindings.findChildViewById(rootView, id);
      if (giftsRv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityActGiftsBinding((LinearLayout) rootView, giftsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
