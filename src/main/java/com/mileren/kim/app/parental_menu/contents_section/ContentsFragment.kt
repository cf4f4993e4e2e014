/*
 * Lists the downloaded apps and bundles from OfflineUtils in two lists and shows their combined
 * size. One Runnable recomputes that total over both lists and is handed to each adapter, so an
 * adapter can refresh the total after a deletion.
 */
package com.mileren.kim.app.parental_menu.contents_section

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mileren.kim.R
import com.mileren.kim.app.download.OfflineUtils
import com.mileren.kim.app.parental_menu.contents_section.offline_app.ListOfflineAppsAdapter
import com.mileren.kim.app.parental_menu.contents_section.offline_app.ListOfflineBundleAdapter

/**
 * The CONTENTS section: the downloaded apps and bundles with their sizes and the total, which is
 * updated after each deletion.
 */
class ContentsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.newmenu_fragment_contents, container, false)
        val apps = OfflineUtils.getOfflineApps(requireContext())
        val bundles = OfflineUtils.getOfflineBundles(requireContext())
        val total = view.findViewById<TextView>(R.id.textTotalSize)
        val updateTotalSize = Runnable {
            // Reads apps and bundles each time it runs, so the total reflects what those lists
            // hold then; for example, sizes 10 MB and 5 MB give 15 MB.
            val size = (apps + bundles).sumOf { it.size }
            // formatFileSize renders the byte count with a unit, for example 1500000 as about 1.5
            // MB.
            total.text = getString(R.string.contents_total_size, Formatter.formatFileSize(requireContext(), size))
        }
        updateTotalSize.run()
        view.findViewById<RecyclerView>(R.id.recyclerViewApps).adapter = ListOfflineAppsAdapter(apps, updateTotalSize)
        view.findViewById<RecyclerView>(R.id.recyclerViewBundles).adapter = ListOfflineBundleAdapter(bundles, updateTotalSize)
        view.findViewById<View>(R.id.buttonClose).setOnClickListener { activity?.onBackPressed() }
        return view
    }
}
