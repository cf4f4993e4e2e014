package com.mileren.kim.app.parental_menu

/**
 * An entry of the parental menu list: its section, a label (a string resource or a text) and an
 * optional image.
 */
interface MenuItem {
    val sectionId: MenuEnumSection
    val labelId: Int?
    val label: String?
    val imageId: Int?
}
