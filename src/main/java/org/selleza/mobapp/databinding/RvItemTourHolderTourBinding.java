/*
 * Binds rv_item_tour_holder_tour, a MaterialCardView row with a title, a type icon and label, a
 * rank section, edit and delete icons and a progress bar, to typed fields. inflate creates the
 * view tree and calls bind. bind finds seven children by id in order and either builds the binding
 * or throws with the name of the first missing id.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.selleza.mobapp.R;

public final class RvItemTourHolderTourBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ProgressBar deleteProgressBar;

  @NonNull
  public final ImageView deleteTour;

  @NonNull
  public final ImageView editTour;

  @NonNull
  public final TextView title;

  /**
   * Set from the root view itself in bind, so it is the same card that getRoot() returns.
   */
  @NonNull
  public final MaterialCardView tourCard;

  /**
   * A nested MaterialCardView found by id, distinct from the root card and tourCard.
   */
  @NonNull
  public final MaterialCardView tourRankSection;

  @NonNull
  public final ImageView tourType;

  @NonNull
  public final TextView tourTypeTxt;

  /**
   * Private; bind calls it only once all seven lookups have returned views.
   */
  private RvItemTourHolderTourBinding(@NonNull MaterialCardView rootView,
      @NonNull ProgressBar deleteProgressBar, @NonNull ImageView deleteTour,
      @NonNull ImageView editTour, @NonNull TextView title, @NonNull MaterialCardView tourCard,
      @NonNull MaterialCardView tourRankSection, @NonNull ImageView tourType,
      @NonNull TextView tourTypeTxt) {
    this.rootView = rootView;
    this.deleteProgressBar = deleteProgressBar;
    this.deleteTour = deleteTour;
    this.editTour = editTour;
    this.title = title;
    this.tourCard = tourCard;
    this.tourRankSection = tourRankSection;
    this.tourType = tourType;
    this.tourTypeTxt = tourTypeTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTourHolderTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTourHolderTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when a parent is given, it only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.rv_item_tour_holder_tour, parent, false);
    // The view is added here only on request, and then parent must be non-null because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTourHolderTourBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a break leaves the block it holds the id that failed.
    // If tourType is missing, the first five views are found and the error names R.id.tourType.
    missingId: {
      id = R.id.delete_progress_bar;
      ProgressBar deleteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgressBar == null) {
        break missingId;
      }

      id = R.id.delete_tour;
      ImageView deleteTour = ViewBindings.findChildViewById(rootView, id);
      if (deleteTour == null) {
        break missingId;
      }

      id = R.id.edit_tour;
      ImageView editTour = ViewBindings.findChildViewById(rootView, id);
      if (editTour == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root needs no lookup and does not change id, so this step never takes the missing-id
      // path; a root of another class throws ClassCastException here.
      MaterialCardView tourCard = (MaterialCardView) rootView;

      id = R.id.tourRank_section;
      MaterialCardView tourRankSection = ViewBindings.findChildViewById(rootView, id);
      if (tourRankSection == null) {
        break missingId;
      }

      id = R.id.tourType;
      ImageView tourType = ViewBindings.findChildViewById(rootView, id);
      if (tourType == null) {
        break missingId;
      }

      id = R.id.tourType_txt;
      TextView tourTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tourTypeTxt == null) {
        break missingId;
      }

      return new RvItemTourHolderTourBinding((MaterialCardView) rootView, deleteProgressBar,
          deleteTour, editTour, title, tourCard, tourRankSection, tourType, tourTypeTxt);
    }
    // Reached only through a break; the resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
