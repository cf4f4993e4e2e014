/*
 * Inflates or wraps R.layout.activity_baby_creation_pager and exposes its ViewPager; both inflate
 * overloads funnel into bind, which performs the single child lookup and builds the immutable
 * binding.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mileren.kim.R;

/**
 * Holds typed references to the views of R.layout.activity_baby_creation_pager, set once by bind
 * and all non-null.
 */
public final class ActivityBabyCreationPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pagerBabyCreation;

  private ActivityBabyCreationPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager pagerBabyCreation) {
    this.rootView = rootView;
    this.pagerBabyCreation = pagerBabyCreation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyCreationPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyCreationPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent, so the result is the LinearLayout root; attaching happens
    // afterwards via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_baby_creation_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyCreationPagerBinding bind(@NonNull View rootView) {
    int id = R.id.pagerBabyCreation;
    ViewPager pagerBabyCreation = ViewBindings.findChildViewById(rootView, id);
    // A missing pager fails fast with the ID's resource name, of the form
    // package:id/pagerBabyCreation, instead of leaving a null field.
    if (pagerBabyCreation == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ActivityBabyCreationPagerBinding((LinearLayout) rootView, pagerBabyCreation);
  }
}
