/*
 * Binds the tales-list screen layout to typed fields so callers can reach its views without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind, and
 * bind can also be called directly on an already-inflated root. bind looks up each required child
 * by id and, only if all are found, passes them to the private constructor. A missing view stops
 * the lookup and raises an exception naming that id, so a fully built binding never holds a null
 * field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;

public final class NewmenuFragmentTalesListBinding implements ViewBinding {
  /**
   * Root of the bound tree that getRoot returns; it is the same object as mainLayoutTVDcb, because
   * bind uses the root itself for that field instead of searching for a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addTales;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final View footerSpace;

  @NonNull
  public final Guideline guideImageNoData;

  @NonNull
  public final ImageView imageNoData;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  /**
   * Not a child view: bind fills this by casting the root, so it and getRoot always refer to one
   * object.
   */
  @NonNull
  public final ConstraintLayout mainLayoutTVDcb;

  @NonNull
  public final View marginTitle;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final NestedScrollView videoScrollView;

  /**
   * Private, so bind is the only way to build a binding, and bind reaches this only after every
   * lookup has succeeded.
   */
  private NewmenuFragmentTalesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addTales, @NonNull ImageView buttonClose, @NonNull View footerSpace,
      @NonNull Guideline guideImageNoData, @NonNull ImageView imageNoData,
      @NonNull ConstraintLayout layoutNoData, @NonNull ConstraintLayout layoutTopBar,
      @NonNull ConstraintLayout mainLayoutTVDcb, @NonNull View marginTitle,
      @NonNull TextView pageTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView textNoData, @NonNull NestedScrollView videoScrollView) {
    this.rootView = rootView;
    this.addTales = addTales;
    this.buttonClose = buttonClose;
    this.footerSpace = footerSpace;
    this.guideImageNoData = guideImageNoData;
    this.imageNoData = imageNoData;
    this.layoutNoData = layoutNoData;
    this.layoutTopBar = layoutTopBar;
    this.mainLayoutTVDcb = mainLayoutTVDcb;
    this.marginTitle = marginTitle;
    this.pageTitle = pageTitle;
    this.recyclerView = recyclerView;
    this.textNoData = textNoData;
    this.videoScrollView = videoScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewmenuFragmentTalesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_* attributes
    // against, so those attributes are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewmenuFragmentTalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are built for it, but attach is always false here, and
    // any attaching happens on the next line. So attachToParent true with a null parent fails in
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.newmenu_fragment_tales_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewmenuFragmentTalesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // holds the first view that was not found. The order of the checks therefore decides which
    // missing id is reported when several are absent.
    missingId: {
      id = R.id.addTales;
      ImageView addTales = ViewBindings.findChildViewById(rootView, id);
      if (addTales == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.footerSpace;
      View footerSpace = ViewBindings.findChildViewById(rootView, id);
      if (footerSpace == null) {
        break missingId;
      }

      id = R.id.guideImageNoData;
      Guideline guideImageNoData = ViewBindings.findChildViewById(rootView, id);
      if (guideImageNoData == null) {
        break missingId;
      }

      id = R.id.imageNoData;
      ImageView imageNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageNoData == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      ConstraintLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      ConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      // A cast rather than a lookup, and id is left unchanged. A root that is not a
      // ConstraintLayout raises ClassCastException here, which happens only after the seven
      // lookups above have succeeded.
      ConstraintLayout mainLayoutTVDcb = (ConstraintLayout) rootView;

      id = R.id.marginTitle;
      View marginTitle = ViewBindings.findChildViewById(rootView, id);
      if (marginTitle == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textNoData;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.videoScrollView;
      NestedScrollView videoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (videoScrollView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root is cast again for the
      // rootView field.
      return new NewmenuFragmentTalesListBinding((ConstraintLayout) rootView, addTales, buttonClose,
          footerSpace, guideImageNoData, imageNoData, layoutNoData, layoutTopBar, mainLayoutTVDcb,
          marginTitle, pageTitle, recyclerView, textNoData, videoScrollView);
    }
    // Reached only through a break. For example, if recyclerView is absent, id still holds
    // R.id.recyclerView, and getResourceName turns it into the full package:type/entry name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
