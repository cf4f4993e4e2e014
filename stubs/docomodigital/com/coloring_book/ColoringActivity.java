/* Stand-in for the coloring book library docomodigital.com.coloring_book (not published): the
 * screen where a page is coloured. A touch on the page paints a dot of the chosen colour; "Done"
 * stores the page as <name>.png in the child's folder (extra "dir") and returns "position" and
 * "name". */
package docomodigital.com.coloring_book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ColoringActivity extends Activity {
    private static final int[] COLOURS = {Color.RED, Color.YELLOW, Color.BLUE};
    private final Paint paint = new Paint();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String name = in.getStringExtra("name");
        File dir = new File(in.getStringExtra("dir"));
        BitmapDrawable page = (BitmapDrawable) DataUtils.getSingleImage(this, name, dir).getDrawable();
        Bitmap bitmap = page.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        paint.setColor(COLOURS[0]);

        ImageView picture = new ImageView(this);
        picture.setScaleType(ImageView.ScaleType.FIT_XY);
        picture.setImageBitmap(bitmap);
        picture.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_MOVE) {
                float x = e.getX() * bitmap.getWidth() / Math.max(1, v.getWidth());
                float y = e.getY() * bitmap.getHeight() / Math.max(1, v.getHeight());
                new Canvas(bitmap).drawCircle(x, y, bitmap.getWidth() / 10f, paint);
                v.invalidate();
            }
            return true;
        });
        LinearLayout bar = new LinearLayout(this);
        for (int colour : COLOURS) {
            View swatch = new View(this);
            swatch.setBackgroundColor(colour);
            swatch.setOnClickListener(v -> paint.setColor(colour));
            bar.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                setResult(RESULT_OK, new Intent().putExtra("position", in.getIntExtra("position", 0)).putExtra("name", name));
            } catch (IOException e) {
                e.printStackTrace();
            }
            finish();
        });
        bar.addView(done);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
