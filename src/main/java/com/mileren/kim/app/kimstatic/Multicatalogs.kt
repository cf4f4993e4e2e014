/*
 * A single shared ArrayList of MultiCatalog entries that KimStaticConfig can hold as its catalog
 * list. Each override only forwards to ArrayList, so lookups and removals keep its equals-based
 * behaviour.
 */
package com.mileren.kim.app.kimstatic

import com.mileren.kim.app.api.api_entity.MultiCatalog

import java.util.ArrayList

object Multicatalogs : ArrayList<MultiCatalog>() {

    override fun contains(element: MultiCatalog): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: MultiCatalog): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MultiCatalog): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): MultiCatalog {
        return super.removeAt(index)
    }

    override fun remove(element: MultiCatalog): Boolean {
        return super.remove(element)
    }

}
