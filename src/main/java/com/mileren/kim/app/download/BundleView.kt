package com.mileren.kim.app.download

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The download state view of a content item (a place holder or a progress icon over it). Only
 * inflation for now.
 */
class BundleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
