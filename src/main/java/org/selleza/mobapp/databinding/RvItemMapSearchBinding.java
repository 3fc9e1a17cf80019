/*
 * Binds the rv_item_map_search row. inflate loads the layout and passes its root to bind, which
 * requires an imgLoc ImageView and a rowData TextView under a RelativeLayout root. If either is
 * absent, bind throws NullPointerException naming the first absent id. layLocations and getRoot()
 * return the same RelativeLayout.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemMapSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgLoc;

    /**
     * Refers to the root view itself, not to a separate child.
     */
    @NonNull
    public final RelativeLayout layLocations;

    @NonNull
    public final TextView rowData;

    private RvItemMapSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLoc,
            @NonNull RelativeLayout layLocations, @NonNull TextView rowData) {
        this.rootView = rootView;
        this.imgLoc = imgLoc;
        this.layLocations = layLocations;
        this.rowData = rowData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the row itself; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.rv_item_map_search, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemMapSearchBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required child view is missing.
        int id;
        missingId: {
            id = R.id.imgLoc;
            ImageView imgLoc = ViewBindings.findChildViewById(rootView, id);
            if (imgLoc == null) {
                break missingId;
            }

            // The cast sits between the two lookups. When imgLoc is found, a root that is not a
            // RelativeLayout fails here with ClassCastException before rowData is checked.
            RelativeLayout layLocations = (RelativeLayout) rootView;

            id = R.id.rowData;
            TextView rowData = ViewBindings.findChildViewById(rootView, id);
            if (rowData == null) {
                break missingId;
            }

            return new RvItemMapSearchBinding((RelativeLayout) rootView, imgLoc, layLocations,
                    rowData);
        }
        // id still holds the last id tried: imgLoc if the first lookup failed, rowData if the
        // second did.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
