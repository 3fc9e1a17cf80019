/*
 * Gives typed access to the views of the place_rv_item layout, a CardView holding an image and
 * four text views. Callers get an instance through inflate, which builds the tree and hands it to
 * bind, or by calling bind on a tree they already have. bind looks up the five children in a fixed
 * order and stops at the first one not found, reporting its resource name in a
 * NullPointerException. The root is not searched for, only cast to CardView.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class PlaceRvItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView giftImg;

    @NonNull
    public final TextView placeId;

    @NonNull
    public final TextView placeLocationCity;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView rankAvg;

    private PlaceRvItemBinding(@NonNull CardView rootView, @NonNull ImageView giftImg,
                               @NonNull TextView placeId, @NonNull TextView placeLocationCity,
                               @NonNull TextView productName, @NonNull TextView rankAvg) {
        this.rootView = rootView;
        this.giftImg = giftImg;
        this.placeId = placeId;
        this.placeLocationCity = placeLocationCity;
        this.productName = productName;
        this.rankAvg = rankAvg;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceRvItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the check below rather than to the inflater, so the returned root
        // is always the inflated CardView and never the parent.
        View root = inflater.inflate(R.layout.place_rv_item, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceRvItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The order of lookups decides which id is reported: if gift_img is present but placeId is
        // not, id still holds R.id.placeId when the break runs.
        missingId: {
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

            // The cast throws ClassCastException if the view passed to bind is not a CardView,
            // even when every child was found.
            return new PlaceRvItemBinding((CardView) rootView, giftImg, placeId, placeLocationCity,
                    productName, rankAvg);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows which layout id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
