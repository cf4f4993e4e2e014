/*
 * Runs the Room database against a real SQLite file under Robolectric, checking the reward DAO's
 * queries and the 10→11 migration. setUp makes Room's disk work and LiveData's main-thread posts
 * run inline on the test thread, and tearDown restores the default. The reward helper inserts a
 * TEDDYBEAR/MEDIUM reward for a given child. The migration test writes a version-10 file with
 * plain SQLite and reopens it through Room, which must migrate it and validate it.
 */
package com.mileren.kim.app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;
import com.mileren.kim.app.room.entity.Child;
import com.mileren.kim.app.room.entity.ChildReward;
import com.mileren.kim.app.room.entity.GiftType;
import com.mileren.kim.app.room.entity.TableType;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hand-written Room layer: the rules the parental jobs rest on, and the schema against the migrations. */
@RunWith(RobolectricTestRunner.class)
public class RoomDaoTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private RoomDatabase db;

    @Before
    public void setUp() {
        // Room's query executor and LiveData's main-thread posts run inline, in order.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            // Disk work runs at once on the calling thread, so each insert has landed before the
            // next line reads.
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            // Claims the main thread, so observeForever and setValue pass their main-thread checks
            // from the test thread.
            @Override public boolean isMainThread() { return true; }
        });
        // allowMainThreadQueries lets the test call the DAOs directly on its own thread.
        db = Room.databaseBuilder(context, RoomDatabase.class, "db-parental").allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
        // Passing null restores the default executor, so later tests do not inherit the inline
        // one.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * Inserts a reward with a fixed gift and table type and returns the new row id; a null
     * timestamp stands for a reward not yet achieved.
     */
    private long reward(int childId, String name, boolean achieved, Long timestamp) {
        ChildReward reward = new ChildReward();
        reward.setChildId(childId);
        reward.setRewardName(name);
        reward.setGiftType(GiftType.TEDDYBEAR);
        reward.setTableType(TableType.MEDIUM);
        reward.setAchieved(achieved);
        reward.setAchievementTimestamp(timestamp);
        return db.childRewardDao().insert(reward);
    }

    /**
     * Reduces the rewards to their names, in order, so the checks can compare plain lists.
     */
    private static List<String> names(List<ChildReward> rewards) {
        List<String> names = new ArrayList<>();
        for (ChildReward reward : rewards) names.add(reward.getRewardName());
        return names;
    }

    @Test
    public void rewardInProgressIsPerChildAndGoesWithDeleteForChild() {
        reward(1, "done", true, 100L);
        reward(1, "bike", false, null);
        reward(2, "kite", false, null);

        // Child 1 has one achieved reward and one open reward, so only "bike" is in progress;
        // child 3 has no rows and gets null.
        ChildReward inProgress = db.childRewardDao().getRewardInProgress(1);
        assertEquals("bike", inProgress.getRewardName());
        assertEquals(GiftType.TEDDYBEAR, inProgress.getGiftType());
        assertEquals(TableType.MEDIUM, inProgress.getTableType());
        assertNull(db.childRewardDao().getRewardInProgress(3));

        // Deleting child 1's rewards leaves only child 2's open "kite" among the rewards not yet
        // achieved.
        db.childRewardDao().deleteForChild(1);
        assertNull(db.childRewardDao().getRewardInProgress(1));
        assertEquals(List.of("kite"), names(db.childRewardDao().getAllRewardNotAchived()));
    }

    @Test
    public void achievedRewardsLiveDataIsNewestFirstAndFollowsWrites() {
        // Two achieved rewards at timestamps 100 and 300, plus an open one that must not appear in
        // the list.
        reward(1, "old", true, 100L);
        reward(2, "new", true, 300L);
        reward(1, "open", false, null);
        LiveData<List<ChildReward>> achieved = db.childRewardDao().getAllRewardAchivedLiveData();
        List<List<ChildReward>> seen = new ArrayList<>();
        achieved.observeForever(seen::add);
        // Drains the main looper so the LiveData's first query has been delivered before its value
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Newest first: 300 ("new") comes before 100 ("old").
        assertEquals(List.of("new", "old"), names(achieved.getValue()));

        // The insert invalidates the table, so the LiveData queries again, and the reward at 200
        // lands between 300 and 100.
        reward(2, "middle", true, 200L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("new", "middle", "old"), names(achieved.getValue()));
    }

    /** A version-10 file: the pre-9 tables, then the SQL of KimStaticConfig's MIGRATION_8_9 and MIGRATION_9_10. */
    private static final String[] VERSION_10 = {
        "CREATE TABLE `Child` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `imageUri` TEXT, `genre` INTEGER)",
        "CREATE TABLE `app` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT, `child_id` INTEGER NOT NULL)",
        "CREATE TABLE `VideoStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `videoId` TEXT, `child_id` INTEGER NOT NULL)",
        "CREATE TABLE `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `house` TEXT, `contentId` TEXT, `type` TEXT,"
                + " `child_id` INTEGER NOT NULL, `name` TEXT, `start_timestamp` INTEGER, `end_timestamp` INTEGER)",
        "CREATE TABLE IF NOT EXISTS child_reward (reward_id INTEGER, child_id INTEGER, reward_name TEXT, gift_type INTEGER, table_type INTEGER, badges INTEGER, achieved INTEGER NOT NULL DEFAULT 0, achievement_timestamp INTEGER, PRIMARY KEY(reward_id))",
        "ALTER TABLE Child ADD COLUMN tsUpdateStatsSec INTEGER NOT NULL DEFAULT 0",
        "ALTER TABLE app ADD COLUMN totalUsageSeconds INTEGER NOT NULL DEFAULT 0",
        "ALTER TABLE app ADD COLUMN intervalUsageSeconds INTEGER NOT NULL DEFAULT 0",
        "ALTER TABLE VideoStatus ADD COLUMN totalUsageSeconds INTEGER  NOT NULL DEFAULT 0",
        "ALTER TABLE VideoStatus ADD COLUMN intervalUsageSeconds INTEGER  NOT NULL DEFAULT 0",
        "INSERT INTO Child (name) VALUES ('Anna')",
    };

    /** KimStaticConfig's MIGRATION_10_11. */
    private static final String TALES_10_11 = "CREATE TABLE IF NOT EXISTS tales (counter INTEGER, id TEXT, label TEXT,"
            + " zipUrl TEXT, coverUrlSmallCircle TEXT, coverUrlSmall TEXT, coverUrlMedium TEXT, coverUrlBig TEXT,"
            + " customLabel TEXT, isCustom INTEGER NOT NULL DEFAULT 0, totalUsageSeconds INTEGER NOT NULL DEFAULT 0,"
            + " intervalUsageSeconds INTEGER NOT NULL DEFAULT 0, house TEXT, child_id INTEGER NOT NULL DEFAULT 0,"
            + " last_access INTEGER, creation_date INTEGER, PRIMARY KEY (counter))";

    @Test
    public void versionTenFileMigratesAndValidates() {
        // Builds the version-10 file by hand with plain SQLite, outside Room.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("db-v10"), null);
        for (String sql : VERSION_10) old.execSQL(sql);
        // With version 10 stored, Room must run the 10→11 migration when it opens the file.
        old.setVersion(10);
        // Closed before Room opens the same file.
        old.close();

        // No destructive fallback: a schema that does not validate after the migration throws here.
        RoomDatabase migrated = Room.databaseBuilder(context, RoomDatabase.class, "db-v10").allowMainThreadQueries()
                .addMigrations(new Migration(10, 11) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                        // The only step from 10 to 11 is the tales table.
                        database.execSQL(TALES_10_11);
                    }
                }).build();
        // The Child row written into the old file must survive the migration.
        List<Child> children = migrated.childDao().getAllChildreen();
        assertEquals("Anna", children.get(0).getName());
        // After opening, the file reports version 11.
        assertEquals(11, migrated.getOpenHelper().getReadableDatabase().getVersion());
        migrated.close();
    }
}
