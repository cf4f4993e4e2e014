/*
 * Gathers the views of the main_floor_footer layout into one immutable holder whose root is a
 * FloorContainerView. Both inflate overloads inflate that layout and pass its root to bind, and
 * bind can also be called directly on a view inflated elsewhere. bind looks up twenty-four child
 * views by id in a fixed sequence and builds the binding only after every one of them is found, so
 * each public field is non-null. A missing id ends the sequence early and becomes a
 * NullPointerException that carries that id's resource name.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;
import com.mileren.kim.app.house.LockableView;
import com.docomodigital.widget.FloorContainerView;

public final class MainFloorFooterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type matches the cast that bind applies to the view it
   * binds.
   */
  @NonNull
  private final FloorContainerView rootView;

  /**
   * Each public field is set once by the constructor from a view that bind has already found, so
   * none can be null and none can be replaced after construction.
   */
  @NonNull
  public final LockableView coloringDrawLayout;

  @NonNull
  public final LockableView coloringView;

  @NonNull
  public final View door;

  @NonNull
  public final View floorLamp;

  @NonNull
  public final View footerCustomizationLayer;

  @NonNull
  public final LinearLayout footerShadow;

  /**
   * The thirteen Guideline fields fall into groups by name prefix: coloring draw, coloring view
   * and memory view each have horizontal, horizontal end and vertical lines, while knob and sign
   * each have bottom and start lines. All of them are required by bind.
   */
  @NonNull
  public final Guideline guideLineColoringDrawHorizontal;

  @NonNull
  public final Guideline guideLineColoringDrawHorizontalEnd;

  @NonNull
  public final Guideline guideLineColoringDrawVertical;

  @NonNull
  public final Guideline guideLineColoringViewHorizontal;

  @NonNull
  public final Guideline guideLineColoringViewHorizontalEnd;

  @NonNull
  public final Guideline guideLineColoringViewVertical;

  @NonNull
  public final Guideline guideLineKnobBottom;

  @NonNull
  public final Guideline guideLineKnobStart;

  @NonNull
  public final Guideline guideLineMemoryViewHorizontal;

  @NonNull
  public final Guideline guideLineMemoryViewHorizontalEnd;

  @NonNull
  public final Guideline guideLineMemoryViewVertical;

  @NonNull
  public final Guideline guideLineSignBottom;

  @NonNull
  public final Guideline guideLineSignStart;

  @NonNull
  public final ImageView knob;

  /**
   * Found by id among the root's children like any other field, so it is a different view from the
   * root returned by getRoot.
   */
  @NonNull
  public final FrameLayout mainFloorFooterLayout;

  @NonNull
  public final LinearLayout mainfloorLight;

  @NonNull
  public final LockableView pianoView;

  @NonNull
  public final ImageView sign;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private MainFloorFooterBinding(@NonNull FloorContainerView rootView,
      @NonNull LockableView coloringDrawLayout, @NonNull LockableView coloringView,
      @NonNull View door, @NonNull View floorLamp, @NonNull View footerCustomizationLayer,
      @NonNull LinearLayout footerShadow, @NonNull Guideline guideLineColoringDrawHorizontal,
      @NonNull Guideline guideLineColoringDrawHorizontalEnd,
      @NonNull Guideline guideLineColoringDrawVertical,
      @NonNull Guideline guideLineColoringViewHorizontal,
      @NonNull Guideline guideLineColoringViewHorizontalEnd,
      @NonNull Guideline guideLineColoringViewVertical, @NonNull Guideline guideLineKnobBottom,
      @NonNull Guideline guideLineKnobStart, @NonNull Guideline guideLineMemoryViewHorizontal,
      @NonNull Guideline guideLineMemoryViewHorizontalEnd,
      @NonNull Guideline guideLineMemoryViewVertical, @NonNull Guideline guideLineSignBottom,
      @NonNull Guideline guideLineSignStart, @NonNull ImageView knob,
      @NonNull FrameLayout mainFloorFooterLayout, @NonNull LinearLayout mainfloorLight,
      @NonNull LockableView pianoView, @NonNull ImageView sign) {
    this.rootView = rootView;
    this.coloringDrawLayout = coloringDrawLayout;
    this.coloringView = coloringView;
    this.door = door;
    this.floorLamp = floorLamp;
    this.footerCustomizationLayer = footerCustomizationLayer;
    this.footerShadow = footerShadow;
    this.guideLineColoringDrawHorizontal = guideLineColoringDrawHorizontal;
    this.guideLineColoringDrawHorizontalEnd = guideLineColoringDrawHorizontalEnd;
    this.guideLineColoringDrawVertical = guideLineColoringDrawVertical;
    this.guideLineColoringViewHorizontal = guideLineColoringViewHorizontal;
    this.guideLineColoringViewHorizontalEnd = guideLineColoringViewHorizontalEnd;
    this.guideLineColoringViewVertical = guideLineColoringViewVertical;
    this.guideLineKnobBottom = guideLineKnobBottom;
    this.guideLineKnobStart = guideLineKnobStart;
    this.guideLineMemoryViewHorizontal = guideLineMemoryViewHorizontal;
    this.guideLineMemoryViewHorizontalEnd = guideLineMemoryViewHorizontalEnd;
    this.guideLineMemoryViewVertical = guideLineMemoryViewVertical;
    this.guideLineSignBottom = guideLineSignBottom;
    this.guideLineSignStart = guideLineSignStart;
    this.knob = knob;
    this.mainFloorFooterLayout = mainFloorFooterLayout;
    this.mainfloorLight = mainfloorLight;
    this.pianoView = pianoView;
    this.sign = sign;
  }

  @Override
  @NonNull
  public FloorContainerView getRoot() {
    // Returns the exact view that bind received, which for inflate is the newly inflated root.
    return rootView;
  }

  @NonNull
  public static MainFloorFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result carries no parent-specific layout params and must
    // be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFloorFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets LayoutInflater build layout params
    // for that parent without adding the view to it.
    View root = inflater.inflate(R.layout.main_floor_footer, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation and before binding; parent must be non-null on this
      // path, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFloorFooterBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on exit from the labeled block, it names the lookup
    // that failed rather than the last one that succeeded.
    int id;
    // Any null result breaks out at once, so later ids are never looked up. For example, if
    // coloringDrawLayout, coloringView and door are found but floor_lamp is missing, id equals
    // R.id.floor_lamp at the break and the remaining twenty lookups are skipped.
    missingId: {
      id = R.id.coloringDrawLayout;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view under this id with a different class throws ClassCastException instead of breaking
      // out.
      LockableView coloringDrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (coloringDrawLayout == null) {
        break missingId;
      }

      id = R.id.coloringView;
      LockableView coloringView = ViewBindings.findChildViewById(rootView, id);
      if (coloringView == null) {
        break missingId;
      }

      id = R.id.door;
      View door = ViewBindings.findChildViewById(rootView, id);
      if (door == null) {
        break missingId;
      }

      // The resource id uses an underscore (floor_lamp) while the field is floorLamp;
      // footer_shadow and mainfloor_light below follow the same pattern, so renaming these ids
      // means changing these constants.
      id = R.id.floor_lamp;
      View floorLamp = ViewBindings.findChildViewById(rootView, id);
      if (floorLamp == null) {
        break missingId;
      }

      id = R.id.footerCustomizationLayer;
      View footerCustomizationLayer = ViewBindings.findChildViewById(rootView, id);
      if (footerCustomizationLayer == null) {
        break missingId;
      }

      id = R.id.footer_shadow;
      // The lookup has to yield a LinearLayout, because this local and its field are typed that
      // way.
      LinearLayout footerShadow = ViewBindings.findChildViewById(rootView, id);
      if (footerShadow == null) {
        break missingId;
      }

      id = R.id.guideLineColoringDrawHorizontal;
      Guideline guideLineColoringDrawHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideLineColoringDrawHorizontal == null) {
        break missingId;
      }

      id = R.id.guideLineColoringDrawHorizontalEnd;
      Guideline guideLineColoringDrawHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineColoringDrawHorizontalEnd == null) {
        break missingId;
      }

      id = R.id.guideLineColoringDrawVertical;
      Guideline guideLineColoringDrawVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideLineColoringDrawVertical == null) {
        break missingId;
      }

      id = R.id.guideLineColoringViewHorizontal;
      Guideline guideLineColoringViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideLineColoringViewHorizontal == null) {
        break missingId;
      }

      id = R.id.guideLineColoringViewHorizontalEnd;
      Guideline guideLineColoringViewHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineColoringViewHorizontalEnd == null) {
        break missingId;
      }

      id = R.id.guideLineColoringViewVertical;
      Guideline guideLineColoringViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideLineColoringViewVertical == null) {
        break missingId;
      }

      id = R.id.guideLineKnobBottom;
      Guideline guideLineKnobBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineKnobBottom == null) {
        break missingId;
      }

      id = R.id.guideLineKnobStart;
      Guideline guideLineKnobStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineKnobStart == null) {
        break missingId;
      }

      id = R.id.guideLineMemoryViewHorizontal;
      Guideline guideLineMemoryViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMemoryViewHorizontal == null) {
        break missingId;
      }

      id = R.id.guideLineMemoryViewHorizontalEnd;
      Guideline guideLineMemoryViewHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMemoryViewHorizontalEnd == null) {
        break missingId;
      }

      id = R.id.guideLineMemoryViewVertical;
      Guideline guideLineMemoryViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMemoryViewVertical == null) {
        break missingId;
      }

      id = R.id.guideLineSignBottom;
      Guideline guideLineSignBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineSignBottom == null) {
        break missingId;
      }

      id = R.id.guideLineSignStart;
      Guideline guideLineSignStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineSignStart == null) {
        break missingId;
      }

      id = R.id.knob;
      // Typed as ImageView, as sign is below, so the view under this id must be an ImageView or
      // one of its subclasses.
      ImageView knob = ViewBindings.findChildViewById(rootView, id);
      if (knob == null) {
        break missingId;
      }

      id = R.id.mainFloorFooterLayout;
      FrameLayout mainFloorFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFloorFooterLayout == null) {
        break missingId;
      }

      id = R.id.mainfloor_light;
      LinearLayout mainfloorLight = ViewBindings.findChildViewById(rootView, id);
      if (mainfloorLight == null) {
        break missingId;
      }

      id = R.id.pianoView;
      LockableView pianoView = ViewBindings.findChildViewById(rootView, id);
      if (pianoView == null) {
        break missingId;
      }

      id = R.id.sign;
      ImageView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // The root is cast only after all twenty-four children are found, so a root of the wrong
      // type throws ClassCastException here and not the missing-view exception.
      return new MainFloorFooterBinding((FloorContainerView) rootView, coloringDrawLayout,
          coloringView, door, floorLamp, footerCustomizationLayer, footerShadow,
          guideLineColoringDrawHorizontal, guideLineColoringDrawHorizontalEnd,
          guideLineColoringDrawVertical, guideLineColoringViewHorizontal,
          guideLineColoringViewHorizontalEnd, guideLineColoringViewVertical, guideLineKnobBottom,
          guideLineKnobStart, guideLineMemoryViewHorizontal, guideLineMemoryViewHorizontalEnd,
          guideLineMemoryViewVertical, guideLineSignBottom, guideLineSignStart, knob,
          mainFloorFooterLayout, mainfloorLight, pianoView, sign);
    }
    // Reached only through a break; the numeric id is turned into its resource name so that the
    // message identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
