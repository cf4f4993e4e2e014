/*
 * Shows an app suggestion as an animated dialog that grows from a start point given in the
 * launching Intent. It then moves and resizes to a panel centered on screen before filling in the
 * title, description and icon. onCreate reads the extras and screen size, shrinks the background
 * view to a dot at the start point and scales it up, and visualizeDialog chains the move, the
 * resize and the content reveal. Tapping the inner panel returns packageName and engine with
 * RESULT_OK. A touch on the outer content closes without setting a result.
 */
package com.mileren.kim.app.house.floor_main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mileren.kim.R;
import com.mileren.kim.app.Activity.BaseActivity;
import com.mileren.kim.app.animation.ResizeDimensionsAnimation;
import com.mileren.kim.app.db.DBAdapter;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.touch_listener.FeedbackTouchListener;
import com.mileren.kim.app.util.Utils;

public class SuggestedAppDialogActivity extends BaseActivity {
    /**
     * Full display size in pixels, set by measureScreen; the move and resize targets are fractions
     * of these.
     */
    private int maxWidth;
    private int maxHeight;
    private String title;
    private String description;
    private String iconUrl;
    private String engine;
    private String packageName;
    private String house;

    /**
     * Size the layout gives the dialog background, read once in onCreate and used both to center
     * it on the start point and in the translation arithmetic.
     */
    int width;
    int height;

    /**
     * Start point from the Intent extras, 0,0 when they are missing.
     */
    int mStartX;
    int mStartY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suggested_app_dialog_layout);
        Utils.setSystemUiImmersive(getWindow());
        // Has to run before visualizeDialog, which reads maxWidth and maxHeight.
        measureScreen();
        Intent intent = getIntent();
        mStartX = intent.getIntExtra("positionX", 0);
        mStartY = intent.getIntExtra("positionY", 0);
        title = intent.getStringExtra("title");
        description = intent.getStringExtra("description");
        iconUrl = intent.getStringExtra("iconUrl");
        engine = intent.getStringExtra("engine");
        packageName = intent.getStringExtra("packageName");
        house = intent.getStringExtra("house");
        ImageView view = findViewById(R.id.dialog_bkg);


        // Read before setLayoutParams replaces the params, since getLayoutParams builds the new
        // ones from these values.
        width = view.getLayoutParams().width;
        height = view.getLayoutParams().height;
        FrameLayout.LayoutParams lp = getLayoutParams(mStartX, mStartY);

        view.setLayoutParams(lp);
        view.invalidate();
        // Starting at 1% scale makes the scale-up look like the dialog growing out of the start
        // point; visualizeDialog runs only after it ends.
        view.setScaleX(0.01f);
        view.setScaleY(0.01f);
        view.animate().scaleY(1f).scaleX(1f)
                .withEndAction(() -> visualizeDialog(view)).start();
    }

    // Centers a view of the stored size on the given point.
    private FrameLayout.LayoutParams getLayoutParams(int x, int y) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);

        // Example: width 200, height 100 and point 500,300 give margins 400 and 250, putting the
        // view's center on the point.
        lp.leftMargin = x - (width) / 2;
        lp.topMargin = y - (height) / 2;
        return lp;
    }

    void measureScreen() {
        WindowManager w = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = w.getDefaultDisplay();
        Point size = new Point();
        // getRealSize counts the system bar areas too, which matches the immersive window; older
        // releases fall back to getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) d.getRealSize(size);
        else d.getSize(size);
        maxWidth = size.x;
        maxHeight = size.y;
    }

    void visualizeDialog(View dialog) {
        // Translations are relative to the margins set in onCreate. Second leg with maxWidth 1920,
        // mStartX 500 and width 200: translationX = -500 + 100 + 480 = 80, so the left edge moves
        // from margin 400 to 480. That is a quarter of the screen, which centers a half-width
        // panel; the vertical 5% offset does the same for a 90% height.
        dialog.animate().translationX(maxWidth / 2 - mStartX + width).translationY(maxHeight / 2 - mStartY + height)
                .setInterpolator(new DecelerateInterpolator()).withEndAction(() -> {
            dialog.animate().translationX(-mStartX + width / 2 + maxWidth * 0.25f).translationY(-mStartY + height / 2 + maxHeight * 0.05f).setDuration(500).start();
            // Gets the same 500 ms as the second move, so both start in this end action and finish
            // together.
            ResizeDimensionsAnimation resizeDimensionsAnimation = new ResizeDimensionsAnimation(dialog, (int) (maxWidth * 0.5f), (int) (maxHeight * 0.9f));
            resizeDimensionsAnimation.setDuration(500);
            resizeDimensionsAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The content is revealed only after the resize ends.
                    View dialogContent = findViewById(R.id.dialogContent);
                    View dialogInside = findViewById(R.id.dialogInside);

                    dialogContent.animate().alpha(1f).start();
                    TextView tvTitle = findViewById(R.id.appTitle);
                    tvTitle.setText(title);
                    TextView tvDescription = findViewById(R.id.appDescription);
                    tvDescription.setText(description);
                    ImageView icon = findViewById(R.id.appIcon);
                    Glide.with(SuggestedAppDialogActivity.this.getBaseContext())
                            .load(iconUrl).override(getResources().getDimensionPixelSize(R.dimen.app_icon_width), getResources().getDimensionPixelSize(R.dimen.app_icon_width)).into(icon);
                    // Records the suggestion under the house from KimStaticConfig.INSTANCE, not
                    // under the house extra read in onCreate.
                    DBAdapter.setSuggested(KimStaticConfig.INSTANCE.getHouse(), packageName);

                    // The animated background is hidden as soon as the content fade starts.
                    dialog.setVisibility(View.GONE);
                    // A tap on the inner panel hands the chosen package and engine back to the
                    // caller.
                    dialogInside.setOnTouchListener(new FeedbackTouchListener() {
                        @Override
                        protected void onTouchUp(View v) {
                            super.onTouchUp(v);
                            Intent intent = new Intent();
                            intent.putExtra("packageName", packageName);
                            intent.putExtra("engine", engine);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                    // Any touch that reaches the outer content finishes without a result, which
                    // Activity reports to the caller as RESULT_CANCELED.
                    dialogContent.setOnTouchListener(new View.OnTouchListener() {
                        @Override public boolean onTouch(View v, MotionEvent event) {
                            finish();
                            return false;
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Started together with the second translation, from the first translation's end
            // action.
            dialog.startAnimation(resizeDimensionsAnimation);
        }).start();
    }
}
