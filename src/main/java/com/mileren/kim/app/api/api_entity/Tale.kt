/*
 * Tale record whose ctt_ keys map onto id, label, delivery and cover fields. isCustom and
 * customLabel have no SerializedName, so they use their own names as keys.
 */
package com.mileren.kim.app.api.api_entity

import com.google.gson.annotations.SerializedName

class Tale {
    @SerializedName("ctt_id")
    var id: String? = null
    @SerializedName("ctt_label")
    var label: String? = null
    @SerializedName("ctt_delivery_url")
    var deliveryUrl = DeliveryUrl()
    @SerializedName("ctt_cover_url")
    var coverUrl = CoverUrl()

    var isCustom = false

    var customLabel: String? = null

    inner class DeliveryUrl {
        @SerializedName("default.zip")
        var zipUrl: String? = null
    }

    inner class CoverUrl {
        /**
         * Each size is bound to its literal key, slash and asterisk included, and holds a
         * preview_url; default instances keep every size non-null when missing.
         */
        @SerializedName("141x141/*.png")
        var coverSmallCircle = Cover()
        @SerializedName("160x120/*.jpg")
        var coverSmall = Cover()
        @SerializedName("400x300/*.jpg")
        var coverMedium = Cover()
        @SerializedName("800x600/*.jpg")
        var coverBig = Cover()

        inner class Cover {
            @SerializedName("preview_url")
            var previewUrl: String? = null
        }
    }

}
