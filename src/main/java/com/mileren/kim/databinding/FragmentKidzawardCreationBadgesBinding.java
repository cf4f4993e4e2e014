/*
 * Inflates or wraps R.layout.fragment_kidzaward_creation_badges and exposes its save Button and
 * grid RecyclerView. Both inflate overloads delegate to bind, which looks the two children up and
 * throws if either is absent, so callers never see a partly filled binding.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;

/**
 * Holds typed references to the views of R.layout.fragment_kidzaward_creation_badges, set once
 * by bind and all non-null.
 */
public final class FragmentKidzawardCreationBadgesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final RecyclerView recyclerViewTableGrid;

  private FragmentKidzawardCreationBadgesBinding(@NonNull LinearLayout rootView, @NonNull Button
      buttonSave, @NonNull RecyclerView recyclerViewTableGrid) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.recyclerViewTableGrid = recyclerViewTableGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKidzawardCreationBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidzawardCreationBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's LinearLayout; when attachToParent is
    // true it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_kidzaward_creation_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidzawardCreationBadgesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that failed; buttonSave is
    // checked first, so if both are absent the message names buttonSave.
    missingId: {
      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.recyclerViewTableGrid;
      RecyclerView recyclerViewTableGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTableGrid == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new FragmentKidzawardCreationBadgesBinding((LinearLayout) rootView, buttonSave,
          recyclerViewTableGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
