/*
 * Holds typed references to the views of the leader_terms_txt_ly layout, so callers reach its two
 * text views without searching by id. Both inflate overloads build the view tree and pass it to
 * bind, which finds each child by id and wraps them with the root in a new instance. If a child is
 * absent, bind throws a NullPointerException naming the first id not found. The root ScrollView is
 * exposed both through getRoot and as termsLy.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.selleza.mobapp.R;

public final class LeaderTermsTxtLyBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView termsDate;

    @NonNull
    public final TextView termsLeaderInfo;

    @NonNull
    public final ScrollView termsLy;

    /**
     * Private, so bind is the only way an instance is made, and each field is set once from views
     * it has already checked.
     */
    private LeaderTermsTxtLyBinding(@NonNull ScrollView rootView, @NonNull TextView termsDate,
                                    @NonNull TextView termsLeaderInfo, @NonNull ScrollView termsLy) {
        this.rootView = rootView;
        this.termsDate = termsDate;
        this.termsLeaderInfo = termsLeaderInfo;
        this.termsLy = termsLy;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaderTermsTxtLyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeaderTermsTxtLyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and the attach is done by hand below; parent, when
        // given, still supplies the layout parameters for the new root.
        View root = inflater.inflate(R.layout.leader_terms_txt_ly, parent, false);
        // Callers passing true must also pass a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaderTermsTxtLyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id before searching, so a break out of this block leaves id holding
        // the first missing view, which is the one named in the exception.
        missingId: {
            id = R.id.terms_date;
            TextView termsDate = ViewBindings.findChildViewById(rootView, id);
            if (termsDate == null) {
                break missingId;
            }

            id = R.id.terms_leader_info;
            TextView termsLeaderInfo = ViewBindings.findChildViewById(rootView, id);
            if (termsLeaderInfo == null) {
                break missingId;
            }

            // No lookup is needed because termsLy is the root itself; the cast throws
            // ClassCastException if rootView is not a ScrollView.
            ScrollView termsLy = (ScrollView) rootView;

            return new LeaderTermsTxtLyBinding((ScrollView) rootView, termsDate, termsLeaderInfo,
                    termsLy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
