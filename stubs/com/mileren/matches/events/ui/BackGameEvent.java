/* Stand-in for the memory game engine com.mileren.matches (not published): event: leave the game board for the difficulty screen. */
package com.mileren.matches.events.ui;

import com.mileren.matches.events.Event;

public class BackGameEvent extends Event {
}
