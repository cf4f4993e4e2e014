package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mileren.kim.R;

/**
 * Binding for single_video_item. The layout has no views with ids, so it holds only its
 * LinearLayout root; video_header includes it as linearVideoFeatured.
 */
public final class SingleVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SingleVideoItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is always the inflated root. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.single_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is looked up, so nothing can be missing. rootView must be a LinearLayout.
   */
  @NonNull
  public static SingleVideoItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleVideoItemBinding((LinearLayout) rootView);
  }
}
