/* Stand-in for the coloring book library docomodigital.com.coloring_book (not published): one
 * page, by name, with its picture. */
package docomodigital.com.coloring_book.model;

import android.graphics.drawable.Drawable;

public class Image {
    private final String name;
    private final Drawable drawable;

    public Image(String name, Drawable drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
