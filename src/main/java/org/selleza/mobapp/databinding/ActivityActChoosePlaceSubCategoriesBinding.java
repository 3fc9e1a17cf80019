/*
 * Holds typed references to the two required child views of the place sub-category chooser layout,
 * a ChipGroup and the ConstraintLayout around it, under a LinearLayout root. inflate creates the
 * tree and passes it to bind, which checks both ids in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout R.layout.activity_act_choose_place_sub_categories.
 * <p>
 * To access this binding, inflate it like this:
 * {@code ActivityActChoosePlaceSubCategoriesBinding.inflate(layoutInflater)}
 */
public final class ActivityActChoosePlaceSubCategoriesBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup cat2Chips;

  @NonNull
  public final ConstraintLayout chipsContainer;

  private ActivityActChoosePlaceSubCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup cat2Chips, @NonNull ConstraintLayout chipsContainer) {
    this.rootView = rootView;
    this.cat2Chips = cat2Chips;
    this.chipsContainer = chipsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActChoosePlaceSubCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActChoosePlaceSubCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but attaches only if asked; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_choose_place_sub_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActChoosePlaceSubCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing;
    // cat2Chips is checked before chipsContainer.
    missingId: {
      id = R.id.cat2Chips;
      ChipGroup cat2Chips = ViewBindings.findChildViewById(rootView, id);
      if (cat2Chips == null) {
        break missingId;
      }

      id = R.id.chipsContainer;
      ConstraintLayout chipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view other than this layout's
      // LinearLayout root.
      return new ActivityActChoosePlaceSubCategoriesBinding((LinearLayout) rootView, cat2Chips,
          chipsContainer);
    }
    // The resource name, for example org.selleza.mobapp:id/cat2Chips, makes the exception message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
