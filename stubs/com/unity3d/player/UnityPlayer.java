/* Stand-in for the Unity engine's player (com.unity3d.player, not published): a plain view in
 * place of the rendered Unity world. There is no engine behind it, so the lifecycle forwards have
 * nothing to run; the taps of the world reach the app through UnityHelper. */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF81D4FA);
    }

    public View getView() {
        return this;
    }

    public void quit() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void lowMemory() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    /** A touch the activity did not handle goes to the world's view. */
    public boolean injectEvent(MotionEvent event) {
        return onTouchEvent(event);
    }
}
