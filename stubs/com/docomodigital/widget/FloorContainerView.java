/* Stand-in for the outside widget library com.docomodigital.widget (not published):
 * FloorContainerView, the ConstraintLayout that roots a floor's header, content and footer
 * layouts. The app only inflates it from XML. */
package com.docomodigital.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FloorContainerView extends ConstraintLayout {

    public FloorContainerView(@NonNull Context context) {
        super(context);
    }

    public FloorContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloorContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
