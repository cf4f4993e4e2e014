/*
 * Inflates or wraps R.layout.avatar_item and exposes its avatar ImageView plus the root twice, as
 * rootView through getRoot and as singleAvatar. Both inflate overloads delegate to bind, which
 * does the only child lookup.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;

/**
 * Holds typed references to the views of R.layout.avatar_item, set once by bind and all non-null.
 */
public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewAvatar;

  /**
   * Same object as rootView; it is the root view under its own ID name.
   */
  @NonNull
  public final FrameLayout singleAvatar;

  private AvatarItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageViewAvatar,
      @NonNull FrameLayout singleAvatar) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.singleAvatar = singleAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the FrameLayout root;
    // parent must be non-null to attach.
    View root = inflater.inflate(R.layout.avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    int id = R.id.imageViewAvatar;
    ImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
    if (imageViewAvatar == null) {
      // Fails fast with the ID's resource name rather than creating a binding with a null
      // imageViewAvatar.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The same root reference fills both rootView and singleAvatar; a root that is not a
    // FrameLayout throws ClassCastException here.
    return new AvatarItemBinding((FrameLayout) rootView, imageViewAvatar, (FrameLayout) rootView);
  }
}
