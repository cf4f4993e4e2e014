/* Stand-in for the top bar library docomodigital.topbar (not published): the listener that gets
 * each custom item (e.g. "save") with its icon, so that it can handle the icon's touches itself. */
package docomodigital.topbar;

import android.widget.ImageView;

public interface MenuCustomInterface {
    void onCustomMenuItemSelected(String name, ImageView icon);
}
