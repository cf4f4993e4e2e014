/*
 * Wraps the inflated video_content layout, whose root is a FloorContainerView, and holds a typed
 * reference to each named child view: two category buttons, two video slots with their labels,
 * shadows, locks and progress views, plus guidelines and decorative images. Callers either call
 * inflate, which inflates the layout and then calls bind, or call bind directly on an already
 * inflated view. bind looks up every child by id before the private constructor runs, so a
 * finished instance never holds a null field. If any id is absent, construction stops with an
 * exception naming that id.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;
import com.mileren.kim.app.customwidget.InfiniteProgressView;
import com.docomodigital.widget.FloorContainerView;

public final class VideoContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as
   * videoFloorContentLayout.
   */
  @NonNull
  private final FloorContainerView rootView;

  @NonNull
  public final FrameLayout buttonCategory1;

  @NonNull
  public final FrameLayout buttonCategory2;

  /**
   * Typed as plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View contentCustomizationLayer;

  @NonNull
  public final Guideline guideLineBottomVideoContentObj3;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineMiddle;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelTextShadow1;

  @NonNull
  public final TextView labelTextShadow2;

  @NonNull
  public final ImageView lockVideo1;

  @NonNull
  public final ImageView lockVideo2;

  @NonNull
  public final InfiniteProgressView progress0;

  @NonNull
  public final InfiniteProgressView progress1;

  @NonNull
  public final ImageView video1;

  @NonNull
  public final ImageView video2;

  @NonNull
  public final ConstraintLayout videoContainer1;

  @NonNull
  public final ConstraintLayout videoContainer2;

  @NonNull
  public final ImageView videoContentObjFirst;

  @NonNull
  public final ImageView videoContentObjSecond1;

  @NonNull
  public final ImageView videoContentObjSecond2;

  /**
   * Refers to the root itself, not to a child found by id.
   */
  @NonNull
  public final FloorContainerView videoFloorContentLayout;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private VideoContentBinding(@NonNull FloorContainerView rootView,
      @NonNull FrameLayout buttonCategory1, @NonNull FrameLayout buttonCategory2,
      @NonNull View contentCustomizationLayer,
      @NonNull Guideline guideLineBottomVideoContentObj3, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineMiddle, @NonNull Guideline guideLineStart,
      @NonNull TextView labelText1, @NonNull TextView labelText2,
      @NonNull TextView labelTextShadow1, @NonNull TextView labelTextShadow2,
      @NonNull ImageView lockVideo1, @NonNull ImageView lockVideo2,
      @NonNull InfiniteProgressView progress0, @NonNull InfiniteProgressView progress1,
      @NonNull ImageView video1, @NonNull ImageView video2,
      @NonNull ConstraintLayout videoContainer1, @NonNull ConstraintLayout videoContainer2,
      @NonNull ImageView videoContentObjFirst, @NonNull ImageView videoContentObjSecond1,
      @NonNull ImageView videoContentObjSecond2, @NonNull FloorContainerView videoFloorContentLayout) {
    this.rootView = rootView;
    this.buttonCategory1 = buttonCategory1;
    this.buttonCategory2 = buttonCategory2;
    this.contentCustomizationLayer = contentCustomizationLayer;
    this.guideLineBottomVideoContentObj3 = guideLineBottomVideoContentObj3;
    this.guideLineEnd = guideLineEnd;
    this.guideLineMiddle = guideLineMiddle;
    this.guideLineStart = guideLineStart;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelTextShadow1 = labelTextShadow1;
    this.labelTextShadow2 = labelTextShadow2;
    this.lockVideo1 = lockVideo1;
    this.lockVideo2 = lockVideo2;
    this.progress0 = progress0;
    this.progress1 = progress1;
    this.video1 = video1;
    this.video2 = video2;
    this.videoContainer1 = videoContainer1;
    this.videoContainer2 = videoContainer2;
    this.videoContentObjFirst = videoContentObjFirst;
    this.videoContentObjSecond1 = videoContentObjSecond1;
    this.videoContentObjSecond2 = videoContentObjSecond2;
    this.videoFloorContentLayout = videoFloorContentLayout;
  }

  @Override
  @NonNull
  public FloorContainerView getRoot() {
    // The return type is narrowed from View to FloorContainerView, so callers can use the root's
    // own API without a cast.
    return rootView;
  }

  @NonNull
  public static VideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params matching the parent's type.
    // attachToRoot is false so that inflate returns the layout root and not the parent, which
    // keeps the view handed to bind the same in both cases.
    View root = inflater.inflate(R.layout.video_content, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent when attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the missing
    // view's id. A full success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.buttonCategory1;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      FrameLayout buttonCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategory1 == null) {
        // The first missing view ends the search and later ids are never checked, so the error
        // names only one view. For example, if labelText1 and video2 are both absent, the message
        // names labelText1.
        break missingId;
      }

      id = R.id.buttonCategory2;
      FrameLayout buttonCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategory2 == null) {
        break missingId;
      }

      id = R.id.contentCustomizationLayer;
      View contentCustomizationLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentCustomizationLayer == null) {
        break missingId;
      }

      id = R.id.guideLineBottomVideoContentObj3;
      Guideline guideLineBottomVideoContentObj3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottomVideoContentObj3 == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guideLineMiddle;
      Guideline guideLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMiddle == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.labelText1;
      TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.labelText2;
      TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.labelTextShadow1;
      TextView labelTextShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextShadow1 == null) {
        break missingId;
      }

      id = R.id.labelTextShadow2;
      TextView labelTextShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextShadow2 == null) {
        break missingId;
      }

      id = R.id.lockVideo1;
      ImageView lockVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (lockVideo1 == null) {
        break missingId;
      }

      id = R.id.lockVideo2;
      ImageView lockVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (lockVideo2 == null) {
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

      id = R.id.video1;
      ImageView video1 = ViewBindings.findChildViewById(rootView, id);
      if (video1 == null) {
        break missingId;
      }

      id = R.id.video2;
      ImageView video2 = ViewBindings.findChildViewById(rootView, id);
      if (video2 == null) {
        break missingId;
      }

      id = R.id.videoContainer1;
      ConstraintLayout videoContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer1 == null) {
        break missingId;
      }

      id = R.id.videoContainer2;
      ConstraintLayout videoContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer2 == null) {
        break missingId;
      }

      id = R.id.videoContentObjFirst;
      ImageView videoContentObjFirst = ViewBindings.findChildViewById(rootView, id);
      if (videoContentObjFirst == null) {
        break missingId;
      }

      id = R.id.videoContentObjSecond1;
      ImageView videoContentObjSecond1 = ViewBindings.findChildViewById(rootView, id);
      if (videoContentObjSecond1 == null) {
        break missingId;
      }

      id = R.id.videoContentObjSecond2;
      ImageView videoContentObjSecond2 = ViewBindings.findChildViewById(rootView, id);
      if (videoContentObjSecond2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a FloorContainerView
      // fails here with a ClassCastException, not with the missing-id error.
      FloorContainerView videoFloorContentLayout = (FloorContainerView) rootView;

      // rootView is passed twice, so getRoot() and videoFloorContentLayout return the same view.
      return new VideoContentBinding((FloorContainerView) rootView, buttonCategory1, buttonCategory2,
          contentCustomizationLayer, guideLineBottomVideoContentObj3, guideLineEnd, guideLineMiddle,
          guideLineStart, labelText1, labelText2, labelTextShadow1, labelTextShadow2, lockVideo1,
          lockVideo2, progress0, progress1, video1, video2, videoContainer1, videoContainer2,
          videoContentObjFirst, videoContentObjSecond1, videoContentObjSecond2,
          videoFloorContentLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
