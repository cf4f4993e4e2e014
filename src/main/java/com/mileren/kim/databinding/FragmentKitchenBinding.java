/*
 * Inflates or adopts the fragment_kitchen layout and holds typed references to its root and five
 * child views. Both inflate overloads end in bind, which looks each child up by resource ID in
 * field order. It builds the object only when all five are found; otherwise it throws a
 * NullPointerException naming the first absent ID. The references are final and set once in the
 * private constructor, so a binding always reflects the hierarchy it was built from.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;
import com.docomodigital.widget.FloorView;
import com.docomodigital.widget.MultitouchRelativeLayout;

public final class FragmentKitchenBinding implements ViewBinding {
  /**
   * Root of the hierarchy. bind casts the given view to MultitouchRelativeLayout, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final MultitouchRelativeLayout rootView;

  @NonNull
  public final ConstraintLayout animLayout;

  @NonNull
  public final ImageView doorView;

  @NonNull
  public final ImageView doorViewPomello;

  @NonNull
  public final ImageView kitchenAnimPlane;

  /**
   * Looked up under R.id.my_floor_view, which is spelled differently from the field name.
   */
  @NonNull
  public final FloorView myFloorView;

  private FragmentKitchenBinding(@NonNull MultitouchRelativeLayout rootView,
      @NonNull ConstraintLayout animLayout, @NonNull ImageView doorView,
      @NonNull ImageView doorViewPomello, @NonNull ImageView kitchenAnimPlane,
      @NonNull FloorView myFloorView) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.doorView = doorView;
    this.doorViewPomello = doorViewPomello;
    this.kitchenAnimPlane = kitchenAnimPlane;
    this.myFloorView = myFloorView;
  }

  @Override
  @NonNull
  public MultitouchRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitchenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitchenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below, and with attachToParent true a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_kitchen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitchenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the first view not
    // found. If doorView and kitchenAnimPlane are both absent, the break after doorView reports
    // only doorView's ID.
    missingId: {
      id = R.id.animLayout;
      ConstraintLayout animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.doorView;
      ImageView doorView = ViewBindings.findChildViewById(rootView, id);
      if (doorView == null) {
        break missingId;
      }

      id = R.id.doorViewPomello;
      ImageView doorViewPomello = ViewBindings.findChildViewById(rootView, id);
      if (doorViewPomello == null) {
        break missingId;
      }

      id = R.id.kitchenAnimPlane;
      ImageView kitchenAnimPlane = ViewBindings.findChildViewById(rootView, id);
      if (kitchenAnimPlane == null) {
        break missingId;
      }

      id = R.id.my_floor_view;
      FloorView myFloorView = ViewBindings.findChildViewById(rootView, id);
      if (myFloorView == null) {
        break missingId;
      }

      return new FragmentKitchenBinding((MultitouchRelativeLayout) rootView, animLayout, doorView,
          doorViewPomello, kitchenAnimPlane, myFloorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
