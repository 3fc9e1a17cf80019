/*
 * Gives typed access to the six required children of activity_act_search_country. inflate builds
 * the tree and passes its root to bind, which looks each child up by id in a fixed order. bind
 * then returns the binding, or throws NullPointerException naming the first id not found. The root
 * must be a LinearLayout.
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

/**
 * Built only through bind; all fields are final and non-null once construction succeeds.
 */
public final class ActivityActSearchCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countriesRv;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final TextView noMoreItems;

  @NonNull
  public final TextInputLayout outlinedSearch;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final ConstraintLayout searchContain;

  private ActivityActSearchCountryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView countriesRv, @NonNull TextInputEditText edtSearch,
      @NonNull TextView noMoreItems, @NonNull TextInputLayout outlinedSearch,
      @NonNull ProgressBar prgBar, @NonNull ConstraintLayout searchContain) {
    this.rootView = rootView;
    this.countriesRv = countriesRv;
    this.edtSearch = edtSearch;
    this.noMoreItems = noMoreItems;
    this.outlinedSearch = outlinedSearch;
    this.prgBar = prgBar;
    this.searchContain = searchContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActSearchCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build LayoutParams during inflation, since attach is always false
   * there. Attaching happens through addView, so bind always receives the layout's own root.
   */
  @NonNull
  public static ActivityActSearchCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_search_country, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, and a later
    // bind failure leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActSearchCountryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The label block keeps the failing id in id. Checks run countries_rv first and searchContain
    // last, and only the first missing one is reported.
    missingId: {
      id = R.id.countries_rv;
      RecyclerView countriesRv = ViewBindings.findChildViewById(rootView, id);
      if (countriesRv == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.no_more_items;
      TextView noMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (noMoreItems == null) {
        break missingId;
      }

      id = R.id.outlined_search;
      TextInputLayout outlinedSearch = ViewBindings.findChildViewById(rootView, id);
      if (outlinedSearch == null) {
        break missingId;
      }

      // R.id.prg_bar is an app-wide id constant, but the search is confined below this rootView,
      // so it finds this layout's own view.
      id = R.id.prg_bar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.searchContain;
      ConstraintLayout searchContain = ViewBindings.findChildViewById(rootView, id);
      if (searchContain == null) {
        break missingId;
      }

      // Casts the root after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityActSearchCountryBinding((LinearLayout) rootView, countriesRv, edtSearch,
          noMoreItems, outlinedSearch, prgBar, searchContain);
    }
    // Reached only through a break. A missing countries_rv, for example, yields a message ending
    // in :id/countries_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
