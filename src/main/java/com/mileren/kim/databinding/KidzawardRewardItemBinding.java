/*
 * Inflates or wraps R.layout.kidzaward_reward_item and exposes its avatar image and the child
 * name, date and reward name texts. Both inflate overloads delegate to bind, which resolves the
 * four children in a fixed order and throws on the first one absent, so a returned binding has no
 * null fields.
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
 * Holds typed references to the views of R.layout.kidzaward_reward_item, set once by bind and
 * all non-null.
 */
public final class KidzawardRewardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final TextView textViewChildName;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewRewardName;

  private KidzawardRewardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
      imageViewAvatar, @NonNull TextView textViewChildName, @NonNull TextView textViewDate,
      @NonNull TextView textViewRewardName) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.textViewChildName = textViewChildName;
    this.textViewDate = textViewDate;
    this.textViewRewardName = textViewRewardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KidzawardRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KidzawardRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the ConstraintLayout itself; parent only
    // supplies layout params here and, if attachToParent is true, receives addView, where it must
    // be non-null.
    View root = inflater.inflate(R.layout.kidzaward_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KidzawardRewardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves it naming the failed view; e.g.
    // with the avatar and child name present but no date, the message names textViewDate and the
    // reward name is never looked up.
    missingId: {
      id = R.id.imageViewAvatar;
      ImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.textViewChildName;
      TextView textViewChildName = ViewBindings.findChildViewById(rootView, id);
      if (textViewChildName == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewRewardName;
      TextView textViewRewardName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRewardName == null) {
        break missingId;
      }

      return new KidzawardRewardItemBinding((ConstraintLayout) rootView, imageViewAvatar,
          textViewChildName, textViewDate, textViewRewardName);
    }
    // The resource name of the recorded id goes into a NullPointerException, the same failure the
    // other bindings use for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
