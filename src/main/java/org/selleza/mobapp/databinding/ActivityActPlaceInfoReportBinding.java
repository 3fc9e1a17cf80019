/*
 * Gives typed, non-null references to the three views of the activity_act_place_info_report
 * layout, whose root must be a LinearLayout. The inflate methods build the tree and pass its root
 * to bind. bind looks up place_desc, reportText and textField in that order and throws a
 * NullPointerException naming the first one missing; the private constructor runs only when all
 * three are found.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout file {@code res/layout/activity_act_place_info_report.xml}.
 */
public final class ActivityActPlaceInfoReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView placeDesc;

  @NonNull
  public final TextInputEditText reportText;

  @NonNull
  public final TextInputLayout textField;

  private ActivityActPlaceInfoReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView placeDesc, @NonNull TextInputEditText reportText,
      @NonNull TextInputLayout textField) {
    this.rootView = rootView;
    this.placeDesc = placeDesc;
    this.reportText = reportText;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActPlaceInfoReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's own root is returned, then adds it to parent by
   * hand if asked; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityActPlaceInfoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_place_info_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labeled block with id still set to that view's id, and the
   * code after the block turns that id into the exception message.
   */
  @NonNull
  public static ActivityActPlaceInfoReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.place_desc;
      TextView placeDesc = ViewBindings.findChildViewById(rootView, id);
      if (placeDesc == null) {
        break missingId;
      }

      id = R.id.reportText;
      TextInputEditText reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityActPlaceInfoReportBinding((LinearLayout) rootView, placeDesc, reportText,
          textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
