/* Stand-in for the common helpers of the widget libraries (kim.docomodigital.com.common, not
 * published): images from the app's assets. */
package kim.docomodigital.com.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class DataUtils {

    /** The asset at that path as a drawable, or null when there is none. */
    public static Drawable getSingleImageFromAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return Drawable.createFromStream(in, path);
        } catch (IOException e) {
            return null;
        }
    }
}
