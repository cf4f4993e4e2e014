package com.mileren.kim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.app.house.floor_main.MainFloorFragmentArgs;
import com.mileren.kim.app.house.floor_video.VideoFloorFragmentArgs;
import com.mileren.kim.app.house.floor_video.VideoFloorFragmentDirections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Safe Args classes against the house graph, through a real NavController. */
@RunWith(RobolectricTestRunner.class)
public class HouseNavigationTest {
    private NavController nav;
    private Bundle lastArgs;

    /** Takes the place of the fragment navigator: records the arguments a destination receives. */
    @Navigator.Name("fragment")
    private class RecordingNavigator extends Navigator<FragmentNavigator.Destination> {
        @NonNull @Override
        public FragmentNavigator.Destination createDestination() {
            return new FragmentNavigator.Destination(this);
        }

        @Nullable @Override
        public NavDestination navigate(@NonNull FragmentNavigator.Destination destination, @Nullable Bundle args,
                @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
            lastArgs = args;
            return destination;
        }

        @Override
        public boolean popBackStack() {
            return true;
        }
    }

    @Before
    public void setUp() {
        nav = new NavController(ApplicationProvider.getApplicationContext());
        nav.getNavigatorProvider().addNavigator(new RecordingNavigator());
        nav.setGraph(R.navigation.main_navigation);
    }

    @Test
    public void floorsReceiveTheirActionDefaults() {
        assertEquals(R.id.unityFragment, nav.getCurrentDestination().getId());

        nav.navigate(MainNavigationDirections.actionToVideoFloor("v42"));
        assertEquals(R.id.videoFloorFragment, nav.getCurrentDestination().getId());
        VideoFloorFragmentArgs video = VideoFloorFragmentArgs.fromBundle(lastArgs);
        assertEquals("v42", video.getVideoid());
        assertTrue(video.getArrowUp());
        assertFalse(video.getArrowDown());
        assertEquals("bottom_floor_audio", video.getBkgMusic());

        nav.navigate(VideoFloorFragmentDirections.actionToUpFloor());
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
        MainFloorFragmentArgs main = MainFloorFragmentArgs.fromBundle(lastArgs);
        assertTrue(main.getArrowDown());
        assertFalse(main.getArrowUp());
        assertEquals("middle_floor_audio", main.getBkgMusic());
        assertEquals("hellokitty", main.getHouse());
    }
}
