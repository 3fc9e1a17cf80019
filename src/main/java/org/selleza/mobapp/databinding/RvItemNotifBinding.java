/*
 * Binds the rv_item_notif row, a RelativeLayout root with six required descendants, one of which
 * is a nested RelativeLayout. inflate loads the layout and passes the root to bind. bind resolves
 * each child in a fixed order and builds a binding whose final fields keep those references.
 * notifItem and getRoot() return the same root view.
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

public final class RvItemNotifBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ago;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView msgTypeIc;

    /**
     * The root itself; bind casts rather than looks it up.
     */
    @NonNull
    public final RelativeLayout notifItem;

    /**
     * A separate RelativeLayout found by id inside the root, unlike notifItem.
     */
    @NonNull
    public final RelativeLayout senderContain;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView userPhoto;

    private RvItemNotifBinding(@NonNull RelativeLayout rootView, @NonNull TextView ago,
            @NonNull TextView messageText, @NonNull ImageView msgTypeIc,
            @NonNull RelativeLayout notifItem, @NonNull RelativeLayout senderContain,
            @NonNull TextView userName, @NonNull ImageView userPhoto) {
        this.rootView = rootView;
        this.ago = ago;
        this.messageText = messageText;
        this.msgTypeIc = msgTypeIc;
        this.notifItem = notifItem;
        this.senderContain = senderContain;
        this.userName = userName;
        this.userPhoto = userPhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemNotifBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemNotifBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the root passed to bind is the row; attaching happens
        // only through the branch below.
        View root = inflater.inflate(R.layout.rv_item_notif, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemNotifBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required child view is missing.
        int id;
        missingId: {
            // If only user_photo is absent, the five earlier lookups succeed and the message names
            // user_photo, the last one checked.
            id = R.id.ago;
            TextView ago = ViewBindings.findChildViewById(rootView, id);
            if (ago == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.msg_type_ic;
            ImageView msgTypeIc = ViewBindings.findChildViewById(rootView, id);
            if (msgTypeIc == null) {
                break missingId;
            }

            // A non-RelativeLayout root throws ClassCastException here, but only once ago,
            // message_text and msg_type_ic have been found.
            RelativeLayout notifItem = (RelativeLayout) rootView;

            id = R.id.senderContain;
            // findChildViewById is generic, so the result is cast to RelativeLayout on assignment;
            // a view of another type under this id throws ClassCastException instead of the
            // missing-view error.
            RelativeLayout senderContain = ViewBindings.findChildViewById(rootView, id);
            if (senderContain == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_photo;
            ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
            if (userPhoto == null) {
                break missingId;
            }

            return new RvItemNotifBinding((RelativeLayout) rootView, ago, messageText, msgTypeIc,
                    notifItem, senderContain, userName, userPhoto);
        }
        // id holds the lookup that broke out, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
