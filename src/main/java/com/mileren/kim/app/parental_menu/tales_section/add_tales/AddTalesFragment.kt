/*
 * Fetches the tales catalogue for the current house and lists it, each tale to download and then
 * record. The URL comes from the conf/info data. The call runs on OkHttp's background thread,
 * where the JSON is parsed, and the adapter is set back on the main thread.
 */
package com.mileren.kim.app.parental_menu.tales_section.add_tales

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mileren.kim.R
import com.mileren.kim.app.api.ApiUtils
import com.mileren.kim.app.api.api_entity.Tale
import com.mileren.kim.app.api.api_entity.Tales
import com.mileren.kim.app.download.DownloadController
import com.mileren.kim.app.kimstatic.KimStaticConfig
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response

/**
 * The tales the catalogue offers for this house (the galaxycms_tales API that conf/info names),
 * each to download and then to record. No catalogue or no answer leaves the list empty.
 */
class AddTalesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_add_tales, container, false)
        view.findViewById<View>(R.id.buttonClose).setOnClickListener { activity?.onBackPressed() }
        val list = view.findViewById<RecyclerView>(R.id.recyclerViewTales)
        // A missing or unparsable URL returns the view without any request.
        val url = ApiUtils.getConfInfo(requireContext())?.lapisApiList?.galaxycms_tales?.toHttpUrlOrNull() ?: return view
        val main = Handler(Looper.getMainLooper())
        // Adds house as a query parameter taken from KimStaticConfig.house.
        val request = Request.Builder().url(url.newBuilder().addQueryParameter("house", KimStaticConfig.house).build()).build()
        ApiUtils.getClient(requireContext()).newCall(request).enqueue(object : Callback {
            // Network failures are ignored, leaving the list empty.
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                // use closes the response; an unsuccessful status, bad JSON or missing data yields
                // null.
                val tales: ArrayList<Tale>? = response.use {
                    if (it.isSuccessful) runCatching { Gson().fromJson(it.body?.string(), Tales::class.java)?.data?.talesList }.getOrNull() else null
                }
                // Views may only be touched on the main thread; the activity check drops the
                // result when the fragment is detached or hosted by another activity.
                main.post {
                    val activity = activity as? AddTalesActivity
                    if (tales != null && activity != null) {
                        list.adapter = AddTalesListAdapter(tales, activity, DownloadController(activity))
                    }
                }
            }
        })
        return view
    }

    companion object {
        fun newInstance() = AddTalesFragment()
    }
}
