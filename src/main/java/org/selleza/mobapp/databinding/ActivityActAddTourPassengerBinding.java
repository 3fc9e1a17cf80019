/*
 * Binds the add-tour-passenger screen's layout to typed view references. The inflate methods build
 * the tree from R.layout.activity_act_add_tour_passenger and pass its root to bind. bind finds six
 * required child views by ID and wraps them, with the ConstraintLayout root, in one object whose
 * fields never change. Callers show getRoot() and reach fullName, documentId, documentType and
 * their companions through the public final fields. A layout missing any of those IDs fails in
 * bind with a NullPointerException naming the first absent ID, so a partly filled binding is never
 * returned.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.selleza.mobapp.R;

public final class ActivityActAddTourPassengerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is typed ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView docTypeTitle;

  @NonNull
  public final TextInputEditText documentId;

  @NonNull
  public final TextInputLayout documentIdTil;

  @NonNull
  public final Spinner documentType;

  @NonNull
  public final TextInputEditText fullName;

  @NonNull
  public final TextInputLayout fullNameTil;

  private ActivityActAddTourPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView docTypeTitle, @NonNull TextInputEditText documentId,
      @NonNull TextInputLayout documentIdTil, @NonNull Spinner documentType,
      @NonNull TextInputEditText fullName, @NonNull TextInputLayout fullNameTil) {
    this.rootView = rootView;
    this.docTypeTitle = docTypeTitle;
    this.documentId = documentId;
    this.documentIdTil = documentIdTil;
    this.documentType = documentType;
    this.fullName = fullName;
    this.fullNameTil = fullNameTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActAddTourPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActAddTourPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false because LayoutInflater returns the parent, not the new root, when
    // it attaches, and bind needs the layout's own root; attaching is done by hand instead, and
    // that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_add_tour_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActAddTourPassengerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.docTypeTitle;
      TextView docTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTypeTitle == null) {
        break missingId;
      }

      id = R.id.documentId;
      TextInputEditText documentId = ViewBindings.findChildViewById(rootView, id);
      if (documentId == null) {
        break missingId;
      }

      id = R.id.documentIdTil;
      TextInputLayout documentIdTil = ViewBindings.findChildViewById(rootView, id);
      if (documentIdTil == null) {
        break missingId;
      }

      id = R.id.documentType;
      Spinner documentType = ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextInputEditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.fullNameTil;
      TextInputLayout fullNameTil = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTil == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityActAddTourPassengerBinding((ConstraintLayout) rootView, docTypeTitle,
          documentId, documentIdTil, documentType, fullName, fullNameTil);
    }
    // Reached only by a break, so id still holds the first ID that came back null; getResourceName
    // turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
