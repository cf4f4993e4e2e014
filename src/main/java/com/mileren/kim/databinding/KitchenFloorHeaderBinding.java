/*
 * Binds the kitchen_floor_header layout: a FloorContainerView root and six child views, three
 * ImageViews, one FrameLayout and two Guidelines. Both inflate overloads finish in bind, which
 * looks the children up by ID in field order. It returns a binding only when all six exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

public final class KitchenFloorHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast to FloorContainerView in bind happens only after all lookups, so
   * a wrong root class surfaces as ClassCastException only once every child has been found.
   */
  @NonNull
  private final FloorContainerView rootView;

  @NonNull
  public final ImageView child;

  @NonNull
  public final FrameLayout featuredFrame;

  @NonNull
  public final ImageView featuredStickerImage;

  /**
   * Guidelines count as required views: bind fails if either is missing, even though a
   * ConstraintLayout guideline is not drawn.
   */
  @NonNull
  public final Guideline guideLineChildBottom;

  @NonNull
  public final Guideline guideLineChildStart;

  @NonNull
  public final ImageView map;

  private KitchenFloorHeaderBinding(@NonNull FloorContainerView rootView, @NonNull ImageView child,
      @NonNull FrameLayout featuredFrame, @NonNull ImageView featuredStickerImage,
      @NonNull Guideline guideLineChildBottom, @NonNull Guideline guideLineChildStart,
      @NonNull ImageView map) {
    this.rootView = rootView;
    this.child = child;
    this.featuredFrame = featuredFrame;
    this.featuredStickerImage = featuredStickerImage;
    this.guideLineChildBottom = guideLineChildBottom;
    this.guideLineChildStart = guideLineChildStart;
    this.map = map;
  }

  @Override
  @NonNull
  public FloorContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static KitchenFloorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitchenFloorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which is what bind expects.
    // parent only informs layout params, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.kitchen_floor_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitchenFloorHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path, and id still holds the
    // failing ID when control leaves. With featuredFrame absent, the message names
    // R.id.featuredFrame even if map is absent too.
    missingId: {
      id = R.id.child;
      ImageView child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.featuredFrame;
      FrameLayout featuredFrame = ViewBindings.findChildViewById(rootView, id);
      if (featuredFrame == null) {
        break missingId;
      }

      id = R.id.featuredStickerImage;
      ImageView featuredStickerImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredStickerImage == null) {
        break missingId;
      }

      id = R.id.guideLineChildBottom;
      Guideline guideLineChildBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineChildBottom == null) {
        break missingId;
      }

      id = R.id.guideLineChildStart;
      Guideline guideLineChildStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineChildStart == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      return new KitchenFloorHeaderBinding((FloorContainerView) rootView, child, featuredFrame,
          featuredStickerImage, guideLineChildBottom, guideLineChildStart, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
