/* Stand-in for the outside top bar library docomodigital.topbar (not published): TopBarView, the
 * bar of buttons on top of the game and video screens. For now only XML inflation; the members
 * the games call are added with the games. */
package docomodigital.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TopBarView extends FrameLayout {

    public TopBarView(Context context) {
        super(context);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
