/*
 * View binding for the activity_coachmark_catalog layout, whose root is a FrameLayout. inflate
 * builds the view tree and passes its root to bind. bind checks that both required children exist
 * and returns typed references to them. The coachmark field points at the root itself rather than
 * at a child.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;

public final class ActivityCoachmarkCatalogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout coachmarkLayoutCatalog;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView;

    private ActivityCoachmarkCatalogBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout coachmarkLayoutCatalog, @NonNull ImageView imageView2,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.coachmarkLayoutCatalog = coachmarkLayoutCatalog;
        this.imageView2 = imageView2;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoachmarkCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is given to the inflater only so it can build layout params for the root.
     * The view is attached only when attachToParent is true, and that case needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityCoachmarkCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_coachmark_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoachmarkCatalogBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so a break out of the labeled block reports
        // exactly the child that was not found.
        int id;
        missingId: {
            // No lookup is needed here: the root is this view, so coachmarkLayoutCatalog and
            // getRoot return the same object. A root that is not a FrameLayout fails this cast
            // with ClassCastException.
            FrameLayout coachmarkLayoutCatalog = (FrameLayout) rootView;

            // Lookups run in order, and the first one that fails stops the rest. If imageView2 is
            // missing, textView is never checked.
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ActivityCoachmarkCatalogBinding((FrameLayout) rootView,
                    coachmarkLayoutCatalog, imageView2, textView);
        }
        // The message uses the full resource name of the missing ID, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
