/* Stand-in for the memory game engine com.mileren.matches (not published): the statics that
 * the host fills before it starts the engine and that every engine class reads. */
package com.mileren.matches.common;

import android.app.Activity;
import android.content.Context;

import com.mileren.matches.engine.Engine;
import com.mileren.matches.events.EventBus;

public class Shared {
    public static Context context;
    public static Activity activity;
    public static Engine engine;
    public static EventBus eventBus;
}
