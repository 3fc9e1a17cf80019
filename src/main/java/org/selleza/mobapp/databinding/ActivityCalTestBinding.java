/*
 * Binds the activity_cal_test layout, a LinearLayout root with two Buttons and two TextViews, to
 * final fields. inflate inflates without attaching, adds the root to parent on request, then calls
 * bind. bind looks up the four views in order and throws, naming the first one absent.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.selleza.mobapp.R;

public final class ActivityCalTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pickerBtn;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView time;

  @NonNull
  public final Button timePickerBtn;

  /**
   * The two Button and two TextView parameters alternate in type, so the argument order in bind's
   * call must match this one. A misordered pair of the same type would compile unnoticed.
   */
  private ActivityCalTestBinding(@NonNull LinearLayout rootView, @NonNull Button pickerBtn,
      @NonNull TextView result, @NonNull TextView time, @NonNull Button timePickerBtn) {
    this.rootView = rootView;
    this.pickerBtn = pickerBtn;
    this.result = result;
    this.time = time;
    this.timePickerBtn = timePickerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflated root, not the parent, is what bind receives. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cal_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with this id that is not a Button throws ClassCastException at this assignment,
      // rather than the missing-view error below.
      id = R.id.picker_btn;
      Button pickerBtn = rootView.findViewById(id);
      if (pickerBtn == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_picker_btn;
      Button timePickerBtn = rootView.findViewById(id);
      if (timePickerBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityCalTestBinding((LinearLayout) rootView, pickerBtn, result, time,
          timePickerBtn);
    }
    // Maps the id left over from the failed lookup to its package:type/entry name, for example one
    // ending in id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
