package com.mileren.kim.app.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.mileren.kim.app.api.api_entity.ConfInfo
import com.mileren.kim.app.api.interceptor.HttpInterceptor
import com.mileren.kim.app.preferences.Settings
import com.mileren.kim.app.util.JsonProp
import com.mileren.kim.app.util.Utils
import java.io.File
import java.io.IOException
import okhttp3.Cache
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ApiUtils {

    companion object {
        private const val PREFS = "kim_api"
        private const val CONF_INFO = "conf_info"
        private var client: OkHttpClient? = null

        /** One client for the app's API calls, with the request interceptor and a disk cache. */
        @Synchronized
        fun getClient(context: Context): OkHttpClient {
            return client ?: OkHttpClient.Builder()
                .addInterceptor(HttpInterceptor())
                .cache(Cache(File(context.applicationContext.cacheDir, "http"), 10L * 1024 * 1024))
                .build()
                .also { client = it }
        }

        /**
         * Fetches conf/info from the host (the app's domain when null), stores it, then runs
         * onSuccess; on any failure runs onError. Callbacks run on the main thread.
         */
        fun confInfoUpdateStorage(context: Context, hostContainer: String?, onSuccess: Runnable?, onError: Runnable?) {
            val appContext = context.applicationContext
            val main = Handler(Looper.getMainLooper())
            val host = (hostContainer ?: Utils.getRealDomain(appContext)).trimEnd('/')
            try {
                val request = Request.Builder()
                    .url("$host/conf/info?country=${Settings.getCountry()}&white_label=${Settings.getWhitelabelName()}")
                    .build()
                getClient(appContext).newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        JsonProp.logd("ApiUtils", "conf/info failed: " + e.message)
                        main.post { onError?.run() }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val stored = response.use {
                            val body = it.body?.string()
                            if (it.isSuccessful && body != null && Gson().fromJson(body, ConfInfo::class.java) != null) {
                                appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(CONF_INFO, body).apply()
                                true
                            } else false
                        }
                        main.post { if (stored) onSuccess?.run() else onError?.run() }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                main.post { onError?.run() }
            }
        }

        /** The last stored conf/info, or null before the first success. */
        fun getConfInfo(context: Context): ConfInfo? {
            val json = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(CONF_INFO, null)
            return if (json == null) null else Gson().fromJson(json, ConfInfo::class.java)
        }
    }
}
