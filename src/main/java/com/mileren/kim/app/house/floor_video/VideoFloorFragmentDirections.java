/*
 * Builds the navigation actions that leave the video-floor screen: two action types declared here,
 * plus three factories that delegate to MainNavigationDirections. Each local action stores
 * arguments in a raw HashMap through chained setters. getArguments turns that map into a Bundle,
 * writing a default for every optional key never set. ActionToVideoFloor carries videoid and uses
 * the same defaults that VideoFloorFragmentArgs.fromBundle supplies. ActionToUpFloor has no
 * videoid, reverses the arrow defaults (arrowUp false, arrowDown true) and defaults bkgMusic to
 * "middle_floor_audio". equals and hashCode cover the stored arguments and the action id.
 */
package com.mileren.kim.app.house.floor_video;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.mileren.kim.MainNavigationDirections;
import com.mileren.kim.R;

import java.util.HashMap;

public class VideoFloorFragmentDirections {
  /**
   * Private because only the static factories are meant to be used, and no instance is needed.
   */
  private VideoFloorFragmentDirections() {
  }

  @NonNull
  public static ActionToUpFloor actionToUpFloor() {
    return new ActionToUpFloor();
  }

  @NonNull
  public static ActionToVideoFloor actionToVideoFloor(String videoid) {
    return new ActionToVideoFloor(videoid);
  }

  @NonNull
  public static MainNavigationDirections.ActionToDownFloor actionToDownFloor(String videoid) {
    // Returns the action declared in MainNavigationDirections unchanged; the kitchen and map
    // factories below do the same.
    return MainNavigationDirections.actionToDownFloor(videoid);
  }

  @NonNull
  public static MainNavigationDirections.ActionToKitchen actionToKitchen() {
    return MainNavigationDirections.actionToKitchen();
  }

  @NonNull
  public static MainNavigationDirections.ActionToMap actionToMap(String startingPoint) {
    return MainNavigationDirections.actionToMap(startingPoint);
  }

