/*
 * Category record holding an id, name and item count, plus optional display data with a background
 * color and two preview strings.
 */
package com.mileren.kim.app.api.api_entity

class Category {
    var id_category: String? = null
    var name: String? = null
    var num_items = 0
    var data: Data? = null

    inner class Data {
        var native_images: ImagesCategory? = null
        var background_color: String? = null
    }

    inner class ImagesCategory {
        var preview1: String? = null
        var preview2: String? = null
    }
}
