/*
 * Exposes the tour type chooser layout as typed fields: four RadioButton views and a RadioGroup,
 * all under a LinearLayout root. inflate builds the tree and passes it to bind, which looks up
 * type1 to type4 and then typeButtonGrp, and throws a NullPointerException naming the first id it
 * cannot find. The constructor runs only after all five lookups succeed, so none of the fields is
 * null.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

/**
 * A view binding class for the layout R.layout.activity_act_choose_tour_type.
 * <p>
 * To access this binding, inflate it like this:
 * {@code ActivityActChooseTourTypeBinding.inflate(layoutInflater)}
 */
public final class ActivityActChooseTourTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton type1;

  @NonNull
  public final RadioButton type2;

  @NonNull
  public final RadioButton type3;

  @NonNull
  public final RadioButton type4;

  @NonNull
  public final RadioGroup typeButtonGrp;

  /**
   * Private so that only bind, after checking each lookup, can create an instance; it stores the
   * references without further checks.
   */
  private ActivityActChooseTourTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton type1, @NonNull RadioButton type2, @NonNull RadioButton type3,
      @NonNull RadioButton type4, @NonNull RadioGroup typeButtonGrp) {
    this.rootView = rootView;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
    this.typeButtonGrp = typeButtonGrp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActChooseTourTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActChooseTourTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root gets layout params matching the parent type,
    // but attaching is done separately below so the inflated root is returned.
    View root = inflater.inflate(R.layout.activity_act_choose_tour_type, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActChooseTourTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id first; a null result breaks out with that id still set, which the
      // exception after the block reports.
      id = R.id.type1;
      RadioButton type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      RadioButton type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      RadioButton type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type4;
      RadioButton type4 = ViewBindings.findChildViewById(rootView, id);
      if (type4 == null) {
        break missingId;
      }

      // typeButtonGrp is checked after its four buttons, so if both a button and the group were
      // absent the button's id would be the one reported.
      id = R.id.typeButtonGrp;
      RadioGroup typeButtonGrp = ViewBindings.findChildViewById(rootView, id);
      if (typeButtonGrp == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is this layout's LinearLayout root.
      return new ActivityActChooseTourTypeBinding((LinearLayout) rootView, type1, type2, type3,
          type4, typeButtonGrp);
    }
    // getResourceName yields the full name, such as org.selleza.mobapp:id/type3, used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
