package com.mileren.kim.app.customwidget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * An endless (indeterminate) progress spinner shown while a content item is being prepared. It
 * takes the theme's progressBarStyle unless a style is given.
 */
class InfiniteProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyle)
