/*
 * Catalog descriptor with type, world and container strings, a total kept as a string, and integer
 * counts per format.
 */
package com.mileren.kim.app.api.api_entity

class MultiCatalog {
    var type: String? = null
    var world: String? = null
    var container: String? = null
    var host_container: String? = null

    var tot_contents: String? = null

    var formats: Formats? = null

    inner class Formats {
        var androidapplications = 0
        var html5applications = 0
        var video = 0
    }

}
