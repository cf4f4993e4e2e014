/* Stand-in for the memory game engine com.mileren.matches (not published): what the event
 * bus carries. */
package com.mileren.matches.events;

public abstract class Event {
}
