/*
 * Binds the rv_item_area_search_result layout, a LinearLayout item holding an area name and an
 * icon, to typed fields. inflate builds the view tree and passes it to bind, which casts the root
 * and looks up the two children by id. A missing child raises a NullPointerException naming its
 * resource. The root is also exposed as areaItem.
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

public final class RvItemAreaSearchResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root, not a separate child.
     */
    @NonNull
    public final LinearLayout areaItem;

    @NonNull
    public final TextView areaName;

    @NonNull
    public final ImageView recordIcon;

    /**
     * Private, so instances come only from bind after both children have been found.
     */
    private RvItemAreaSearchResultBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout areaItem, @NonNull TextView areaName,
                                          @NonNull ImageView recordIcon) {
        this.rootView = rootView;
        this.areaItem = areaItem;
        this.areaName = areaName;
        this.recordIcon = recordIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemAreaSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemAreaSearchResultBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is the item root that bind casts; the
        // manual attach follows.
        View root = inflater.inflate(R.layout.rv_item_area_search_result, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemAreaSearchResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The root is cast first, before any id is stored, so a root that is not a
            // LinearLayout throws ClassCastException before any search. Every break below comes
            // after id is assigned, which is what lets the exception code read it.
            LinearLayout areaItem = (LinearLayout) rootView;

            id = R.id.areaName;
            TextView areaName = ViewBindings.findChildViewById(rootView, id);
            if (areaName == null) {
                break missingId;
            }

            id = R.id.record_icon;
            ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
            if (recordIcon == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as areaItem.
            return new RvItemAreaSearchResultBinding((LinearLayout) rootView, areaItem, areaName,
                    recordIcon);
        }
        // getResourceName turns the numeric id of the missing child into its readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
