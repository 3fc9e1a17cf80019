/*
 * Gives typed references to the views of the fragment_gifts layout. The inflate methods build the
 * view tree from the layout and pass its root to bind. bind looks up each of the twenty-one
 * required child views by id, in a fixed order. Only when every lookup finds a view does it hand
 * them, with the root, to the private constructor. The first id that finds no view ends the
 * search, and its resource name goes into a NullPointerException. An instance holds only final
 * references set once at construction, and getRoot returns the root that was given to bind.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout file `R.layout.fragment_gifts`.
 *
 * <p>This class provides direct, type-safe access to the views in the layout, eliminating the need to use `findViewById()` to find views.
 */
@SuppressWarnings("all")
public final class FragmentGiftsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, taken from the view passed to bind and cast there to FrameLayout;
   * a root of any other type fails that cast after all child lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is set once by the constructor from a successful lookup in bind, so none is
   * null in a constructed binding.
   */
  @NonNull
  public final TextView followersCount;

  @NonNull
  public final LinearLayout followersCountSection;

  @NonNull
  public final MaterialButton getGiftsFab;

  @NonNull
  public final ImageView giftIcon2;

  @NonNull
  public final ProgressBar giftsPrgBar;

  @NonNull
  public final MaterialButton gotoLogin;

  @NonNull
  public final CardView gotoOrdersBtn;

  @NonNull
  public final CardView inviteCard;

  @NonNull
  public final TextView invitedCount;

  @NonNull
  public final LinearLayout invitedCountSection;

  @NonNull
  public final LinearLayout likeCountSection;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final LinearLayout loggedIn;

  /**
   * Unlike the other section containers this one is a ConstraintLayout; the type each lookup
   * returns is checked by a cast when it is assigned, so a layout change that alters a view's
   * class surfaces as a ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout loggedOut;

  @NonNull
  public final ImageView loggedOutIllust;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final LinearLayout pointsSection;

  @NonNull
  public final LinearLayout pointsStatSection;

  @NonNull
  public final TextView pointsTitle;

  @NonNull
  public final TextView userPoints;

  @NonNull
  public final TextView userPointsZero;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what lets
   * every parameter carry NonNull.
   */
  private FragmentGiftsBinding(@NonNull FrameLayout rootView, @NonNull TextView followersCount,
      @NonNull LinearLayout followersCountSection, @NonNull MaterialButton getGiftsFab,
      @NonNull ImageView giftIcon2, @NonNull ProgressBar giftsPrgBar,
      @NonNull MaterialButton gotoLogin, @NonNull CardView gotoOrdersBtn,
      @NonNull CardView inviteCard, @NonNull TextView invitedCount,
      @NonNull LinearLayout invitedCountSection, @NonNull LinearLayout likeCountSection,
      @NonNull TextView likesCount, @NonNull LinearLayout loggedIn,
      @NonNull ConstraintLayout loggedOut, @NonNull ImageView loggedOutIllust,
      @NonNull LinearLayout pageContent, @NonNull LinearLayout pointsSection,
      @NonNull LinearLayout pointsStatSection, @NonNull TextView pointsTitle,
      @NonNull TextView userPoints, @NonNull TextView userPointsZero) {
    this.rootView = rootView;
    this.followersCount = followersCount;
    this.followersCountSection = followersCountSection;
    this.getGiftsFab = getGiftsFab;
    this.giftIcon2 = giftIcon2;
    this.giftsPrgBar = giftsPrgBar;
    this.gotoLogin = gotoLogin;
    this.gotoOrdersBtn = gotoOrdersBtn;
    this.inviteCard = inviteCard;
    this.invitedCount = invitedCount;
    this.invitedCountSection = invitedCountSection;
    this.likeCountSection = likeCountSection;
    this.likesCount = likesCount;
    this.loggedIn = loggedIn;
    this.loggedOut = loggedOut;
    this.loggedOutIllust = loggedOutIllust;
    this.pageContent = pageContent;
    this.pointsSection = pointsSection;
    this.pointsStatSection = pointsStatSection;
    this.pointsTitle = pointsTitle;
    this.userPoints = userPoints;
    this.userPointsZero = userPointsZero;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was given to bind; no new inflation happens here.
    return rootView;
  }

  /**
   * Method to simply invoke [bind] for the inflated [rootView].
   *
   * @param inflater Layout inflater.
   * @return New instance of [FragmentGiftsBinding] for the inflated [rootView].
   */
  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Method to inflate a layout.
   *
   * @param inflater Layout inflater.
   * @param parent Parent view or ViewGroup to attach the layout to.
   * @param attachToParent True if the inflated layout should be attached to the parent.
   * @return New instance of [FragmentGiftsBinding] for the inflated [rootView].
   */
  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing the parent still lets the inflater build layout
    // params for the root from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_gifts, parent, false);
    // When attachToParent is true the parent is dereferenced, so callers must supply a non-null
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any addView, but they search only under root, so attaching does not change
    // which views are found.
    return bind(root);
  }

  /**
   * Method to bind the given [rootView] to a layout.
   *
   * @param rootView The root view of the layout.
   * @return New instance of [FragmentGiftsBinding] for the inflated [rootView].
   */
  @NonNull
  public static FragmentGiftsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup most recently tried, so after a break it names exactly the view
    // that was missing.
    int id;
    // Any break leaves this block, skips the return at its end and falls through to the exception
    // below.
    missingId: {
      id = R.id.followersCount;
      // findChildViewById searches the children of rootView for a view with this id and yields
      // null when none is found.
      TextView followersCount = ViewBindings.findChildViewById(rootView, id);
      if (followersCount == null) {
        break missingId;
      }

      id = R.id.followersCountSection;
      LinearLayout followersCountSection = ViewBindings.findChildViewById(rootView, id);
      if (followersCountSection == null) {
        break missingId;
      }

      // The ids are checked in the order of the constructor's parameters; only the first missing
      // one is reported, even if several are absent.
      id = R.id.get_gifts_fab;
      MaterialButton getGiftsFab = ViewBindings.findChildViewById(rootView, id);
      if (getGiftsFab == null) {
        break missingId;
      }

      id = R.id.gift_icon2;
      ImageView giftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon2 == null) {
        break missingId;
      }

      id = R.id.giftsPrgBar;
      ProgressBar giftsPrgBar = ViewBindings.findChildViewById(rootView, id);
      if (giftsPrgBar == null) {
        break missingId;
      }

      id = R.id.goto_login;
      MaterialButton gotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (gotoLogin == null) {
        break missingId;
      }

      id = R.id.gotoOrdersBtn;
      CardView gotoOrdersBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoOrdersBtn == null) {
        break missingId;
      }

      id = R.id.inviteCard;
      CardView inviteCard = ViewBindings.findChildViewById(rootView, id);
      if (inviteCard == null) {
        break missingId;
      }

      id = R.id.invitedCount;
      TextView invitedCount = ViewBindings.findChildViewById(rootView, id);
      if (invitedCount == null) {
        break missingId;
      }

      id = R.id.invitedCountSection;
      LinearLayout invitedCountSection = ViewBindings.findChildViewById(rootView, id);
      if (invitedCountSection == null) {
        break missingId;
      }

      id = R.id.likeCountSection;
      LinearLayout likeCountSection = ViewBindings.findChildViewById(rootView, id);
      if (likeCountSection == null) {
        break missingId;
      }

      id = R.id.likesCount;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.logged_in;
      LinearLayout loggedIn = ViewBindings.findChildViewById(rootView, id);
      if (loggedIn == null) {
        break missingId;
      }

      id = R.id.logged_out;
      ConstraintLayout loggedOut = ViewBindings.findChildViewById(rootView, id);
      if (loggedOut == null) {
        break missingId;
      }

      id = R.id.logged_out_illust;
      ImageView loggedOutIllust = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutIllust == null) {
        break missingId;
      }

      id = R.id.pageContent;
      LinearLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.points_section;
      LinearLayout pointsSection = ViewBindings.findChildViewById(rootView, id);
      if (pointsSection == null) {
        break missingId;
      }

      id = R.id.points_stat_section;
      LinearLayout pointsStatSection = ViewBindings.findChildViewById(rootView, id);
      if (pointsStatSection == null) {
        break missingId;
      }

      id = R.id.pointsTitle;
      TextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = R.id.userPoints;
      TextView userPoints = ViewBindings.findChildViewById(rootView, id);
      if (userPoints == null) {
        break missingId;
      }

      id = R.id.userPointsZero;
      TextView userPointsZero = ViewBindings.findChildViewById(rootView, id);
      if (userPointsZero == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires rootView itself to
      // be a FrameLayout.
      return new FragmentGiftsBinding((FrameLayout) rootView, followersCount, followersCountSection,
          getGiftsFab, giftIcon2, giftsPrgBar, gotoLogin, gotoOrdersBtn, inviteCard, invitedCount,
          invitedCountSection, likeCountSection, likesCount, loggedIn, loggedOut, loggedOutIllust,
          pageContent, pointsSection, pointsStatSection, pointsTitle, userPoints, userPointsZero);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if the
    // logged_out view is absent, id still holds R.id.logged_out and the message ends in a name of
    // the form package:id/logged_out.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not an IllegalStateException, so callers that catch
    // failures of bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
