/* Stand-in for the outside top bar library docomodigital.topbar (not published): TopBarView, the
 * bar of buttons on top of the game and video screens. The layout lists the bar's items in
 * android:tag, comma separated: "close" and "back" are the bar's own items, any other name is a
 * custom item. Each item is an icon (a coloured dot; its name is its content description); a tap
 * reports the item to the MenuSimpleInterface listener. A listener that is also a
 * MenuCustomInterface gets each custom item with its icon once, when it is registered. */
package docomodigital.topbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class TopBarView extends FrameLayout {

    private final Map<String, ImageView> items = new LinkedHashMap<>();
    private MenuSimpleInterface listener;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Object names = getTag();
        setTag(null);
        if (names == null) return;
        LinearLayout row = new LinearLayout(context);
        addView(row);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (String name : names.toString().split(",")) {
            String item = name.trim();
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(item.equals("close") ? Color.RED : item.equals("back") ? Color.BLUE : Color.GREEN);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(dot);
            icon.setContentDescription(item);
            icon.setOnClickListener(v -> {
                if (listener != null) listener.onMenuItemSelected(item, this);
            });
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
            items.put(item, icon);
        }
    }

    public void onMenuItemSelectedListener(MenuSimpleInterface listener) {
        this.listener = listener;
        if (!(listener instanceof MenuCustomInterface)) return;
        for (Map.Entry<String, ImageView> item : items.entrySet()) {
            if (!item.getKey().equals("close") && !item.getKey().equals("back")) {
                ((MenuCustomInterface) listener).onCustomMenuItemSelected(item.getKey(), item.getValue());
            }
        }
    }
}
