package com.mileren.kim.app.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.mileren.kim.app.api.ApiUtils
import com.mileren.kim.app.api.api_entity.Tale
import com.mileren.kim.app.util.Utils
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads tales: the tale's zip comes from its delivery URL into the cache, is unpacked in the
 * tale's folder (Utils.getTaleDir) and deleted. The BundleView of the tale shows the progress;
 * when the tale is installed the view is enabled and the given Runnable runs, on the main thread.
 * A failed download leaves no folder and the view disabled again.
 */
class DownloadController(context: Context) {
    private val context = context.applicationContext
    private val main = Handler(Looper.getMainLooper())

    /** A download under way, shown in the last view that asked for it. */
    private class Download(var view: BundleView, var onDone: Runnable, var percent: Int = 0)

    /** A download of this tale under way goes on showing its progress in this view. */
    fun checkDownloadAndUpdateUI(tale: Tale, bundleView: BundleView, onReady: Runnable) {
        val download = running[tale.id] ?: return
        download.view = bundleView
        download.onDone = onReady
        bundleView.setProgress(download.percent)
    }

    fun startDownload(tale: Tale, bundleView: BundleView, ext: String, onDone: Runnable) {
        val id = tale.id ?: return
        if (running.containsKey(id)) return checkDownloadAndUpdateUI(tale, bundleView, onDone)
        val download = Download(bundleView, onDone)
        running[id] = download
        bundleView.setProgress(0)
        try {
            ApiUtils.getClient(context).newCall(Request.Builder().url(tale.deliveryUrl.zipUrl!!).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = finish(id, false)

                override fun onResponse(call: Call, response: Response) {
                    val dir = Utils.getTaleDir(context, id)
                    val ok = try {
                        response.use { install(it, File(context.cacheDir, "$id.$ext"), dir, download) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (!ok) dir.deleteRecursively()
                    finish(id, ok)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            finish(id, false)
        }
    }

    private fun install(response: Response, zip: File, dir: File, download: Download): Boolean {
        val body = response.body
        if (!response.isSuccessful || body == null) return false
        val total = body.contentLength()
        var done = 0L
        body.byteStream().use { input ->
            zip.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    done += n
                    if (total > 0) progress(download, (done * 100 / total).toInt())
                }
            }
        }
        dir.mkdirs()
        ZipInputStream(zip.inputStream()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                if (entry.name.contains("..")) continue
                val out = File(dir, entry.name)
                if (entry.isDirectory) out.mkdirs() else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { input.copyTo(it) }
                }
            }
        }
        zip.delete()
        return dir.list()?.isNotEmpty() == true
    }

    private fun progress(download: Download, percent: Int) {
        if (percent == download.percent) return
        download.percent = percent
        main.post { download.view.setProgress(percent) }
    }

    private fun finish(id: String, installed: Boolean) {
        main.post {
            val download = running.remove(id) ?: return@post
            if (installed) {
                download.view.enable()
                download.onDone.run()
            } else {
                download.view.disable()
            }
        }
    }

    companion object {
        /** Downloads outlive the screen that started them. */
        private val running = HashMap<String, Download>()
    }
}
