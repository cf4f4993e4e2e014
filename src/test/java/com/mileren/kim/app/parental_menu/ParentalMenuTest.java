/*
 * Provides menu helpers reused by the other parental-menu tests in this package, and tests the
 * menu itself. openMenu creates ParentalMenuActivity directly. tapItem scrolls the menu list to a
 * position and taps that row. nav reaches the NavController of the fragment host. The tests cover
 * entry through the home's multiplication gate, moving between sections with back, the welcome
 * page, legal text chosen by country with a fallback, the carrier legal page falling back to its
 * file, and the offline contents screen, which sizes downloads and deletes them after a
 * confirmation dialog.
 */
package com.mileren.kim.app.parental_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.control_panel.lock.LockView;
import com.mileren.kim.app.house.KidRoomMainFloorActivity;
import com.mileren.kim.app.parental_menu.legals.NoiScreenSlidePageFragment;
import com.mileren.kim.app.preferences.Settings;
import com.docomodigital.sdk.dcb.model.WebappSection;
import com.mileren.newton.Newton;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J15, J17, J18, J20: the menu behind the gate and the sections it opens. */
@RunWith(RobolectricTestRunner.class)
public class ParentalMenuTest {
    /**
     * Adapter positions of menu rows passed to tapItem.
     */
    static final int WELCOME = 0, YOUR_BABY = 1, CONTENTS = 6, PRIVACY = 10;
    private final Context context = ApplicationProvider.getApplicationContext();

    static ParentalMenuActivity openMenu() {
        return (ParentalMenuActivity) AppRun.open(new Intent(ApplicationProvider.getApplicationContext(), ParentalMenuActivity.class)).get();
    }

    /** Taps the menu row at that position (scrolled into view). */
    static void tapItem(Activity menu, int position) {
        RecyclerView list = menu.findViewById(R.id.menuList);
        // Scrolling only requests layout. The 100 ms of looper time lets the row be bound, so its
        // view holder can be found.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRun.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static NavController nav(ParentalMenuActivity menu) {
        // The host is the NavHostFragment in the fragmentHost container of the support fragment
        // manager.
        return ((NavHostFragment) menu.getSupportFragmentManager().findFragmentById(R.id.fragmentHost)).getNavController();
    }

