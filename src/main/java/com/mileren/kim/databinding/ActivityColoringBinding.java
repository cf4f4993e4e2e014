/*
 * Inflates or wraps R.layout.activity_coloring and exposes its logo, image RecyclerView and
 * TopBarView alongside the root. Both inflate overloads end in bind, which looks the children up
 * in a fixed order and either builds the binding or throws naming the first missing ID.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;

import docomodigital.topbar.TopBarView;

/**
 * Immutable holder of typed view references, each assigned once by the private constructor and
 * non-null.
 */
public final class ActivityColoringBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout coloringMainLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final TopBarView topBarView;

  private ActivityColoringBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coloringMainLayout, @NonNull ImageView logo,
      @NonNull RecyclerView recyclerViewImage, @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.coloringMainLayout = coloringMainLayout;
    this.logo = logo;
    this.recyclerViewImage = recyclerViewImage;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coloring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColoringBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so breaking out of this labelled block reports exactly the
    // view that was not found; the order is logo, recyclerViewImage, topBarView, and the first
    // absent one wins.
    missingId: {
      // coloringMainLayout is the root itself, so it needs no lookup and cannot be missing.
      RelativeLayout coloringMainLayout = (RelativeLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recyclerViewImage;
      RecyclerView recyclerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      return new ActivityColoringBinding((RelativeLayout) rootView, coloringMainLayout, logo,
          recyclerViewImage, topBarView);
    }
    // Reached only via a break; e.g. if logo is present but recyclerViewImage is not, id is
    // R.id.recyclerViewImage and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
