/* Stand-in for the outside widget library com.docomodigital.widget (not published):
 * MultitouchRelativeLayout, the RelativeLayout that roots the floor fragments' layouts. The app
 * only inflates it from XML. */
package com.docomodigital.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MultitouchRelativeLayout extends RelativeLayout {

    public MultitouchRelativeLayout(Context context) {
        super(context);
    }

    public MultitouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultitouchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
