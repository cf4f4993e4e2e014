/*
 * View binding for the embedded_video_player layout, whose root is a ConstraintLayout. inflate
 * builds the view tree and passes it to bind. bind finds seven children by ID: cast controls, the
 * video surface, a preview image, a lock view, the media route button and its layout, and a top
 * bar. It keeps typed references to them. Snake-case IDs such as cast_control_view map to
 * camel-case fields such as castControlView.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;
import com.mileren.kim.app.control_panel.lock.LockView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import docomodigital.topbar.TopBarView;

public final class EmbeddedVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerControlView castControlView;

  @NonNull
  public final PlayerView embeddedVideoSurface;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LockView lockView;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ConstraintLayout mediaRouteButtonLayout;

  @NonNull
  public final TopBarView topBarView;

  private EmbeddedVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerControlView castControlView, @NonNull PlayerView embeddedVideoSurface,
      @NonNull ImageView imagePreview, @NonNull LockView lockView,
      @NonNull MediaRouteButton mediaRouteButton,
      @NonNull ConstraintLayout mediaRouteButtonLayout, @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.castControlView = castControlView;
    this.embeddedVideoSurface = embeddedVideoSurface;
    this.imagePreview = imagePreview;
    this.lockView = lockView;
    this.mediaRouteButton = mediaRouteButton;
    this.mediaRouteButtonLayout = mediaRouteButtonLayout;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The view is added to
    // it afterwards and only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.embedded_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedVideoPlayerBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it holds the ID of the child that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If cast_control_view is
      // missing, the error names it and no other child is checked.
      id = R.id.cast_control_view;
      PlayerControlView castControlView = ViewBindings.findChildViewById(rootView, id);
      if (castControlView == null) {
        break missingId;
      }

      id = R.id.embedded_video_surface;
      PlayerView embeddedVideoSurface = ViewBindings.findChildViewById(rootView, id);
      if (embeddedVideoSurface == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.lockView;
      LockView lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      // The button and its surrounding layout have separate IDs, and both must be present for
      // binding to succeed.
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.media_route_button_layout;
      ConstraintLayout mediaRouteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButtonLayout == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // Reached only when all seven children were found. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new EmbeddedVideoPlayerBinding((ConstraintLayout) rootView, castControlView,
          embeddedVideoSurface, imagePreview, lockView, mediaRouteButton, mediaRouteButtonLayout,
          topBarView);
    }
    // Resolves the failing numeric ID to its resource name, so the NullPointerException message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
