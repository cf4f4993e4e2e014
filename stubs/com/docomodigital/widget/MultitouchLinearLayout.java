/* Stand-in for the outside widget library com.docomodigital.widget (not published):
 * MultitouchLinearLayout, the LinearLayout of the piano screen (activity_piano). The app only
 * inflates it from XML. */
package com.docomodigital.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MultitouchLinearLayout extends LinearLayout {

    public MultitouchLinearLayout(Context context) {
        super(context);
    }

    public MultitouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultitouchLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
