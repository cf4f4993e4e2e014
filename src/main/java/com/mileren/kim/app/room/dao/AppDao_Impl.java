/*
 * Implements the app-table DAO on top of Room's statement helpers. An insertion adapter, an update
 * adapter and a shared UPDATE statement are built once in the constructor and reused on every
 * call. Each write runs inside its own transaction on the given database. find maps at most one
 * matching row into a new RoomApp, or returns null when none matches.
 */
package com.mileren.kim.app.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mileren.kim.app.room.entity.RoomApp;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the app table: per-child usage of the installed apps.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDao_Impl implements AppDao {
  private final RoomDatabase __db;

  // The adapters and the shared statement each keep one compiled statement and reuse it across
  // calls while it is free.
  private final EntityInsertionAdapter<RoomApp> __insertionAdapterOfRoomApp;

  private final EntityDeletionOrUpdateAdapter<RoomApp> __updateAdapterOfRoomApp;

  private final SharedSQLiteStatement __preparedStmtOfResetIntervalChildApps;

  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomApp = new EntityInsertionAdapter<RoomApp>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, so SQLite's AUTOINCREMENT picks the next id. OR ABORT makes a
        // constraint failure, such as an id already in use, throw and roll back the transaction.
        return "INSERT OR ABORT INTO `app` (`id`,`packageName`,`child_id`,`totalUsageSeconds`,`intervalUsageSeconds`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomApp value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        // child_id and both usage counters are primitives stored in NOT NULL columns, so they are
        // bound without null checks.
        stmt.bindLong(3, value.getChildId());
        stmt.bindLong(4, value.getTotalUsageSeconds());
        stmt.bindLong(5, value.getIntervalUsageSeconds());
      }
    };
    this.__updateAdapterOfRoomApp = new EntityDeletionOrUpdateAdapter<RoomApp>(__db) {
      @Override
      public String createQuery() {
        // id is bound twice: once as the new value at position 1 and once as the WHERE key at
        // position 6. With a null id, WHERE id = NULL matches no row, so nothing changes.
        return "UPDATE OR ABORT `app` SET `id` = ?,`packageName` = ?,`child_id` = ?,`totalUsageSeconds` = ?,`intervalUsageSeconds` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomApp value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        stmt.bindLong(3, value.getChildId());
        stmt.bindLong(4, value.getTotalUsageSeconds());
        stmt.bindLong(5, value.getIntervalUsageSeconds());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfResetIntervalChildApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE app SET intervalUsageSeconds = 0 WHERE child_id = (?)";
        return _query;
      }
    };
  }

  @Override
  public void resetIntervalChildApps(final int childId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It is released in finally so that later
    // calls can reuse it even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetIntervalChildApps.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, childId);
    __db.beginTransaction();
    try {
      // Sets intervalUsageSeconds to 0 on every app row of that child and leaves totalUsageSeconds
      // alone; the changed-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetIntervalChildApps.release(_stmt);
    }
  }

  @Override
  public RoomApp find(final String packageName, final int childId) {
    final String _sql = "SELECT * FROM app WHERE packageName = (?) AND child_id = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null packageName binds NULL, and packageName = NULL is never true in SQL, so the query
    // finds nothing and find returns null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, childId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row is read; a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "child_id");
      final int _cursorIndexOfTotalUsageSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUsageSeconds");
      final int _cursorIndexOfIntervalUsageSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalUsageSeconds");
      final RoomApp _result;
      // With LIMIT 1 and moveToFirst, the result is the first matching row, or null when there is
      // none.
      if(_cursor.moveToFirst()) {
        _result = new RoomApp();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.setPackageName(_tmpPackageName);
        final int _tmpChildId;
        // child_id and the usage columns are NOT NULL, so they are read without isNull checks.
        _tmpChildId = _cursor.getInt(_cursorIndexOfChildId);
        _result.setChildId(_tmpChildId);
        final long _tmpTotalUsageSeconds;
        _tmpTotalUsageSeconds = _cursor.getLong(_cursorIndexOfTotalUsageSeconds);
        _result.setTotalUsageSeconds(_tmpTotalUsageSeconds);
        final long _tmpIntervalUsageSeconds;
        _tmpIntervalUsageSeconds = _cursor.getLong(_cursorIndexOfIntervalUsageSeconds);
        _result.setIntervalUsageSeconds(_tmpIntervalUsageSeconds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final RoomApp app) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, or the given id when the RoomApp already had one.
      final long _result = __insertionAdapterOfRoomApp.insertAndReturnId(app);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RoomApp app) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of updated rows, but update discards it, so the caller is not
      // told whether any row matched.
      __updateAdapterOfRoomApp.handle(app);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column maps directly to an Integer, String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
