/*
 * Builds typed navigation requests for four destinations. A static factory on the outer class
 * creates each request with its required String argument. Optional chained setters store further
 * values in a per-instance raw HashMap, and the AndroidX NavDirections methods getActionId and
 * getArguments pass an action id and a Bundle to the navigation component. Values never set stay
 * absent from the map: getArguments fills them with fixed defaults, while the typed getters return
 * the boolean default or null for Strings. equals, hashCode and toString read the map through the
 * getters, so two requests are equal only when the same keys were set to the same values.
 */
package com.mileren.kim;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class MainNavigationDirections {
  /**
   * The outer class holds only factories, and the private constructor prevents instances of it.
   */
  private MainNavigationDirections() {
  }

  /**
   * videoid is the one argument with no default, so it is taken here and stored at construction;
   * null is accepted and later written to the Bundle as a null String.
   */
  @NonNull
  public static ActionToVideoFloor actionToVideoFloor(String videoid) {
    return new ActionToVideoFloor(videoid);
  }

  /**
   * Uses the same arguments and defaults as actionToVideoFloor; only the returned class and its
   * action id differ.
   */
  @NonNull
  public static ActionToDownFloor actionToDownFloor(String videoid) {
    return new ActionToDownFloor(videoid);
  }

  /**
   * Needs no argument because every kitchen value has a default, so the request starts with an
   * empty map.
   */
  @NonNull
  public static ActionToKitchen actionToKitchen() {
    return new ActionToKitchen();
  }

  /**
   * startingPoint is stored at construction the same way videoid is, and it may be null.
   */
  @NonNull
  public static ActionToMap actionToMap(String startingPoint) {
    return new ActionToMap(startingPoint);
  }

  /**
   * Request for the video-floor action. Each instance is mutable and every setter returns this, so
   * calls can be chained before the object is handed to navigation.
   */
  public static class ActionToVideoFloor implements NavDirections {
    /**
     * Holds only values that were explicitly supplied, keyed by their Bundle key, with booleans
     * kept boxed. Whether a key is present, not just its value, matters to getArguments and
     * equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionToVideoFloor(String videoid) {
      this.arguments.put("videoid", videoid);
    }

    @NonNull
    public ActionToVideoFloor setRoot(boolean root) {
      // Autoboxes to Boolean. A second call replaces the earlier value, and once set, the key can
      // never be removed again.
      this.arguments.put("root", root);
      return this;
    }

    @NonNull
    public ActionToVideoFloor setArrowUp(boolean arrowUp) {
      this.arguments.put("arrowUp", arrowUp);
      return this;
    }

    @NonNull
    public ActionToVideoFloor setArrowDown(boolean arrowDown) {
      this.arguments.put("arrowDown", arrowDown);
      return this;
    }

    @NonNull
    public ActionToVideoFloor setHouse(@NonNull String house) {
      // Enforces the @NonNull contract at run time. A null house fails here with
      // IllegalArgumentException instead of being stored, so the map never holds a null house.
      if (house == null) {
        throw new IllegalArgumentException("Argument \"house\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("house", house);
      return this;
    }

    @NonNull
    public ActionToVideoFloor setVideoid(String videoid) {
      // Unlike house and bkgMusic, videoid has no null check, so null can be stored and passed on.
      this.arguments.put("videoid", videoid);
      return this;
    }

    @NonNull
    public ActionToVideoFloor setBkgMusic(@NonNull String bkgMusic) {
      if (bkgMusic == null) {
        throw new IllegalArgumentException("Argument \"bkgMusic\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bkgMusic", bkgMusic);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call, so setter calls made afterwards do not change Bundles
      // already returned.
      Bundle __result = new Bundle();
      // Example: with no setters called, the Bundle holds root=true, arrowUp=true,
      // arrowDown=false, house="hellokitty", bkgMusic="bottom_floor_audio" and videoid as given to
      // the factory.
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
      // The constructor always stores videoid, so this test always passes and the Bundle always
      // has the key, possibly with a null value; there is no default branch.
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

    @Override
    public int getActionId() {
      // The action id comes from the generated resource class R. It is also folded into equals and
      // hashCode.
      return R.id.actionToVideoFloor;
    }

    @SuppressWarnings("unchecked")
    public boolean getRoot() {
      // A Boolean stored by setRoot is unboxed here; a key that was never written gives the same
      // default as getArguments.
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
    public String getHouse() {
      // There is no default here: an unset house returns null, even though getArguments would send
      // "hellokitty".
      return (String) arguments.get("house");
    }

    @SuppressWarnings("unchecked")
    public String getVideoid() {
      return (String) arguments.get("videoid");
    }

    @SuppressWarnings("unchecked")
    public String getBkgMusic() {
      return (String) arguments.get("bkgMusic");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToVideoFloor that = (ActionToVideoFloor) object;
      // Key presence is compared before the value. A request built with setRoot(true) is therefore
      // not equal to one left at the true default, although both return the same getRoot result.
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
      // Null-safe String comparison: two nulls match, while a null and a non-null do not.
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
      // This check cannot fail once the classes match, because getActionId returns a fixed id for
      // the class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the getter values with the usual 31-based scheme. Key presence is ignored, so
      // objects that differ only by an explicit versus a defaulted value share a hash, which
      // equals still tells apart. Int overflow wraps silently.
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
      // Reports the stored Strings rather than the defaults applied in getArguments; an unset house
      // or bkgMusic prints as null.
      return "ActionToVideoFloor(actionId=" + getActionId() + "){"
          + "root=" + getRoot()
          + ", arrowUp=" + getArrowUp()
          + ", arrowDown=" + getArrowDown()
          + ", house=" + getHouse()
          + ", videoid=" + getVideoid()
          + ", bkgMusic=" + getBkgMusic()
          + "}";
    }
  }

  /**
   * Request for the down-floor action, with the same fields, setters, defaults and comparison
   * rules as ActionToVideoFloor; only getActionId differs.
   */
  public static class ActionToDownFloor implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToDownFloor(String videoid) {
      this.arguments.put("videoid", videoid);
    }

    @NonNull
    public ActionToDownFloor setRoot(boolean root) {
      this.arguments.put("root", root);
      return this;
    }

    @NonNull
    public ActionToDownFloor setArrowUp(boolean arrowUp) {
      this.arguments.put("arrowUp", arrowUp);
      return this;
    }

    @NonNull
    public ActionToDownFloor setArrowDown(boolean arrowDown) {
      this.arguments.put("arrowDown", arrowDown);
      return this;
    }

    @NonNull
    public ActionToDownFloor setHouse(@NonNull String house) {
      // As in ActionToVideoFloor.setHouse, null is rejected with IllegalArgumentException before
      // anything is stored.
      if (house == null) {
        throw new IllegalArgumentException("Argument \"house\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("house", house);
      return this;
    }

    @NonNull
    public ActionToDownFloor setVideoid(String videoid) {
      this.arguments.put("videoid", videoid);
      return this;
    }

    @NonNull
    public ActionToDownFloor setBkgMusic(@NonNull String bkgMusic) {
      if (bkgMusic == null) {
        throw new IllegalArgumentException("Argument \"bkgMusic\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bkgMusic", bkgMusic);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Defaults match ActionToVideoFloor: root and arrowUp default to true, arrowDown to false,
      // house to "hellokitty" and bkgMusic to "bottom_floor_audio".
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
      // This branch is always taken because the constructor stores videoid; a null id is written
      // as a null String.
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

    @Override
    public int getActionId() {
      // This is the only behavioral difference from ActionToVideoFloor, since the Bundles are
      // built identically.
      return R.id.actionToDownFloor;
    }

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
    public String getHouse() {
      // Returns null when house was never set, because the default is applied only in
      // getArguments.
      return (String) arguments.get("house");
    }

    @SuppressWarnings("unchecked")
    public String getVideoid() {
      return (String) arguments.get("videoid");
    }

    @SuppressWarnings("unchecked")
    public String getBkgMusic() {
      return (String) arguments.get("bkgMusic");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Because of the getClass test, a down-floor request never equals a video-floor request,
      // even when every argument matches.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToDownFloor that = (ActionToDownFloor) object;
      // Uses the same presence-then-value comparison as ActionToVideoFloor.equals.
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
      return "ActionToDownFloor(actionId=" + getActionId() + "){"
          + "root=" + getRoot()
          + ", arrowUp=" + getArrowUp()
          + ", arrowDown=" + getArrowDown()
          + ", house=" + getHouse()
          + ", videoid=" + getVideoid()
          + ", bkgMusic=" + getBkgMusic()
          + "}";
    }
  }

  /**
   * Request for the kitchen action. It carries no video or music arguments, and every value has a
   * default. All three booleans default to false, unlike the floor actions, where root and arrowUp
   * default to true.
   */
  public static class ActionToKitchen implements NavDirections {
    /**
     * Starts empty because the private constructor stores nothing; only the setters add keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionToKitchen() {
    }

    @NonNull
    public ActionToKitchen setArrowUp(boolean arrowUp) {
      this.arguments.put("arrowUp", arrowUp);
      return this;
    }

    @NonNull
    public ActionToKitchen setArrowDown(boolean arrowDown) {
      this.arguments.put("arrowDown", arrowDown);
      return this;
    }

    /**
     * Setter order does not matter: each setter writes its own key, and getArguments reads the
     * keys in a fixed order.
     */
    @NonNull
    public ActionToKitchen setRoot(boolean root) {
      this.arguments.put("root", root);
      return this;
    }

    @NonNull
    public ActionToKitchen setHouse(@NonNull String house) {
      if (house == null) {
        throw new IllegalArgumentException("Argument \"house\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("house", house);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // With nothing set, the Bundle holds arrowUp, arrowDown and root all false and house
      // "hellokitty".
      Bundle __result = new Bundle();
      if (arguments.containsKey("arrowUp")) {
        boolean arrowUp = (boolean) arguments.get("arrowUp");
        __result.putBoolean("arrowUp", arrowUp);
      } else {
        __result.putBoolean("arrowUp", false);
      }
      if (arguments.containsKey("arrowDown")) {
        boolean arrowDown = (boolean) arguments.get("arrowDown");
        __result.putBoolean("arrowDown", arrowDown);
      } else {
        __result.putBoolean("arrowDown", false);
      }
      if (arguments.containsKey("root")) {
        boolean root = (boolean) arguments.get("root");
        __result.putBoolean("root", root);
      } else {
        __result.putBoolean("root", false);
      }
      if (arguments.containsKey("house")) {
        String house = (String) arguments.get("house");
        __result.putString("house", house);
      } else {
        __result.putString("house", "hellokitty");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToKitchen;
    }

    @SuppressWarnings("unchecked")
    public boolean getArrowUp() {
      return arguments.containsKey("arrowUp") ? (boolean) arguments.get("arrowUp") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getArrowDown() {
      return arguments.containsKey("arrowDown") ? (boolean) arguments.get("arrowDown") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getRoot() {
      // The false default here matches the getArguments default, so the getter and the Bundle
      // agree for unset booleans.
      return arguments.containsKey("root") ? (boolean) arguments.get("root") : false;
    }

    @SuppressWarnings("unchecked")
    public String getHouse() {
      return (String) arguments.get("house");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToKitchen that = (ActionToKitchen) object;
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
      if (arguments.containsKey("root") != that.arguments.containsKey("root")) {
        return false;
      }
      if (getRoot() != that.getRoot()) {
        return false;
      }
      if (arguments.containsKey("house") != that.arguments.containsKey("house")) {
        return false;
      }
      if (getHouse() != null ? !getHouse().equals(that.getHouse()) : that.getHouse() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example with nothing set: the three false flags take the result from 1 to 31, 961 and
      // 29791, and a null house gives 923521. The result is then 28629151 plus the action id,
      // wrapping on int overflow if the id is large.
      int result = 1;
      result = 31 * result + (getArrowUp() ? 1 : 0);
      result = 31 * result + (getArrowDown() ? 1 : 0);
      result = 31 * result + (getRoot() ? 1 : 0);
      result = 31 * result + (getHouse() != null ? getHouse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToKitchen(actionId=" + getActionId() + "){"
          + "arrowUp=" + getArrowUp()
          + ", arrowDown=" + getArrowDown()
          + ", root=" + getRoot()
          + ", house=" + getHouse()
          + "}";
    }
  }

  /**
   * Request for the map action. startingPoint is its only String and, like videoid, has no
   * default, while arrowUp, arrowDown and root default to false.
   */
  public static class ActionToMap implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToMap(String startingPoint) {
      this.arguments.put("startingPoint", startingPoint);
    }

    @NonNull
    public ActionToMap setArrowUp(boolean arrowUp) {
      this.arguments.put("arrowUp", arrowUp);
      return this;
    }

    @NonNull
    public ActionToMap setArrowDown(boolean arrowDown) {
      this.arguments.put("arrowDown", arrowDown);
      return this;
    }

    /**
     * There is no null check here, unlike the house setters, so a null starting point is stored
     * and later written to the Bundle.
     */
    @NonNull
    public ActionToMap setStartingPoint(String startingPoint) {
      this.arguments.put("startingPoint", startingPoint);
      return this;
    }

    @NonNull
    public ActionToMap setRoot(boolean root) {
      this.arguments.put("root", root);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // With no setters called, arrowUp, arrowDown and root are false and startingPoint holds the
      // value given to the factory.
      Bundle __result = new Bundle();
      if (arguments.containsKey("arrowUp")) {
        boolean arrowUp = (boolean) arguments.get("arrowUp");
        __result.putBoolean("arrowUp", arrowUp);
      } else {
        __result.putBoolean("arrowUp", false);
      }
      if (arguments.containsKey("arrowDown")) {
        boolean arrowDown = (boolean) arguments.get("arrowDown");
        __result.putBoolean("arrowDown", arrowDown);
      } else {
        __result.putBoolean("arrowDown", false);
      }
      // This branch is always taken since the constructor stores startingPoint, so the Bundle
      // always has this key.
      if (arguments.containsKey("startingPoint")) {
        String startingPoint = (String) arguments.get("startingPoint");
        __result.putString("startingPoint", startingPoint);
      }
      if (arguments.containsKey("root")) {
        boolean root = (boolean) arguments.get("root");
        __result.putBoolean("root", root);
      } else {
        __result.putBoolean("root", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToMap;
    }

    @SuppressWarnings("unchecked")
    public boolean getArrowUp() {
      return arguments.containsKey("arrowUp") ? (boolean) arguments.get("arrowUp") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getArrowDown() {
      return arguments.containsKey("arrowDown") ? (boolean) arguments.get("arrowDown") : false;
    }

    @SuppressWarnings("unchecked")
    public String getStartingPoint() {
      // Returns whatever was stored, including null; there is no fallback.
      return (String) arguments.get("startingPoint");
    }

    @SuppressWarnings("unchecked")
    public boolean getRoot() {
      return arguments.containsKey("root") ? (boolean) arguments.get("root") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToMap that = (ActionToMap) object;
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
      // Both sides always hold this key from their constructors, so only the value comparison on
      // the next check can fail.
      if (arguments.containsKey("startingPoint") != that.arguments.containsKey("startingPoint")) {
        return false;
      }
      if (getStartingPoint() != null ? !getStartingPoint().equals(that.getStartingPoint()) : that.getStartingPoint() != null) {
        return false;
      }
      if (arguments.containsKey("root") != that.arguments.containsKey("root")) {
        return false;
      }
      if (getRoot() != that.getRoot()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArrowUp() ? 1 : 0);
      result = 31 * result + (getArrowDown() ? 1 : 0);
      // Hash order follows field order. Reordering these lines changes hash values but not
      // equality.
      result = 31 * result + (getStartingPoint() != null ? getStartingPoint().hashCode() : 0);
      result = 31 * result + (getRoot() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToMap(actionId=" + getActionId() + "){"
          + "arrowUp=" + getArrowUp()
          + ", arrowDown=" + getArrowDown()
          + ", startingPoint=" + getStartingPoint()
          + ", root=" + getRoot()
          + "}";
    }
  }
}
