/*
 * Binds tales_list_item: inflate creates the row's view tree and may add it to a parent, and bind
 * resolves every required child by ID before building the binding. When any child is absent, bind
 * throws a NullPointerException with that ID's resource name, so a layout that loses one of these
 * views fails when it is bound rather than when a field is used.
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
 * Holds typed references to the views of R.layout.tales_list_item, set once by bind and all
 * non-null.
 */
public final class TalesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteTale;

  @NonNull
  public final ImageView editTale;

  @NonNull
  public final ImageView imageViewTale;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTime;

  /**
   * rootView and item receive the same ConstraintLayout, so getRoot() and item are one view.
   */
  private TalesListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteTale,
      @NonNull ImageView editTale, @NonNull ImageView imageViewTale, @NonNull ConstraintLayout item,
      @NonNull TextView textViewName, @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.deleteTale = deleteTale;
    this.editTale = editTale;
    this.imageViewTale = imageViewTale;
    this.item = item;
    this.textViewName = textViewName;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides the root's layout params, yet the view is added by hand
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tales_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalesListItemBinding bind(@NonNull View rootView) {
    // id keeps the ID of the latest lookup, which is the one reported once the block is left by a
    // break.
    int id;
    missingId: {
      // Lookups run in field order, so only the first missing view is named; for example, a layout
      // that lacks both deleteTale and textViewTime reports deleteTale.
      id = R.id.deleteTale;
      ImageView deleteTale = ViewBindings.findChildViewById(rootView, id);
      if (deleteTale == null) {
        break missingId;
      }

      id = R.id.editTale;
      ImageView editTale = ViewBindings.findChildViewById(rootView, id);
      if (editTale == null) {
        break missingId;
      }

      id = R.id.imageViewTale;
      ImageView imageViewTale = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTale == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it never triggers the error path; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      return new TalesListItemBinding((ConstraintLayout) rootView, deleteTale, editTale,
          imageViewTale, item, textViewName, textViewTime);
    }
    // The full resource name, package:type/entry, makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
