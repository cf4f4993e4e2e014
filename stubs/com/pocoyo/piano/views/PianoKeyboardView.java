/* Stand-in for the outside piano game library com.pocoyo.piano (not published):
 * PianoKeyboardView, the keyboard of the piano screen (activity_piano). The app only inflates it
 * from XML. */
package com.pocoyo.piano.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PianoKeyboardView extends View {

    public PianoKeyboardView(Context context) {
        super(context);
    }

    public PianoKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PianoKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
