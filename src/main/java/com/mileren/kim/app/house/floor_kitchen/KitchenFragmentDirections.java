/*
 * Gives the kitchen screen its outgoing navigation actions. Each method forwards its arguments
 * unchanged to the matching global action factory in MainNavigationDirections and returns that
 * action.
 */
package com.mileren.kim.app.house.floor_kitchen;

import androidx.annotation.NonNull;

import com.mileren.kim.MainNavigationDirections;

public class KitchenFragmentDirections {

  /**
   * Private, so the class only serves as a holder for its static methods.
   */
  private KitchenFragmentDirections() {
  }

  @NonNull
  public static MainNavigationDirections.ActionToVideoFloor actionToVideoFloor(
      @NonNull String videoid) {
    return MainNavigationDirections.actionToVideoFloor(videoid);
  }

  @NonNull
  public static MainNavigationDirections.ActionToDownFloor actionToDownFloor(
      @NonNull String videoid) {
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
