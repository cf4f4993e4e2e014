package com.mileren.kim.app.download

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

/**
 * The download state view of a content item: disabled, it shows the loader icon (what to tap to
 * download); while downloading, the progress over it; enabled (the content is on the device),
 * neither.
 */
class BundleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val icon = ImageView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    var loaderIcon: Drawable? = null
        set(value) {
            field = value
            icon.setImageDrawable(value)
        }

    init {
        addView(icon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        progressBar.max = 100
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        enable()
    }

    fun enable() = show(false, null)

    fun disable() = show(true, null)

    /** A download under way, percent done. */
    fun setProgress(percent: Int) = show(true, percent)

    private fun show(iconShown: Boolean, percent: Int?) {
        icon.visibility = if (iconShown) VISIBLE else GONE
        progressBar.visibility = if (percent != null) VISIBLE else GONE
        progressBar.progress = percent ?: 0
    }
}
