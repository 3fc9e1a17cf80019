/*
 * Binds the fragment_reserved_tours layout, holding final references to a ChipGroup and two chips,
 * a SwipeRefreshLayout, the tours RecyclerView, a progress bar and the no_items_section layout.
 * inflate builds the tree and passes its root to bind, or bind takes a root the caller already
 * has. bind resolves the seven ids below the root in order and throws on the first absent one;
 * otherwise it stores them all through the private constructor.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.selleza.mobapp.R;

public final class FragmentReservedToursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip ch1;

  @NonNull
  public final Chip ch2;

  @NonNull
  public final ChipGroup filters;

  @NonNull
  public final LinearLayout noItemsSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView toursRv;

  private FragmentReservedToursBinding(@NonNull ConstraintLayout rootView, @NonNull Chip ch1,
      @NonNull Chip ch2, @NonNull ChipGroup filters, @NonNull LinearLayout noItemsSection,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView toursRv) {
    this.rootView = rootView;
    this.ch1 = ch1;
    this.ch2 = ch2;
    this.filters = filters;
    this.noItemsSection = noItemsSection;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.toursRv = toursRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservedToursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservedToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can build LayoutParams; attaching happens below,
    // so the returned view is the layout root that bind casts. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_reserved_tours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservedToursBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The chips are looked up separately from their ChipGroup, so ch1, ch2 and filters must each
    // carry their own id somewhere below the root. Only their presence is checked, not whether the
    // chips sit inside filters.
    missingId: {
      id = R.id.ch1;
      Chip ch1 = ViewBindings.findChildViewById(rootView, id);
      if (ch1 == null) {
        break missingId;
      }

      id = R.id.ch2;
      Chip ch2 = ViewBindings.findChildViewById(rootView, id);
      if (ch2 == null) {
        break missingId;
      }

      id = R.id.filters;
      ChipGroup filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.no_items_section;
      LinearLayout noItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (noItemsSection == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tours_rv;
      RecyclerView toursRv = ViewBindings.findChildViewById(rootView, id);
      if (toursRv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentReservedToursBinding((ConstraintLayout) rootView, ch1, ch2, filters,
          noItemsSection, progressBar, refresh, toursRv);
    }
    // id still names the failed lookup; if both ch2 and tours_rv were absent, the message would
    // name ch2, because ch2 is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