  public static class ActionToUpFloor implements NavDirections {
    /**
     * Holds only the arguments set through the setters. Defaults are applied when getArguments
     * builds the Bundle, not here.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so that instances come only from actionToUpFloor(), which starts with an empty map.
     */
    private ActionToUpFloor() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToUpFloor setRoot(boolean root) {
      this.arguments.put("root", root);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToUpFloor setArrowUp(boolean arrowUp) {
      this.arguments.put("arrowUp", arrowUp);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToUpFloor setArrowDown(boolean arrowDown) {
      this.arguments.put("arrowDown", arrowDown);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToUpFloor setHouse(@NonNull String house) {
      // Null is rejected at set time, so a house value reaching the Bundle is never null;
      // setBkgMusic applies the same rule.
      if (house == null) {
        throw new IllegalArgumentException("Argument \"house\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("house", house);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToUpFloor setBkgMusic(@NonNull String bkgMusic) {
      if (bkgMusic == null) {
        throw new IllegalArgumentException("Argument \"bkgMusic\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bkgMusic", bkgMusic);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes all five keys every time. Keys the caller never set get this action's defaults:
      // root true, arrowUp false, arrowDown true, house "hellokitty", bkgMusic
      // "middle_floor_audio". The result has no videoid key, so VideoFloorFragmentArgs.fromBundle
      // would throw on it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("root")) {
        boolean root = (boolean) arguments.get("root");
        __result.putBoolean("root", root);
      } else {
        __result.putBoolean("root", true);
      }
      if (arguments.containsKey("arrowUp")) {
        boolean arrowUp = (boolean) arguments.get("arrowUp");
        __result.putBoolean("arrowUp", arrowUp);
      } else {
        // These arrow defaults are the reverse of ActionToVideoFloor and VideoFloorFragmentArgs,
        // where arrowUp defaults to true and arrowDown to false.
        __result.putBoolean("arrowUp", false);
      }
      if (arguments.containsKey("arrowDown")) {
        boolean arrowDown = (boolean) arguments.get("arrowDown");
        __result.putBoolean("arrowDown", arrowDown);
      } else {
        __result.putBoolean("arrowDown", true);
      }
      if (arguments.containsKey("house")) {
        String house = (String) arguments.get("house");
        __result.putString("house", house);
      } else {
        __result.putString("house", "hellokitty");
      }
      if (arguments.containsKey("bkgMusic")) {
        String bkgMusic = (String) arguments.get("bkgMusic");
        __result.putString("bkgMusic", bkgMusic);
      } else {
        __result.putString("bkgMusic", "middle_floor_audio");
      }
      return __result;
    }

    /**
     * The String getters return only values set through the setters; an unset boolean gives the
     * default that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public boolean getRoot() {
      return arguments.containsKey("root") ? (boolean) arguments.get("root") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getArrowUp() {
      return arguments.containsKey("arrowUp") ? (boolean) arguments.get("arrowUp") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getArrowDown() {
      return arguments.containsKey("arrowDown") ? (boolean) arguments.get("arrowDown") : true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHouse() {
      return (String) arguments.get("house");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBkgMusic() {
      return (String) arguments.get("bkgMusic");
    }

    @Override
    public boolean equals(Object object) {
      // Checks key presence before each value, so an action after setRoot(true) is not equal to a
      // fresh one, even though both report getRoot() as true. The action id is compared last.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToUpFloor that = (ActionToUpFloor) object;
      if (arguments.containsKey("root") != that.arguments.containsKey("root")) {
        return false;
      }
      if (getRoot() != that.getRoot()) {
        return false;
      }
      if (arguments.containsKey("arrowUp") != that.arguments.containsKey("arrowUp")) {
        return false;
      }
      if (getArrowUp() != that.getArrowUp()) {
        return false;
      }
      if (arguments.containsKey("arrowDown") != that.arguments.containsKey("arrowDown")) {
        return false;
      }
      if (getArrowDown() != that.getArrowDown()) {
        return false;
      }
      if (arguments.containsKey("house") != that.arguments.containsKey("house")) {
        return false;
      }
      if (getHouse() != null ? !getHouse().equals(that.getHouse()) : that.getHouse() != null) {
        return false;
      }
      if (arguments.containsKey("bkgMusic") != that.arguments.containsKey("bkgMusic")) {
        return false;
      }
      if (getBkgMusic() != null ? !getBkgMusic().equals(that.getBkgMusic()) : that.getBkgMusic() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With nothing set, the boolean steps give 1, 32, 992, 30753. The two unset strings then add
      // 0 each before the action id is mixed in.
      int result = 1;
      result = 31 * result + (getRoot() ? 1 : 0);
      result = 31 * result + (getArrowUp() ? 1 : 0);
      result = 31 * result + (getArrowDown() ? 1 : 0);
      result = 31 * result + (getHouse() != null ? getHouse().hashCode() : 0);
      result = 31 * result + (getBkgMusic() != null ? getBkgMusic().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints getter values, so unset booleans show their defaults but unset strings show null,
      // not the defaults getArguments would write.
      return "ActionToUpFloor(actionId=" + getActionId() + "){"
          + "root=" + getRoot()
          + ", arrowUp=" + getArrowUp()
          + ", arrowDown=" + getArrowDown()
          + ", house=" + getHouse()
          + ", bkgMusic=" + getBkgMusic()
          + "}";
    }

    @Override
    public int getActionId() {
      // NavDirections consumers use this resource id together with getArguments to perform the
      // navigation; equals and hashCode include it too.
      return R.id.actionToUpFloor;
    }
  }

  /**
   * Created only through actionToVideoFloor(videoid). Its Bundle carries the same keys and
   * defaults that VideoFloorFragmentArgs reads, so the values read back unchanged through that
   * class.
   */
  public static class ActionToVideoFloor implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToVideoFloor(String videoid) {
      // The videoid key is stored at construction even when its value is null, so getArguments
      // always writes a videoid key.
      this.arguments.put("videoid", videoid);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToVideoFloor setRoot(boolean root) {
      this.arguments.put("root", root);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToVideoFloor setArrowUp(boolean arrowUp) {
      this.arguments.put("arrowUp", arrowUp);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToVideoFloor setArrowDown(boolean arrowDown) {
      this.arguments.put("arrowDown", arrowDown);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToVideoFloor setHouse(@NonNull String house) {
      if (house == null) {
        throw new IllegalArgumentException("Argument \"house\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("house", house);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToVideoFloor setVideoid(String videoid) {
      // Replaces the stored videoid with no null check, unlike setHouse and setBkgMusic.
      this.arguments.put("videoid", videoid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionToVideoFloor setBkgMusic(@NonNull String bkgMusic) {
      if (bkgMusic == null) {
        throw new IllegalArgumentException("Argument \"bkgMusic\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bkgMusic", bkgMusic);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Uses the same defaults as VideoFloorFragmentArgs.toBundle: root true, arrowUp true,
      // arrowDown false, house "hellokitty", bkgMusic "bottom_floor_audio". videoid has no else
      // branch because the constructor always sets its key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("root")) {
        boolean root = (boolean) arguments.get("root");
        __result.putBoolean("root", root);
      } else {
        __result.putBoolean("root", true);
      }
      if (arguments.containsKey("arrowUp")) {
        boolean arrowUp = (boolean) arguments.get("arrowUp");
        __result.putBoolean("arrowUp", arrowUp);
      } else {
        __result.putBoolean("arrowUp", true);
      }
      if (arguments.containsKey("arrowDown")) {
        boolean arrowDown = (boolean) arguments.get("arrowDown");
        __result.putBoolean("arrowDown", arrowDown);
      } else {
        __result.putBoolean("arrowDown", false);
      }
      if (arguments.containsKey("house")) {
        String house = (String) arguments.get("house");
        __result.putString("house", house);
      } else {
        __result.putString("house", "hellokitty");
      }
      if (arguments.containsKey("videoid")) {
        String videoid = (String) arguments.get("videoid");
        __result.putString("videoid", videoid);
      }
      if (arguments.containsKey("bkgMusic")) {
        String bkgMusic = (String) arguments.get("bkgMusic");
        __result.putString("bkgMusic", bkgMusic);
      } else {
        __result.putString("bkgMusic", "bottom_floor_audio");
      }
      return __result;
    }

    /**
     * The String getters return only stored values, so an unset house or bkgMusic gives null even
     * though getArguments sends a default. An unset boolean gives the same default that
     * getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public boolean getRoot() {
      return arguments.containsKey("root") ? (boolean) arguments.get("root") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getArrowUp() {
      return arguments.containsKey("arrowUp") ? (boolean) arguments.get("arrowUp") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getArrowDown() {
      return arguments.containsKey("arrowDown") ? (boolean) arguments.get("arrowDown") : false;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHouse() {
      return (String) arguments.get("house");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoid() {
      return (String) arguments.get("videoid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBkgMusic() {
      return (String) arguments.get("bkgMusic");
    }

    @Override
    public boolean equals(Object object) {
      // Applies the same presence-then-value checks as ActionToUpFloor, with videoid added. The
      // getClass test keeps an ActionToVideoFloor from ever equalling an ActionToUpFloor, even
      // when their arguments match.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToVideoFloor that = (ActionToVideoFloor) object;
      if (arguments.containsKey("root") != that.arguments.containsKey("root")) {
        return false;
      }
      if (getRoot() != that.getRoot()) {
        return false;
      }
      if (arguments.containsKey("arrowUp") != that.arguments.containsKey("arrowUp")) {
        return false;
      }
      if (getArrowUp() != that.getArrowUp()) {
        return false;
      }
      if (arguments.containsKey("arrowDown") != that.arguments.containsKey("arrowDown")) {
        return false;
      }
      if (getArrowDown() != that.getArrowDown()) {
        return false;
      }
      if (arguments.containsKey("house") != that.arguments.containsKey("house")) {
        return false;
      }
      if (getHouse() != null ? !getHouse().equals(that.getHouse()) : that.getHouse() != null) {
        return false;
      }
      if (arguments.containsKey("videoid") != that.arguments.containsKey("videoid")) {
        return false;
      }
      if (getVideoid() != null ? !getVideoid().equals(that.getVideoid()) : that.getVideoid() != null) {
        return false;
      }
      if (arguments.containsKey("bkgMusic") != that.arguments.containsKey("bkgMusic")) {
        return false;
      }
      if (getBkgMusic() != null ? !getBkgMusic().equals(that.getBkgMusic()) : that.getBkgMusic() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With the boolean defaults the running value goes 1, 32, 993, 30783, and then the three
      // strings and the action id follow.
      int result = 1;
      result = 31 * result + (getRoot() ? 1 : 0);
      result = 31 * result + (getArrowUp() ? 1 : 0);
      result = 31 * result + (getArrowDown() ? 1 : 0);
      result = 31 * result + (getHouse() != null ? getHouse().hashCode() : 0);
      result = 31 * result + (getVideoid() != null ? getVideoid().hashCode() : 0);
      result = 31 * result + (getBkgMusic() != null ? getBkgMusic().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset house or bkgMusic prints as null here, while getArguments would send its default.
      return "ActionToVideoFloor(actionId=" + getActionId() + "){"
          + "root=" + getRoot()
          + ", arrowUp=" + getArrowUp()
          + ", arrowDown=" + getArrowDown()
          + ", house=" + getHouse()
          + ", videoid=" + getVideoid()
          + ", bkgMusic=" + getBkgMusic()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.actionToVideoFloor;
    }
  }
}
