package com.mileren.kim.app.Activity.embedded;

import com.mileren.kim.app.Activity.BaseActivity;

/** Base of the embedded games (coloring book, memory, puzzle): each hosts one full-screen game. */
public abstract class EmbeddedActivity extends BaseActivity {

    public abstract boolean hasFocusedAnimationActive();
}
