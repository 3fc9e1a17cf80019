/*
 * Maps the twelve id-tagged views of the bs_dlg_tour_date layout onto the final fields of a holder
 * rooted at a LinearLayout. The inflate overloads inflate the layout, optionally add it to a
 * parent, and then call bind. bind finds the views in a fixed order and either returns a fully
 * filled holder or throws, naming the first id it could not find. No field of a returned instance
 * is null, so callers can use the fields without checks.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class BsDlgTourDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView endDateTime;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView percent;

  @NonNull
  public final CardView percentCard;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView remainingCapacity;

  @NonNull
  public final MaterialButton reserveBtn;

  @NonNull
  public final TextView startDateTime;

  /**
   * Private constructor. The arguments arrive already null-checked by bind and are stored as
   * given.
   */
  private BsDlgTourDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ScrollView contentSv, @NonNull TextView diff, @NonNull TextView endDateTime,
      @NonNull LinearLayout loading, @NonNull TextView percent, @NonNull CardView percentCard,
      @NonNull TextView price, @NonNull ProgressBar progressBar, @NonNull TextView remainingCapacity,
      @NonNull MaterialButton reserveBtn, @NonNull TextView startDateTime) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentSv = contentSv;
    this.diff = diff;
    this.endDateTime = endDateTime;
    this.loading = loading;
    this.percent = percent;
    this.percentCard = percentCard;
    this.price = price;
    this.progressBar = progressBar;
    this.remainingCapacity = remainingCapacity;
    this.reserveBtn = reserveBtn;
    this.startDateTime = startDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsDlgTourDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The caller then places getRoot()
    // wherever the layout should appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsDlgTourDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Passing false keeps the inflated view as the
    // layout's own root.
    View root = inflater.inflate(R.layout.bs_dlg_tour_date, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static BsDlgTourDateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Each lookup searches only under rootView, so views with the same id in other inflated
      // layouts, such as closeBtn or loading, cannot be picked up by mistake.
      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentSv;
      ScrollView contentSv = rootView.findViewById(id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.diff;
      TextView diff = rootView.findViewById(id);
      if (diff == null) {
        break missingId;
      }

      id = R.id.endDateTime;
      TextView endDateTime = rootView.findViewById(id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      // percent_card must resolve to a CardView. The generic result of findViewById is checked on
      // assignment, so a view of another type under that id throws ClassCastException here instead
      // of giving null.
      id = R.id.percent_card;
      CardView percentCard = rootView.findViewById(id);
      if (percentCard == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remaining_capacity;
      TextView remainingCapacity = rootView.findViewById(id);
      if (remainingCapacity == null) {
        break missingId;
      }

      id = R.id.reserveBtn;
      MaterialButton reserveBtn = rootView.findViewById(id);
      if (reserveBtn == null) {
        break missingId;
      }

      id = R.id.startDateTime;
      TextView startDateTime = rootView.findViewById(id);
      if (startDateTime == null) {
        break missingId;
      }

      // The cast needs the top view of the tree to be a LinearLayout.
      return new BsDlgTourDateBinding((LinearLayout) rootView, closeBtn, contentSv, diff,
          endDateTime, loading, percent, percentCard, price, progressBar, remainingCapacity,
          reserveBtn, startDateTime);
    }
    // Example: if every view up to progressBar exists but remaining_capacity does not, id is
    // R.id.remaining_capacity and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
