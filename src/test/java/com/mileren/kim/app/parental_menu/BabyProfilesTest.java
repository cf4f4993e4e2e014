/*
 * Tests the Room child table that KimStaticConfig exposes, through the parental menu's baby
 * section and through BabyCreationActivity directly. The menu requests a profile page by starting
 * an activity. profile() takes that intent from the application's shadow, opens the page, fills it
 * and closes it with Save or Delete. An "itemId" extra holding a child's id as a string selects an
 * existing child; with no extra, the page creates a new one. Assertions read back the DAO and the
 * current child preference, including where the current child moves when one is deleted.
 */
package com.mileren.kim.app.parental_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.parental_menu.baby_creation.BabyCreationActivity;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.room.dao.ChildDao;
import com.mileren.kim.app.room.entity.Child;
import com.mileren.kim.app.room.entity.ChildGenreKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: children's profiles listed in the menu, created, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class BabyProfilesTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private ChildDao children() {
        return KimStaticConfig.INSTANCE.getRoomDb().childDao();
    }

    /**
     * Linear scan for the first child with exactly this name. Returns null if none matches.
     */
    private Child named(String name) {
        for (Child c : children().getAllChildreen()) if (name.equals(c.getName())) return c;
        return null;
    }

    /** Opens the profile the menu asked for, lets the page change it and taps one of its buttons. */
    private BabyCreationActivity profile(String name, int genreButton, int button) {
        // getNextStartedActivity removes the intent, so each profile() call needs its own start
        // just before it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BabyCreationActivity.class.getName(), started.getComponent().getClassName());
        BabyCreationActivity page = (BabyCreationActivity) AppRun.open(started).get();
        // A null name keeps the text as loaded. A genreButton of 0 keeps the loaded gender.
        if (name != null) ((EditText) page.findViewById(R.id.editTextName)).setText(name);
        if (genreButton != 0) page.findViewById(genreButton).performClick();
        RecyclerView avatars = page.findViewById(R.id.recyclerViewAvatars);
        // The avatar at adapter position 1 is always chosen, which is why a saved profile expects
        // avatars/avatar_2.png.
        AppRun.tap(avatars.findViewHolderForAdapterPosition(1).itemView);
        page.findViewById(button).performClick();
        // Save and Delete must both finish the page.
        assertTrue(page.isFinishing());
        return page;
    }

    @Test
    public void createTwoEditOneDeleteItAndTheCurrentChildMoves() {
        ParentalMenuActivity menu = ParentalMenuTest.openMenu();
        ParentalMenuTest.tapItem(menu, ParentalMenuTest.YOUR_BABY);
        View add = menu.findViewById(R.id.buttonAddChild);
        add.performClick();
        // peek leaves the intent in place for profile(). A new profile carries no itemId.
        assertNull(shadowOf(app).peekNextStartedActivity().getStringExtra("itemId"));
        profile("Anna", R.id.buttonFemale, R.id.buttonSave);
        add.performClick();
        profile("Ben", R.id.buttonMale, R.id.buttonSave);
        Child ben = named("Ben");
        // Ben was saved last and is now the current child, so saving a new profile makes it
        // current.
        assertEquals((int) ben.getId(), PreferenceValues.getCurrentChild(app));
        assertEquals(ChildGenreKt.CHILD_GENRE_MALE, (int) ben.getGenre());
        assertEquals("avatars/avatar_2.png", ben.getImageUri());

        menu = ParentalMenuTest.openMenu();
        ParentalMenuTest.tapItem(menu, ParentalMenuTest.YOUR_BABY);
        RecyclerView list = menu.findViewById(R.id.recyclerViewChildren);
        int anna = named("Anna").getId();
        // Rows are matched by their name text, so the test does not depend on list order. Tapping
        // Anna's row opens her profile with her id and makes her current.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if ("Anna".contentEquals(((TextView) row.findViewById(R.id.textViewName)).getText())) AppRun.tap(row);
        }
        assertEquals(String.valueOf(anna), shadowOf(app).peekNextStartedActivity().getStringExtra("itemId"));
        assertEquals(anna, PreferenceValues.getCurrentChild(app));
        // Only the name changes, and the gender stays female because no gender button is pressed.
        profile("Annie", 0, R.id.buttonSave);
        assertEquals(ChildGenreKt.CHILD_GENRE_FEMALE, (int) children().findById(anna).getGenre());
        assertEquals("Annie", children().findById(anna).getName());

        // Robolectric records starts from any context in one list, so profile() finds this start
        // through the application.
        menu.startActivity(new Intent(app, BabyCreationActivity.class).putExtra("itemId", String.valueOf(anna)));
        profile(null, 0, R.id.buttonDelete);
        assertNull(children().findById(anna));
        // Deleting the current child moves the current id to the DAO's first child.
        assertEquals((int) children().getFirstChild().getId(), PreferenceValues.getCurrentChild(app));
    }

    @Test
    public void unknownItemIdOpensANewProfile() {
        // The id 987654 belongs to no inserted child, so the page treats it as new: Delete is
        // hidden and Save is disabled.
        Intent intent = new Intent(app, BabyCreationActivity.class).putExtra("itemId", "987654");
        BabyCreationActivity page = (BabyCreationActivity) AppRun.open(intent).get();
        assertTrue(page.IsNewChild());
        assertEquals(View.GONE, page.findViewById(R.id.buttonDelete).getVisibility());
        assertFalse(page.findViewById(R.id.buttonSave).isEnabled());
    }

    @Test
    public void deletingKeepsAnotherCurrentChildAndTheLastOneLeavesNone() {
        ParentalMenuActivity menu = ParentalMenuTest.openMenu();
        // The table is emptied so only a and b exist. The menu is opened before this so the
        // deletions start from a clean table.
        for (Child c : children().getAllChildreen()) children().delete(c);
        Child a = new Child();
        // Blank children are enough, since only their returned ids are used.
        a.setId((int) children().insert(new Child()));
        Child b = new Child();
        b.setId((int) children().insert(new Child()));
        PreferenceValues.setCurrentChild(app, b.getId());

        // Deleting a child that is not current keeps the current one. Deleting the last child
        // resets the preference to 0.
        menu.deleteChildFromDB(a);
        assertEquals((int) b.getId(), PreferenceValues.getCurrentChild(app));
        menu.deleteChildFromDB(b);
        assertEquals(0, PreferenceValues.getCurrentChild(app));
    }
}
