/*
 * Gives typed access to the views of the activity_act_search_user layout: a search field with its
 * outlined wrapper and box, a heading, a no-results panel, a progress bar and a users list. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds all seven children
 * by ID and passes them to the private constructor, so any instance has every field set. A missing
 * child makes bind throw an exception naming it, so no partial object is ever returned.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class ActivityActSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout noItemFound;

  @NonNull
  public final TextInputLayout outlinedSearch;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final ConstraintLayout searchBox;

  @NonNull
  public final RecyclerView usersRv;

  /**
   * Private, so bind is the only caller, and it runs only after every lookup has returned a view.
   */
  private ActivityActSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtSearch, @NonNull TextView heading,
      @NonNull LinearLayout noItemFound, @NonNull TextInputLayout outlinedSearch,
      @NonNull ProgressBar prgBar, @NonNull ConstraintLayout searchBox,
      @NonNull RecyclerView usersRv) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.heading = heading;
    this.noItemFound = noItemFound;
    this.outlinedSearch = outlinedSearch;
    this.prgBar = prgBar;
    this.searchBox = searchBox;
    this.usersRv = usersRv;
  }

  /**
   * Returns the outermost ConstraintLayout, the view a caller installs as the screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params; attaching is
    // done by hand below so the returned and bound view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_act_search_user, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActSearchUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each id is set before its lookup so that after a break it still names the failed view;
      // with edtSearch found but heading absent, id ends as R.id.heading.
      id = R.id.edtSearch;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.noItemFound;
      LinearLayout noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }

      id = R.id.outlinedSearch;
      TextInputLayout outlinedSearch = ViewBindings.findChildViewById(rootView, id);
      if (outlinedSearch == null) {
        break missingId;
      }

      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.search_box;
      ConstraintLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.usersRv;
      RecyclerView usersRv = ViewBindings.findChildViewById(rootView, id);
      if (usersRv == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ActivityActSearchUserBinding((ConstraintLayout) rootView, edtSearch, heading,
          noItemFound, outlinedSearch, prgBar, searchBox, usersRv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, ending in id/heading in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
