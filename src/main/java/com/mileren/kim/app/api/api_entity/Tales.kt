/*
 * Gson model in which the top-level "data" object wraps a "data" array that is read into
 * talesList.
 */
package com.mileren.kim.app.api.api_entity

import com.google.gson.annotations.SerializedName

class Tales {

    inner class Data {
        @SerializedName("data")
        var talesList: ArrayList<Tale> = ArrayList()
    }

    @SerializedName("data")
    var data: Data? = null

}
