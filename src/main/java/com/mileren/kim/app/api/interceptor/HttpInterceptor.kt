/*
 * OkHttp interceptor that rewrites each outgoing request and sends it through fireRequest, which
 * logs the request and response and rejects empty bodies. intercept sets the URL, cache headers,
 * an optional Cookie header and the User-Agent. Any exception on that path, including
 * fireRequest's empty-body IOException, is caught. The same builder is then resent asking only for
 * a cached copy. An exception from that second attempt propagates to the caller.
 */
package com.mileren.kim.app.api.interceptor

import android.util.Log
import com.mileren.kim.app.preferences.Settings
import com.mileren.kim.app.util.Utils
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HttpInterceptor : Interceptor {


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val url: HttpUrl

        // The test is a substring match on the whole URL string, so any URL containing that prefix
        // keeps its query unchanged.
        url = if (request.url.toString().contains("https://publisher.example")) {
            request.url.newBuilder().build()
        } else {
            request.url.newBuilder().addQueryParameter("native", "1").build()
        }

        val requestBuilder = request.newBuilder().url(url)


        var userAgent: String? = System.getProperty("http.agent")
        try {
            // Falls back to a fixed browser string when the JVM property is absent.
            if (userAgent == null)
                userAgent = "Mozilla/5.0 (Linux; Android 6.0.1; Nexus 6P Build/MMB29P) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/47.0.2526.83 Mobile Safari/537.36"


            // Online, responses may be cached for 60 seconds; offline, FORCE_CACHE makes OkHttp
            // answer from cache only.
            if (Utils.isConnected())
                requestBuilder.header("Cache-Control", "public, max-age=" + 60).removeHeader("Pragma")
            else
                requestBuilder.cacheControl(CacheControl.FORCE_CACHE)

            // Each enabled flag appends a "name=value; " pair, and the header is set only when at
            // least one flag added text.
            var cookiesHeader = ""
            if (Settings.isQa()) {
                cookiesHeader += "dadaqa_test=gotoQA; "
                cookiesHeader += "sa_sql_log=gotoQA; "
            }
            if (Settings.isQaBridge())
                cookiesHeader += "qabridge=qa; "
            if (Settings.isTracking())
                cookiesHeader += "b_test_id=" + Settings.getTracking() + ";"
            if (cookiesHeader != "")
                requestBuilder.header(
                        "Cookie",
                        cookiesHeader
                )
            val headerRequest = requestBuilder.header("User-Agent", userAgent).build()
            return fireRequest(chain, headerRequest)
        } catch (e: Exception) {
            // The builder still holds the headers set in the try block, including the cookies and
            // the User-Agent if they were reached; this replaces Cache-Control with only-if-cached
            // so the retry is served from cache.
            requestBuilder.removeHeader("Pragma").header("Cache-Control", "public, only-if-cached,max-stale=86399913600")
                    .build()
            return fireRequest(chain, requestBuilder.build())
        }

    }

    private fun fireRequest(chain: Interceptor.Chain, request: Request): Response {
        val t1 = System.nanoTime()
        val requestLog = String.format(":Sending request %s on %s%n%s", request.url, chain.connection(), request.headers)

        Log.d("LOG", requestLog)
        val response = chain.proceed(request)

        val t2 = System.nanoTime()
        val receivedLog = String.format(":Received response for %s in %.1fms%n%s", response.request.url, ((t2 - t1) / 1000).toFloat(), response.headers)

        Log.d("LOG", receivedLog)

        response.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")

        val responseBody = response.body
        // A missing or zero-length body counts as offline, and the IOException sends intercept
        // into its cache-only retry. An unknown length of -1 passes through.
        if (responseBody == null || responseBody.contentLength() == 0L) {
            val emptyResponse = String.format("Offline empty response", response.headers)
            Log.d("LOG", emptyResponse)
            throw IOException("Offline")
        } else {
            return response
        }
    }


}
