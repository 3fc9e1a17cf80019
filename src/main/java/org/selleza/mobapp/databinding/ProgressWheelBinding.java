/*
 * Wraps the progress_wheel layout, whose root is itself a ProgressBar with no children, exposing
 * that same view both through getRoot and as progressBar. inflate builds the view and passes it to
 * bind, which only checks for null and casts, with no id searches.
 */
package org.selleza.mobapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.selleza.mobapp.R;

public final class ProgressWheelBinding implements ViewBinding {
    @NonNull
    private final ProgressBar rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * rootView and progressBar always hold the same ProgressBar, as bind passes one object for
     * both.
     */
    private ProgressWheelBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressWheelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressWheelBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_wheel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressWheelBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with the message rootView at the call
        // site, rather than a failure later when the binding is used.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is not a ProgressBar.
        ProgressBar progressBar = (ProgressBar) rootView;

        return new ProgressWheelBinding((ProgressBar) rootView, progressBar);
    }
}
