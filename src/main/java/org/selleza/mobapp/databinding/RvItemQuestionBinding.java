/*
 * Binds rv_item_question, whose root is a LinearLayout, to four child views and to the root itself
 * under cardv1. bind looks up answer, faq_ic, qImg and question in that order and throws a
 * NullPointerException naming the first one missing. cardv1 is taken by casting the root, so
 * cardv1 and getRoot return the same object.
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

import org.selleza.mobapp.R;

public final class RvItemQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView answer;

    /**
     * Same object as the private root; bind fills it with a cast, not a lookup.
     */
    @NonNull
    public final LinearLayout cardv1;

    @NonNull
    public final ImageView faqIc;

    @NonNull
    public final ImageView qImg;

    @NonNull
    public final TextView question;

    private RvItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
        @NonNull LinearLayout cardv1, @NonNull ImageView faqIc, @NonNull ImageView qImg,
        @NonNull TextView question) {
      this.rootView = rootView;
      this.answer = answer;
      this.cardv1 = cardv1;
      this.faqIc = faqIc;
      this.qImg = qImg;
      this.question = question;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static RvItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater does not attach the root; parent, when given, only supplies its layout
      // params, and the manual addView below needs parent to be non-null.
      View root = inflater.inflate(R.layout.rv_item_question, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RvItemQuestionBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      // If answer is missing, the break happens before the cardv1 cast, so the root is never cast
      // and id holds R.id.answer.
      missingId: {
        id = R.id.answer;
        TextView answer = ViewBindings.findChildViewById(rootView, id);
        if (answer == null) {
          break missingId;
        }

        // Because this cast comes after the answer lookup, a root that is not a LinearLayout is
        // reported as a missing answer when answer is also absent, and as a ClassCastException
        // otherwise.
        LinearLayout cardv1 = (LinearLayout) rootView;

        id = R.id.faq_ic;
        ImageView faqIc = ViewBindings.findChildViewById(rootView, id);
        if (faqIc == null) {
          break missingId;
        }

        id = R.id.qImg;
        ImageView qImg = ViewBindings.findChildViewById(rootView, id);
        if (qImg == null) {
          break missingId;
        }

        id = R.id.question;
        TextView question = ViewBindings.findChildViewById(rootView, id);
        if (question == null) {
          break missingId;
        }

        // Reached only when all four lookups succeeded; the root is cast a second time here for
        // the private field.
        return new RvItemQuestionBinding((LinearLayout) rootView, answer, cardv1, faqIc, qImg,
            question);
      }
      // Builds the message from the resource name of the ID that failed its lookup.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
