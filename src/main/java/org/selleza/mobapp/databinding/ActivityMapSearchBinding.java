/*
 * Binds the activity_map_search layout, rooted at a LinearLayout, to seven views: an osmdroid
 * MapView, a TextInputEditText with a TextInputLayout, a ConstraintLayout and a LinearLayout
 * container, a ProgressBar and a RecyclerView. Each inflate overload inflates the layout and hands
 * the root to bind. bind looks up the ids in a fixed order and constructs the binding only once
 * all seven are found. A missing id stops the lookups at that point and becomes a
 * NullPointerException whose message carries the resource name.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;
import org.osmdroid.views.MapView;

public final class ActivityMapSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final ConstraintLayout layEditContainer;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final RecyclerView recPlaces;

  /**
   * The parameter order matches the lookup order in bind, from edtSearch to recPlaces; keep the
   * two in step when a view is added to or removed from the layout.
   */
  private ActivityMapSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtSearch, @NonNull ConstraintLayout layEditContainer,
      @NonNull LinearLayout laySearch, @NonNull MapView map,
      @NonNull TextInputLayout outlinedTextField, @NonNull ProgressBar prgBar,
      @NonNull RecyclerView recPlaces) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.layEditContainer = layEditContainer;
    this.laySearch = laySearch;
    this.map = map;
    this.outlinedTextField = outlinedTextField;
    this.prgBar = prgBar;
    this.recPlaces = recPlaces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the inflated LinearLayout itself, which is
    // what bind expects as its root.
    View root = inflater.inflate(R.layout.activity_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layEditContainer;
      ConstraintLayout layEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (layEditContainer == null) {
        break missingId;
      }

      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.map;
      // The MapView is treated like any other required view: if the layout omits it, bind throws
      // before any later lookup runs.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.rec_places;
      RecyclerView recPlaces = ViewBindings.findChildViewById(rootView, id);
      if (recPlaces == null) {
        break missingId;
      }

      // Example: a tree with every view except rec_places passes six checks, breaks on the
      // seventh, and the exception names rec_places; nothing is returned.
      return new ActivityMapSearchBinding((LinearLayout) rootView, edtSearch, layEditContainer,
          laySearch, map, outlinedTextField, prgBar, recPlaces);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
