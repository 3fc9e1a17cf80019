/*
 * Exposes the views of the rv_item_active_tour_ver layout, a LinearLayout item with two image
 * views and four text views, as typed final fields. inflate builds the tree and calls bind; bind
 * looks up each child by id in a fixed order, and when one is missing it throws a
 * NullPointerException naming its resource. The root is also exposed as tourCard, so that field
 * and getRoot return the same view.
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

public final class RvItemActiveTourVerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView departureCity;

    @NonNull
    public final TextView startDate;

    @NonNull
    public final TextView title;

    /**
     * Refers to the same LinearLayout as the root, not to a child.
     */
    @NonNull
    public final LinearLayout tourCard;

    @NonNull
    public final ImageView tourMedia;

    @NonNull
    public final TextView tourType;

    @NonNull
    public final ImageView tourTypeIc;

    /**
     * Private, so instances come only from bind, after all six children have been found.
     */
    private RvItemActiveTourVerBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView departureCity, @NonNull TextView startDate,
                                       @NonNull TextView title, @NonNull LinearLayout tourCard,
                                       @NonNull ImageView tourMedia, @NonNull TextView tourType,
                                       @NonNull ImageView tourTypeIc) {
        this.rootView = rootView;
        this.departureCity = departureCity;
        this.startDate = startDate;
        this.title = title;
        this.tourCard = tourCard;
        this.tourMedia = tourMedia;
        this.tourType = tourType;
        this.tourTypeIc = tourTypeIc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemActiveTourVerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root receives no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemActiveTourVerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the item root, which bind needs; attaching
        // is done by the check below.
        View root = inflater.inflate(R.layout.rv_item_active_tour_ver, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemActiveTourVerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The id of the current search is kept in id, so the break from the first failed check
        // leaves the missing child's id for the exception after the block.
        missingId: {
            id = R.id.departureCity;
            TextView departureCity = ViewBindings.findChildViewById(rootView, id);
            if (departureCity == null) {
                break missingId;
            }

            id = R.id.startDate;
            TextView startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // No search for tourCard, since it is the root; id keeps R.id.title here and is
            // reassigned by the next step before any break can happen.
            LinearLayout tourCard = (LinearLayout) rootView;

            id = R.id.tour_media;
            ImageView tourMedia = ViewBindings.findChildViewById(rootView, id);
            if (tourMedia == null) {
                break missingId;
            }

            id = R.id.tourType;
            TextView tourType = ViewBindings.findChildViewById(rootView, id);
            if (tourType == null) {
                break missingId;
            }

            // A view with this id that is not an ImageView fails with ClassCastException, not with
            // the missing-view message.
            id = R.id.tourType_ic;
            ImageView tourTypeIc = ViewBindings.findChildViewById(rootView, id);
            if (tourTypeIc == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new RvItemActiveTourVerBinding((LinearLayout) rootView, departureCity, startDate,
                    title, tourCard, tourMedia, tourType, tourTypeIc);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
