/*
 * Inflates or wraps R.layout.list_offline_element and exposes its two icon images and its size and
 * title texts. Both inflate overloads delegate to bind, which resolves the four children in order
 * and throws on the first absent one, so every field of a returned binding is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;

/**
 * Holds typed references to the views of R.layout.list_offline_element, set once by bind and all
 * non-null.
 */
public final class ListOfflineElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOfflineIcon;

  @NonNull
  public final ImageView imageOfflineIconDelete;

  @NonNull
  public final TextView textOfflineSize;

  @NonNull
  public final TextView textOfflineTitle;

  private ListOfflineElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOfflineIcon, @NonNull ImageView imageOfflineIconDelete,
      @NonNull TextView textOfflineSize, @NonNull TextView textOfflineTitle) {
    this.rootView = rootView;
    this.imageOfflineIcon = imageOfflineIcon;
    this.imageOfflineIconDelete = imageOfflineIconDelete;
    this.textOfflineSize = textOfflineSize;
    this.textOfflineTitle = textOfflineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfflineElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfflineElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned view is the inflated root; the one-argument
    // path passes a null parent and never attaches.
    View root = inflater.inflate(R.layout.list_offline_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfflineElementBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, in the order imageOfflineIcon, imageOfflineIconDelete,
    // textOfflineSize, textOfflineTitle, so a break leaves the failed ID in it. If only the delete
    // icon is absent, the error names imageOfflineIconDelete and the two texts are not looked up.
    missingId: {
      id = R.id.imageOfflineIcon;
      ImageView imageOfflineIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageOfflineIcon == null) {
        break missingId;
      }

      id = R.id.imageOfflineIconDelete;
      ImageView imageOfflineIconDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageOfflineIconDelete == null) {
        break missingId;
      }

      id = R.id.textOfflineSize;
      TextView textOfflineSize = ViewBindings.findChildViewById(rootView, id);
      if (textOfflineSize == null) {
        break missingId;
      }

      id = R.id.textOfflineTitle;
      TextView textOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOfflineTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ListOfflineElementBinding((ConstraintLayout) rootView, imageOfflineIcon,
          imageOfflineIconDelete, textOfflineSize, textOfflineTitle);
    }
    // Reached only by a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
