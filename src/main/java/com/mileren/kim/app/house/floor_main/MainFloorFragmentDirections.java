/*
 * Static factories for this screen's outgoing navigation actions. Each passes its arguments
 * unchanged to the matching MainNavigationDirections factory and returns that result, so the
 * actions and their arguments are defined once at that level. The private constructor prevents
 * instantiation.
 */
package com.mileren.kim.app.house.floor_main;

import androidx.annotation.NonNull;

import com.mileren.kim.MainNavigationDirections;

public class MainFloorFragmentDirections {
  private MainFloorFragmentDirections() {
  }

  @NonNull
  public static MainNavigationDirections.ActionToVideoFloor actionToVideoFloor(@NonNull String videoid) {
    return MainNavigationDirections.actionToVideoFloor(videoid);
  }

  @NonNull
  public static MainNavigationDirections.ActionToDownFloor actionToDownFloor(@NonNull String videoid) {
    return MainNavigationDirections.actionToDownFloor(videoid);
  }

  @NonNull
  public static MainNavigationDirections.ActionToKitchen actionToKitchen() {
    return MainNavigationDirections.actionToKitchen();
  }

  @NonNull
  public static MainNavigationDirections.ActionToMap actionToMap(@NonNull String startingPoint) {
    return MainNavigationDirections.actionToMap(startingPoint);
  }
}
