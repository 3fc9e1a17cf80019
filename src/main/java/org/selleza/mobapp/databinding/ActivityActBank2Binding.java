/*
 * Binds the activity_act_bank2 layout to typed references for six required views, including the
 * WebView web1, the editable txtUrl and two LinearLayout sections. The inflate overloads build the
 * tree and pass its root to bind, which resolves every ID before creating the object. The root
 * here is a LinearLayout, so bind casts to that type and getRoot() returns it. Any missing ID
 * aborts binding with a NullPointerException that names it.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ActivityActBank2Binding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; it is exposed only through
   * getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layEngNO;

  @NonNull
  public final LinearLayout layProgress;

  @NonNull
  public final TextView txtEngNOs;

  @NonNull
  public final TextView txtPrgInfo;

  @NonNull
  public final EditText txtUrl;

  @NonNull
  public final WebView web1;

  /**
   * Private, so a binding exists only after bind has found all six views.
   */
  private ActivityActBank2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layEngNO,
      @NonNull LinearLayout layProgress, @NonNull TextView txtEngNOs,
      @NonNull TextView txtPrgInfo, @NonNull EditText txtUrl, @NonNull WebView web1) {
    this.rootView = rootView;
    this.layEngNO = layEngNO;
    this.layProgress = layProgress;
    this.txtEngNOs = txtEngNOs;
    this.txtPrgInfo = txtPrgInfo;
    this.txtUrl = txtUrl;
    this.web1 = web1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActBank2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActBank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind searches;
    // attaching is done manually and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_bank2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActBank2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // The order here decides which ID is reported: with web1 and txtUrl both absent, the message
    // names txtUrl, since it is looked up first.
    missingId: {
      id = R.id.layEngNO;
      LinearLayout layEngNO = ViewBindings.findChildViewById(rootView, id);
      if (layEngNO == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.txtEngNOs;
      TextView txtEngNOs = ViewBindings.findChildViewById(rootView, id);
      if (txtEngNOs == null) {
        break missingId;
      }

      id = R.id.txtPrgInfo;
      TextView txtPrgInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPrgInfo == null) {
        break missingId;
      }

      id = R.id.txtUrl;
      EditText txtUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtUrl == null) {
        break missingId;
      }

      id = R.id.web1;
      WebView web1 = ViewBindings.findChildViewById(rootView, id);
      if (web1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityActBank2Binding((LinearLayout) rootView, layEngNO, layProgress, txtEngNOs,
          txtPrgInfo, txtUrl, web1);
    }
    // Only reached after a break, so id is the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
