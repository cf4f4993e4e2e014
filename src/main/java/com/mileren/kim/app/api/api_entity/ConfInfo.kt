/*
 * Configuration record mapped by Gson: SerializedName binds snake-case JSON keys to camelCase
 * fields, and unannotated fields use their own names as keys. Nested inner classes model the
 * sub-objects: API path strings, image sets per floor, the Android app config with its version
 * switch and viral flag, SIM-gate entries and extra vars. The SIM-gate list and extraVars start
 * non-null, so code reading them after parsing can skip null checks when those keys are absent.
 */
package com.mileren.kim.app.api.api_entity

import com.google.gson.annotations.SerializedName

class ConfInfo {

    var country: String? = null
    var uo30: String? = null
    var framework: String? = null
    var domain: String? = null

    @SerializedName("white_label")
    var whiteLabel: String? = null
    @SerializedName("customer_id")
    var customerId: String? = null
    @SerializedName("native_landing_url")
    var nativeLandingUrl: String? = null
    @SerializedName("native_landing_sim_gate")
    var nativeLandingSimGateList = ArrayList<NativeLandingSimGate>()
    @SerializedName("getvars")
    var extraVars = ExtraVars()


    inner class LapisApiList {
        var categories: String? = null
        var contents_list: String? = null
        var bundle_list: String? = null
        var contents_by_category: String? = null
        var autologin: String? = null
        var userinfo: String? = null
        var section_smart: String? = null
        var multicatalog_list: String? = null
        var galaxycms_tales: String? = null


    }

    inner class ImagesList {
        var main: ImagesFloorCustomization? = null
        var top: ImagesFloorCustomization? = null
        var video: ImagesFloorCustomization? = null
    }

    inner class ImagesFloorCustomization {
        var main_header: String? = null
        var main_content: String? = null
        var main_footer: String? = null
        var top_content: String? = null
        var top_footer: String? = null
        var top_header: String? = null
        var video_content: String? = null
        var video_footer: String? = null
        var video_header: String? = null
    }

    inner class AppConfig{
        var android: AppRemoteConfig? = null
    }

    inner class AppRemoteConfig {
        @SerializedName("app_version")
        var appVersion: VersionSwitch? = null
        var viral: Viral? = null
    }

    inner class Viral {
        var active = false
    }

    inner class VersionSwitch {
        var major = false
        var version = 0
        var url: String? = null
    }

    @SerializedName("imagesList")
    var imagesListCustomization: ImagesList? = null
    @SerializedName("lapis_api_list")
    var lapisApiList: LapisApiList? = null
    /**
     * With no SerializedName, this field is bound only to the JSON key appConfig, written exactly
     * as the name.
     */
    var appConfig: AppConfig? = null

    inner class NativeLandingSimGate {
        var carrier: String? = null
        var country: String? = null
    }

    inner class ExtraVars{
        /**
         * Integer flag read from SHOW_OTP_LOGIN; it stays 0 when the key is missing.
         */
        @SerializedName("SHOW_OTP_LOGIN")
        var hasOTPLogin = 0
    }
}
