/*
 * Hosts the memory matching game inside the app. On creation it fills the process-wide Shared
 * holder with the application context, the Engine and EventBus singletons and the activity itself,
 * starts the engine and hands it the two background image views. It then announces the start and
 * the chosen theme on the bus. Back presses are routed by the ScreenController's current screen,
 * and background music follows pause and resume. The top bar's close item, the delete key and back
 * on the difficulty screen each finish the activity.
 */
package com.mileren.kim.app.Activity.embedded.memory;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.mileren.kim.R;
import com.mileren.kim.app.Activity.embedded.EmbeddedActivity;
import com.mileren.kim.app.util.Utils;
import com.mileren.matches.common.Music;
import com.mileren.matches.common.Shared;
import com.mileren.matches.engine.Engine;
import com.mileren.matches.engine.ScreenController;
import com.mileren.matches.events.EventBus;
import com.mileren.matches.events.ui.BackGameEvent;
import com.mileren.matches.events.ui.StartEvent;
import com.mileren.matches.events.ui.ThemeSelectedEvent;
import com.mileren.matches.themes.Theme;
import com.mileren.matches.themes.Themes;
import com.mileren.matches.ui.PopupManager;

import docomodigital.topbar.MenuSimpleInterface;
import docomodigital.topbar.TopBarView;

public class MemoryActivity extends EmbeddedActivity implements MenuSimpleInterface {

    //region attributes
    private ImageView mBackgroundImage;
    private ImageView mBackgroundGameImage;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //region system ui
        super.onCreate(savedInstanceState);
        Utils.hideSystemUI(this.getWindow().getDecorView());
        Utils.hideSystemUIListener(this, 1000);
        //endregion

        Shared.context = getApplicationContext();
        Shared.engine = Engine.getInstance();
        Shared.eventBus = EventBus.getInstance();

        // The layout must be set before the findViewById calls that follow, or those calls return
        // null.
        setContentView(R.layout.memory_main);

        mBackgroundImage = findViewById(R.id.background_image_home);
        mBackgroundGameImage = findViewById(R.id.background_image_game);

        Shared.activity = MemoryActivity.this;

        Shared.engine.start();

        Shared.engine.setBackgroundHomeImageView(mBackgroundImage);
        Shared.engine.setBackgroundGameImageView(mBackgroundGameImage);

        mBackgroundImage.setImageBitmap(Themes.getBackgroundHome());
        mBackgroundGameImage.setImageBitmap(Themes.getBackgroundGame());

        // StartEvent goes out before ThemeSelectedEvent, once the engine is already started and
        // holds both background views.
        Shared.eventBus.notify(new StartEvent());

        final Theme theme = Themes.createTheme();

        Shared.eventBus.notify(new ThemeSelectedEvent(theme));
        Music.playBackgroundMusic();

        initializeTopBar();
    }

    private void initializeTopBar() {

        TopBarView topBarView = findViewById(R.id.topBarView);
        topBarView.onMenuItemSelectedListener(this);

    }

    @Override
    public void onDestroy() {
        // A failure while stopping the engine is caught and printed, so super.onDestroy still
        // runs.
        try {
            Shared.engine.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open popup is closed first, but handling goes on, so the same back press also acts on
        // the current screen.
        if (PopupManager.isShown()) {
            PopupManager.closePopup();
        }

        // Only the GAME and DIFFICULTY screens react. super.onBackPressed is never called, so on
        // any other screen back does nothing more than close a popup.
        if (ScreenController.getCurrentScreen() == ScreenController.Screen.GAME) {
            //region notify event
            Shared.eventBus.notify(new BackGameEvent());
            //endregion
        } else if (ScreenController.getCurrentScreen() == ScreenController.Screen.DIFFICULTY) {
            Music.stopBackgroundMusic();
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Music stops on pause and starts again on resume, so it plays only while the activity is
        // in the foreground.
        Music.stopBackgroundMusic();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Music.playBackgroundMusic();
        super.onResume();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        switch (event.getKeyCode()) {

            // The delete key finishes the activity, yet the event is still passed on to super
            // below.
            case KeyEvent.KEYCODE_DEL:
                finish();
                break;

        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean hasFocusedAnimationActive() {
        return false;
    }

    @Override
    public boolean onMenuItemSelected(String id, TopBarView view) {
        // Returns true only for the "close" id, which finishes the activity; any other id returns
        // false.
        switch (id) {

            case "close":

                finish();

                break;

            default:
                return false;
        }
        return true;
    }

}
