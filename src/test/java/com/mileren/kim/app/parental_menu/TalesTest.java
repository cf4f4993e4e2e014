/*
 * Drives the custom-tales section of the parental menu under Robolectric, with a ReplacementServer
 * started as a proxy. Before each test, conf/info is fetched and a new current child is chosen
 * from the clock; the custom-tale queries and deletes below are keyed by that child. The main test
 * follows one path: the empty tales list, the AddTalesActivity catalogue, a download, the recorder
 * engine launch, and back to the menu list for edit and delete. The other tests check that a
 * denied storage permission drops the tap, that a failed download leaves no folder, and that the
 * custom row is kept and deleted per child.
 */
package com.mileren.kim.app.parental_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.AppRun;
import com.mileren.kim.R;
import com.mileren.kim.app.api.ApiUtils;
import com.mileren.kim.app.api.api_entity.Tale;
import com.mileren.kim.app.download.BundleView;
import com.mileren.kim.app.download.DownloadController;
import com.mileren.kim.app.house.floor_tales.tales_engine.TalesActivity;
import com.mileren.kim.app.house.floor_tales.tales_engine.utils.EngineTaleUtils;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.parental_menu.tales_section.add_tales.AddTalesActivity;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.room.dao.TalesDao;
import com.mileren.kim.app.room.entity.TalesRoom;
import com.mileren.kim.app.util.Utils;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubserver.ReplacementServer;

