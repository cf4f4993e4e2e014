/*
 * Menu entry that points at an action id, with a Bundle that can be set after construction; labels
 * come from a resource id or a plain string, and equals and hashCode compare sectionId alone.
 */
package com.mileren.kim.app.parental_menu

import android.os.Bundle

data class MenuItemSimple(override val sectionId: MenuEnumSection) : MenuItem {

    override var labelId: Int? = null
    override var label: String? = null
    override var imageId: Int? = null
    var actionId: Int? = null
    var bundle: Bundle? = null

    constructor(sectionId: MenuEnumSection, labelId: Int?, imageId: Int?, actionId: Int?) :
            this(sectionId) {
        this.labelId = labelId
        this.imageId = imageId
        this.actionId = actionId
    }

    constructor(sectionId: MenuEnumSection, label: String?, imageId: Int?, actionId: Int?) :
            this(sectionId) {
        this.label = label
        this.imageId = imageId
        this.actionId = actionId
    }
}
