/*
 * Provides typed fields for the rv_item_active_tour_hr layout: a LinearLayout root with fourteen
 * children, among them a nested RecyclerView, a MaterialCardView and a plain View. inflate builds
 * the tree and passes it to bind, which searches for each child by id in a fixed order and
 * constructs the binding only once all are found. The first id not found stops bind and is named
 * in a NullPointerException. The root doubles as tourCard, so both getRoot and tourCard refer to
 * the same LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.selleza.mobapp.R;

public final class RvItemActiveTourHrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView departureCity;

    /**
     * Held as a plain View, so the lookup accepts any view type that carries this id.
     */
    @NonNull
    public final View dot;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final ImageView star;

    @NonNull
    public final TextView startDate;

    @NonNull
    public final LinearLayout startLoc;

    @NonNull
    public final TextView title;

    /**
     * A nested list inside the item; this binding only holds the reference, and setting its
     * adapter and layout manager is up to the caller.
     */
    @NonNull
    public final RecyclerView tourAttractionsRv;

    /**
     * Same object as the root returned by getRoot.
     */
    @NonNull
    public final LinearLayout tourCard;

    @NonNull
    public final TextView tourDate;

    @NonNull
    public final TextView tourId;

    @NonNull
    public final ImageView tourMedia;

    @NonNull
    public final TextView tourRank;

    @NonNull
    public final MaterialCardView tourRankSection;

    @NonNull
    public final TextView tourType;

    /**
     * Private so bind is the only source of instances; the sixteen arguments must stay in the same
     * order as the call at the end of bind, since adjacent ones share types and a swap would still
     * compile.
     */
    private RvItemActiveTourHrBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView departureCity, @NonNull View dot,
                                      @NonNull LinearLayout secondRow, @NonNull ImageView star,
                                      @NonNull TextView startDate, @NonNull LinearLayout startLoc,
                                      @NonNull TextView title, @NonNull RecyclerView tourAttractionsRv,
                                      @NonNull LinearLayout tourCard, @NonNull TextView tourDate,
                                      @NonNull TextView tourId, @NonNull ImageView tourMedia,
                                      @NonNull TextView tourRank,
                                      @NonNull MaterialCardView tourRankSection,
                                      @NonNull TextView tourType) {
        this.rootView = rootView;
        this.departureCity = departureCity;
        this.dot = dot;
        this.secondRow = secondRow;
        this.star = star;
        this.startDate = startDate;
        this.startLoc = startLoc;
        this.title = title;
        this.tourAttractionsRv = tourAttractionsRv;
        this.tourCard = tourCard;
        this.tourDate = tourDate;
        this.tourId = tourId;
        this.tourMedia = tourMedia;
        this.tourRank = tourRank;
        this.tourRankSection = tourRankSection;
        this.tourType = tourType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemActiveTourHrBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root has no parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemActiveTourHrBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the inflater return the item root itself, which bind
        // expects; the attach, if asked for, happens below.
        View root = inflater.inflate(R.layout.rv_item_active_tour_hr, parent, false);
        // A null parent here with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemActiveTourHrBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step first stores its id, then searches; on a null result the break skips the
        // return, and id names the missing child in the exception below.
        missingId: {
            id = R.id.departureCity;
            TextView departureCity = ViewBindings.findChildViewById(rootView, id);
            if (departureCity == null) {
                break missingId;
            }

            id = R.id.dot;
            // The lookup result goes into a View variable, so no cast can fail for this child
            // whatever its type.
            View dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.secondRow;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.star;
            ImageView star = ViewBindings.findChildViewById(rootView, id);
            if (star == null) {
                break missingId;
            }

            id = R.id.startDate;
            TextView startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            id = R.id.start_loc;
            LinearLayout startLoc = ViewBindings.findChildViewById(rootView, id);
            if (startLoc == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tourAttractionsRv;
            RecyclerView tourAttractionsRv = ViewBindings.findChildViewById(rootView, id);
            if (tourAttractionsRv == null) {
                break missingId;
            }

            // tourCard is the root and needs no search; id still holds R.id.tourAttractionsRv
            // here, but the next step overwrites it before any later break, so the reported id
            // stays correct.
            LinearLayout tourCard = (LinearLayout) rootView;

            id = R.id.tourDate;
            TextView tourDate = ViewBindings.findChildViewById(rootView, id);
            if (tourDate == null) {
                break missingId;
            }

            id = R.id.tourId;
            TextView tourId = ViewBindings.findChildViewById(rootView, id);
            if (tourId == null) {
                break missingId;
            }

            id = R.id.tour_media;
            ImageView tourMedia = ViewBindings.findChildViewById(rootView, id);
            if (tourMedia == null) {
                break missingId;
            }

            id = R.id.tourRank;
            TextView tourRank = ViewBindings.findChildViewById(rootView, id);
            if (tourRank == null) {
                break missingId;
            }

            id = R.id.tourRank_section;
            // A view with this id that is not a MaterialCardView throws ClassCastException rather
            // than the missing-view exception.
            MaterialCardView tourRankSection = ViewBindings.findChildViewById(rootView, id);
            if (tourRankSection == null) {
                break missingId;
            }

            id = R.id.tourType;
            TextView tourType = ViewBindings.findChildViewById(rootView, id);
            if (tourType == null) {
                break missingId;
            }

            // The root is cast twice, once here and once for tourCard; both casts throw
            // ClassCastException if it is not a LinearLayout.
            return new RvItemActiveTourHrBinding((LinearLayout) rootView, departureCity, dot,
                    secondRow, star, startDate, startLoc, title, tourAttractionsRv, tourCard,
                    tourDate, tourId, tourMedia, tourRank, tourRankSection, tourType);
        }
        // getResourceName gives the package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
