/*
 * Inflates or wraps R.layout.kidzaward_child_item and exposes its gift badge, avatar, second
 * avatar image and name text alongside the root. Both inflate overloads delegate to bind, which
 * looks up four children in order and stops at the first missing one, so a returned binding has
 * every field set.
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
 * Holds typed references to the views of R.layout.kidzaward_child_item, set once by bind and all
 * non-null.
 */
public final class KidzawardChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageGiftBadge;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewAvatarGenre;

  /**
   * Holds the root itself, the same object as rootView, under its own ID name; it is not found by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout singleChild;

  @NonNull
  public final TextView textViewName;

  private KidzawardChildItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
      imageGiftBadge, @NonNull ImageView imageViewAvatar, @NonNull ImageView imageViewAvatarGenre,
      @NonNull ConstraintLayout singleChild, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageGiftBadge = imageGiftBadge;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewAvatarGenre = imageViewAvatarGenre;
    this.singleChild = singleChild;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KidzawardChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KidzawardChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the result is the ConstraintLayout root;
    // parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.kidzaward_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidzawardChildItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: imageGiftBadge, imageViewAvatar, imageViewAvatarGenre,
    // textViewName. A break leaves it on the failed one, e.g. if the first three exist but the
    // name text does not, the error names textViewName.
    missingId: {
      id = R.id.imageGiftBadge;
      ImageView imageGiftBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageGiftBadge == null) {
        break missingId;
      }

      id = R.id.imageViewAvatar;
      ImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewAvatarGenre;
      ImageView imageViewAvatarGenre = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatarGenre == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The root fills both rootView and singleChild; a root of another type throws
      // ClassCastException on the casts.
      return new KidzawardChildItemBinding((ConstraintLayout) rootView, imageGiftBadge,
          imageViewAvatar, imageViewAvatarGenre, (ConstraintLayout) rootView, textViewName);
    }
    // Only a break reaches here, turning the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
