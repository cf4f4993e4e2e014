/*
 * Binds the playground header layout, whose root is a FloorContainerView, to typed fields for its
 * images, guidelines, a plain View layer and a ConstraintLayout. Both inflate overloads build the
 * tree and pass its root to bind, which looks up twelve required children in order. The private
 * constructor is called only if every lookup succeeds; otherwise bind reports the first missing
 * id. Unlike the other bindings here, no field other than the private root refers to the root
 * view.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;
import com.docomodigital.widget.FloorContainerView;

public final class PlaygroundHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to FloorContainerView only when building the
   * result.
   */
  @NonNull
  private final FloorContainerView rootView;

  @NonNull
  public final ImageView featuredImage;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineBottomImage;

  @NonNull
  public final Guideline guideLineMiddle;

  @NonNull
  public final Guideline guideLinePlainStart;

  @NonNull
  public final Guideline guideLinePlainTop;

  @NonNull
  public final Guideline guideLineStartimage;

  /**
   * Field names are the camelCase form of the layout ids, so this field comes from the id
   * header_back.
   */
  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final View headerCustomizationLayer;

  @NonNull
  public final ImageView headerFront;

  @NonNull
  public final ImageView mainfloorImageBiplane;

  @NonNull
  public final ConstraintLayout toVideo;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null
   * views.
   */
  private PlaygroundHeaderBinding(@NonNull FloorContainerView rootView,
      @NonNull ImageView featuredImage, @NonNull Guideline guideLineBottom,
      @NonNull Guideline guideLineBottomImage, @NonNull Guideline guideLineMiddle,
      @NonNull Guideline guideLinePlainStart, @NonNull Guideline guideLinePlainTop,
      @NonNull Guideline guideLineStartimage, @NonNull ImageView headerBack,
      @NonNull View headerCustomizationLayer, @NonNull ImageView headerFront,
      @NonNull ImageView mainfloorImageBiplane, @NonNull ConstraintLayout toVideo) {
    this.rootView = rootView;
    this.featuredImage = featuredImage;
    this.guideLineBottom = guideLineBottom;
    this.guideLineBottomImage = guideLineBottomImage;
    this.guideLineMiddle = guideLineMiddle;
    this.guideLinePlainStart = guideLinePlainStart;
    this.guideLinePlainTop = guideLinePlainTop;
    this.guideLineStartimage = guideLineStartimage;
    this.headerBack = headerBack;
    this.headerCustomizationLayer = headerCustomizationLayer;
    this.headerFront = headerFront;
    this.mainfloorImageBiplane = mainfloorImageBiplane;
    this.toVideo = toVideo;
  }

  @Override
  @NonNull
  public FloorContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaygroundHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not resolved until the view is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaygroundHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params, but this call never attaches; when attachToParent is true,
    // addView below does it and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.playground_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaygroundHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first records its id, so a break leaves id naming the view that was not found.
    // With several absent views, the earliest in this sequence is the one reported.
    missingId: {
      id = R.id.featuredImage;
      ImageView featuredImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.guideLineBottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.id.guideLineBottomImage;
      Guideline guideLineBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottomImage == null) {
        break missingId;
      }

      id = R.id.guideLineMiddle;
      Guideline guideLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMiddle == null) {
        break missingId;
      }

      id = R.id.guideLinePlainStart;
      Guideline guideLinePlainStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLinePlainStart == null) {
        break missingId;
      }

      id = R.id.guideLinePlainTop;
      Guideline guideLinePlainTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLinePlainTop == null) {
        break missingId;
      }

      id = R.id.guideLineStartimage;
      Guideline guideLineStartimage = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStartimage == null) {
        break missingId;
      }

      // Snake_case ids map to camelCase locals and fields, e.g. header_front becomes headerFront
      // and mainfloor_image_biplane becomes mainfloorImageBiplane.
      id = R.id.header_back;
      ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.headerCustomizationLayer;
      View headerCustomizationLayer = ViewBindings.findChildViewById(rootView, id);
      if (headerCustomizationLayer == null) {
        break missingId;
      }

      id = R.id.header_front;
      ImageView headerFront = ViewBindings.findChildViewById(rootView, id);
      if (headerFront == null) {
        break missingId;
      }

      id = R.id.mainfloor_image_biplane;
      ImageView mainfloorImageBiplane = ViewBindings.findChildViewById(rootView, id);
      if (mainfloorImageBiplane == null) {
        break missingId;
      }

      id = R.id.toVideo;
      // Each result is cast to the local's declared type, so a view with the right id but another
      // class throws ClassCastException rather than breaking out.
      ConstraintLayout toVideo = ViewBindings.findChildViewById(rootView, id);
      if (toVideo == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a
      // FloorContainerView fails with ClassCastException rather than a missing-id error.
      return new PlaygroundHeaderBinding((FloorContainerView) rootView, featuredImage,
          guideLineBottom, guideLineBottomImage, guideLineMiddle, guideLinePlainStart,
          guideLinePlainTop, guideLineStartimage, headerBack, headerCustomizationLayer, headerFront,
          mainfloorImageBiplane, toVideo);
    }
    // For example, if toVideo is absent, id still holds R.id.toVideo, and its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
