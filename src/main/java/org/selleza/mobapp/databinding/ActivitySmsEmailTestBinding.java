/*
 * Binds the activity_sms_email_test layout, a LinearLayout holding a MaterialButton and a
 * CalendarView, to typed fields. Either inflate overload ends in bind, which looks up both views
 * by ID. It returns the holder only when both exist, and otherwise throws NullPointerException
 * naming the missing ID.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class ActivitySmsEmailTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CalendarView calendarView;

  private ActivitySmsEmailTestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.button = button;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsEmailTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach: the view is built standalone and the caller
    // places getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsEmailTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sms_email_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsEmailTestBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the exception reports the view that was absent, checking
    // button before calendarView.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Both views were found; the root must still be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivitySmsEmailTestBinding((LinearLayout) rootView, button, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
