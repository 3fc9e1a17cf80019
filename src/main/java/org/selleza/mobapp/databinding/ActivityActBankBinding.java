/*
 * Binds the activity_act_bank layout, whose root is a RelativeLayout, to four required views: a
 * progress bar, the proceed and rollback buttons, and a text view. inflate builds the tree and
 * bind resolves each ID before wrapping them. The first missing ID raises a NullPointerException
 * that names it.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class ActivityActBankBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot(), typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final MaterialButton proceed;

  @NonNull
  public final MaterialButton rollback;

  @NonNull
  public final TextView txt;

  private ActivityActBankBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar prgBar,
      @NonNull MaterialButton proceed, @NonNull MaterialButton rollback, @NonNull TextView txt) {
    this.rootView = rootView;
    this.prgBar = prgBar;
    this.proceed = proceed;
    this.rollback = rollback;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back for bind; attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActBankBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.prgBar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.proceed;
      MaterialButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.rollback;
      MaterialButton rollback = ViewBindings.findChildViewById(rootView, id);
      if (rollback == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only when prgBar, proceed, rollback and txt were all found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityActBankBinding((RelativeLayout) rootView, prgBar, proceed, rollback, txt);
    }
    // id still holds the lookup that returned null, because break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
