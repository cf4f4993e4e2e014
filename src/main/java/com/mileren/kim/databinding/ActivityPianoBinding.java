/*
 * View binding for the activity_piano layout, whose root is a MultitouchLinearLayout. inflate
 * builds the view tree and passes it to bind. bind fetches the character board, the piano keyboard
 * and the top bar by ID and stores typed references, throwing with the ID of the first one
 * missing. The background field is the root itself.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;
import com.docomodigital.widget.MultitouchLinearLayout;
import com.pocoyo.piano.views.PianoKeyboardView;

import docomodigital.topbar.TopBarView;

public final class ActivityPianoBinding implements ViewBinding {
  @NonNull
  private final MultitouchLinearLayout rootView;

  @NonNull
  public final MultitouchLinearLayout background;

  @NonNull
  public final MultitouchLinearLayout characterBoard;

  @NonNull
  public final PianoKeyboardView keyBoard;

  @NonNull
  public final TopBarView topBarViewPiano;

  private ActivityPianoBinding(@NonNull MultitouchLinearLayout rootView,
      @NonNull MultitouchLinearLayout background,
      @NonNull MultitouchLinearLayout characterBoard, @NonNull PianoKeyboardView keyBoard,
      @NonNull TopBarView topBarViewPiano) {
    this.rootView = rootView;
    this.background = background;
    this.characterBoard = characterBoard;
    this.keyBoard = keyBoard;
    this.topBarViewPiano = topBarViewPiano;
  }

  @Override
  @NonNull
  public MultitouchLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params. Attaching happens below, and
    // only when requested.
    View root = inflater.inflate(R.layout.activity_piano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPianoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for, so the exception after the labeled block can name
    // it.
    int id;
    missingId: {
      // The background field is the root cast directly, so it is the same object that getRoot
      // returns. This cast throws ClassCastException if the layout's root is some other view type.
      MultitouchLinearLayout background = (MultitouchLinearLayout) rootView;

      // Checked in order: characterBoard, then keyBoard, then topBarViewPiano. Only the first
      // missing ID is reported, because a break skips the remaining lookups.
      id = R.id.characterBoard;
      MultitouchLinearLayout characterBoard = ViewBindings.findChildViewById(rootView, id);
      if (characterBoard == null) {
        break missingId;
      }

      id = R.id.keyBoard;
      // The lookup returns whatever view has this ID; if that view is not a PianoKeyboardView, the
      // assignment throws ClassCastException rather than reporting a missing ID.
      PianoKeyboardView keyBoard = ViewBindings.findChildViewById(rootView, id);
      if (keyBoard == null) {
        break missingId;
      }

      id = R.id.topBarViewPiano;
      TopBarView topBarViewPiano = ViewBindings.findChildViewById(rootView, id);
      if (topBarViewPiano == null) {
        break missingId;
      }

      // Reached only after all three lookups have found a view.
      return new ActivityPianoBinding((MultitouchLinearLayout) rootView, background,
          characterBoard, keyBoard, topBarViewPiano);
    }
    // Converts the failing numeric ID into its resource name, for example ending in "keyBoard", so
    // the NullPointerException message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
