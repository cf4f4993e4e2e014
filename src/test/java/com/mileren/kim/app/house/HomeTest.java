/*
 * Drives the home activity under Robolectric. It opens the home through AppRun with a "lock" extra
 * and feeds it Unity taps through UnityHelper.onUnityClick. It then checks the Unity host's
 * NavController, the activities the home started, and the current child preference. Each Unity tap
 * drains the main looper, so work the home posts in response has run before any assertion. The
 * chooser test inserts children into Room before opening the home, so the list has rows to show.
 */
package com.mileren.kim.app.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.Activity.AppPopup;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.room.entity.Child;
import com.mileren.kim.app.unity.UnityHelper;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J03 (the Unity world of the home), J08 (the child chooser) and the locked house. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Returns the created home activity. lock true gives the locked house that the back-button
     * test depends on.
     */
    private Activity home(boolean lock) {
        return AppRun.open(new Intent(context, KidRoomMainFloorActivity.class).putExtra("lock", lock)).get();
    }

    /**
     * The looper is idled right after the click so navigation or activity starts posted by the
     * handler have happened when the caller asserts.
     */
    private static void unityTap(String house, String area) {
        UnityHelper.onUnityClick(house, area);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unityTapGoesToItsFloorOrOpensTheAppPopup() {
        KidRoomMainFloorActivity home = (KidRoomMainFloorActivity) home(false);
        NavController nav = Navigation.findNavController(home, R.id.navigationFragmentHostUnity);
        // Before any tap, the Unity fragment is the current destination and a UnityPlayer is the
        // first child of the Unity frame.
        assertEquals(R.id.unityFragment, nav.getCurrentDestination().getId());
        assertTrue(((ViewGroup) home.findViewById(R.id.unityFrameLayout)).getChildAt(0) instanceof UnityPlayer);

        // A house name UnityHelper does not know leaves the destination unchanged and starts no
        // activity.
        unityTap("nohouse", UnityHelper.ACCESS_POINT_ONE);
        assertEquals(R.id.unityFragment, nav.getCurrentDestination().getId());
        assertNull(shadowOf(home).getNextStartedActivity());

        // A known house with an access point opens AppPopup for that house's package, flagged to
        // start directly, and records the house as current.
        unityTap(UnityHelper.HOUSE_ZOU, UnityHelper.ACCESS_POINT_TWO);
        Intent popup = shadowOf(home).getNextStartedActivity();
        assertEquals(AppPopup.class.getName(), popup.getComponent().getClassName());
        assertEquals("com.kidzinmind.zoudiscoversports", popup.getStringExtra("package"));
        assertTrue(popup.getBooleanExtra("start_directly", false));
        assertEquals(UnityHelper.HOUSE_ZOU, home.getCurrentHouse());

        // An empty area navigates to the video floor instead, and the house name reaches it as the
        // "house" argument on its back stack entry.
        unityTap(UnityHelper.HOUSE_WINX, "");
        assertEquals(R.id.videoFloorFragment, nav.getCurrentDestination().getId());
        assertEquals("winxclub", nav.getBackStackEntry(R.id.videoFloorFragment).getArguments().getString("house"));
    }

    @Test
    public void lockedHouseOnlyLetsBackMoveBetweenFloors() {
        Activity locked = home(true);
        // In the locked house, back from a floor returns to the Unity fragment. A second back
        // there leaves the activity running.
        unityTap(UnityHelper.HOUSE_EMBEDDED, "");
        locked.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.unityFragment, Navigation.findNavController(locked, R.id.navigationFragmentHostUnity).getCurrentDestination().getId());
        locked.onBackPressed();
        assertFalse(locked.isFinishing());

        // Unlocked, the first back finishes the home.
        Activity open = home(false);
        open.onBackPressed();
        assertTrue(open.isFinishing());
    }

    @Test
    public void childChooserMakesTheTappedChildCurrent() {
        // Two children are inserted and the first is made current, so a switch to the second shows
        // as a changed id.
        int first = insertChild("Anna"), second = insertChild("Bea");
        PreferenceValues.setCurrentChild(context, first);
        Activity home = home(false);
        RecyclerView list = home.findViewById(R.id.childrenList);
        // The chooser list stays hidden until the current child's avatar is tapped.
        assertEquals(View.GONE, list.getVisibility());

        AppRun.tap(home.findViewById(R.id.currentChildAvatar));
        assertEquals(View.VISIBLE, list.getVisibility());
        // The row count must match every stored child. Children left by other setups can be
        // present, so the last adapter row is taken as the newest insert rather than index 1.
        assertEquals(KimStaticConfig.INSTANCE.getRoomDb().childDao().getAllChildreen().size(), list.getAdapter().getItemCount());
        int secondRow = list.getAdapter().getItemCount() - 1;
        AppRun.tap(list.findViewHolderForAdapterPosition(secondRow).itemView);

        // Choosing a row stores that child's id as current and hides the list again.
        assertEquals(second, PreferenceValues.getCurrentChild(context));
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Inserts a child with only a name set and returns the row id from the DAO insert, narrowed to
     * int to match the preference ids.
     */
    private static int insertChild(String name) {
        Child child = new Child();
        child.setName(name);
        return (int) KimStaticConfig.INSTANCE.getRoomDb().childDao().insert(child);
    }
}
