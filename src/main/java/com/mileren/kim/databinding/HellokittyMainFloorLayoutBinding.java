/*
 * Binds the main floor layout, whose MultitouchRelativeLayout root must contain one FloorView
 * under R.id.main_floor_view. Inflating goes through bind, which either returns a binding holding
 * the root and that view or throws a NullPointerException naming the missing ID.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;
import com.docomodigital.widget.FloorView;
import com.docomodigital.widget.MultitouchRelativeLayout;

public final class HellokittyMainFloorLayoutBinding implements ViewBinding {
  @NonNull
  private final MultitouchRelativeLayout rootView;

  @NonNull
  public final FloorView mainFloorView;

  private HellokittyMainFloorLayoutBinding(@NonNull MultitouchRelativeLayout rootView,
      @NonNull FloorView mainFloorView) {
    this.rootView = rootView;
    this.mainFloorView = mainFloorView;
  }

  @Override
  @NonNull
  public MultitouchRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HellokittyMainFloorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HellokittyMainFloorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflated root, not parent, is what bind receives. With
    // attachToParent true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hellokitty_main_floor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HellokittyMainFloorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_floor_view;
      FloorView mainFloorView = ViewBindings.findChildViewById(rootView, id);
      if (mainFloorView == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new HellokittyMainFloorLayoutBinding((MultitouchRelativeLayout) rootView,
          mainFloorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
