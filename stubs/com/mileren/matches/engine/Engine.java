/* Stand-in for the memory game engine com.mileren.matches (not published): the engine. It moves
 * between the screens as the events say (start: menu; theme chosen or back from a game: the
 * difficulty screen, whose choice opens a game of 2, 4 or 6 pairs) and plays the game: two cards
 * turned up stay up when they match, else they turn back; when all pairs are found a popup says
 * so and a tap on it goes back to the difficulty screen. */
package com.mileren.matches.engine;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mileren.matches.common.Shared;
import com.mileren.matches.engine.ScreenController.Screen;
import com.mileren.matches.events.Event;
import com.mileren.matches.events.EventBus;
import com.mileren.matches.events.ui.BackGameEvent;
import com.mileren.matches.events.ui.StartEvent;
import com.mileren.matches.events.ui.ThemeSelectedEvent;
import com.mileren.matches.themes.Theme;
import com.mileren.matches.ui.PopupManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Engine implements EventBus.Observer {
    private static final Engine instance = new Engine();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView backgroundHome, backgroundGame;
    private Theme theme;
    private TextView turnedUp;
    private int pairsLeft;
    private boolean turningBack;

    public static Engine getInstance() {
        return instance;
    }

    public void start() {
        EventBus.getInstance().listen(this);
    }

    public void stop() {
        EventBus.getInstance().unlisten(this);
        handler.removeCallbacksAndMessages(null);
        PopupManager.closePopup();
        ScreenController.close();
        backgroundHome = backgroundGame = null;
    }

    public void setBackgroundHomeImageView(ImageView view) {
        backgroundHome = view;
    }

    public void setBackgroundGameImageView(ImageView view) {
        backgroundGame = view;
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof StartEvent) {
            show(Screen.MENU, null);
        } else if (event instanceof ThemeSelectedEvent) {
            theme = ((ThemeSelectedEvent) event).theme;
            openDifficulty();
        } else if (event instanceof BackGameEvent) {
            handler.removeCallbacksAndMessages(null);
            PopupManager.closePopup();
            openDifficulty();
        }
    }

    private void openDifficulty() {
        LinearLayout list = new LinearLayout(Shared.activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setGravity(Gravity.CENTER);
        String[] names = {"Easy", "Medium", "Hard"};
        for (int i = 0; i < names.length; i++) {
            int pairs = 2 * (i + 1);
            Button button = new Button(Shared.activity);
            button.setText(names[i]);
            button.setOnClickListener(v -> openGame(pairs));
            list.addView(button);
        }
        show(Screen.DIFFICULTY, list);
    }

    private void openGame(int pairs) {
        List<Integer> cards = new ArrayList<>();
        for (int i = 0; i < pairs; i++) {
            cards.add(i);
            cards.add(i);
        }
        Collections.shuffle(cards);
        GridLayout grid = new GridLayout(Shared.activity);
        grid.setColumnCount(3);
        int size = (int) (72 * Shared.activity.getResources().getDisplayMetrics().density);
        for (int pair : cards) {
            TextView card = new TextView(Shared.activity);
            card.setTag(pair);
            card.setGravity(Gravity.CENTER);
            turn(card, false);
            card.setOnClickListener(v -> onCardTapped(card));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = params.height = size;
            params.setMargins(8, 8, 8, 8);
            grid.addView(card, params);
        }
        turnedUp = null;
        turningBack = false;
        pairsLeft = pairs;
        show(Screen.GAME, grid);
    }

    private void onCardTapped(TextView card) {
        if (turningBack || card == turnedUp || !card.isEnabled()) return;
        turn(card, true);
        if (turnedUp == null) {
            turnedUp = card;
        } else if (turnedUp.getTag().equals(card.getTag())) {
            turnedUp.setEnabled(false);
            card.setEnabled(false);
            turnedUp = null;
            if (--pairsLeft == 0) {
                PopupManager.showPopup((ViewGroup) card.getParent().getParent(), "Well done!",
                        () -> EventBus.getInstance().notify(new BackGameEvent()));
            }
        } else {
            TextView first = turnedUp;
            turnedUp = null;
            turningBack = true;
            handler.postDelayed(() -> {
                turn(first, false);
                turn(card, false);
                turningBack = false;
            }, 600);
        }
    }

    private void turn(TextView card, boolean up) {
        card.setText(up ? "" : "?");
        card.setBackgroundColor(up ? theme.cardColours[(Integer) card.getTag()] : Color.LTGRAY);
    }

    private void show(Screen screen, View view) {
        ScreenController.open(screen, view);
        if (backgroundHome != null) backgroundHome.setVisibility(screen == Screen.GAME ? View.GONE : View.VISIBLE);
        if (backgroundGame != null) backgroundGame.setVisibility(screen == Screen.GAME ? View.VISIBLE : View.GONE);
    }
}
