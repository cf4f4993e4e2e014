/*
 * Compound view that inflates view_lockable, holding an image and a lock overlay on top of it. The
 * image comes from the lockableImage XML attribute or from setImageView. Every instance starts
 * locked; lock and unlock toggle the overlay's visibility, and isLock reads that visibility back.
 */
package com.mileren.kim.app.house

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mileren.kim.R

class LockableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val imageViewLock: ImageView
    val imageViewImage: ImageView

    init {
        View.inflate(context, R.layout.view_lockable, this)
        imageViewImage = findViewById(R.id.imageViewImage)
        imageViewLock = findViewById(R.id.imageViewLock)
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.LockableView, 0, 0
            )
            // A value of 0 means lockableImage is unset and the image is left unchanged.
            val resourceId = typedArray.getResourceId(R.styleable.LockableView_lockableImage, 0)
            if (resourceId != 0) {
                // API 21 and later use the theme-aware getDrawable with no theme; older versions
                // use the single-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    resources.getDrawable(resourceId, null)
                        .also { imageViewImage.setImageDrawable(it) }
                } else {
                    resources.getDrawable(resourceId)
                        .also { imageViewImage.setImageDrawable(it) }
                }
            }
            // Recycling returns the attribute array to the system; it must not be read after this.
            typedArray.recycle()
        }
        lock()
    }

    fun lock() {
        imageViewLock.visibility = VISIBLE
        // Raising the overlay to the top of the child order keeps the lock drawn above the image,
        // and the relayout and redraw apply that new order.
        bringChildToFront(imageViewLock)
        requestLayout()
        invalidate()
    }

    fun unlock() {
        // Unlocking only hides the overlay; no relayout or child reordering is needed.
        imageViewLock.visibility = GONE
    }

    val isLock: Boolean
        get() = imageViewLock.visibility == VISIBLE

    /**
     * A resource id of 0 is ignored and the current image is kept.
     */
    fun setImageView(resourceId: Int) {
        if (resourceId != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                resources.getDrawable(resourceId, null)
                    .also { imageViewImage.setImageDrawable(it) }
            } else {
                resources.getDrawable(resourceId)
                    .also { imageViewImage.setImageDrawable(it) }
            }
        }
    }

}
