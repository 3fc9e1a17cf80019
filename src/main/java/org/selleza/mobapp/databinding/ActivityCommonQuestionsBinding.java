/*
 * Wraps the activity_common_questions layout, rooted at a LinearLayout, and exposes its single
 * RecyclerView as questionsRv. inflate and bind follow the same path as the other bindings in this
 * package: inflate, optionally attach, then bind by id.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class ActivityCommonQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView questionsRv;

  private ActivityCommonQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView questionsRv) {
    this.rootView = rootView;
    this.questionsRv = questionsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonQuestionsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labeled block can name it; with one
    // required view, reaching that code always means questions_rv was not found.
    int id;
    missingId: {
      id = R.id.questions_rv;
      RecyclerView questionsRv = ViewBindings.findChildViewById(rootView, id);
      if (questionsRv == null) {
        break missingId;
      }

      // The cast requires the root of the tree passed to bind to be a LinearLayout.
      return new ActivityCommonQuestionsBinding((LinearLayout) rootView, questionsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
