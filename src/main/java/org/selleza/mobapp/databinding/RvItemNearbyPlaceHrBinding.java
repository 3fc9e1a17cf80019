/*
 * Binds the rv_item_nearby_place_hr row, whose root is a LinearLayout. inflate produces the row
 * view, and bind resolves six required children by id, five TextViews and one ImageView, then
 * builds the binding through the private constructor. The root is reachable both through getRoot
 * and through placeRvItemHr. A missing child stops bind at the first gap in its lookup order and
 * raises NullPointerException with that id's resource name.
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

public final class RvItemNearbyPlaceHrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView distance;

    @NonNull
    public final ImageView giftImg;

    @NonNull
    public final TextView placeId;

    @NonNull
    public final TextView placeLocationCity;

    /**
     * Same object as rootView; bind takes it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout placeRvItemHr;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView rankAvg;

    private RvItemNearbyPlaceHrBinding(@NonNull LinearLayout rootView, @NonNull TextView distance,
            @NonNull ImageView giftImg, @NonNull TextView placeId,
            @NonNull TextView placeLocationCity, @NonNull LinearLayout placeRvItemHr,
            @NonNull TextView productName, @NonNull TextView rankAvg) {
        this.rootView = rootView;
        this.distance = distance;
        this.giftImg = giftImg;
        this.placeId = placeId;
        this.placeLocationCity = placeLocationCity;
        this.placeRvItemHr = placeRvItemHr;
        this.productName = productName;
        this.rankAvg = rankAvg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemNearbyPlaceHrBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no layout params are derived from a container and the row stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemNearbyPlaceHrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only for layout params; bind must receive the row root,
        // which attachToRoot false guarantees.
        View root = inflater.inflate(R.layout.rv_item_nearby_place_hr, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemNearbyPlaceHrBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required child view is missing.
        int id;
        missingId: {
            // Order matters for the error. With distance and gift_img present but placeId missing,
            // id equals R.id.placeId when the break runs, so the message names placeId.
            id = R.id.distance;
            TextView distance = ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.gift_img;
            ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
            if (giftImg == null) {
                break missingId;
            }

            id = R.id.placeId;
            TextView placeId = ViewBindings.findChildViewById(rootView, id);
            if (placeId == null) {
                break missingId;
            }

            id = R.id.place_location_city;
            TextView placeLocationCity = ViewBindings.findChildViewById(rootView, id);
            if (placeLocationCity == null) {
                break missingId;
            }

            // Reached only after the first four lookups pass. A root of another type then throws
            // ClassCastException rather than the missing-view error.
            LinearLayout placeRvItemHr = (LinearLayout) rootView;

            id = R.id.product_name;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.rank_avg;
            TextView rankAvg = ViewBindings.findChildViewById(rootView, id);
            if (rankAvg == null) {
                break missingId;
            }

            // Arguments are positional and most share the TextView type, so they must follow the
            // constructor's order. rootView and placeRvItemHr receive the same view.
            return new RvItemNearbyPlaceHrBinding((LinearLayout) rootView, distance, giftImg,
                    placeId, placeLocationCity, placeRvItemHr, productName, rankAvg);
        }
        // Builds the message from the failing id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
