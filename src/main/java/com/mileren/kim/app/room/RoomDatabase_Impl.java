/*
 * Supplies the Room database with its open helper, change tracker, table wipe and DAO instances
 * for six tables. createOpenHelper wraps a RoomOpenHelper delegate that creates the tables in a
 * new file and drops them on a destructive migration. After migrations, the same delegate checks
 * each table against an expected TableInfo. The identity hash written into room_master_table must
 * equal the one passed to RoomOpenHelper. onOpen hands the opened connection to the base class and
 * starts the invalidation tracker, which watches the same six table names. Each DAO accessor
 * builds its implementation on its first call and returns that same instance afterwards.
 */
package com.mileren.kim.app.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mileren.kim.app.room.dao.AppDao;
import com.mileren.kim.app.room.dao.AppDao_Impl;
import com.mileren.kim.app.room.dao.ChildDao;
import com.mileren.kim.app.room.dao.ChildDao_Impl;
import com.mileren.kim.app.room.dao.ChildRewardDao;
import com.mileren.kim.app.room.dao.ChildRewardDao_Impl;
import com.mileren.kim.app.room.dao.EventDao;
import com.mileren.kim.app.room.dao.EventDao_Impl;
import com.mileren.kim.app.room.dao.TalesDao;
import com.mileren.kim.app.room.dao.TalesDao_Impl;
import com.mileren.kim.app.room.dao.VideoStatusDao;
import com.mileren.kim.app.room.dao.VideoStatusDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room's processor would generate for RoomDatabase (schema version 11), written by
 * hand. Room.databaseBuilder finds it by name. The CREATE TABLE statements and the validation
 * below must describe the same schema as the entities and as KimStaticConfig's migrations: after a
 * migration, onValidateSchema compares every table with what is on disk and Room refuses to open
 * on any difference.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDatabase_Impl extends RoomDatabase {
  // DAO caches, null until their accessor is first called. volatile lets an accessor's unlocked
  // null check see an instance that another thread has fully built, so each field is written at
  // most once, under the lock.
  private volatile ChildDao _childDao;

  private volatile ChildRewardDao _childRewardDao;

  private volatile VideoStatusDao _videoStatusDao;

  private volatile AppDao _appDao;

  private volatile TalesDao _talesDao;

  private volatile EventDao _eventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 11 is the schema version RoomOpenHelper checks against the file's version: a new file goes
    // through createAllTables, an older one through migrations and then onValidateSchema. The
    // string after the delegate is compared with the hash stored in room_master_table, and a
    // mismatch fails the open, so the two hash literals in this class must stay equal.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column's type, NOT NULL and DEFAULT here must match its TableInfo.Column in
        // onValidateSchema. For example, tsUpdateStatsSec INTEGER NOT NULL DEFAULT 0 pairs with
        // notNull true and default "0". IF NOT EXISTS leaves an existing table untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Child` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `imageUri` TEXT, `genre` INTEGER, `tsUpdateStatsSec` INTEGER NOT NULL DEFAULT 0)");
        // child_id is nullable here, unlike in app, VideoStatus, tales and Event, and its
        // validation entry says notNull false to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `child_reward` (`reward_id` INTEGER PRIMARY KEY AUTOINCREMENT, `child_id` INTEGER, `reward_name` TEXT, `gift_type` INTEGER, `table_type` INTEGER, `badges` INTEGER, `achieved` INTEGER NOT NULL DEFAULT 0, `achievement_timestamp` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT, `child_id` INTEGER NOT NULL, `totalUsageSeconds` INTEGER NOT NULL DEFAULT 0, `intervalUsageSeconds` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `videoId` TEXT, `child_id` INTEGER NOT NULL, `totalUsageSeconds` INTEGER NOT NULL DEFAULT 0, `intervalUsageSeconds` INTEGER NOT NULL DEFAULT 0)");
        // The primary key of tales is counter; id is a plain TEXT column. child_id here is the
        // only child_id column with DEFAULT 0, which the validation entry repeats as default "0".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tales` (`counter` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `label` TEXT, `zipUrl` TEXT, `coverUrlSmallCircle` TEXT, `coverUrlSmall` TEXT, `coverUrlMedium` TEXT, `coverUrlBig` TEXT, `customLabel` TEXT, `isCustom` INTEGER NOT NULL DEFAULT 0, `totalUsageSeconds` INTEGER NOT NULL DEFAULT 0, `intervalUsageSeconds` INTEGER NOT NULL DEFAULT 0, `house` TEXT, `child_id` INTEGER NOT NULL DEFAULT 0, `last_access` INTEGER, `creation_date` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `house` TEXT, `contentId` TEXT, `type` TEXT, `child_id` INTEGER NOT NULL, `name` TEXT, `start_timestamp` INTEGER, `end_timestamp` INTEGER)");
        // room_master_table holds the identity hash that RoomOpenHelper reads on each open. INSERT
        // OR REPLACE on a fixed id keeps it at a single row however often this runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '050cb0a50e432f46a125825da49f77ca')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the six entity tables are dropped. room_master_table stays and is rewritten when
        // RoomOpenHelper runs createAllTables after this in a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `Child`");
        _db.execSQL("DROP TABLE IF EXISTS `child_reward`");
        _db.execSQL("DROP TABLE IF EXISTS `app`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `tales`");
        _db.execSQL("DROP TABLE IF EXISTS `Event`");
        // Builder callbacks hear of the data loss only after every drop has run; the null check
        // covers a database built without callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this right after createAllTables for a new file, so the callbacks
        // already find every table in place, for instance to insert seed rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored in the base class and the invalidation tracker is started on it
        // before any user onOpen callback runs, so queries made from those callbacks already work
        // and are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before migrations alter tables. This schema declares no
        // FTS tables, which matches the empty shadow-table map in createInvalidationTracker.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty because, with no FTS tables, there are no sync triggers to recreate after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsChild = new HashMap<String, TableInfo.Column>(5);
        _columnsChild.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChild.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChild.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChild.put("genre", new TableInfo.Column("genre", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChild.put("tsUpdateStatsSec", new TableInfo.Column("tsUpdateStatsSec", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so one of these found on disk counts as a
        // mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChild = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChild = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChild = new TableInfo("Child", _columnsChild, _foreignKeysChild, _indicesChild);
        final TableInfo _existingChild = TableInfo.read(_db, "Child");
        // The first mismatching table ends validation, so later tables go unchecked. The false
        // result carries the expected and found descriptions, and RoomOpenHelper turns it into an
        // exception that stops the database from opening.
        if (! _infoChild.equals(_existingChild)) {
          return new RoomOpenHelper.ValidationResult(false, "Child(com.mileren.kim.app.room.entity.Child).\n"
                  + " Expected:\n" + _infoChild + "\n"
                  + " Found:\n" + _existingChild);
        }
        // Of the eight child_reward columns, only achieved is NOT NULL, with default "0".
        // reward_id is the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsChildReward = new HashMap<String, TableInfo.Column>(8);
        _columnsChildReward.put("reward_id", new TableInfo.Column("reward_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildReward.put("child_id", new TableInfo.Column("child_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildReward.put("reward_name", new TableInfo.Column("reward_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildReward.put("gift_type", new TableInfo.Column("gift_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildReward.put("table_type", new TableInfo.Column("table_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildReward.put("badges", new TableInfo.Column("badges", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildReward.put("achieved", new TableInfo.Column("achieved", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsChildReward.put("achievement_timestamp", new TableInfo.Column("achievement_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChildReward = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChildReward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChildReward = new TableInfo("child_reward", _columnsChildReward, _foreignKeysChildReward, _indicesChildReward);
        final TableInfo _existingChildReward = TableInfo.read(_db, "child_reward");
        if (! _infoChildReward.equals(_existingChildReward)) {
          return new RoomOpenHelper.ValidationResult(false, "child_reward(com.mileren.kim.app.room.entity.ChildReward).\n"
                  + " Expected:\n" + _infoChildReward + "\n"
                  + " Found:\n" + _existingChildReward);
        }
        // The app table is checked against the RoomApp entity. Its child_id is NOT NULL with no
        // default, so the Column carries notNull true and a null default, while the two usage
        // counters carry "0".
        final HashMap<String, TableInfo.Column> _columnsRoomApp = new HashMap<String, TableInfo.Column>(5);
        _columnsRoomApp.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomApp.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomApp.put("child_id", new TableInfo.Column("child_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomApp.put("totalUsageSeconds", new TableInfo.Column("totalUsageSeconds", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomApp.put("intervalUsageSeconds", new TableInfo.Column("intervalUsageSeconds", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomApp = new TableInfo("app", _columnsRoomApp, _foreignKeysRoomApp, _indicesRoomApp);
        final TableInfo _existingRoomApp = TableInfo.read(_db, "app");
        if (! _infoRoomApp.equals(_existingRoomApp)) {
          return new RoomOpenHelper.ValidationResult(false, "app(com.mileren.kim.app.room.entity.RoomApp).\n"
                  + " Expected:\n" + _infoRoomApp + "\n"
                  + " Found:\n" + _existingRoomApp);
        }
        // VideoStatus has the same layout as app, with videoId in place of packageName, so the two
        // sets of Column entries differ only in that name.
        final HashMap<String, TableInfo.Column> _columnsVideoStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsVideoStatus.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoStatus.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoStatus.put("child_id", new TableInfo.Column("child_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoStatus.put("totalUsageSeconds", new TableInfo.Column("totalUsageSeconds", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoStatus.put("intervalUsageSeconds", new TableInfo.Column("intervalUsageSeconds", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoStatus = new TableInfo("VideoStatus", _columnsVideoStatus, _foreignKeysVideoStatus, _indicesVideoStatus);
        final TableInfo _existingVideoStatus = TableInfo.read(_db, "VideoStatus");
        if (! _infoVideoStatus.equals(_existingVideoStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoStatus(com.mileren.kim.app.room.entity.VideoStatus).\n"
                  + " Expected:\n" + _infoVideoStatus + "\n"
                  + " Found:\n" + _existingVideoStatus);
        }
        // tales has 16 columns; counter holds primary key position 1, and child_id is the only
        // child_id entry that carries both notNull true and a default of "0".
        final HashMap<String, TableInfo.Column> _columnsTalesRoom = new HashMap<String, TableInfo.Column>(16);
        _columnsTalesRoom.put("counter", new TableInfo.Column("counter", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("zipUrl", new TableInfo.Column("zipUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("coverUrlSmallCircle", new TableInfo.Column("coverUrlSmallCircle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("coverUrlSmall", new TableInfo.Column("coverUrlSmall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("coverUrlMedium", new TableInfo.Column("coverUrlMedium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("coverUrlBig", new TableInfo.Column("coverUrlBig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("customLabel", new TableInfo.Column("customLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("totalUsageSeconds", new TableInfo.Column("totalUsageSeconds", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("intervalUsageSeconds", new TableInfo.Column("intervalUsageSeconds", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("house", new TableInfo.Column("house", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("child_id", new TableInfo.Column("child_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("last_access", new TableInfo.Column("last_access", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTalesRoom.put("creation_date", new TableInfo.Column("creation_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTalesRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTalesRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTalesRoom = new TableInfo("tales", _columnsTalesRoom, _foreignKeysTalesRoom, _indicesTalesRoom);
        final TableInfo _existingTalesRoom = TableInfo.read(_db, "tales");
        if (! _infoTalesRoom.equals(_existingTalesRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "tales(com.mileren.kim.app.room.entity.TalesRoom).\n"
                  + " Expected:\n" + _infoTalesRoom + "\n"
                  + " Found:\n" + _existingTalesRoom);
        }
        // Event's child_id is NOT NULL with no default; both timestamps are nullable INTEGER
        // columns.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(8);
        _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("house", new TableInfo.Column("house", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("child_id", new TableInfo.Column("child_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("start_timestamp", new TableInfo.Column("start_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("end_timestamp", new TableInfo.Column("end_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "Event");
        if (! _infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "Event(com.mileren.kim.app.room.entity.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // Reached only after all six tables matched their expected TableInfo.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "050cb0a50e432f46a125825da49f77ca");
    // configuration.name becomes the database file name; SupportSQLiteOpenHelper treats a null
    // name as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the builder chooses the SQLite implementation. Because it receives
    // RoomOpenHelper as the callback, its create, upgrade and open events reach the delegate
    // above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no FTS shadow tables and no views. The table
    // names passed below must match the CREATE statements, since observing a table the tracker
    // does not know makes InvalidationTracker throw.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Child","child_reward","app","VideoStatus","tales","Event");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes, checkpoint and VACUUM below do blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs commit together or not at all. DELETE keeps each AUTOINCREMENT counter, so
      // rows inserted later continue past the highest id used before.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Child`");
      _db.execSQL("DELETE FROM `child_reward`");
      _db.execSQL("DELETE FROM `app`");
      _db.execSQL("DELETE FROM `VideoStatus`");
      _db.execSQL("DELETE FROM `tales`");
      _db.execSQL("DELETE FROM `Event`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the checkpoint and VACUUM happen even when a DELETE threw and the
      // transaction rolled back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is rebuilt and its freed pages
      // returned only when this call is not nested in an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // them against the converters given to the builder. AppDao_Impl and ChildDao_Impl both return
    // empty lists.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChildDao.class, ChildDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChildRewardDao.class, ChildRewardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoStatusDao.class, VideoStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TalesDao.class, TalesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations, so version changes are left entirely to the manual migrations given to
    // the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ChildDao childDao() {
    // Double-checked locking: the fast path reads the volatile field without locking. The second
    // null check inside synchronized(this) stops two threads that both saw null from each building
    // a ChildDao_Impl.
    if (_childDao != null) {
      return _childDao;
    } else {
      synchronized(this) {
        if(_childDao == null) {
          _childDao = new ChildDao_Impl(this);
        }
        return _childDao;
      }
    }
  }

  @Override
  public ChildRewardDao childRewardDao() {
    if (_childRewardDao != null) {
      return _childRewardDao;
    } else {
      // Same double-checked creation as childDao; the lock is this database object, which the
      // other five accessors share.
      synchronized(this) {
        if(_childRewardDao == null) {
          _childRewardDao = new ChildRewardDao_Impl(this);
        }
        return _childRewardDao;
      }
    }
  }

  @Override
  public VideoStatusDao videoStatusDao() {
    if (_videoStatusDao != null) {
      return _videoStatusDao;
    } else {
      // Only the first callers contend for the lock; once the field is set, the unlocked read
      // above returns it.
      synchronized(this) {
        if(_videoStatusDao == null) {
          _videoStatusDao = new VideoStatusDao_Impl(this);
        }
        return _videoStatusDao;
      }
    }
  }

  @Override
  public AppDao appDao() {
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          // An AppDao_Impl gets this database, through which its adapters compile their statements
          // and run their transactions.
          _appDao = new AppDao_Impl(this);
        }
        return _appDao;
      }
    }
  }

  @Override
  public TalesDao talesDao() {
    if (_talesDao != null) {
      return _talesDao;
    } else {
      synchronized(this) {
        if(_talesDao == null) {
          // Created once and kept for the life of this database object, like the other DAOs.
          _talesDao = new TalesDao_Impl(this);
        }
        return _talesDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        // Every later call returns this same EventDao_Impl through the unlocked path.
        return _eventDao;
      }
    }
  }
}
