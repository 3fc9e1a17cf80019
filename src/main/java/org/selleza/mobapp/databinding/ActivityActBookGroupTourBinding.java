/*
 * Binds the group-tour booking layout to typed references for fifteen required views. These
 * include two passenger RecyclerViews, sections for passenger, confirmation and empty states, a
 * scroll view, and title and value texts such as passengers_count and sum. The inflate overloads
 * build the tree from R.layout.activity_act_book_group_tour and pass the LinearLayout root to
 * bind. bind resolves every ID before calling the private constructor, so each public field is
 * non-null once a binding exists. Callers display getRoot() and work through the fields. If any ID
 * is missing from the inflated tree, bind throws a NullPointerException naming the first one not
 * found, and no binding is returned.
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

public final class ActivityActBookGroupTourBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot(), and typed LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addTourPassengerBtn;

  @NonNull
  public final RelativeLayout confirmInfoSection;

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
   * Only bind reaches this constructor, passing views in the same order they were looked up, after
   * all fifteen were found.
   */
  private ActivityActBookGroupTourBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addTourPassengerBtn,
      @NonNull RelativeLayout confirmInfoSection, @NonNull RecyclerView confirmPassengersRv,
      @NonNull TextView difference, @NonNull LinearLayout noPassengersSection,
      @NonNull TextView passengersCount, @NonNull TextView passengersCountTitle,
      @NonNull RelativeLayout passengersInfoSection, @NonNull TextView passengersListTitle,
      @NonNull RecyclerView passengersRv, @NonNull ScrollView scrollView,
      @NonNull TextView sectionTitle, @NonNull TextView step1Title, @NonNull TextView sum,
      @NonNull TextView sumTitle) {
    this.rootView = rootView;
    this.addTourPassengerBtn = addTourPassengerBtn;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActBookGroupTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, for callers that pass the root to
    // setContentView themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActBookGroupTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false because LayoutInflater would otherwise return the parent, and bind must
    // receive the layout root; when attachToParent is true the root is added manually and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_act_book_group_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActBookGroupTourBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in field order and stop at the first null; if passengers_count and sum were both
    // absent, the message would name only passengers_count.
    missingId: {
      id = R.id.addTourPassengerBtn;
      MaterialButton addTourPassengerBtn = ViewBindings.findChildViewById(rootView, id);
      if (addTourPassengerBtn == null) {
        break missingId;
      }

      id = R.id.confirmInfoSection;
      RelativeLayout confirmInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (confirmInfoSection == null) {
        break missingId;
      }

      id = R.id.confirmPassengersRv;
      RecyclerView confirmPassengersRv = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassengersRv == null) {
        break missingId;
      }

      id = R.id.difference;
      TextView difference = ViewBindings.findChildViewById(rootView, id);
      if (difference == null) {
        break missingId;
      }

      id = R.id.noPassengersSection;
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

      id = R.id.passengersRv;
      RecyclerView passengersRv = ViewBindings.findChildViewById(rootView, id);
      if (passengersRv == null) {
        break missingId;
      }

      // This ID is taken from com.canhub.cropper.R instead of the app's R, so the lookup matches
      // whichever view in the tree carries that class's scrollView ID value.
      id = com.canhub.cropper.R.id.scrollView;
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

      // The cast requires the layout's top element to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityActBookGroupTourBinding((LinearLayout) rootView, addTourPassengerBtn,
          confirmInfoSection, confirmPassengersRv, difference, noPassengersSection, passengersCount,
          passengersCountTitle, passengersInfoSection, passengersListTitle, passengersRv,
          scrollView, sectionTitle, step1Title, sum, sumTitle);
    }
    // Reached only through a break, so id is the first failed lookup, possibly the cropper R
    // scrollView ID, and getResourceName resolves it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