    @Test
    public void gateOpensTheMenuWhereItemsOpenSectionsAndBackClosesThem() {
        ActivityController<? extends Activity> homeRun = AppRun.open(new Intent(context, KidRoomMainFloorActivity.class));
        Activity home = homeRun.get();
        AppRun.tap(home.findViewById(R.id.parentKey));
        // The gate's question is split on × and =, so a question such as "6 × 7 = ?" gives "6 "
        // and " 7 ". These are trimmed, and their product, 42, is entered.
        String[] q = ((TextView) home.findViewById(R.id.lockQuestion)).getText().toString().split("[×=]");
        ((LockView) home.findViewById(R.id.lockView)).checkAnswer("" + Integer.parseInt(q[0].trim()) * Integer.parseInt(q[1].trim()));
        // AppRun.follow gets the home's controller and a 5 second limit, and yields the menu the
        // gate opened.
        ParentalMenuActivity menu = (ParentalMenuActivity) AppRun.follow(homeRun, Duration.ofSeconds(5)).get();
        View host = menu.findViewById(R.id.fragmentHost);
        // The fragment host stays hidden until a section is chosen.
        assertEquals(View.GONE, host.getVisibility());

        tapItem(menu, YOUR_BABY);
        assertEquals(View.VISIBLE, host.getVisibility());
        assertEquals(R.id.babyProfilesFragment, nav(menu).getCurrentDestination().getId());
        // The last event Newton recorded carries the tapped row's name as "menu_item".
        List<Newton.Sent> sent = Newton.getSharedInstance().getSent();
        assertEquals("YOUR_BABY", sent.get(sent.size() - 1).properties.toMap().get("menu_item"));

        // Back from a section hides the host and returns to the welcome page. After the next
        // section opens, two backs finish the menu.
        menu.onBackPressed();
        assertEquals(View.GONE, host.getVisibility());
        assertEquals(R.id.welcomePageFragment, nav(menu).getCurrentDestination().getId());
        tapItem(menu, CONTENTS);
        assertEquals(R.id.contentsFragment, nav(menu).getCurrentDestination().getId());
        menu.onBackPressed();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void welcomePageListsTheSections() {
        ParentalMenuActivity menu = openMenu();
        tapItem(menu, WELCOME);
        RecyclerView rows = menu.findViewById(R.id.welcomePageRecyclerView);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fragmentHost).getVisibility());
        // The welcome page has six rows, and the first shows the your-baby text.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.welcome_page_your_baby),
                ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.welcomePageitemText)).getText().toString());
    }

    private String legalPage(String country) {
        // The country is set before the menu opens, so the privacy page reads that country's file.
        Settings.setCountry(country);
        ParentalMenuActivity menu = openMenu();
        tapItem(menu, PRIVACY);
        return ((TextView) menu.findViewById(R.id.noiTextMessage)).getText().toString();
    }

    @Test
    public void legalPageReadsTheCountryFileElseTheDefaultCountrys() {
        assertTrue(legalPage("gb").contains("Privacy of Hello Kitty House"));
        // An unknown country code gives the same text as gb, while it gives the Italian text.
        assertTrue(legalPage("zz").contains("Privacy of Hello Kitty House"));
        assertTrue(legalPage("it").contains("Informativa sulla privacy"));
    }

    @Test
    public void carrierUsersLegalPageWhoseWebTextFailsShowsTheFile() {
        context.getSharedPreferences("kim_settings", Context.MODE_PRIVATE).edit().putBoolean("mobile_payment", true).commit();
        Settings.setCountry("gb");
        // The fragment is created directly, given an empty WebappSection, and hosted in a plain
        // FragmentActivity. With no web text, the gb file's text must appear.
        NoiScreenSlidePageFragment page = NoiScreenSlidePageFragment.create(3);
        page.setData(new WebappSection());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) page.requireView().findViewById(R.id.noiTextMessage)).getText().toString().contains("Privacy of Hello Kitty House"));
    }

    private static File write(File file, int bytes) throws IOException {
        // Creates parent folders and writes that many zero bytes, so each file's size is exact.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offlineContentsListSizesAndDeleteAfterYes() throws IOException {
        File downloads = new File(context.getFilesDir(), ".Hellokitty");
        // One html5 app of 1000 bytes and one tale of 2000 bytes. tale keeps the tale1 folder so
        // its deletion can be checked.
        write(new File(downloads, "html5_apps/com.kidzinmind.hk.match3/index.html"), 1000);
        File tale = write(new File(downloads, "tales/tale1/audio.mp3"), 2000).getParentFile();
        ParentalMenuActivity menu = openMenu();
        tapItem(menu, CONTENTS);
        RecyclerView bundles = menu.findViewById(R.id.recyclerViewBundles);
        TextView total = menu.findViewById(R.id.textTotalSize);
        assertEquals(1, ((RecyclerView) menu.findViewById(R.id.recyclerViewApps)).getAdapter().getItemCount());
        // The total is 1000 + 2000 = 3000 bytes, compared through the same Formatter text the
        // screen is expected to use.
        assertTrue(total.getText().toString().contains(Formatter.formatFileSize(context, 3000)));

        View delete = bundles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageOfflineIconDelete);
        AppRun.tap(delete);
        // No keeps the tale folder. Yes then deletes it and empties the bundles list, and the
        // total drops to the app's 1000 bytes.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(tale.exists());
        AppRun.tap(delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(tale.exists());
        assertEquals(0, bundles.getAdapter().getItemCount());
        assertTrue(total.getText().toString().contains(Formatter.formatFileSize(context, 1000)));
    }
}
