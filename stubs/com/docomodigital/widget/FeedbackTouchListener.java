/* Stand-in for the touch-feedback listener of the house widget library (com.docomodigital.widget,
 * not published): a press shrinks the view a little, and a release inside it restores the view,
 * plays the sound, tracks the touch and calls onTouchUp. */
package com.docomodigital.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class FeedbackTouchListener implements View.OnTouchListener {
    public enum Sound { ON, OFF }

    public enum Anim { ON, OFF }

    public enum Slop { ON, OFF }

    /** What the app hands in: the focus stack, tracking and the feedback sound. */
    public interface Callback {
        void addFeedbackViewToStack(View view, boolean addToEndOfList);

        void trackTouch(View view, String tag, float x, float y);

        void playSound(Context context);
    }

    private final Sound sound;
    private final Anim anim;
    private final Slop slop;

    public FeedbackTouchListener() {
        this(null, Sound.ON, Anim.ON, Slop.ON);
    }

    public FeedbackTouchListener(View view) {
        this(view, Sound.ON, Anim.ON, Slop.ON);
    }

    public FeedbackTouchListener(View view, Sound sound) {
        this(view, sound, Anim.ON, Slop.ON);
    }

    public FeedbackTouchListener(View view, Sound sound, Anim anim) {
        this(view, sound, anim, Slop.ON);
    }

    public FeedbackTouchListener(View view, Sound sound, Anim anim, Slop slop) {
        this.sound = sound;
        this.anim = anim;
        this.slop = slop;
        if (view != null) {
            view.setOnFocusChangeListener(this::OnFocusChangeListener);
            if (this instanceof Callback) ((Callback) this).addFeedbackViewToStack(view, true);
        }
    }

    protected void OnFocusChangeListener(View v, boolean hasFocus) {
    }

    protected void onTouchUp(View v) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (anim == Anim.ON) v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).start();
                return true;
            case MotionEvent.ACTION_CANCEL:
                release(v);
                return true;
            case MotionEvent.ACTION_UP:
                release(v);
                if (inside(v, event)) {
                    if (this instanceof Callback) {
                        Callback callback = (Callback) this;
                        if (sound == Sound.ON) callback.playSound(v.getContext());
                        callback.trackTouch(v, v.getTag() == null ? null : v.getTag().toString(), event.getX(), event.getY());
                    }
                    onTouchUp(v);
                }
                return true;
            default:
                return true;
        }
    }

    private void release(View v) {
        if (anim == Anim.ON) v.animate().scaleX(1f).scaleY(1f).setDuration(80).start();
    }

    /** A release within the view, widened by the touch slop when Slop is ON. */
    private boolean inside(View v, MotionEvent event) {
        int margin = slop == Slop.ON ? ViewConfiguration.get(v.getContext()).getScaledTouchSlop() : 0;
        Rect bounds = new Rect(-margin, -margin, v.getWidth() + margin, v.getHeight() + margin);
        return bounds.contains((int) event.getX(), (int) event.getY());
    }
}
