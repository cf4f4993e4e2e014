/*
 * Carries the kitchen screen's navigation arguments, three booleans and a house string, in one
 * untyped HashMap keyed by argument name. fromBundle and fromSavedStateHandle read each key,
 * filling an absent one with its default (false, or a fixed house string) and rejecting a null
 * house. toBundle and toSavedStateHandle write the keys back with the same defaults. The Builder
 * fills its own map through setters, and build copies that map into a new instance. The getters,
 * equals, hashCode and toString all reach the map through the same key strings, so renaming a key
 * means changing it in every method.
 */
package com.mileren.kim.app.house.floor_kitchen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class KitchenFragmentArgs implements NavArgs {

    /**
     * The keys are the argument names also used in the Bundle and SavedStateHandle. The values are
     * boxed Booleans or a String.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the two factories, which then store every key themselves.
     */
    private KitchenFragmentArgs() {
    }

    /**
     * putAll copies the entries, so setters called on the Builder after build leave the built
     * instance unchanged.
     */
    private KitchenFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static KitchenFragmentArgs fromBundle(Bundle bundle) {
        KitchenFragmentArgs __result = new KitchenFragmentArgs();
        // The loader is set before any read, so values unparcelled from the bundle resolve their
        // classes through this class's loader.
        bundle.setClassLoader(KitchenFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("arrowUp")) {
            // Bundle.getBoolean returns false when the stored value isn't a boolean, so a wrongly
            // typed entry reads the same as a false one.
            boolean arrowUp = bundle.getBoolean("arrowUp");
            __result.arguments.put("arrowUp", arrowUp);
        } else {
            __result.arguments.put("arrowUp", false);
        }
        if (bundle.containsKey("arrowDown")) {
            boolean arrowDown = bundle.getBoolean("arrowDown");
            __result.arguments.put("arrowDown", arrowDown);
        } else {
            __result.arguments.put("arrowDown", false);
        }
        if (bundle.containsKey("root")) {
            boolean root = bundle.getBoolean("root");
            __result.arguments.put("root", root);
        } else {
            __result.arguments.put("root", false);
        }
        if (bundle.containsKey("house")) {
            String house;
            house = bundle.getString("house");
            // Only an absent key gets the default. A key that is present but null is rejected
            // instead of being defaulted.
            if (house == null) {
                throw new IllegalArgumentException("Argument \"house\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("house", house);
        } else {
            __result.arguments.put("house", "hellokitty");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static KitchenFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        KitchenFragmentArgs __result = new KitchenFragmentArgs();
        if (savedStateHandle.contains("arrowUp")) {
            // get returns a boxed value. A key that is present with a null value therefore throws
            // NullPointerException on unboxing here, rather than falling back to false.
            boolean arrowUp = savedStateHandle.get("arrowUp");
            __result.arguments.put("arrowUp", arrowUp);
        } else {
            __result.arguments.put("arrowUp", false);
        }
        if (savedStateHandle.contains("arrowDown")) {
            boolean arrowDown = savedStateHandle.get("arrowDown");
            __result.arguments.put("arrowDown", arrowDown);
        } else {
            __result.arguments.put("arrowDown", false);
        }
        if (savedStateHandle.contains("root")) {
            boolean root = savedStateHandle.get("root");
            __result.arguments.put("root", root);
        } else {
            __result.arguments.put("root", false);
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
        return __result;
    }

    public boolean getArrowUp() {
        // If "arrowUp" was never stored, as with a Builder that skipped setArrowUp, this gives the
        // default. Instances from fromBundle or fromSavedStateHandle always hold all four keys.
        return arguments.containsKey("arrowUp") ? (boolean) arguments.get("arrowUp") : false;
    }

    public boolean getArrowDown() {
        return arguments.containsKey("arrowDown") ? (boolean) arguments.get("arrowDown") : false;
    }

    public boolean getRoot() {
        return arguments.containsKey("root") ? (boolean) arguments.get("root") : false;
    }

    /**
     * Unlike the boolean getters, this applies no default. An absent key yields null from
     * HashMap.get, while instances built by the factories always hold it.
     */
    @NonNull
    public String getHouse() {
        return (String) arguments.get("house");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A missing key is written with its default, so the bundle always carries all four keys
        // and fromBundle on it reproduces every value.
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

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle key for key, using the same defaults.
        SavedStateHandle __result = new SavedStateHandle();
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
            __result.set("arrowDown", false);
        }
        if (arguments.containsKey("root")) {
            boolean root = (boolean) arguments.get("root");
            __result.set("root", root);
        } else {
            __result.set("root", false);
        }
        if (arguments.containsKey("house")) {
            String house = (String) arguments.get("house");
            __result.set("house", house);
        } else {
            __result.set("house", "hellokitty");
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
        KitchenFragmentArgs that = (KitchenFragmentArgs) object;
        // Presence is compared before value. A Builder-made instance that never set arrowUp is
        // unequal to one from fromBundle with arrowUp false, even though both getArrowUp calls
        // return false.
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
        // The compare is null-aware because a Builder instance built without setHouse holds no
        // house.
        if (getHouse() != null ? !getHouse().equals(that.getHouse()) : that.getHouse() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only getter values are hashed and key presence is ignored, so the two unequal instances
        // described in equals hash alike; the equals/hashCode contract allows this. For example,
        // three false flags give 1 → 31 → 961 → 29791, and 29791 × 31 = 923521 is then added to
        // the house hash.
        int result = 1;
        result = 31 * result + (getArrowUp() ? 1 : 0);
        result = 31 * result + (getArrowDown() ? 1 : 0);
        result = 31 * result + (getRoot() ? 1 : 0);
        result = 31 * result + (getHouse() != null ? getHouse().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "KitchenFragmentArgs{"
                + "arrowUp=" + getArrowUp()
                + ", arrowDown=" + getArrowDown()
                + ", root=" + getRoot()
                + ", house=" + getHouse()
                + "}";
    }

    /**
     * Starts with an empty map; its String getters and build only give usable values for keys
     * whose setters were called first, and an unset boolean reads as its default.
     */
    public static final class Builder {

        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Copies the original's map, so editing this Builder leaves the original unchanged.
         */
        public Builder(KitchenFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public KitchenFragmentArgs build() {
            KitchenFragmentArgs result = new KitchenFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setArrowUp(boolean arrowUp) {
            arguments.put("arrowUp", arrowUp);
            return this;
        }

        @NonNull
        public Builder setArrowDown(boolean arrowDown) {
            arguments.put("arrowDown", arrowDown);
            return this;
        }

        @NonNull
        public Builder setRoot(boolean root) {
            arguments.put("root", root);
            return this;
        }

        @NonNull
        public Builder setHouse(@NonNull String house) {
            // @NonNull is only a hint to tools. This check is what stops a null at runtime.
            if (house == null) {
                throw new IllegalArgumentException("Argument \"house\" is marked as non-null but was passed a null value.");
            }
            arguments.put("house", house);
            return this;
        }

        /**
         * These getters share the outer class's defaulting, so an unset boolean reads false here
         * as well.
         */
        public boolean getArrowUp() {
            return arguments.containsKey("arrowUp") ? (boolean) arguments.get("arrowUp") : false;
        }

        public boolean getArrowDown() {
            return arguments.containsKey("arrowDown") ? (boolean) arguments.get("arrowDown") : false;
        }

        public boolean getRoot() {
            return arguments.containsKey("root") ? (boolean) arguments.get("root") : false;
        }

        @NonNull
        public String getHouse() {
            return (String) arguments.get("house");
        }
    }
}
