/*
 * Content item record mapped by Gson. Plain fields use their own names as JSON keys, while nested
 * inner classes hold the category reference, publisher, image sets and video URLs. Image and video
 * fields are bound to size or quality keys through SerializedName, so the Kotlin names describe
 * the ratio or quality instead of the raw key.
 */
package com.mileren.kim.app.api.api_entity

import com.google.gson.annotations.SerializedName

class Content {
    var id: String? = null
    var alfresco_id: String? = null
    var title: String? = null
    var description: String? = null

    var description_short: String? = null
    var timestamp: String? = null
    var startable_in_status: String? = null
    var category: Category? = null
    var publisher: Publisher? = null
    var images: Images? = null

    var format: String? = null
    var engine: String? = null
    var age: String? = null
    var html5_zip_url: String? = null
    var url_video_native: UrlsVideo? = null
    var url_api_dld: String? = null
    var version = 0
    var appid: String? = null
    var directDownload = false

    inner class Category {
        var id_category: String? = null
        var name_category: String? = null
        var source_id: String? = null
    }

    inner class Images {
        var cover: Cover? = null
        var icon: Icon? = null
        var preview: Preview? = null
    }

    inner class Cover {
        /**
         * 1200x800 reduces to 3:2, hence the field name; 1200x600 reduces to 2:1.
         */
        @SerializedName("1200x800")
        var ratioW3H2: String? = null
        @SerializedName("1200x600")
        var ratioW2H1: String? = null
    }

    inner class Preview {
        @SerializedName("1200x600")
        var ratioW2H1: String? = null
    }

    inner class Publisher {
        var title_publisher: String? = null

    }

    inner class Icon {
        @SerializedName("512x512")
        var ratioW1H1: String? = null
    }

    inner class UrlsVideo {
        /**
         * Keys mp4l, mp4m and mp4h map to the low, medium and high quality URLs.
         */
        @SerializedName("mp4l")
        var urlQLow: String? = null
        @SerializedName("mp4m")
        var urlQMedium: String? = null
        @SerializedName("mp4h")
        var urlQHigh: String? = null
    }
}
