/*
 * Subclasses the widget library's feedback touch listener and also implements its Callback
 * interface, sending each callback into app code. Feedback views go onto the hosting activity's
 * stack, touches go to the tracker, and sounds play through the shared audio singleton. The
 * constructors only forward their arguments to the superclass.
 */
package com.mileren.kim.app.touch_listener;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.mileren.kim.app.Activity.BaseActionBarActivity;
import com.mileren.kim.app.apptracking.TrackerEvents;
import com.mileren.kim.app.audio.KimAudio;

public class FeedbackTouchListener extends com.docomodigital.widget.FeedbackTouchListener implements com.docomodigital.widget.FeedbackTouchListener.Callback {

    public FeedbackTouchListener() {
    }

    public FeedbackTouchListener(@NonNull View view) {
        super(view);
    }

    public FeedbackTouchListener(@NonNull View view, Sound sound) {
        super(view, sound);
    }

    public FeedbackTouchListener(@NonNull View view, Sound sound, Anim anim) {
        super(view, sound, anim);
    }

    public FeedbackTouchListener(@NonNull View view, Sound sound, Anim anim, Slop slop) {
        super(view, sound, anim, slop);
    }

    /**
     * Left empty, so a focus change on the view triggers no feedback from this class.
     */
    @Override
    protected void OnFocusChangeListener(View v, boolean hasFocus) {

    }

    @Override
    public void addFeedbackViewToStack(View view, boolean addToEndOfList) {
        // The call is dropped when the view's context is not that activity type, for example a
        // context wrapper around it.
        if (view.getContext() instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) view.getContext()).addFeedbackViewToStack(view, addToEndOfList);
        }
    }

    @Override
    public void trackTouch(View view, String tag, float x, float y) {
        // The touch coordinates are not passed on; only the view and tag are tracked.
        TrackerEvents.trackTouch(view, tag);
    }

    @Override
    public void playSound(Context context) {
        // Every view plays the same stretch sound.
        KimAudio.INSTANCE.playStretch(context);
    }
}
