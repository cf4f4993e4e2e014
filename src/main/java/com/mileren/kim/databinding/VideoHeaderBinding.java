/*
 * Wraps the inflated video_header layout, whose root is a FloorContainerView, and holds typed
 * references to its guidelines, overlay views and a featured-video slot. It follows the same
 * inflate-then-bind flow and missing-id failure as the other binding in this package. The featured
 * slot is an included layout, so it is exposed as a nested SingleVideoItemBinding rather than as a
 * single view.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;
import com.docomodigital.widget.FloorContainerView;

public final class VideoHeaderBinding implements ViewBinding {
  @NonNull
  private final FloorContainerView rootView;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineBottomVideo;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final Guideline guideLineStartVideo;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final Guideline guideLineTopVideo;

  @NonNull
  public final View headerCustomizationLayer;

  @NonNull
  public final ImageView layerLuceProiettore;

  /**
   * This is a nested binding, not a view; its views are reached through its own fields and
   * getRoot.
   */
  @NonNull
  public final SingleVideoItemBinding linearVideoFeatured;

  @NonNull
  public final FrameLayout teloVideoFeatured;

  @NonNull
  public final FloorContainerView videoFloorHeaderLayout;

  private VideoHeaderBinding(@NonNull FloorContainerView rootView,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineBottomVideo,
      @NonNull Guideline guideLineStart, @NonNull Guideline guideLineStartVideo,
      @NonNull Guideline guideLineTop, @NonNull Guideline guideLineTopVideo,
      @NonNull View headerCustomizationLayer, @NonNull ImageView layerLuceProiettore,
      @NonNull SingleVideoItemBinding linearVideoFeatured, @NonNull FrameLayout teloVideoFeatured,
      @NonNull FloorContainerView videoFloorHeaderLayout) {
    this.rootView = rootView;
    this.guideLineBottom = guideLineBottom;
    this.guideLineBottomVideo = guideLineBottomVideo;
    this.guideLineStart = guideLineStart;
    this.guideLineStartVideo = guideLineStartVideo;
    this.guideLineTop = guideLineTop;
    this.guideLineTopVideo = guideLineTopVideo;
    this.headerCustomizationLayer = headerCustomizationLayer;
    this.layerLuceProiettore = layerLuceProiettore;
    this.linearVideoFeatured = linearVideoFeatured;
    this.teloVideoFeatured = teloVideoFeatured;
    this.videoFloorHeaderLayout = videoFloorHeaderLayout;
  }

  @Override
  @NonNull
  public FloorContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not the parent, which
    // keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.video_header, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is assigned before each lookup, so a break leaves it naming the first missing view.
    // Code after the block runs only on failure.
    missingId: {
      id = R.id.guideLineBottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guideLineBottomVideo;
      Guideline guideLineBottomVideo = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottomVideo == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.guideLineStartVideo;
      Guideline guideLineStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStartVideo == null) {
        break missingId;
      }

      id = R.id.guideLineTop;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.guideLineTopVideo;
      Guideline guideLineTopVideo = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTopVideo == null) {
        break missingId;
      }

      id = R.id.headerCustomizationLayer;
      View headerCustomizationLayer = ViewBindings.findChildViewById(rootView, id);
      if (headerCustomizationLayer == null) {
        break missingId;
      }

      id = R.id.layerLuceProiettore;
      ImageView layerLuceProiettore = ViewBindings.findChildViewById(rootView, id);
      if (layerLuceProiettore == null) {
        break missingId;
      }

      id = R.id.linearVideoFeatured;
      // Looked up as a plain View because the only thing needed here is the included layout's
      // root, which is handed to SingleVideoItemBinding.bind.
      View linearVideoFeatured = ViewBindings.findChildViewById(rootView, id);
      if (linearVideoFeatured == null) {
        break missingId;
      }
      // This nested binding is built before teloVideoFeatured is checked, so it is discarded if
      // that later lookup fails.
      SingleVideoItemBinding binding_linearVideoFeatured = SingleVideoItemBinding.bind(linearVideoFeatured);

      id = R.id.teloVideoFeatured;
      FrameLayout teloVideoFeatured = ViewBindings.findChildViewById(rootView, id);
      if (teloVideoFeatured == null) {
        break missingId;
      }

      // A root that is not a FloorContainerView throws a ClassCastException here.
      FloorContainerView videoFloorHeaderLayout = (FloorContainerView) rootView;

      return new VideoHeaderBinding((FloorContainerView) rootView, guideLineBottom,
          guideLineBottomVideo, guideLineStart, guideLineStartVideo, guideLineTop,
          guideLineTopVideo, headerCustomizationLayer, layerLuceProiettore,
          binding_linearVideoFeatured, teloVideoFeatured, videoFloorHeaderLayout);
    }
    // Reached only through a break, with id holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
