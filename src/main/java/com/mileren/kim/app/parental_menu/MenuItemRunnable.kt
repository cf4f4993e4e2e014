/*
 * Menu entry that carries a Runnable; the secondary constructors set the label either as a
 * resource id or as a literal string and leave the other null. Only sectionId takes part in
 * data-class equality.
 */
package com.mileren.kim.app.parental_menu

data class MenuItemRunnable(override val sectionId: MenuEnumSection) : MenuItem {

    override var labelId: Int? = null
    override var label: String? = null
    override var imageId: Int? = null
    var runnable: Runnable? = null

    constructor(sectionId: MenuEnumSection, labelId: Int?, imageId: Int?, runnable: Runnable?) :
            this(sectionId) {
        this.labelId = labelId
        this.imageId = imageId
        this.runnable = runnable
    }

    constructor(sectionId: MenuEnumSection, label: String?, imageId: Int?, runnable: Runnable?) :
            this(sectionId) {
        this.label = label
        this.imageId = imageId
        this.runnable = runnable
    }
}
