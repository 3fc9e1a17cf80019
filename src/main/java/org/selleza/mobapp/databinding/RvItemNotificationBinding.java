/*
 * Binds the rv_item_notification row, a RelativeLayout root with thirteen required descendants:
 * four TextViews, three ImageViews, three MaterialButtons, two LinearLayouts and one nested
 * RelativeLayout. inflate loads the layout and passes its root to bind. bind resolves every child
 * in a fixed order and builds the binding through the private constructor. The first missing id
 * ends the lookups and raises NullPointerException with that id's resource name. The root appears
 * both as getRoot() and as notifItem, so a caller holds fourteen distinct views through fifteen
 * references.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.selleza.mobapp.R;

public final class RvItemNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ago;

    /**
     * A required TextView bound to R.id.empty; bind fails if the layout lacks it, like any other
     * child.
     */
    @NonNull
    public final TextView empty;

    @NonNull
    public final MaterialButton gotoChat;

    @NonNull
    public final MaterialButton gotoRequest;

    @NonNull
    public final ImageView likedMedia;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView msgTypeIc;

    @NonNull
    public final LinearLayout notifAction;

    /**
     * Same object as rootView; bind casts the root instead of searching for it.
     */
    @NonNull
    public final RelativeLayout notifItem;

    /**
     * A nested RelativeLayout found by id, distinct from the root.
     */
    @NonNull
    public final RelativeLayout senderContain;

    @NonNull
    public final TextView userName;

    @NonNull
    public final LinearLayout userNameContain;

    @NonNull
    public final ImageView userPhoto;

    @NonNull
    public final MaterialButton viewReply;

    private RvItemNotificationBinding(@NonNull RelativeLayout rootView, @NonNull TextView ago,
            @NonNull TextView empty, @NonNull MaterialButton gotoChat,
            @NonNull MaterialButton gotoRequest, @NonNull ImageView likedMedia,
            @NonNull TextView messageText, @NonNull ImageView msgTypeIc,
            @NonNull LinearLayout notifAction, @NonNull RelativeLayout notifItem,
            @NonNull RelativeLayout senderContain, @NonNull TextView userName,
            @NonNull LinearLayout userNameContain, @NonNull ImageView userPhoto,
            @NonNull MaterialButton viewReply) {
        // Parameters are matched purely by position and many share a type, such as four TextViews
        // and three MaterialButtons. A swapped pair in the call from bind would still compile and
        // bind the wrong views.
        this.rootView = rootView;
        this.ago = ago;
        this.empty = empty;
        this.gotoChat = gotoChat;
        this.gotoRequest = gotoRequest;
        this.likedMedia = likedMedia;
        this.messageText = messageText;
        this.msgTypeIc = msgTypeIc;
        this.notifAction = notifAction;
        this.notifItem = notifItem;
        this.senderContain = senderContain;
        this.userName = userName;
        this.userNameContain = userNameContain;
        this.userPhoto = userPhoto;
        this.viewReply = viewReply;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so bind receives the row root; the parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.rv_item_notification, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemNotificationBinding bind(@NonNull View rootView) {
        // Breaks out to the error below as soon as a required child view is missing.
        int id;
        missingId: {
            // The order of lookups decides which id the error reports. With every child present
            // except gotoRequest and viewReply, the break happens at gotoRequest, so viewReply is
            // never checked and only gotoRequest is named.
            id = R.id.ago;
            TextView ago = ViewBindings.findChildViewById(rootView, id);
            if (ago == null) {
                break missingId;
            }

            id = R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.gotoChat;
            // findChildViewById is generic, so this assignment casts to MaterialButton; a view of
            // another type under this id throws ClassCastException instead of the missing-view
            // error.
            MaterialButton gotoChat = ViewBindings.findChildViewById(rootView, id);
            if (gotoChat == null) {
                break missingId;
            }

            id = R.id.gotoRequest;
            MaterialButton gotoRequest = ViewBindings.findChildViewById(rootView, id);
            if (gotoRequest == null) {
                break missingId;
            }

            id = R.id.likedMedia;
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

            id = R.id.notifAction;
            LinearLayout notifAction = ViewBindings.findChildViewById(rootView, id);
            if (notifAction == null) {
                break missingId;
            }

            // Reached only after the first eight lookups succeed. A root that is not a
            // RelativeLayout throws ClassCastException here.
            RelativeLayout notifItem = (RelativeLayout) rootView;

            id = R.id.senderContain;
            // Found by id among descendants, so it is a separate view from notifItem even though
            // both are RelativeLayouts.
            RelativeLayout senderContain = ViewBindings.findChildViewById(rootView, id);
            if (senderContain == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.userName_contain;
            // Cast to LinearLayout on assignment; a different view type under userName_contain
            // fails with ClassCastException.
            LinearLayout userNameContain = ViewBindings.findChildViewById(rootView, id);
            if (userNameContain == null) {
                break missingId;
            }

            id = R.id.user_photo;
            ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
            if (userPhoto == null) {
                break missingId;
            }

            id = R.id.viewReply;
            MaterialButton viewReply = ViewBindings.findChildViewById(rootView, id);
            if (viewReply == null) {
                break missingId;
            }

            // rootView and notifItem receive the same view. The remaining arguments follow the
            // constructor's parameter order exactly.
            return new RvItemNotificationBinding((RelativeLayout) rootView, ago, empty, gotoChat,
                    gotoRequest, likedMedia, messageText, msgTypeIc, notifAction, notifItem,
                    senderContain, userName, userNameContain, userPhoto, viewReply);
        }
        // id still holds the lookup that failed, and its full resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
