/*
 * Binds the kitchen_floor_content layout: a FloorContainerView root holding eighteen child views
 * of six kinds, each in Bottom, Middle and Top variants. The kinds are frame and lock images,
 * guidelines, icon frames, and two sets of BundleView. Both inflate overloads hand the inflated
 * root to bind, which searches for all eighteen by ID in declaration order and builds the binding
 * only if every one is found. A single absent view aborts the whole bind with a
 * NullPointerException, so callers never get a partly filled binding, and every field is final and
 * non-null after construction.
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
import com.mileren.kim.app.download.BundleView;
import com.docomodigital.widget.FloorContainerView;

public final class KitchenFloorContentBinding implements ViewBinding {
  /**
   * Root of the hierarchy. bind casts its argument to FloorContainerView only after every child
   * lookup succeeds, so a root of another class fails with ClassCastException at that point rather
   * than earlier.
   */
  @NonNull
  private final FloorContainerView rootView;

  @NonNull
  public final ImageView frameBottom;

  @NonNull
  public final ImageView frameMiddle;

  @NonNull
  public final ImageView frameTop;

  /**
   * Guideline fields are found by the same child search as the visible views, so removing a
   * guideline from the layout breaks bind just as removing an image would.
   */
  @NonNull
  public final Guideline guidelineTopIconBottom;

  @NonNull
  public final Guideline guidelineTopIconMiddle;

  @NonNull
  public final Guideline guidelineTopIconTop;

  @NonNull
  public final FrameLayout iconBottom;

  @NonNull
  public final FrameLayout iconMiddle;

  @NonNull
  public final FrameLayout iconTop;

  /**
   * Two BundleView trios are held, imageProgressIcon and placeHolder. findChildViewById returns a
   * generic type that is cast on assignment, so a view of another class under one of these IDs
   * fails with ClassCastException.
   */
  @NonNull
  public final BundleView imageProgressIconBottom;

  @NonNull
  public final BundleView imageProgressIconMiddle;

  @NonNull
  public final BundleView imageProgressIconTop;

  @NonNull
  public final ImageView lockBottom;

  @NonNull
  public final ImageView lockMiddle;

  @NonNull
  public final ImageView lockTop;

  @NonNull
  public final BundleView placeHolderBottom;

  @NonNull
  public final BundleView placeHolderMiddle;

  @NonNull
  public final BundleView placeHolderTop;

  /**
   * The constructor is positional, with runs of same-typed parameters. The call in bind must pass
   * them in exactly this order, because swapping two ImageView or BundleView arguments still
   * compiles but binds the wrong views.
   */
  private KitchenFloorContentBinding(@NonNull FloorContainerView rootView,
      @NonNull ImageView frameBottom, @NonNull ImageView frameMiddle, @NonNull ImageView frameTop,
      @NonNull Guideline guidelineTopIconBottom, @NonNull Guideline guidelineTopIconMiddle,
      @NonNull Guideline guidelineTopIconTop, @NonNull FrameLayout iconBottom,
      @NonNull FrameLayout iconMiddle, @NonNull FrameLayout iconTop,
      @NonNull BundleView imageProgressIconBottom, @NonNull BundleView imageProgressIconMiddle,
      @NonNull BundleView imageProgressIconTop, @NonNull ImageView lockBottom,
      @NonNull ImageView lockMiddle, @NonNull ImageView lockTop,
      @NonNull BundleView placeHolderBottom, @NonNull BundleView placeHolderMiddle,
      @NonNull BundleView placeHolderTop) {
    this.rootView = rootView;
    this.frameBottom = frameBottom;
    this.frameMiddle = frameMiddle;
    this.frameTop = frameTop;
    this.guidelineTopIconBottom = guidelineTopIconBottom;
    this.guidelineTopIconMiddle = guidelineTopIconMiddle;
    this.guidelineTopIconTop = guidelineTopIconTop;
    this.iconBottom = iconBottom;
    this.iconMiddle = iconMiddle;
    this.iconTop = iconTop;
    this.imageProgressIconBottom = imageProgressIconBottom;
    this.imageProgressIconMiddle = imageProgressIconMiddle;
    this.imageProgressIconTop = imageProgressIconTop;
    this.lockBottom = lockBottom;
    this.lockMiddle = lockMiddle;
    this.lockTop = lockTop;
    this.placeHolderBottom = placeHolderBottom;
    this.placeHolderMiddle = placeHolderMiddle;
    this.placeHolderTop = placeHolderTop;
  }

  @Override
  @NonNull
  public FloorContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static KitchenFloorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation. Attaching happens through
   * addView afterwards, which throws if attachToParent is true and parent is null.
   */
  @NonNull
  public static KitchenFloorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kitchen_floor_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitchenFloorContentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the view that was missing.
    int id;
    // Lookups run frame, guideline, icon, imageProgressIcon, lock, placeHolder, each Bottom then
    // Middle then Top, and the first null ends the block. With lockTop and placeHolderBottom both
    // absent, only R.id.lockTop is reported.
    missingId: {
      id = R.id.frameBottom;
      ImageView frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.frameMiddle;
      ImageView frameMiddle = ViewBindings.findChildViewById(rootView, id);
      if (frameMiddle == null) {
        break missingId;
      }

      id = R.id.frameTop;
      ImageView frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.guidelineTopIconBottom;
      Guideline guidelineTopIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopIconBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTopIconMiddle;
      Guideline guidelineTopIconMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopIconMiddle == null) {
        break missingId;
      }

      id = R.id.guidelineTopIconTop;
      Guideline guidelineTopIconTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopIconTop == null) {
        break missingId;
      }

      id = R.id.iconBottom;
      FrameLayout iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = R.id.iconMiddle;
      FrameLayout iconMiddle = ViewBindings.findChildViewById(rootView, id);
      if (iconMiddle == null) {
        break missingId;
      }

      id = R.id.iconTop;
      FrameLayout iconTop = ViewBindings.findChildViewById(rootView, id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.imageProgressIconBottom;
      BundleView imageProgressIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressIconBottom == null) {
        break missingId;
      }

      id = R.id.imageProgressIconMiddle;
      BundleView imageProgressIconMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressIconMiddle == null) {
        break missingId;
      }

      id = R.id.imageProgressIconTop;
      BundleView imageProgressIconTop = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressIconTop == null) {
        break missingId;
      }

      id = R.id.lockBottom;
      ImageView lockBottom = ViewBindings.findChildViewById(rootView, id);
      if (lockBottom == null) {
        break missingId;
      }

      id = R.id.lockMiddle;
      ImageView lockMiddle = ViewBindings.findChildViewById(rootView, id);
      if (lockMiddle == null) {
        break missingId;
      }

      id = R.id.lockTop;
      ImageView lockTop = ViewBindings.findChildViewById(rootView, id);
      if (lockTop == null) {
        break missingId;
      }

      id = R.id.placeHolderBottom;
      BundleView placeHolderBottom = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderBottom == null) {
        break missingId;
      }

      id = R.id.placeHolderMiddle;
      BundleView placeHolderMiddle = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderMiddle == null) {
        break missingId;
      }

      id = R.id.placeHolderTop;
      BundleView placeHolderTop = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderTop == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new KitchenFloorContentBinding((FloorContainerView) rootView, frameBottom, frameMiddle,
          frameTop, guidelineTopIconBottom, guidelineTopIconMiddle, guidelineTopIconTop, iconBottom,
          iconMiddle, iconTop, imageProgressIconBottom, imageProgressIconMiddle,
          imageProgressIconTop, lockBottom, lockMiddle, lockTop, placeHolderBottom,
          placeHolderMiddle, placeHolderTop);
    }
    // Turns the numeric ID into its full resource name so the exception text identifies the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
