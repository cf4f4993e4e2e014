/* Stand-in for the touch listener of the top-bar widget library (docomodigital.topbar, not
 * published): a release inside the view calls onTouchUp. */
package docomodigital.topbar.listener;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class FeedbackTouchListener implements View.OnTouchListener {
    public enum Sound { ON, OFF }

    public FeedbackTouchListener() {
    }

    public FeedbackTouchListener(View view) {
    }

    public FeedbackTouchListener(View view, Sound sound) {
    }

    protected void onTouchUp(View v) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && new Rect(0, 0, v.getWidth(), v.getHeight()).contains((int) event.getX(), (int) event.getY())) {
            onTouchUp(v);
        }
        return true;
    }
}
