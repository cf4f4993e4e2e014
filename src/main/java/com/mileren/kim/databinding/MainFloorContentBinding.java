/*
 * Gathers the views of the main_floor_content layout into one immutable holder whose root is a
 * FloorContainerView. Both inflate overloads inflate that layout and pass its root to bind, and
 * bind can also be called directly on a view inflated elsewhere. bind looks up seventeen child
 * views by id in a fixed order and calls the private constructor only once all of them are found,
 * so every public field of a returned binding is non-null. The first id that cannot be found stops
 * the lookups and is reported by name in a NullPointerException.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;
import com.mileren.kim.app.customwidget.InfiniteProgressView;
import com.mileren.kim.app.download.BundleView;
import com.mileren.kim.app.house.LockableView;
import com.docomodigital.widget.FloorContainerView;

public final class MainFloorContentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is typed as FloorContainerView because bind casts the view it
   * is given to that type.
   */
  @NonNull
  private final FloorContainerView rootView;

  /**
   * Like every public field here, this is assigned once in the constructor from a view that bind
   * has already checked for null, so readers need no null checks of their own.
   */
  @NonNull
  public final LockableView appFrame0;

  @NonNull
  public final LockableView appFrame1;

  @NonNull
  public final View contentCustomizationLayer;

  /**
   * The seven Guideline fields are looked up and checked exactly like the other children, so a
   * layout that lacks any one of them makes bind fail.
   */
  @NonNull
  public final Guideline guideLineBottom123Bottom;

  @NonNull
  public final Guideline guideLineBottomDressup;

  @NonNull
  public final Guideline guideLineBottomDressupTop;

  @NonNull
  public final Guideline guideLineLeft123;

  @NonNull
  public final Guideline guideLineLeftDressup;

  @NonNull
  public final Guideline guideLineRight123;

  @NonNull
  public final Guideline guideLineRightDressup;

  @NonNull
  public final BundleView imageProgressIcon0;

  @NonNull
  public final BundleView imageProgressIcon1;

  @NonNull
  public final View lock0;

  @NonNull
  public final View lock1;

  @NonNull
  public final View middleShadow;

  @NonNull
  public final InfiniteProgressView progress0;

  @NonNull
  public final InfiniteProgressView progress1;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given and
   * does no checking of its own.
   */
  private MainFloorContentBinding(@NonNull FloorContainerView rootView,
      @NonNull LockableView appFrame0, @NonNull LockableView appFrame1,
      @NonNull View contentCustomizationLayer, @NonNull Guideline guideLineBottom123Bottom,
      @NonNull Guideline guideLineBottomDressup, @NonNull Guideline guideLineBottomDressupTop,
      @NonNull Guideline guideLineLeft123, @NonNull Guideline guideLineLeftDressup,
      @NonNull Guideline guideLineRight123, @NonNull Guideline guideLineRightDressup,
      @NonNull BundleView imageProgressIcon0, @NonNull BundleView imageProgressIcon1,
      @NonNull View lock0, @NonNull View lock1, @NonNull View middleShadow,
      @NonNull InfiniteProgressView progress0, @NonNull InfiniteProgressView progress1) {
    this.rootView = rootView;
    this.appFrame0 = appFrame0;
    this.appFrame1 = appFrame1;
    this.contentCustomizationLayer = contentCustomizationLayer;
    this.guideLineBottom123Bottom = guideLineBottom123Bottom;
    this.guideLineBottomDressup = guideLineBottomDressup;
    this.guideLineBottomDressupTop = guideLineBottomDressupTop;
    this.guideLineLeft123 = guideLineLeft123;
    this.guideLineLeftDressup = guideLineLeftDressup;
    this.guideLineRight123 = guideLineRight123;
    this.guideLineRightDressup = guideLineRightDressup;
    this.imageProgressIcon0 = imageProgressIcon0;
    this.imageProgressIcon1 = imageProgressIcon1;
    this.lock0 = lock0;
    this.lock1 = lock1;
    this.middleShadow = middleShadow;
    this.progress0 = progress0;
    this.progress1 = progress1;
  }

  @Override
  @NonNull
  public FloorContainerView getRoot() {
    // Returns the same view object that was passed to bind, which for the inflate overloads is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static MainFloorContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFloorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutInflater can build layout params suited to it, while
    // attachToRoot stays false and attaching is done explicitly; when attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.main_floor_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFloorContentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so that after a break it
    // still holds the id that was not found.
    int id;
    // Lookups run in the order written and break out of the block at the first null, and reaching
    // the return means all seventeen views exist. For example, if appFrame0 is found but appFrame1
    // is not, id equals R.id.appFrame1 when the block exits and none of the later ids are looked
    // up.
    missingId: {
      id = R.id.appFrame0;
      LockableView appFrame0 = ViewBindings.findChildViewById(rootView, id);
      if (appFrame0 == null) {
        break missingId;
      }

      id = R.id.appFrame1;
      LockableView appFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (appFrame1 == null) {
        break missingId;
      }

      id = R.id.contentCustomizationLayer;
      View contentCustomizationLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentCustomizationLayer == null) {
        break missingId;
      }

      id = R.id.guideLineBottom123Bottom;
      Guideline guideLineBottom123Bottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom123Bottom == null) {
        break missingId;
      }

      id = R.id.guideLineBottomDressup;
      Guideline guideLineBottomDressup = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottomDressup == null) {
        break missingId;
      }

      id = R.id.guideLineBottomDressupTop;
      Guideline guideLineBottomDressupTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottomDressupTop == null) {
        break missingId;
      }

      id = R.id.guideLineLeft123;
      Guideline guideLineLeft123 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeft123 == null) {
        break missingId;
      }

      id = R.id.guideLineLeftDressup;
      Guideline guideLineLeftDressup = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLeftDressup == null) {
        break missingId;
      }

      id = R.id.guideLineRight123;
      Guideline guideLineRight123 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRight123 == null) {
        break missingId;
      }

      id = R.id.guideLineRightDressup;
      Guideline guideLineRightDressup = ViewBindings.findChildViewById(rootView, id);
      if (guideLineRightDressup == null) {
        break missingId;
      }

      id = R.id.imageProgressIcon0;
      BundleView imageProgressIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressIcon0 == null) {
        break missingId;
      }

      id = R.id.imageProgressIcon1;
      BundleView imageProgressIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressIcon1 == null) {
        break missingId;
      }

      id = R.id.lock0;
      View lock0 = ViewBindings.findChildViewById(rootView, id);
      if (lock0 == null) {
        break missingId;
      }

      id = R.id.lock1;
      View lock1 = ViewBindings.findChildViewById(rootView, id);
      if (lock1 == null) {
        break missingId;
      }

      // The resource id is middle_shadow while the field is middleShadow, so renaming the id in
      // the layout means changing this constant as well.
      id = R.id.middle_shadow;
      View middleShadow = ViewBindings.findChildViewById(rootView, id);
      if (middleShadow == null) {
        break missingId;
      }

      id = R.id.progress0;
      InfiniteProgressView progress0 = ViewBindings.findChildViewById(rootView, id);
      if (progress0 == null) {
        break missingId;
      }

      id = R.id.progress1;
      InfiniteProgressView progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FloorContainerView; any other root type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new MainFloorContentBinding((FloorContainerView) rootView, appFrame0, appFrame1,
          contentCustomizationLayer, guideLineBottom123Bottom, guideLineBottomDressup,
          guideLineBottomDressupTop, guideLineLeft123, guideLineLeftDressup, guideLineRight123,
          guideLineRightDressup, imageProgressIcon0, imageProgressIcon1, lock0, lock1, middleShadow,
          progress0, progress1);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
