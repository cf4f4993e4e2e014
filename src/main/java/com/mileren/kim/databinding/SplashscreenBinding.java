/*
 * Binds the splash-screen layout to typed fields for four guidelines, an image and the root
 * ConstraintLayout. The inflate overloads create the tree and delegate to bind, which finds each
 * required child by id and builds the binding only when all are present. Otherwise it throws with
 * the missing id's name.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;

public final class SplashscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final ImageView splashImage;

  /**
   * The root itself, filled by a cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout splashLayout;

  /**
   * Reached only from bind once every lookup has succeeded.
   */
  private SplashscreenBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineH,
      @NonNull Guideline guidelineH2, @NonNull Guideline guidelineV, @NonNull Guideline guidelineV2,
      @NonNull ImageView splashImage, @NonNull ConstraintLayout splashLayout) {
    this.rootView = rootView;
    this.guidelineH = guidelineH;
    this.guidelineH2 = guidelineH2;
    this.guidelineV = guidelineV;
    this.guidelineV2 = guidelineV2;
    this.splashImage = splashImage;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes wait for whatever container the caller later
    // adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView below does any attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to that view's id, which the exception
    // after the block uses.
    missingId: {
      id = R.id.guideline_h;
      Guideline guidelineH = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH == null) {
        break missingId;
      }

      id = R.id.guideline_h2;
      Guideline guidelineH2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.guideline_v;
      Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.guideline_v2;
      Guideline guidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      // This cast comes after all five lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child was found.
      ConstraintLayout splashLayout = (ConstraintLayout) rootView;

      return new SplashscreenBinding((ConstraintLayout) rootView, guidelineH, guidelineH2, guidelineV,
          guidelineV2, splashImage, splashLayout);
    }
    // For example, if splash_image is absent, id is R.id.splash_image and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
