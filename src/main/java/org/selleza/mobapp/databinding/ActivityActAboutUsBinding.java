/*
 * Holds typed references to the views of an about-us screen: texts, icons, a statistics row, a
 * timeline section, and a sign-up button with its label. The two inflate overloads inflate the
 * layout and delegate to bind, which checks fourteen child ids one after another. bind constructs
 * the holder only when every one of them is found. Callers then read the public final fields
 * directly; nothing here sets text, listeners or visibility.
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

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

/**
 * Instances come only from bind, since the constructor is private, so the non-null contract of
 * every field holds for each instance.
 */
public final class ActivityActAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutTimelineSection;

  @NonNull
  public final TextView aboutUsTxt;

  @NonNull
  public final ImageView giftIc;

  @NonNull
  public final ImageView headLogo;

  @NonNull
  public final TextView mediaStatCount;

  @NonNull
  public final ImageView mediaStatIcon;

  @NonNull
  public final TextView nomDeVersion;

  @NonNull
  public final TextView placeStatCount;

  @NonNull
  public final TextView reviewStatCount;

  @NonNull
  public final ImageView reviewStatIcon;

  @NonNull
  public final ImageView sightseeingIllust;

  @NonNull
  public final MaterialButton signUpBtn;

  @NonNull
  public final TextView signUpTxt;

  @NonNull
  public final LinearLayout statsSection;

  /**
   * Arguments are positional and several share a type. Swapping two TextView or ImageView
   * arguments in the call at the end of bind would still compile but bind the wrong views. The
   * order here, alphabetical by field name, must match that call.
   */
  private ActivityActAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutTimelineSection, @NonNull TextView aboutUsTxt,
      @NonNull ImageView giftIc, @NonNull ImageView headLogo, @NonNull TextView mediaStatCount,
      @NonNull ImageView mediaStatIcon, @NonNull TextView nomDeVersion,
      @NonNull TextView placeStatCount, @NonNull TextView reviewStatCount,
      @NonNull ImageView reviewStatIcon, @NonNull ImageView sightseeingIllust,
      @NonNull MaterialButton signUpBtn, @NonNull TextView signUpTxt,
      @NonNull LinearLayout statsSection) {
    this.rootView = rootView;
    this.aboutTimelineSection = aboutTimelineSection;
    this.aboutUsTxt = aboutUsTxt;
    this.giftIc = giftIc;
    this.headLogo = headLogo;
    this.mediaStatCount = mediaStatCount;
    this.mediaStatIcon = mediaStatIcon;
    this.nomDeVersion = nomDeVersion;
    this.placeStatCount = placeStatCount;
    this.reviewStatCount = reviewStatCount;
    this.reviewStatIcon = reviewStatIcon;
    this.sightseeingIllust = sightseeingIllust;
    this.signUpBtn = signUpBtn;
    this.signUpTxt = signUpTxt;
    this.statsSection = statsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and never attaches, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical field order, and the first missing id stops the search. For
    // instance, if only stats_section is missing, the first thirteen lookups succeed, id ends as
    // R.id.stats_section, and the break skips the return.
    missingId: {
      id = R.id.about_timeline_section;
      LinearLayout aboutTimelineSection = ViewBindings.findChildViewById(rootView, id);
      if (aboutTimelineSection == null) {
        break missingId;
      }

      id = R.id.aboutUsTxt;
      TextView aboutUsTxt = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTxt == null) {
        break missingId;
      }

      id = R.id.gift_ic;
      ImageView giftIc = ViewBindings.findChildViewById(rootView, id);
      if (giftIc == null) {
        break missingId;
      }

      id = R.id.head_logo;
      ImageView headLogo = ViewBindings.findChildViewById(rootView, id);
      if (headLogo == null) {
        break missingId;
      }

      id = R.id.mediaStatCount;
      TextView mediaStatCount = ViewBindings.findChildViewById(rootView, id);
      if (mediaStatCount == null) {
        break missingId;
      }

      id = R.id.mediaStatIcon;
      ImageView mediaStatIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaStatIcon == null) {
        break missingId;
      }

      id = R.id.nomDeVersion;
      TextView nomDeVersion = ViewBindings.findChildViewById(rootView, id);
      if (nomDeVersion == null) {
        break missingId;
      }

      id = R.id.placeStatCount;
      TextView placeStatCount = ViewBindings.findChildViewById(rootView, id);
      if (placeStatCount == null) {
        break missingId;
      }

      id = R.id.reviewStatCount;
      TextView reviewStatCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewStatCount == null) {
        break missingId;
      }

      id = R.id.reviewStatIcon;
      ImageView reviewStatIcon = ViewBindings.findChildViewById(rootView, id);
      if (reviewStatIcon == null) {
        break missingId;
      }

      id = R.id.sightseeing_illust;
      ImageView sightseeingIllust = ViewBindings.findChildViewById(rootView, id);
      if (sightseeingIllust == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      // findChildViewById returns a generic type, so the view found under sign_up_btn must be a
      // MaterialButton or a subclass. A mismatch surfaces as a ClassCastException at this
      // assignment, not as the missing-view exception.
      MaterialButton signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.sign_up_txt;
      TextView signUpTxt = ViewBindings.findChildViewById(rootView, id);
      if (signUpTxt == null) {
        break missingId;
      }

      id = R.id.stats_section;
      LinearLayout statsSection = ViewBindings.findChildViewById(rootView, id);
      if (statsSection == null) {
        break missingId;
      }

      return new ActivityActAboutUsBinding((LinearLayout) rootView, aboutTimelineSection, aboutUsTxt,
          giftIc, headLogo, mediaStatCount, mediaStatIcon, nomDeVersion, placeStatCount,
          reviewStatCount, reviewStatIcon, sightseeingIllust, signUpBtn, signUpTxt, statsSection);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // missing view by its XML id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
