/*
 * Inflates or wraps R.layout.newmenu_fragment_kidzaward_rewards and exposes its rewards
 * RecyclerView and empty-page text. Both inflate overloads delegate to bind, which finds the two
 * children in order and throws on the first missing one, so a returned binding has both set.
 */
package com.mileren.kim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileren.kim.R;

/**
 * Holds typed references to the views of R.layout.newmenu_fragment_kidzaward_rewards, set once
 * by bind and all non-null.
 */
public final class NewmenuFragmentKidzawardRewardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRewards;

  @NonNull
  public final TextView textEmptyPage;

  private NewmenuFragmentKidzawardRewardsBinding(@NonNull FrameLayout rootView, @NonNull
      RecyclerView recyclerViewRewards, @NonNull TextView textEmptyPage) {
    this.rootView = rootView;
    this.recyclerViewRewards = recyclerViewRewards;
    this.textEmptyPage = textEmptyPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewmenuFragmentKidzawardRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewmenuFragmentKidzawardRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so root is the FrameLayout itself; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.newmenu_fragment_kidzaward_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewmenuFragmentKidzawardRewardsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so a break leaves the failed one in it; recyclerViewRewards
    // is checked before textEmptyPage, so if both are absent the message names
    // recyclerViewRewards.
    missingId: {
      id = R.id.recyclerViewRewards;
      RecyclerView recyclerViewRewards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRewards == null) {
        break missingId;
      }

      id = R.id.textEmptyPage;
      TextView textEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyPage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; another root type throws ClassCastException.
      return new NewmenuFragmentKidzawardRewardsBinding((FrameLayout) rootView,
          recyclerViewRewards, textEmptyPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
