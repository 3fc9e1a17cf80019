/*
 * Gives typed access to the views of layout bs_dlg_user_profile_menu: four item rows, a request
 * row with its icon and title, a divider and a caption. inflate builds the tree and hands the root
 * to bind. bind looks up nine ids in order and throws a NullPointerException naming the first
 * absent one; the private constructor runs only after all nine are found.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class BsDlgUserProfileMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLogout;

  @NonNull
  public final LinearLayout itemSettings;

  @NonNull
  public final LinearLayout itemTours;

  @NonNull
  public final LinearLayout itemWallet;

  @NonNull
  public final ImageView leaderIc;

  @NonNull
  public final TextView leaderTitle;

  /**
   * Typed as plain View, so any widget with this id passes the lookup without a type mismatch.
   */
  @NonNull
  public final View leaderTourDiv;

  @NonNull
  public final LinearLayout requestLeader;

  @NonNull
  public final TextView tvSearchCaption;

  /**
   * Private; bind is the only caller and supplies non-null views.
   */
  private BsDlgUserProfileMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLogout, @NonNull LinearLayout itemSettings,
      @NonNull LinearLayout itemTours, @NonNull LinearLayout itemWallet,
      @NonNull ImageView leaderIc, @NonNull TextView leaderTitle, @NonNull View leaderTourDiv,
      @NonNull LinearLayout requestLeader, @NonNull TextView tvSearchCaption) {
    this.rootView = rootView;
    this.itemLogout = itemLogout;
    this.itemSettings = itemSettings;
    this.itemTours = itemTours;
    this.itemWallet = itemWallet;
    this.leaderIc = leaderIc;
    this.leaderTitle = leaderTitle;
    this.leaderTourDiv = leaderTourDiv;
    this.requestLeader = requestLeader;
    this.tvSearchCaption = tvSearchCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDlgUserProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutParams from the layout root's layout_ attributes are not
    // created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgUserProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root because false is passed; parent is used only for LayoutParams, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.bs_dlg_user_profile_menu, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all nine ids with the declared types.
   * Otherwise a ClassCastException occurs at the final cast or at the mismatching assignment.
   */
  @NonNull
  public static BsDlgUserProfileMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_logout;
      LinearLayout itemLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.item_settings;
      LinearLayout itemSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemSettings == null) {
        break missingId;
      }

      id = R.id.item_tours;
      LinearLayout itemTours = ViewBindings.findChildViewById(rootView, id);
      if (itemTours == null) {
        break missingId;
      }

      id = R.id.item_wallet;
      LinearLayout itemWallet = ViewBindings.findChildViewById(rootView, id);
      if (itemWallet == null) {
        break missingId;
      }

      id = R.id.leader_ic;
      ImageView leaderIc = ViewBindings.findChildViewById(rootView, id);
      if (leaderIc == null) {
        break missingId;
      }

      id = R.id.leader_title;
      TextView leaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaderTitle == null) {
        break missingId;
      }

      id = R.id.leader_tour_div;
      View leaderTourDiv = ViewBindings.findChildViewById(rootView, id);
      if (leaderTourDiv == null) {
        break missingId;
      }

      id = R.id.request_leader;
      LinearLayout requestLeader = ViewBindings.findChildViewById(rootView, id);
      if (requestLeader == null) {
        break missingId;
      }

      // tvSearchCaption is checked last, so a layout missing both item_logout and tvSearchCaption
      // reports only item_logout.
      id = R.id.tvSearchCaption;
      TextView tvSearchCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCaption == null) {
        break missingId;
      }

      return new BsDlgUserProfileMenuBinding((LinearLayout) rootView, itemLogout, itemSettings,
          itemTours, itemWallet, leaderIc, leaderTitle, leaderTourDiv, requestLeader,
          tvSearchCaption);
    }
    // Turns id into its package:id/entry name, such as package:id/item_logout, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
