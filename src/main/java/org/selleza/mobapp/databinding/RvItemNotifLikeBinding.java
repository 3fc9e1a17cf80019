/*
 * Binds the rv_item_notif_like row. It checks the same ids as RvItemNotifBinding plus likedMedia,
 * which is looked up second, all under a RelativeLayout root. inflate loads the layout and hands
 * its root to bind, which builds the binding through the private constructor after every required
 * child is found. Otherwise bind throws NullPointerException naming the first missing id.
 * notifItem and getRoot() return the same view.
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

public final class RvItemNotifLikeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ago;

    @NonNull
    public final ImageView likedMedia;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView msgTypeIc;

    /**
     * Same object as rootView; taken by casting the root.
     */
    @NonNull
    public final RelativeLayout notifItem;

    /**
     * A nested RelativeLayout located by id, distinct from the root.
     */
    @NonNull
    public final RelativeLayout senderContain;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView userPhoto;

    private RvItemNotifLikeBinding(@NonNull RelativeLayout rootView, @NonNull TextView ago,
            @NonNull ImageView likedMedia, @NonNull TextView messageText,
            @NonNull ImageView msgTypeIc, @NonNull RelativeLayout notifItem,
            @NonNull RelativeLayout senderContain, @NonNull TextView userName,
            @NonNull ImageView userPhoto) {
        this.rootView = rootView;
        this.ago = ago;
        this.likedMedia = likedMedia;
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
    public static RvItemNotifLikeBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent shortcut: no container layout params, no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemNotifLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. attachToRoot false keeps the returned view
        // the row root that bind needs.
        View root = inflater.inflate(R.layout.rv_item_notif_like, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemNotifLikeBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required child view is missing.
        int id;
        missingId: {
            // Lookups run in a fixed order. For example, if ago exists but likedMedia does not, id
            // equals R.id.likedMedia at the break and that resource is named.
            id = R.id.ago;
            TextView ago = ViewBindings.findChildViewById(rootView, id);
            if (ago == null) {
                break missingId;
            }

            id = R.id.likedMedia;
            // A layout without likedMedia, such as one matching RvItemNotifBinding's ids, cannot
            // be bound here and fails at this check.
            ImageView likedMedia = ViewBindings.findChildViewById(rootView, id);
            if (likedMedia == null) {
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

            // Reached only after the first four lookups succeed. A non-RelativeLayout root then
            // throws ClassCastException.
            RelativeLayout notifItem = (RelativeLayout) rootView;

            id = R.id.senderContain;
            // The generic result is cast to RelativeLayout on assignment, so a view of another
            // type under this id throws ClassCastException.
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

            // Arguments are positional and several share a type, so they must stay in the
            // constructor's order. rootView and notifItem receive the same view.
            return new RvItemNotifLikeBinding((RelativeLayout) rootView, ago, likedMedia,
                    messageText, msgTypeIc, notifItem, senderContain, userName, userPhoto);
        }
        // Resolves the failing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
