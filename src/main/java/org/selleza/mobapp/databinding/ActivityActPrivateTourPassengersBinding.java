/*
 * Binds the views of the activity_act_private_tour_passengers layout to typed fields so callers
 * can reach them without repeated lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind finds sixteen child views by id in a fixed order. It stops at the first absent one
 * with a NullPointerException naming it, and otherwise hands all of them with the root to the
 * private constructor. The resulting object holds only final references, so none of its fields
 * change after construction.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class ActivityActPrivateTourPassengersBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * view it receives to LinearLayout only after every child lookup has succeeded, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addTourBtn;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final RelativeLayout confirmInfoSection;

  /**
   * Found in bind under the id confirm_passengers_rv. Underscore ids map to camelCase fields in
   * the same way, for example passengers_count_title to passengersCountTitle, while ids such as
   * confirmInfoSection and addTourBtn already match their field names.
   */
  @NonNull
  public final RecyclerView confirmPassengersRv;

  @NonNull
  public final TextView difference;

  @NonNull
  public final LinearLayout noPassengersSection;

  @NonNull
  public final TextView passengersCount;

  @NonNull
  public final TextView passengersCountTitle;

  @NonNull
  public final RelativeLayout passengersInfoSection;

  @NonNull
  public final TextView passengersListTitle;

  @NonNull
  public final RecyclerView passengersRv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView step1Title;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView sumTitle;

  /**
   * Private, so instances come only from bind after every view has been found. It stores each
   * argument unchanged and checks nothing itself, relying on bind to pass no nulls.
   */
  private ActivityActPrivateTourPassengersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addTourBtn, @NonNull TextView capacity,
      @NonNull RelativeLayout confirmInfoSection, @NonNull RecyclerView confirmPassengersRv,
      @NonNull TextView difference, @NonNull LinearLayout noPassengersSection,
      @NonNull TextView passengersCount, @NonNull TextView passengersCountTitle,
      @NonNull RelativeLayout passengersInfoSection, @NonNull TextView passengersListTitle,
      @NonNull RecyclerView passengersRv, @NonNull ScrollView scrollView,
      @NonNull TextView sectionTitle, @NonNull TextView step1Title, @NonNull TextView sum,
      @NonNull TextView sumTitle) {
    this.rootView = rootView;
    this.addTourBtn = addTourBtn;
    this.capacity = capacity;
    this.confirmInfoSection = confirmInfoSection;
    this.confirmPassengersRv = confirmPassengersRv;
    this.difference = difference;
    this.noPassengersSection = noPassengersSection;
    this.passengersCount = passengersCount;
    this.passengersCountTitle = passengersCountTitle;
    this.passengersInfoSection = passengersInfoSection;
    this.passengersListTitle = passengersListTitle;
    this.passengersRv = passengersRv;
    this.scrollView = scrollView;
    this.sectionTitle = sectionTitle;
    this.step1Title = step1Title;
    this.sum = sum;
    this.sumTitle = sumTitle;
  }

  /**
   * Fulfils the ViewBinding contract by returning the root passed to bind. Every view held in the
   * public fields lies somewhere beneath this root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout_ attributes get no container to build
   * params from, and the view is not attached anywhere. The caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityActPrivateTourPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActPrivateTourPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, even when attaching, so the inflater returns the
    // layout's own root rather than parent and uses parent only to build layout params. The
    // attaching is done below, so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_act_private_tour_passengers, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActPrivateTourPassengersBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets every failed lookup jump to the single error path below, while id
    // still holds the resource that was not found. Lookups run in this fixed order, so if both
    // capacity and sum are absent, the error names capacity.
    missingId: {
      id = R.id.addTourBtn;
      // findChildViewById searches beneath the root's children, not the root itself. If the root
      // is not a ViewGroup, every lookup returns null, and the first one, addTourBtn, is reported.
      MaterialButton addTourBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTourBtn == null) {
        break missingId;
      }

      id = R.id.capacity;
      TextView capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.confirmInfoSection;
      RelativeLayout confirmInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (confirmInfoSection == null) {
        break missingId;
      }

      id = R.id.confirm_passengers_rv;
      RecyclerView confirmPassengersRv = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassengersRv == null) {
        break missingId;
      }

      id = R.id.difference;
      TextView difference = ViewBindings.findChildViewById(rootView, id);
      if (difference == null) {
        break missingId;
      }

      id = R.id.no_passengers_section;
      LinearLayout noPassengersSection = ViewBindings.findChildViewById(rootView, id);
      if (noPassengersSection == null) {
        break missingId;
      }

      id = R.id.passengers_count;
      TextView passengersCount = ViewBindings.findChildViewById(rootView, id);
      if (passengersCount == null) {
        break missingId;
      }

      id = R.id.passengers_count_title;
      TextView passengersCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengersCountTitle == null) {
        break missingId;
      }

      id = R.id.passengersInfoSection;
      RelativeLayout passengersInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (passengersInfoSection == null) {
        break missingId;
      }

      id = R.id.passengers_list_title;
      TextView passengersListTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengersListTitle == null) {
        break missingId;
      }

      id = R.id.passengers_rv;
      RecyclerView passengersRv = ViewBindings.findChildViewById(rootView, id);
      if (passengersRv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.step1_title;
      TextView step1Title = ViewBindings.findChildViewById(rootView, id);
      if (step1Title == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.sum_title;
      TextView sumTitle = ViewBindings.findChildViewById(rootView, id);
      if (sumTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The cast ties the root to
      // LinearLayout, which is getRoot's return type.
      return new ActivityActPrivateTourPassengersBinding((LinearLayout) rootView, addTourBtn,
          capacity, confirmInfoSection, confirmPassengersRv, difference, noPassengersSection,
          passengersCount, passengersCountTitle, passengersInfoSection, passengersListTitle,
          passengersRv, scrollView, sectionTitle, step1Title, sum, sumTitle);
    }
    // Reached only through a break. For example, a missing sum view gives the name
    // org.selleza.mobapp:id/sum.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind. A missing addTourBtn
    // yields the message "Missing required view with ID: org.selleza.mobapp:id/addTourBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
