/*
 * View binding for the activity_ads layout. inflate builds the view tree and hands its root to
 * bind. bind looks up each required child by ID and wraps the root and children in an object with
 * typed fields. If any child is missing, bind throws and names the missing ID. The root is a
 * RelativeLayout.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;

public final class ActivityAdsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar nextLevelButton;

    @NonNull
    public final ImageView xButton;

    private ActivityAdsBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar nextLevelButton,
                               @NonNull ImageView xButton) {
        this.rootView = rootView;
        this.nextLevelButton = nextLevelButton;
        this.xButton = xButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view manually afterwards, so the returned
        // root is the layout's own root. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup stores its ID in id before searching, so a break leaves the
        // failing ID for the error message. For example, if next_level_button is found but xButton
        // is not, id holds R.id.xButton.
        missingId: {
            id = R.id.next_level_button;
            ProgressBar nextLevelButton = ViewBindings.findChildViewById(rootView, id);
            if (nextLevelButton == null) {
                break missingId;
            }

            id = R.id.xButton;
            ImageView xButton = ViewBindings.findChildViewById(rootView, id);
            if (xButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a RelativeLayout.
            return new ActivityAdsBinding((RelativeLayout) rootView, nextLevelButton, xButton);
        }
        // Turns the numeric ID into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
