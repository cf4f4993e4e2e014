/*
 * Binds the video floor layout: the MultitouchRelativeLayout root plus one FloorView found under
 * R.id.my_floor_view. The root is exposed twice, through getRoot and through the public
 * videoFloorLayout field, and both point to the same object. inflate delegates to bind, which
 * throws a NullPointerException naming the ID if the FloorView is absent.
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

public final class HellokittyVideoFloorLayoutBinding implements ViewBinding {
  @NonNull
  private final MultitouchRelativeLayout rootView;

  @NonNull
  public final FloorView myFloorView;

  /**
   * Same instance as rootView; bind takes it from the root itself instead of searching the
   * children for it.
   */
  @NonNull
  public final MultitouchRelativeLayout videoFloorLayout;

  private HellokittyVideoFloorLayoutBinding(@NonNull MultitouchRelativeLayout rootView,
      @NonNull FloorView myFloorView, @NonNull MultitouchRelativeLayout videoFloorLayout) {
    this.rootView = rootView;
    this.myFloorView = myFloorView;
    this.videoFloorLayout = videoFloorLayout;
  }

  @Override
  @NonNull
  public MultitouchRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HellokittyVideoFloorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HellokittyVideoFloorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind always receives the layout's own root, never parent.
    View root = inflater.inflate(R.layout.hellokitty_video_floor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HellokittyVideoFloorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_floor_view;
      FloorView myFloorView = ViewBindings.findChildViewById(rootView, id);
      if (myFloorView == null) {
        break missingId;
      }

      MultitouchRelativeLayout videoFloorLayout = (MultitouchRelativeLayout) rootView;

      return new HellokittyVideoFloorLayoutBinding((MultitouchRelativeLayout) rootView, myFloorView,
          videoFloorLayout);
    }
    // id can only hold R.id.my_floor_view here, since that is the single lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
