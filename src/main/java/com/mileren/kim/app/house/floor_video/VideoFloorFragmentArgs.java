/*
 * Carries the arguments for the video-floor destination in a raw HashMap keyed by argument name,
 * holding Boolean values for root, arrowUp and arrowDown and String values for house, videoid and
 * bkgMusic. fromBundle and fromSavedStateHandle read each key and fill in a default when it is
 * absent (true, true, false, "hellokitty", "bottom_floor_audio"). They reject a house or bkgMusic
 * key that is present but null, and they throw when videoid is missing. The Builder either copies
 * an existing map or starts one from videoid, and build() copies that map into a new instance.
 * toBundle and toSavedStateHandle write the map back out with the same defaults. equals treats a
 * key that was never stored as different from one stored with its default value.
 */
package com.mileren.kim.app.house.floor_video;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoFloorFragmentArgs implements NavArgs {
  /**
   * Raw map, so every getter and writer casts. Factory-made instances hold all six keys, while a
   * Builder-made instance may hold only videoid plus whatever its setters stored.
   */
  private final HashMap arguments = new HashMap();

  private VideoFloorFragmentArgs() {
  }

  /**
   * Used by Builder.build(). putAll copies the entries into this instance's own map, so later
   * setter calls on the same Builder do not change an instance already built.
   */
  private VideoFloorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoFloorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoFloorFragmentArgs __result = new VideoFloorFragmentArgs();
    // Set before any read so that values unparcelled from the bundle resolve against this app's
    // class loader.
    bundle.setClassLoader(VideoFloorFragmentArgs.class.getClassLoader());
    // Each optional key follows the same pattern: a present key is taken as stored, and an absent
    // key gets the default that the getters and toBundle also use.
    if (bundle.containsKey("root")) {
      boolean root;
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
      __result.arguments.put("arrowUp", true);
    }
    if (bundle.containsKey("arrowDown")) {
      boolean arrowDown;
      arrowDown = bundle.getBoolean("arrowDown");
      __result.arguments.put("arrowDown", arrowDown);
    } else {
      __result.arguments.put("arrowDown", false);
    }
    if (bundle.containsKey("house")) {
      String house;
      house = bundle.getString("house");
      // A present house key holding null is rejected here, whereas an absent key falls back to the
      // default below.
      if (house == null) {
        throw new IllegalArgumentException("Argument \"house\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("house", house);
    } else {
      __result.arguments.put("house", "hellokitty");
    }
    if (bundle.containsKey("videoid")) {
      String videoid;
      videoid = bundle.getString("videoid");
      // Unlike house and bkgMusic, a present videoid key is accepted even when its value is null,
      // so getVideoid can return null.
      __result.arguments.put("videoid", videoid);
    } else {
      // videoid has no default, so a bundle without the key makes the whole call fail instead of
      // producing a partial instance.
      throw new IllegalArgumentException("Required argument \"videoid\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("bkgMusic")) {
      String bkgMusic;
      bkgMusic = bundle.getString("bkgMusic");
      if (bkgMusic == null) {
        throw new IllegalArgumentException("Argument \"bkgMusic\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bkgMusic", bkgMusic);
    } else {
      __result.arguments.put("bkgMusic", "bottom_floor_audio");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VideoFloorFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Applies the same checks and defaults as fromBundle, read from a SavedStateHandle, so either
    // source yields equal instances for the same stored values.
    VideoFloorFragmentArgs __result = new VideoFloorFragmentArgs();
    if (savedStateHandle.contains("root")) {
      boolean root;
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
      __result.arguments.put("arrowUp", true);
    }
    if (savedStateHandle.contains("arrowDown")) {
      boolean arrowDown;
      arrowDown = savedStateHandle.get("arrowDown");
      __result.arguments.put("arrowDown", arrowDown);
    } else {
      __result.arguments.put("arrowDown", false);
    }
    if (savedStateHandle.contains("house")) {
      String house;
      house = savedStateHandle.get("house");
      if (house == null) {
        throw new IllegalArgumentException("Argument \"house\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("house", house);
    } else {
      __result.arguments.put("house", "hellokitty");
    }
    if (savedStateHandle.contains("videoid")) {
      String videoid;
      videoid = savedStateHandle.get("videoid");
      __result.arguments.put("videoid", videoid);
    } else {
      throw new IllegalArgumentException("Required argument \"videoid\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("bkgMusic")) {
      String bkgMusic;
      bkgMusic = savedStateHandle.get("bkgMusic");
      if (bkgMusic == null) {
        throw new IllegalArgumentException("Argument \"bkgMusic\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bkgMusic", bkgMusic);
    } else {
      __result.arguments.put("bkgMusic", "bottom_floor_audio");
    }
    return __result;
  }

  /**
   * The String getters cast the map entry directly and supply no defaults of their own; they rely
   * on the key having been filled by a factory or a Builder setter. An absent boolean reads as its
   * default.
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
    // arrowDown is the only boolean here whose default is false, matching the false that
    // fromBundle and toBundle write for an absent key.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Every key except videoid is written even when it is absent from the map, using the same
    // defaults as fromBundle, so passing the result back through fromBundle gives the same getter
    // values.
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
    // videoid is written only when its key exists. Every shown way of creating an instance stores
    // that key, though its value may be null.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, writing into a fresh SavedStateHandle so fromSavedStateHandle
    // can read it back with the same defaults.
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
      __result.set("arrowUp", true);
    }
    if (arguments.containsKey("arrowDown")) {
      boolean arrowDown = (boolean) arguments.get("arrowDown");
      __result.set("arrowDown", arrowDown);
    } else {
      __result.set("arrowDown", false);
    }
    if (arguments.containsKey("house")) {
      String house = (String) arguments.get("house");
      __result.set("house", house);
    } else {
      __result.set("house", "hellokitty");
    }
    if (arguments.containsKey("videoid")) {
      String videoid = (String) arguments.get("videoid");
      __result.set("videoid", videoid);
    }
    if (arguments.containsKey("bkgMusic")) {
      String bkgMusic = (String) arguments.get("bkgMusic");
      __result.set("bkgMusic", bkgMusic);
    } else {
      __result.set("bkgMusic", "bottom_floor_audio");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    // Compares key presence before the value for each argument. Two instances whose getRoot() both
    // return true still differ if only one of them stored the root key, as with a Builder that
    // never called setRoot.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VideoFloorFragmentArgs that = (VideoFloorFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Uses only getter values, not key presence, so instances that differ only by presence hash
    // alike. With the boolean defaults true, true, false the running value goes 1, 32, 993, 30783
    // before the three strings are mixed in.
    int result = 1;
    result = 31 * result + (getRoot() ? 1 : 0);
    result = 31 * result + (getArrowUp() ? 1 : 0);
    result = 31 * result + (getArrowDown() ? 1 : 0);
    result = 31 * result + (getHouse() != null ? getHouse().hashCode() : 0);
    result = 31 * result + (getVideoid() != null ? getVideoid().hashCode() : 0);
    result = 31 * result + (getBkgMusic() != null ? getBkgMusic().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so an absent boolean prints its default and an absent String prints
    // null.
    return "VideoFloorFragmentArgs{"
        + "root=" + getRoot()
        + ", arrowUp=" + getArrowUp()
        + ", arrowDown=" + getArrowDown()
        + ", house=" + getHouse()
        + ", videoid=" + getVideoid()
        + ", bkgMusic=" + getBkgMusic()
        + "}";
  }

  /**
   * Has two starting points: copying an existing instance's entries, or starting from videoid
   * alone. In the second case house and bkgMusic stay unset until their setters run, so build()
   * yields an instance whose getHouse and getBkgMusic return null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(VideoFloorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String videoid) {
      this.arguments.put("videoid", videoid);
    }

    @NonNull
    public VideoFloorFragmentArgs build() {
      // Each call creates a new instance from a copy of the current map, so one Builder can
      // produce several instances.
      VideoFloorFragmentArgs result = new VideoFloorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRoot(boolean root) {
      this.arguments.put("root", root);
      return this;
    }

    @NonNull
    public Builder setArrowUp(boolean arrowUp) {
      this.arguments.put("arrowUp", arrowUp);
      return this;
    }

    @NonNull
    public Builder setArrowDown(boolean arrowDown) {
      this.arguments.put("arrowDown", arrowDown);
      return this;
    }

    @NonNull
    public Builder setHouse(@NonNull String house) {
      // Rejects null at set time, matching the factories' rule for house; setBkgMusic below does
      // the same.
      if (house == null) {
        throw new IllegalArgumentException("Argument \"house\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("house", house);
      return this;
    }

    @NonNull
    public Builder setVideoid(String videoid) {
      // There is no null check, so videoid may be stored as null, as the factories also allow.
      this.arguments.put("videoid", videoid);
      return this;
    }

    @NonNull
    public Builder setBkgMusic(@NonNull String bkgMusic) {
      if (bkgMusic == null) {
        throw new IllegalArgumentException("Argument \"bkgMusic\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bkgMusic", bkgMusic);
      return this;
    }

    /**
     * Read only keys that have been set or copied in; an absent boolean entry reads as its
     * default.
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
  }
}
