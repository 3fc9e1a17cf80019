/*
 * Wraps one card row inflated from the rv_item_group_tour_date layout and holds direct references
 * to its seven required children and to its root card. inflate loads the layout and passes the
 * root to bind. bind looks up each child by id in a fixed order and builds the instance through
 * the private constructor. Callers then read the public final fields instead of searching the tree
 * again, and because each field is set once, a binding stays tied to the view tree it was built
 * from.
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

public final class RvItemGroupTourDateBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ProgressBar capacityProgress;

    @NonNull
    public final MaterialCardView cardItem;

    @NonNull
    public final TextView dateIndex;

    @NonNull
    public final ImageView details;

    @NonNull
    public final TextView endDateTime;

    @NonNull
    public final TextView startDateTime;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tourCapacity;

    private RvItemGroupTourDateBinding(@NonNull MaterialCardView rootView,
            @NonNull ProgressBar capacityProgress, @NonNull MaterialCardView cardItem,
            @NonNull TextView dateIndex, @NonNull ImageView details, @NonNull TextView endDateTime,
            @NonNull TextView startDateTime, @NonNull TextView title,
            @NonNull TextView tourCapacity) {
        this.rootView = rootView;
        this.capacityProgress = capacityProgress;
        this.cardItem = cardItem;
        this.dateIndex = dateIndex;
        this.details = details;
        this.endDateTime = endDateTime;
        this.startDateTime = startDateTime;
        this.title = title;
        this.tourCapacity = tourCapacity;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemGroupTourDateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemGroupTourDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot is always false here and attaching is done separately below, so bind always
        // receives the inflated row rather than the parent it would otherwise return.
        View root = inflater.inflate(R.layout.rv_item_group_tour_date, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemGroupTourDateBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required child view is missing.
        int id;
        missingId: {
            // Each id is stored before its lookup, so after a break id holds the one that was not
            // found. For example, if capacityProgress is present but dateIndex is absent, the
            // error names the dateIndex resource.
            id = R.id.capacityProgress;
            ProgressBar capacityProgress = ViewBindings.findChildViewById(rootView, id);
            if (capacityProgress == null) {
                break missingId;
            }

            // The root is cast rather than searched for; a root that is not a MaterialCardView
            // throws ClassCastException here instead of the missing-view error.
            MaterialCardView cardItem = (MaterialCardView) rootView;

            id = R.id.dateIndex;
            TextView dateIndex = ViewBindings.findChildViewById(rootView, id);
            if (dateIndex == null) {
                break missingId;
            }

            id = R.id.details;
            ImageView details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.end_date_time;
            TextView endDateTime = ViewBindings.findChildViewById(rootView, id);
            if (endDateTime == null) {
                break missingId;
            }

            id = R.id.start_date_time;
            TextView startDateTime = ViewBindings.findChildViewById(rootView, id);
            if (startDateTime == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tour_capacity;
            TextView tourCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tourCapacity == null) {
                break missingId;
            }

            return new RvItemGroupTourDateBinding((MaterialCardView) rootView, capacityProgress,
                    cardItem, dateIndex, details, endDateTime, startDateTime, title, tourCapacity);
        }
        // Turns the numeric id into its full resource name, of the form package:id/name, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
