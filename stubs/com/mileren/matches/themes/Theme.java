/* Stand-in for the memory game engine com.mileren.matches (not published): a theme, the
 * faces of its cards (one colour per pair). */
package com.mileren.matches.themes;

public class Theme {
    public final int[] cardColours;

    public Theme(int[] cardColours) {
        this.cardColours = cardColours;
    }
}
