/* Stand-in for the outside widget library com.docomodigital.widget (not published): FloorView, the
 * horizontally scrolling list of a house floor. Only what the app calls is here (FloorFragment.kt
 * and the floor bindings): XML inflation, getLayoutManager() typed as FloorLayoutManager, and
 * FloorLayoutManager.findViewByPosition (inherited). */
package com.docomodigital.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FloorView extends RecyclerView {

    public FloorView(@NonNull Context context) {
        super(context);
        setLayoutManager(new FloorLayoutManager(context));
    }

    public FloorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new FloorLayoutManager(context));
    }

    public FloorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new FloorLayoutManager(context));
    }

    @Nullable
    @Override
    public FloorLayoutManager getLayoutManager() {
        return (FloorLayoutManager) super.getLayoutManager();
    }

    /** The horizontal layout manager every FloorView lays its items out with. */
    public static class FloorLayoutManager extends LinearLayoutManager {

        public FloorLayoutManager(Context context) {
            super(context, RecyclerView.HORIZONTAL, false);
        }
    }
}
