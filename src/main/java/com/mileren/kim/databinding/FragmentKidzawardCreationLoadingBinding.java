/*
 * Inflates or wraps R.layout.fragment_kidzaward_creation_loading, whose one bound child is an
 * included layout exposed as a nested SplashLoaderBinding. bind finds the include's root by ID,
 * then hands it to SplashLoaderBinding.bind to bind the included views.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;

/**
 * Holds typed references to the views of R.layout.fragment_kidzaward_creation_loading, set once
 * by bind and all non-null.
 */
public final class FragmentKidzawardCreationLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included layout rather than a plain View, created from the child found
   * under R.id.loaderLayout.
   */
  @NonNull
  public final SplashLoaderBinding loaderLayout;

  private FragmentKidzawardCreationLoadingBinding(@NonNull FrameLayout rootView, @NonNull
      SplashLoaderBinding loaderLayout) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidzawardCreationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidzawardCreationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kidzaward_creation_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidzawardCreationLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loaderLayout;
      // Looked up as a plain View; its typed children come from the nested binding below.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Only the include root itself is checked here; the included views are bound by
      // SplashLoaderBinding.bind.
      SplashLoaderBinding binding_loaderLayout = SplashLoaderBinding.bind(loaderLayout);

      return new FragmentKidzawardCreationLoadingBinding((FrameLayout) rootView,
          binding_loaderLayout);
    }
    // Reached only when loaderLayout is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
