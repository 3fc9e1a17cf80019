/*
 * Binds the rv_item_img_thumb row layout. inflate loads it, and bind finds the img_thumb image and
 * the img_thumb_id text among the root's descendants and stores them with the root in final
 * fields. The root ConstraintLayout is exposed twice, through getRoot() and through thumbRvItem.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class RvItemImgThumbBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgThumb;

    @NonNull
    public final TextView imgThumbId;

    /**
     * Same object as rootView; bind casts the root instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout thumbRvItem;

    private RvItemImgThumbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgThumb,
            @NonNull TextView imgThumbId, @NonNull ConstraintLayout thumbRvItem) {
        this.rootView = rootView;
        this.imgThumb = imgThumb;
        this.imgThumbId = imgThumbId;
        this.thumbRvItem = thumbRvItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemImgThumbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemImgThumbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given. Attaching is left to the check below,
        // so bind gets the row's root and not the parent.
        View root = inflater.inflate(R.layout.rv_item_img_thumb, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemImgThumbBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required child view is missing.
        int id;
        missingId: {
            // Lookups run in this order, so if both children are missing the error names
            // img_thumb, the first one checked.
            id = R.id.img_thumb;
            ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
            if (imgThumb == null) {
                break missingId;
            }

            id = R.id.img_thumb_id;
            TextView imgThumbId = ViewBindings.findChildViewById(rootView, id);
            if (imgThumbId == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; a root of another type throws
            // ClassCastException, not the missing-view error.
            ConstraintLayout thumbRvItem = (ConstraintLayout) rootView;

            return new RvItemImgThumbBinding((ConstraintLayout) rootView, imgThumb, imgThumbId,
                    thumbRvItem);
        }
        // id still holds the lookup that failed, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
