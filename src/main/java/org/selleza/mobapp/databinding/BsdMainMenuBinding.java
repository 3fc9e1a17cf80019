/*
 * Binds the views of the bsd_main_menu_ layout to typed fields: five RelativeLayout rows, each
 * with an ImageView and a TextView field, under a LinearLayout root. Both inflate overloads build
 * the view tree and hand it to bind. bind resolves every required id in a fixed order and only
 * then calls the private constructor; code that already has the inflated view calls bind directly.
 * Every field is final and was checked non-null before construction, so a returned binding never
 * changes and has no empty slots.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class BsdMainMenuBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires; it is the
   * same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutUs;

  @NonNull
  public final ImageView aboutUsIc;

  @NonNull
  public final TextView aboutUsTitle;

  @NonNull
  public final RelativeLayout faq;

  @NonNull
  public final ImageView faqIc;

  @NonNull
  public final TextView faqTitle;

  @NonNull
  public final RelativeLayout rateApp;

  @NonNull
  public final ImageView rateUsIc;

  @NonNull
  public final TextView rateUsTitle;

  @NonNull
  public final ImageView searchUserIc;

  @NonNull
  public final TextView searchUserTitle;

  @NonNull
  public final RelativeLayout searchUsers;

  @NonNull
  public final RelativeLayout update;

  @NonNull
  public final ImageView updateIc;

  @NonNull
  public final TextView updateTitle;

  /**
   * Private so that bind is the only way to create an instance, which guarantees each argument was
   * found in the tree; it stores references and checks nothing itself.
   */
  private BsdMainMenuBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aboutUs,
      @NonNull ImageView aboutUsIc, @NonNull TextView aboutUsTitle, @NonNull RelativeLayout faq,
      @NonNull ImageView faqIc, @NonNull TextView faqTitle, @NonNull RelativeLayout rateApp,
      @NonNull ImageView rateUsIc, @NonNull TextView rateUsTitle, @NonNull ImageView searchUserIc,
      @NonNull TextView searchUserTitle, @NonNull RelativeLayout searchUsers,
      @NonNull RelativeLayout update, @NonNull ImageView updateIc, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.aboutUsIc = aboutUsIc;
    this.aboutUsTitle = aboutUsTitle;
    this.faq = faq;
    this.faqIc = faqIc;
    this.faqTitle = faqTitle;
    this.rateApp = rateApp;
    this.rateUsIc = rateUsIc;
    this.rateUsTitle = rateUsTitle;
    this.searchUserIc = searchUserIc;
    this.searchUserTitle = searchUserTitle;
    this.searchUsers = searchUsers;
    this.update = update;
    this.updateIc = updateIc;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here because inflate with attachToRoot true would return the
    // parent instead of the layout root, and bind and getRoot need the root; parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.bsd_main_menu_, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdMainMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order decides which id is reported when several views are absent: if both faq and
    // update were missing, the break happens with id set to R.id.faq and the lookups after it
    // never run.
    missingId: {
      id = R.id.about_us;
      RelativeLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.about_us_ic;
      ImageView aboutUsIc = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsIc == null) {
        break missingId;
      }

      id = R.id.about_us_title;
      TextView aboutUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTitle == null) {
        break missingId;
      }

      id = R.id.faq;
      RelativeLayout faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.faq_ic;
      ImageView faqIc = ViewBindings.findChildViewById(rootView, id);
      if (faqIc == null) {
        break missingId;
      }

      id = R.id.faq_title;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.rate_app;
      RelativeLayout rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.rate_us_ic;
      ImageView rateUsIc = ViewBindings.findChildViewById(rootView, id);
      if (rateUsIc == null) {
        break missingId;
      }

      id = R.id.rate_us_title;
      TextView rateUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateUsTitle == null) {
        break missingId;
      }

      id = R.id.search_user_ic;
      ImageView searchUserIc = ViewBindings.findChildViewById(rootView, id);
      if (searchUserIc == null) {
        break missingId;
      }

      id = R.id.search_user_title;
      TextView searchUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchUserTitle == null) {
        break missingId;
      }

      id = R.id.search_users;
      RelativeLayout searchUsers = ViewBindings.findChildViewById(rootView, id);
      if (searchUsers == null) {
        break missingId;
      }

      id = R.id.update;
      RelativeLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.update_ic;
      ImageView updateIc = ViewBindings.findChildViewById(rootView, id);
      if (updateIc == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new BsdMainMenuBinding((LinearLayout) rootView, aboutUs, aboutUsIc, aboutUsTitle, faq,
          faqIc, faqTitle, rateApp, rateUsIc, rateUsTitle, searchUserIc, searchUserTitle,
          searchUsers, update, updateIc, updateTitle);
    }
    // Turns the numeric id back into its package:id/entry resource name for the message;
    // getResourceName throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
