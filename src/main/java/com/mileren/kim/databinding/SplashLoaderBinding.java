/*
 * Binds the splash loader layout, whose root is itself the progress bar: inflate builds the view
 * tree and passes its root to bind, which wraps that view without any child lookup.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mileren.kim.R;

/**
 * Holds typed references to the views of R.layout.splash_loader, set once by bind and all non-null.
 */
public final class SplashLoaderBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar loader;

  /**
   * rootView and loader receive the same ProgressBar instance, so getRoot() and loader refer to
   * one view.
   */
  private SplashLoaderBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.splash_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLoaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the given root is not a ProgressBar.
    return new SplashLoaderBinding((ProgressBar) rootView, (ProgressBar) rootView);
  }
}
