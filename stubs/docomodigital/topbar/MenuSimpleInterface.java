/* Stand-in for the top bar library docomodigital.topbar (not published): the listener of the bar's
 * own items ("close", "back"). */
package docomodigital.topbar;

public interface MenuSimpleInterface {
    boolean onMenuItemSelected(String name, TopBarView view);
}
