/*
 * Immutable pairing of an integer resource id with a display string.
 */
package com.mileren.kim.app.entities

class WelcomePageItem(
    val resourceId: Int,
    val text: String
)
