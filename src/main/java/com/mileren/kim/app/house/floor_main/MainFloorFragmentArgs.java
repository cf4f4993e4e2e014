/*
 * Holds five navigation arguments for the main floor screen in a raw HashMap keyed by argument
 * name: three flags (root, arrowUp, arrowDown) and two non-null strings (house, bkgMusic).
 * fromBundle and fromSavedStateHandle read each key and fill in a default when it is absent (root
 * true, arrowUp false, arrowDown true, house "hellokitty", bkgMusic "middle_floor_audio"). A
 * string key that is present but null makes them throw IllegalArgumentException. toBundle and
 * toSavedStateHandle write the same five keys back and reapply those defaults for missing keys.
 * The Builder fills a map that the private constructor copies into each built instance.
 */
package com.mileren.kim.app.house.floor_main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MainFloorFragmentArgs implements NavArgs {
  /**
   * Argument name to boxed value: Boolean for the three flags and String for the other two; every
   * read casts back to those types.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which then put all five keys.
   */
  private MainFloorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MainFloorFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later Builder setter calls do not change
    // an already built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MainFloorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MainFloorFragmentArgs __result = new MainFloorFragmentArgs();
    bundle.setClassLoader(MainFloorFragmentArgs.class.getClassLoader());
    // Each argument follows the same pattern: a present key is copied and an absent one gets its
    // default, so the result holds all five keys; an empty Bundle yields root=true, arrowUp=false,
    // arrowDown=true plus both default strings.
    if (bundle.containsKey("root")) {
      boolean root;
      // A key that is present but holds a non-boolean value reads as false, because getBoolean
      // falls back to its default value.
      root = bundle.getBoolean("root");
      __result.arguments.put("root", root);
    } else {
      __result.arguments.put("root", true);
    }
    if (bundle.containsKey("arrowUp")) {
      boolean arrowUp;
      arrowUp = bundle.getBoolean("arrowUp");
      __result.arguments.put("arrowUp", arrowUp);
    } else {
      __result.arguments.put("arrowUp", false);
    }
    if (bundle.containsKey("arrowDown")) {
      boolean arrowDown;
      arrowDown = bundle.getBoolean("arrowDown");
      __result.arguments.put("arrowDown", arrowDown);
    } else {
      __result.arguments.put("arrowDown", true);
    }
    if (bundle.containsKey("house")) {
      String house;
      // getString also returns null when the key holds a non-String, so that case fails here too
      // instead of falling back to the default.
      house = bundle.getString("house");
      if (house == null) {
        throw new IllegalArgumentException("Argument \"house\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("house", house);
    } else {
      __result.arguments.put("house", "hellokitty");
    }
    if (bundle.containsKey("bkgMusic")) {
      String bkgMusic;
      bkgMusic = bundle.getString("bkgMusic");
      if (bkgMusic == null) {
        throw new IllegalArgumentException("Argument \"bkgMusic\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bkgMusic", bkgMusic);
    } else {
      __result.arguments.put("bkgMusic", "middle_floor_audio");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MainFloorFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MainFloorFragmentArgs __result = new MainFloorFragmentArgs();
    if (savedStateHandle.contains("root")) {
      boolean root;
      // The stored object is unboxed into a primitive, so a null under this key throws
      // NullPointerException and a non-Boolean throws ClassCastException.
      root = savedStateHandle.get("root");
      __result.arguments.put("root", root);
    } else {
      __result.arguments.put("root", true);
    }
    if (savedStateHandle.contains("arrowUp")) {
      boolean arrowUp;
      arrowUp = savedStateHandle.get("arrowUp");
      __result.arguments.put("arrowUp", arrowUp);
    } else {
      __result.arguments.put("arrowUp", false);
    }
    if (savedStateHandle.contains("arrowDown")) {
      boolean arrowDown;
      arrowDown = savedStateHandle.get("arrowDown");
      __result.arguments.put("arrowDown", arrowDown);
    } else {
      __result.arguments.put("arrowDown", true);
    }
    if (savedStateHandle.contains("house")) {
      String house;
      // Unlike the Bundle path, a non-String value fails with ClassCastException at this
      // assignment, before the null check.
      house = savedStateHandle.get("house");
      if (house == null) {
        throw new IllegalArgumentException("Argument \"house\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("house", house);
    } else {
      __result.arguments.put("house", "hellokitty");
    }
    if (savedStateHandle.contains("bkgMusic")) {
      String bkgMusic;
      bkgMusic = savedStateHandle.get("bkgMusic");
      if (bkgMusic == null) {
        throw new IllegalArgumentException("Argument \"bkgMusic\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bkgMusic", bkgMusic);
    } else {
      __result.arguments.put("bkgMusic", "middle_floor_audio");
    }
    return __result;
  }

  /**
   * The String getters cast without checking, and an absent boolean reads as its default. Any
   * instance built by fromBundle or fromSavedStateHandle holds every key.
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
    // There is no default here: the result is null when the map lacks "house", which can only
    // happen for a Builder-built instance whose setHouse was never called.
    return (String) arguments.get("house");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBkgMusic() {
    return (String) arguments.get("bkgMusic");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Missing keys are written with the same defaults that fromBundle applies; an instance without
    // "house" therefore yields a Bundle holding "hellokitty" even though its getHouse returns
    // null.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle on a fresh SavedStateHandle, with the same defaults for missing keys.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("root")) {
      boolean root = (boolean) arguments.get("root");
      __result.set("root", root);
    } else {
      __result.set("root", true);
    }
    if (arguments.containsKey("arrowUp")) {
      boolean arrowUp = (boolean) arguments.get("arrowUp");
      __result.set("arrowUp", arrowUp);
    } else {
      __result.set("arrowUp", false);
    }
    if (arguments.containsKey("arrowDown")) {
      boolean arrowDown = (boolean) arguments.get("arrowDown");
      __result.set("arrowDown", arrowDown);
    } else {
      __result.set("arrowDown", true);
    }
    if (arguments.containsKey("house")) {
      String house = (String) arguments.get("house");
      __result.set("house", house);
    } else {
      __result.set("house", "hellokitty");
    }
    if (arguments.containsKey("bkgMusic")) {
      String bkgMusic = (String) arguments.get("bkgMusic");
      __result.set("bkgMusic", bkgMusic);
    } else {
      __result.set("bkgMusic", "middle_floor_audio");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MainFloorFragmentArgs that = (MainFloorFragmentArgs) object;
    // Key presence is compared as well as value, so an instance with root set to true differs from
    // one without root, even though both report getRoot() as true.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the five getter values with the usual multiplier of 31. Key presence is ignored, so
    // equal instances still hash alike, and instances that differ only in presence collide.
    int result = 1;
    result = 31 * result + (getRoot() ? 1 : 0);
    result = 31 * result + (getArrowUp() ? 1 : 0);
    result = 31 * result + (getArrowDown() ? 1 : 0);
    result = 31 * result + (getHouse() != null ? getHouse().hashCode() : 0);
    result = 31 * result + (getBkgMusic() != null ? getBkgMusic().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so a missing string key prints as null and a missing flag prints its
    // default.
    return "MainFloorFragmentArgs{"
        + "root=" + getRoot()
        + ", arrowUp=" + getArrowUp()
        + ", arrowDown=" + getArrowDown()
        + ", house=" + getHouse()
        + ", bkgMusic=" + getBkgMusic()
        + "}";
  }

  /**
   * Starts either empty, where unset flags read as their defaults and unset strings read as null,
   * or from a copy of an existing instance's map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MainFloorFragmentArgs original) {
      // Copies the entries, so the setters leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public MainFloorFragmentArgs build() {
      // The constructor copies this map again, so the Builder can go on being used after build
      // without altering the result.
      MainFloorFragmentArgs result = new MainFloorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public MainFloorFragmentArgs.Builder setRoot(boolean root) {
      this.arguments.put("root", root);
      return this;
    }

    @NonNull
    public MainFloorFragmentArgs.Builder setArrowUp(boolean arrowUp) {
      this.arguments.put("arrowUp", arrowUp);
      return this;
    }

    @NonNull
    public MainFloorFragmentArgs.Builder setArrowDown(boolean arrowDown) {
      this.arguments.put("arrowDown", arrowDown);
      return this;
    }

    @NonNull
    public MainFloorFragmentArgs.Builder setHouse(@NonNull String house) {
      // Enforces the @NonNull contract at run time, because the HashMap would otherwise store the
      // null and getHouse would later return it.
      if (house == null) {
        throw new IllegalArgumentException("Argument \"house\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("house", house);
      return this;
    }

    @NonNull
    public MainFloorFragmentArgs.Builder setBkgMusic(@NonNull String bkgMusic) {
      if (bkgMusic == null) {
        throw new IllegalArgumentException("Argument \"bkgMusic\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bkgMusic", bkgMusic);
      return this;
    }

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
  }
}
