/*
 * Inflates or wraps R.layout.newmenu_fragment_kidzaward_notifications and exposes its frequency
 * and time text fields and its notification switch. Both inflate overloads delegate to bind, which
 * finds the three children in order and throws on the first one missing, so no field of a returned
 * binding is null.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;

/**
 * Holds typed references to the views of R.layout.newmenu_fragment_kidzaward_notifications, set
 * once by bind and all non-null.
 */
public final class NewmenuFragmentKidzawardNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText frequencyEditText;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final EditText timeEditText;

  private NewmenuFragmentKidzawardNotificationsBinding(@NonNull LinearLayout rootView, @NonNull
      EditText frequencyEditText, @NonNull SwitchCompat notificationSwitch, @NonNull EditText
      timeEditText) {
    this.rootView = rootView;
    this.frequencyEditText = frequencyEditText;
    this.notificationSwitch = notificationSwitch;
    this.timeEditText = timeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewmenuFragmentKidzawardNotificationsBinding inflate(@NonNull LayoutInflater
      inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewmenuFragmentKidzawardNotificationsBinding inflate(@NonNull LayoutInflater
      inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the LinearLayout; parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.newmenu_fragment_kidzaward_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewmenuFragmentKidzawardNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run frequencyEditText, notificationSwitch, timeEditText, each first storing its ID
    // in id; e.g. with the switch absent the break leaves id at R.id.notificationSwitch and
    // timeEditText is never looked up.
    missingId: {
      id = R.id.frequencyEditText;
      EditText frequencyEditText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyEditText == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.timeEditText;
      EditText timeEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeEditText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new NewmenuFragmentKidzawardNotificationsBinding((LinearLayout) rootView,
          frequencyEditText, notificationSwitch, timeEditText);
    }
    // Only a break reaches here; the recorded id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
