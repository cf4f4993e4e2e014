/*
 * Binds the welcome-page layout, whose root is a CoordinatorLayout, to typed fields for its app
 * bar, images, texts and list. The inflate overloads create the tree and then delegate to bind,
 * which searches the root's descendants for each required id in a fixed order. Only when every
 * search succeeds does bind call the private constructor, so callers either get a complete binding
 * or a NullPointerException naming the first absent id.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;
import com.google.android.material.appbar.AppBarLayout;

public final class NewmenuFragmentWelcomepageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as mainContent, since bind takes both from the root
   * view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Filled by casting the root, not by a child lookup, so there is no id check for it.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ImageView welcomePageHeader;

  @NonNull
  public final ImageView welcomePageLogo;

  @NonNull
  public final RecyclerView welcomePageRecyclerView;

  @NonNull
  public final ImageView welcomePageTriangle;

  @NonNull
  public final AppCompatTextView welcomeSubtitle;

  @NonNull
  public final AppCompatTextView welcomeTextBorder;

  @NonNull
  public final TextView welcomeTo;

  /**
   * Reached only from bind after all nine child lookups succeeded, so every field is non-null.
   */
  private NewmenuFragmentWelcomepageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView buttonClose,
      @NonNull CoordinatorLayout mainContent, @NonNull ImageView welcomePageHeader,
      @NonNull ImageView welcomePageLogo, @NonNull RecyclerView welcomePageRecyclerView,
      @NonNull ImageView welcomePageTriangle, @NonNull AppCompatTextView welcomeSubtitle,
      @NonNull AppCompatTextView welcomeTextBorder, @NonNull TextView welcomeTo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonClose = buttonClose;
    this.mainContent = mainContent;
    this.welcomePageHeader = welcomePageHeader;
    this.welcomePageLogo = welcomePageLogo;
    this.welcomePageRecyclerView = welcomePageRecyclerView;
    this.welcomePageTriangle = welcomePageTriangle;
    this.welcomeSubtitle = welcomeSubtitle;
    this.welcomeTextBorder = welcomeTextBorder;
    this.welcomeTo = welcomeTo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewmenuFragmentWelcomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_* attributes are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewmenuFragmentWelcomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.newmenu_fragment_welcomepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewmenuFragmentWelcomepageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that, after a break, it names the view that was missing; the
    // first failure in this order wins.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a CoordinatorLayout; at that point
      // only appBar and buttonClose have been checked.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.welcomePageHeader;
      ImageView welcomePageHeader = ViewBindings.findChildViewById(rootView, id);
      if (welcomePageHeader == null) {
        break missingId;
      }

      id = R.id.welcomePageLogo;
      ImageView welcomePageLogo = ViewBindings.findChildViewById(rootView, id);
      if (welcomePageLogo == null) {
        break missingId;
      }

      id = R.id.welcomePageRecyclerView;
      RecyclerView welcomePageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (welcomePageRecyclerView == null) {
        break missingId;
      }

      id = R.id.welcomePageTriangle;
      ImageView welcomePageTriangle = ViewBindings.findChildViewById(rootView, id);
      if (welcomePageTriangle == null) {
        break missingId;
      }

      id = R.id.welcomeSubtitle;
      AppCompatTextView welcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.welcomeTextBorder;
      AppCompatTextView welcomeTextBorder = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextBorder == null) {
        break missingId;
      }

      id = R.id.welcomeTo;
      TextView welcomeTo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTo == null) {
        break missingId;
      }

      return new NewmenuFragmentWelcomepageBinding((CoordinatorLayout) rootView, appBar, buttonClose,
          mainContent, welcomePageHeader, welcomePageLogo, welcomePageRecyclerView,
          welcomePageTriangle, welcomeSubtitle, welcomeTextBorder, welcomeTo);
    }
    // For example, if welcomeSubtitle is absent, id is R.id.welcomeSubtitle here, and
    // getResourceName yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
