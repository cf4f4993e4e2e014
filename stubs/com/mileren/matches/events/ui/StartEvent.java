/* Stand-in for the memory game engine com.mileren.matches (not published): event: the game starts (first screen). */
package com.mileren.matches.events.ui;

import com.mileren.matches.events.Event;

public class StartEvent extends Event {
}
