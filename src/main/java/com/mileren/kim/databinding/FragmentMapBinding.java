package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mileren.kim.R;

/**
 * A view binding class for the layout fragment_map.xml.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * The root layout instance for the inflated resource layout file.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A basic lottie view instance from the layout.
   */
  @NonNull
  public final LottieAnimationView bkgAnim;

  /**
   * An instance of the layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private FragmentMapBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bkgAnim,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.bkgAnim = bkgAnim;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this layout.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this layout.
   *
   * @param inflater the LayoutInflater used to inflate the layout resource
   * @param parent Optional view to be the parent of the generated hierarchy (if <code>attachToParent</code> is true)
   * @param attachToParent Whether (true) or not (false) the inflated hierarchy should be attached to the <code>parent</code> parameter
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so bind always receives the inflated root and not the
    // parent. Parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new instance of this layout.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error. bkgAnim is checked first, so if both views are missing only
    // bkgAnim is reported.
    missingId: {
      id = R.id.bkgAnim;
      LottieAnimationView bkgAnim = ViewBindings.findChildViewById(rootView, id);
      if (bkgAnim == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Any other root type fails this cast with
      // ClassCastException.
      return new FragmentMapBinding((ConstraintLayout) rootView, bkgAnim, contentLayout);
    }
    // id still holds the lookup that failed. Its resource name makes the message readable instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
