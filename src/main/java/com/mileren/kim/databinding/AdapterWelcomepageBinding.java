/*
 * View binding for the adapter_welcomepage layout, whose root is a ConstraintLayout. inflate
 * builds the view tree, optionally attaches it to a parent, and passes it to bind. bind looks up
 * seven children by ID, two guidelines, a divider, an end-space layout, an image and two text
 * views, and stores typed references to them. The first child that cannot be found makes bind
 * throw a NullPointerException naming its ID.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;

public final class AdapterWelcomepageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideWelcomePageItemEnd;

  @NonNull
  public final Guideline guideWelcomePageItemStart;

  @NonNull
  public final ImageView welcomePageItemDivider;

  @NonNull
  public final ConstraintLayout welcomePageItemEndSpace;

  @NonNull
  public final ImageView welcomePageItemImage;

  @NonNull
  public final TextView welcomePageitemText;

  @NonNull
  public final TextView welcomePageitemValue;

  private AdapterWelcomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideWelcomePageItemEnd, @NonNull Guideline guideWelcomePageItemStart,
      @NonNull ImageView welcomePageItemDivider,
      @NonNull ConstraintLayout welcomePageItemEndSpace, @NonNull ImageView welcomePageItemImage,
      @NonNull TextView welcomePageitemText, @NonNull TextView welcomePageitemValue) {
    this.rootView = rootView;
    this.guideWelcomePageItemEnd = guideWelcomePageItemEnd;
    this.guideWelcomePageItemStart = guideWelcomePageItemStart;
    this.welcomePageItemDivider = welcomePageItemDivider;
    this.welcomePageItemEndSpace = welcomePageItemEndSpace;
    this.welcomePageItemImage = welcomePageItemImage;
    this.welcomePageitemText = welcomePageitemText;
    this.welcomePageitemValue = welcomePageitemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWelcomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout width and height attributes get no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWelcomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed with attachToParent false, the inflater still uses it to build
    // layout params for the root, so the view can be sized correctly before it is added elsewhere.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_welcomepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWelcomepageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the child being searched for when the labeled
    // block is left early.
    int id;
    missingId: {
      // The seven lookups run in declaration order and the first null stops the rest. For example,
      // if the divider is missing, the end space, image and texts are never looked up and the
      // error names welcomePageItemDivider.
      id = R.id.guideWelcomePageItemEnd;
      Guideline guideWelcomePageItemEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideWelcomePageItemEnd == null) {
        break missingId;
      }

      id = R.id.guideWelcomePageItemStart;
      Guideline guideWelcomePageItemStart = ViewBindings.findChildViewById(rootView, id);
      if (guideWelcomePageItemStart == null) {
        break missingId;
      }

      id = R.id.welcomePageItemDivider;
      ImageView welcomePageItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (welcomePageItemDivider == null) {
        break missingId;
      }

      id = R.id.welcomePageItemEndSpace;
      // The end space is looked up as a nested ConstraintLayout inside the root; a view of another
      // type with this ID fails with ClassCastException instead of the missing-ID error.
      ConstraintLayout welcomePageItemEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (welcomePageItemEndSpace == null) {
        break missingId;
      }

      id = R.id.welcomePageItemImage;
      ImageView welcomePageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomePageItemImage == null) {
        break missingId;
      }

      id = R.id.welcomePageitemText;
      TextView welcomePageitemText = ViewBindings.findChildViewById(rootView, id);
      if (welcomePageitemText == null) {
        break missingId;
      }

      id = R.id.welcomePageitemValue;
      TextView welcomePageitemValue = ViewBindings.findChildViewById(rootView, id);
      if (welcomePageitemValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AdapterWelcomepageBinding((ConstraintLayout) rootView, guideWelcomePageItemEnd,
          guideWelcomePageItemStart, welcomePageItemDivider, welcomePageItemEndSpace,
          welcomePageItemImage, welcomePageitemText, welcomePageitemValue);
    }
    // The resource name is used so the exception states which required view the layout does not
    // contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