/** J21: the child's custom tales, added from the catalogue of the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class TalesTest {
    /**
     * Position passed to ParentalMenuTest.tapItem; after tapping it the test expects the tales
     * section's no-data layout and its addTales button.
     */
    private static final int TALES = 4;
    private final Application app = ApplicationProvider.getApplicationContext();
    private ReplacementServer server;

    @Before
    public void storeConfig() throws Exception {
        // Started before confInfoUpdateStorage below, so the config request made right after goes
        // through this proxy.
        server = ReplacementServer.startAsProxy();
        ApiUtils.Companion.confInfoUpdateStorage(app, null, null, null);
        // The fetch runs in the background, so the test polls until stored conf/info can be read
        // back.
        waitFor(() -> ApiUtils.Companion.getConfInfo(app) != null);
        // A new child per test taken from the clock; the allTalesCustom checks further down read
        // rows for this id.
        PreferenceValues.setCurrentChild(app, (int) (System.nanoTime() % 100000) + 1);
    }

    @After
    public void stopServer() {
        // Stopped after every test so the next @Before can start a fresh server.
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails the test at once when AppRun.until reports false within the 40-second bound,
        // instead of letting a later assertion fail on half-loaded state.
        assertTrue(AppRun.until(done, Duration.ofSeconds(40)));
    }

    private TalesDao tales() {
        return KimStaticConfig.INSTANCE.getRoomDb().talesDao();
    }

    /** The catalogue as AddTalesActivity lists it, once loaded. */
    private RecyclerView catalogue(Activity addTales) throws InterruptedException {
        RecyclerView list = addTales.findViewById(R.id.recyclerViewTales);
        // The tests touch rows 0 and 1, and findViewHolderForAdapterPosition returns null for a
        // row that is not bound yet, so waiting for position 1 means both rows are ready.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    private static View row(RecyclerView list, int position, int id) {
        // Throws NullPointerException if the row at that position is not bound, which is why
        // callers load the list through catalogue first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void addDownloadRecordListAndDeleteATale() throws Exception {
        // Granted here so the download tap goes ahead; the denied case is the next test.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<? extends Activity> menuRun = AppRun.open(new Intent(app, ParentalMenuActivity.class));
        Activity menu = menuRun.get();
        ParentalMenuTest.tapItem(menu, TALES);
        // With no custom tale for the new child yet, the section shows its no-data layout.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layoutNoData).getVisibility());
        AppRun.tap(menu.findViewById(R.id.addTales));

        // The addTales tap only records the started intent; AppRun.open actually builds
        // AddTalesActivity from it.
        Activity addTales = AppRun.open(shadowOf(app).getNextStartedActivity()).get();
        RecyclerView list = catalogue(addTales);
        assertEquals(2, list.getAdapter().getItemCount());
        // A tale that is not downloaded yet hides its edit control; this flips to VISIBLE once the
        // download finishes, and the wait below relies on that.
        assertEquals(View.GONE, row(list, 0, R.id.editTale).getVisibility());
        AppRun.tap(row(list, 0, R.id.bundleViewDownload));
        waitFor(() -> row(list, 0, R.id.editTale).getVisibility() == View.VISIBLE);
        // The downloaded files land in the folder Utils.getTaleDir gives for the id "t301".
        assertTrue(new File(Utils.getTaleDir(app, "t301"), "cover.png").exists());

        // The same button, tapped again on a downloaded tale, finishes AddTalesActivity and starts
        // the engine in recorder mode instead of downloading.
        AppRun.tap(row(list, 0, R.id.bundleViewDownload));
        assertTrue(addTales.isFinishing());
        Intent engine = shadowOf(app).getNextStartedActivity();
        assertEquals("t301", engine.getStringExtra("tale_id"));
        assertTrue(engine.getBooleanExtra("start_recorder_engine", false));
        Activity tale = AppRun.open(engine).get();
        // Label and cover are shown from the tale just downloaded.
        assertEquals("The Little Star", ((TextView) tale.findViewById(R.id.textTaleLabel)).getText().toString());
        assertNotNull(((ImageView) tale.findViewById(R.id.imageTaleCover)).getDrawable());

        // A pause and resume is what makes the menu reload its list; idling then runs the posted
        // work so the new row is bound.
        menuRun.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView custom = menu.findViewById(R.id.recyclerView);
        assertEquals(1, custom.getAdapter().getItemCount());
        AppRun.tap(row(custom, 0, R.id.editTale));
        assertEquals(TalesActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Delete asks first; only the dialog's positive button removes the row.
        AppRun.tap(row(custom, 0, R.id.deleteTale));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The DAO is queried for this house and this test's child, so only the row deleted above
        // counts.
        assertTrue(tales().allTalesCustom(KimStaticConfig.INSTANCE.getHouse(), PreferenceValues.getCurrentChild(app)).isEmpty());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layoutNoData).getVisibility());
    }

    @Test
    public void deniedStoragePermissionIsAskedForAndTheTapDropped() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity addTales = AppRun.open(new Intent(app, AddTalesActivity.class)).get();
        RecyclerView list = catalogue(addTales);
        AppRun.tap(row(list, 1, R.id.bundleViewDownload));
        // Gives any background work started by the tap time to act before the looper is idled, so
        // that the absence checks below mean something.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Utils.getTaleDir(app, "t302").exists());
        // The only started activity is the system permission request; the null after it shows that
        // no engine or other screen was launched.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadLeavesNoTaleFolder() throws Exception {
        Tale missing = tale("t404");
        missing.getDeliveryUrl().setZipUrl("http://www.toyhome.example/tales/t404.zip");
        BundleView view = new BundleView(app);
        // The completion runnable throws, so reaching it from this failed download counts as an
        // error.
        new DownloadController(app).startDownload(missing, view, "zip", () -> { throw new AssertionError("done"); });
        // Child 1 going GONE marks the end of the attempt, and child 0 is expected visible again
        // afterward.
        waitFor(() -> view.getChildAt(1).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view.getChildAt(0).getVisibility());
        assertFalse(Utils.getTaleDir(app, "t404").exists());
    }

    private static Tale tale(String id) {
        Tale tale = new Tale();
        tale.setId(id);
        tale.setLabel("Tale " + id);
        return tale;
    }

    @Test
    public void theCustomRowIsReusedPerChildAndOnlyTheCurrentChildsIsDeleted() {
        int child = PreferenceValues.getCurrentChild(app);
        TalesRoom first = EngineTaleUtils.INSTANCE.createNewCustomTaleIfNeeded(app, tale("t9"), KimStaticConfig.INSTANCE.getRoomDb());
        TalesRoom again = EngineTaleUtils.INSTANCE.createNewCustomTaleIfNeeded(app, tale("t9"), KimStaticConfig.INSTANCE.getRoomDb());
        // Asking twice for the same tale and child returns the same row, as the equal counters
        // show, with the label copied from the tale.
        assertEquals(first.getCounter(), again.getCounter());
        assertEquals("Tale t9", again.getCustomLabel());
        PreferenceValues.setCurrentChild(app, child + 1);
        // Switching the current child to child + 1 makes the same tale id get a separate row with
        // another counter.
        TalesRoom other = EngineTaleUtils.INSTANCE.createNewCustomTaleIfNeeded(app, tale("t9"), KimStaticConfig.INSTANCE.getRoomDb());
        assertFalse(first.getCounter().equals(other.getCounter()));

        ParentalMenuActivity menu = ParentalMenuTest.openMenu();
        // The current child is still child + 1 here, so the delete must leave the first child's
        // row; the two size checks below prove that only the second child's row is removed.
        new ViewModelProvider(menu).get(ParentalMenuViewModel.class).performDeleteTale(other.toTale());
        String house = KimStaticConfig.INSTANCE.getHouse();
        assertTrue(tales().allTalesCustom(house, child + 1).isEmpty());
        assertEquals(1, tales().allTalesCustom(house, child).size());
    }
}
