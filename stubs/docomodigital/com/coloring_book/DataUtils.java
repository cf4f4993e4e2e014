/* Stand-in for the coloring book library docomodigital.com.coloring_book (not published): loads
 * the pages, PNGs in the assets folder coloring/pages, each replaced by the child's coloured copy
 * (<name>.png in the child's folder) once there is one; the library's own pictures are PNGs in
 * coloring/. */
package docomodigital.com.coloring_book;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import docomodigital.com.coloring_book.model.Image;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class DataUtils {
    static final String PAGES = "coloring/pages";

    /** Name part of the seasonal pages: "_christmas" 1 Dec - 6 Jan, "_halloween" 15 Oct - 2 Nov, else null. */
    public static String prefixForPeriod = prefixFor(Calendar.getInstance());

    private static String prefixFor(Calendar now) {
        int month = now.get(Calendar.MONTH), day = now.get(Calendar.DAY_OF_MONTH);
        if (month == Calendar.DECEMBER || (month == Calendar.JANUARY && day <= 6)) return "_christmas";
        if ((month == Calendar.OCTOBER && day >= 15) || (month == Calendar.NOVEMBER && day <= 2)) return "_halloween";
        return null;
    }

    public static ArrayList<Image> takeAllDrawableFromAssetsOrDataStorage(Context context, File dir) {
        ArrayList<Image> images = new ArrayList<>();
        try {
            String[] files = context.getAssets().list(PAGES);
            Arrays.sort(files);
            for (String file : files) {
                if (file.endsWith(".png")) images.add(getSingleImage(context, file.substring(0, file.length() - 4), dir));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return images;
    }

    public static Image getSingleImage(Context context, String name, File dir) {
        File coloured = new File(dir, name + ".png");
        if (coloured.exists()) return new Image(name, Drawable.createFromPath(coloured.getPath()));
        return fromAssets(context, PAGES + "/" + name + ".png", name);
    }

    public static Image getSingleImagFromAssets(Context context, String name) {
        return fromAssets(context, "coloring/" + name + ".png", name);
    }

    private static Image fromAssets(Context context, String path, String name) {
        try (InputStream in = context.getAssets().open(path)) {
            return new Image(name, new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in)));
        } catch (IOException e) {
            return new Image(name, null);
        }
    }
}
