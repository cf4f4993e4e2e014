package com.mileren.kim.app.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Resizes a view from the width and height of its layout params to the given ones. */
public class ResizeDimensionsAnimation extends Animation {
    private final View view;
    private final int startWidth;
    private final int startHeight;
    private final int targetWidth;
    private final int targetHeight;

    public ResizeDimensionsAnimation(View view, int targetWidth, int targetHeight) {
        this.view = view;
        this.startWidth = view.getLayoutParams().width;
        this.startHeight = view.getLayoutParams().height;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().width = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        view.getLayoutParams().height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
