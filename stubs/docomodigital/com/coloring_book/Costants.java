/* Stand-in for the coloring book library docomodigital.com.coloring_book (not published): its
 * global flag. In save mode a tap on a page saves it instead of opening it. */
package docomodigital.com.coloring_book;

public class Costants {
    public static boolean saveMode = false;
}
