/*
 * Implements TalesDao on a RoomDatabase. Two adapters built once in the constructor hold the
 * INSERT and DELETE statements. The two queries bind their arguments into a pooled
 * RoomSQLiteQuery, run it, and copy each cursor row into a new TalesRoom through its setters.
 * Writes run through an adapter inside a transaction that commits only when the adapter call
 * returns normally. Every read and write first asserts it is not inside a suspending transaction,
 * and each query closes its cursor and releases its statement in a finally block, whether mapping
 * succeeds or throws.
 */
package com.mileren.kim.app.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mileren.kim.app.room.entity.TalesRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the tales table. Lists come back as java.util.ArrayList, which the tales list
 * relies on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TalesDao_Impl implements TalesDao {
  // Database every statement runs against; it also owns the transactions begun in insert and
  // delete.
  private final RoomDatabase __db;

  // Holds the INSERT for tales, created once and reused by every insert call.
  private final EntityInsertionAdapter<TalesRoom> __insertionAdapterOfTalesRoom;

  // Deletes by the counter column alone, so only the entity's counter matters when deleting; its
  // other fields are ignored.
  private final EntityDeletionOrUpdateAdapter<TalesRoom> __deletionAdapterOfTalesRoom;

  // Both adapters are built on the same database as __db, so their statements join the
  // transactions that insert and delete begin on it.
  public TalesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTalesRoom = new EntityInsertionAdapter<TalesRoom>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders in column order; OR ABORT makes a constraint clash, such as a
        // duplicate key, throw instead of overwriting the existing row.
        return "INSERT OR ABORT INTO `tales` (`counter`,`id`,`label`,`zipUrl`,`coverUrlSmallCircle`,`coverUrlSmall`,`coverUrlMedium`,`coverUrlBig`,`customLabel`,`isCustom`,`totalUsageSeconds`,`intervalUsageSeconds`,`house`,`child_id`,`last_access`,`creation_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TalesRoom value) {
        // Placeholder indices are 1-based and must match the column list above; a null counter
        // binds NULL rather than being unboxed.
        if (value.getCounter() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCounter());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getZipUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZipUrl());
        }
        if (value.getCoverUrlSmallCircle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverUrlSmallCircle());
        }
        if (value.getCoverUrlSmall() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverUrlSmall());
        }
        if (value.getCoverUrlMedium() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoverUrlMedium());
        }
        if (value.getCoverUrlBig() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCoverUrlBig());
        }
        if (value.getCustomLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomLabel());
        }
        // SQLite has no boolean type, so isCustom is stored as 1 or 0; both queries filter on
        // isCustom = 1, so a tale saved with false never appears in them.
        final int _tmp;
        _tmp = value.isCustom() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // Both usage counters and childId are bound as plain numbers with no null check.
        stmt.bindLong(11, value.getTotalUsageSeconds());
        stmt.bindLong(12, value.getIntervalUsageSeconds());
        if (value.getHouse() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHouse());
        }
        stmt.bindLong(14, value.getChildId());
        // last_access and creation_date are nullable Long values; creation_date orders
        // allTalesCustom, and under SQLite's DESC ordering rows with NULL creation_date come last.
        if (value.getLast_access() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getLast_access());
        }
        if (value.getCreation_date() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getCreation_date());
        }
      }
    };
    this.__deletionAdapterOfTalesRoom = new EntityDeletionOrUpdateAdapter<TalesRoom>(__db) {
      @Override
      public String createQuery() {
        // Matches on counter only; a tale whose counter is null binds NULL, and counter = NULL
        // matches no row, so nothing is deleted.
        return "DELETE FROM `tales` WHERE `counter` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TalesRoom value) {
        if (value.getCounter() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCounter());
        }
      }
    };
  }

  @Override
  public ArrayList<TalesRoom> allTalesCustom(final String house, final int childId) {
    // Arguments are numbered in the order the ? marks appear: house is 1, childId is 2.
    final String _sql = "SELECT * FROM tales WHERE isCustom = 1 AND house = (?) AND child_id = (?) ORDER BY creation_date DESC";
    // acquire hands out a pooled statement sized for two arguments; release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null house binds NULL, and house = NULL is never true in SQL, so the result is then an
    // empty list, not the tales that have no house.
    if (house == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, house);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, childId);
    // Blocking query; Room refuses it while a suspending transaction is active on this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once before the loop; getColumnIndexOrThrow throws if any of
      // these sixteen is missing, so a schema mismatch fails here rather than partway through a
      // row.
      final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
      final int _cursorIndexOfCoverUrlSmallCircle = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrlSmallCircle");
      final int _cursorIndexOfCoverUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrlSmall");
      final int _cursorIndexOfCoverUrlMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrlMedium");
      final int _cursorIndexOfCoverUrlBig = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrlBig");
      final int _cursorIndexOfCustomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "customLabel");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfTotalUsageSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUsageSeconds");
      final int _cursorIndexOfIntervalUsageSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalUsageSeconds");
      final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "child_id");
      final int _cursorIndexOfLast_access = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access");
      final int _cursorIndexOfCreation_date = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      // getCount presizes the list, so three matching tales give capacity 3; with no match the
      // method returns an empty list, never null.
      final ArrayList<TalesRoom> _result = new ArrayList<TalesRoom>(_cursor.getCount());
      // Rows are appended as they arrive, so the list keeps the query's newest-creation_date-first
      // order.
      while(_cursor.moveToNext()) {
        final TalesRoom _item;
        _item = new TalesRoom();
        final Integer _tmpCounter;
        // Nullable columns are tested with isNull first, so a SQL NULL reaches the setter as a
        // Java null rather than whatever getInt returns for NULL.
        if (_cursor.isNull(_cursorIndexOfCounter)) {
          _tmpCounter = null;
        } else {
          _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
        }
        _item.setCounter(_tmpCounter);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpZipUrl;
        if (_cursor.isNull(_cursorIndexOfZipUrl)) {
          _tmpZipUrl = null;
        } else {
          _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
        }
        _item.setZipUrl(_tmpZipUrl);
        final String _tmpCoverUrlSmallCircle;
        if (_cursor.isNull(_cursorIndexOfCoverUrlSmallCircle)) {
          _tmpCoverUrlSmallCircle = null;
        } else {
          _tmpCoverUrlSmallCircle = _cursor.getString(_cursorIndexOfCoverUrlSmallCircle);
        }
        _item.setCoverUrlSmallCircle(_tmpCoverUrlSmallCircle);
        final String _tmpCoverUrlSmall;
        if (_cursor.isNull(_cursorIndexOfCoverUrlSmall)) {
          _tmpCoverUrlSmall = null;
        } else {
          _tmpCoverUrlSmall = _cursor.getString(_cursorIndexOfCoverUrlSmall);
        }
        _item.setCoverUrlSmall(_tmpCoverUrlSmall);
        final String _tmpCoverUrlMedium;
        if (_cursor.isNull(_cursorIndexOfCoverUrlMedium)) {
          _tmpCoverUrlMedium = null;
        } else {
          _tmpCoverUrlMedium = _cursor.getString(_cursorIndexOfCoverUrlMedium);
        }
        _item.setCoverUrlMedium(_tmpCoverUrlMedium);
        final String _tmpCoverUrlBig;
        if (_cursor.isNull(_cursorIndexOfCoverUrlBig)) {
          _tmpCoverUrlBig = null;
        } else {
          _tmpCoverUrlBig = _cursor.getString(_cursorIndexOfCoverUrlBig);
        }
        _item.setCoverUrlBig(_tmpCoverUrlBig);
        final String _tmpCustomLabel;
        if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
          _tmpCustomLabel = null;
        } else {
          _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel);
        }
        _item.setCustomLabel(_tmpCustomLabel);
        final boolean _tmpIsCustom;
        // Any non-zero integer reads as true and 0 as false; since both queries require isCustom =
        // 1, every row mapped here gets true.
        _tmpIsCustom = _cursor.getInt(_cursorIndexOfIsCustom) != 0;
        _item.setCustom(_tmpIsCustom);
        final long _tmpTotalUsageSeconds;
        // Usage counters and childId are read straight into primitives without a null check,
        // mirroring how they are bound on insert.
        _tmpTotalUsageSeconds = _cursor.getLong(_cursorIndexOfTotalUsageSeconds);
        _item.setTotalUsageSeconds(_tmpTotalUsageSeconds);
        final long _tmpIntervalUsageSeconds;
        _tmpIntervalUsageSeconds = _cursor.getLong(_cursorIndexOfIntervalUsageSeconds);
        _item.setIntervalUsageSeconds(_tmpIntervalUsageSeconds);
        final String _tmpHouse;
        if (_cursor.isNull(_cursorIndexOfHouse)) {
          _tmpHouse = null;
        } else {
          _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
        }
        // Because the WHERE clause matches house and child_id exactly, the house and childId read
        // back always equal the arguments passed in.
        _item.setHouse(_tmpHouse);
        final int _tmpChildId;
        _tmpChildId = _cursor.getInt(_cursorIndexOfChildId);
        _item.setChildId(_tmpChildId);
        final Long _tmpLast_access;
        if (_cursor.isNull(_cursorIndexOfLast_access)) {
          _tmpLast_access = null;
        } else {
          _tmpLast_access = _cursor.getLong(_cursorIndexOfLast_access);
        }
        _item.setLast_access(_tmpLast_access);
        final Long _tmpCreation_date;
        if (_cursor.isNull(_cursorIndexOfCreation_date)) {
          _tmpCreation_date = null;
        } else {
          _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreation_date);
        }
        _item.setCreation_date(_tmpCreation_date);
        // Each row gets its own TalesRoom instance, so editing one list item does not affect the
        // others.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TalesRoom findCustom(final String id, final String house, final int childId) {
    // LIMIT 1 stops at the first match; if several rows shared this id, house and child, which one
    // is returned is left to SQLite.
    final String _sql = "SELECT * FROM tales WHERE id = (?) AND isCustom = 1 AND house = (?) AND child_id = (?) LIMIT 1";
    // Three arguments, numbered as the ? marks appear: id is 1, house is 2, childId is 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null id or house binds NULL, which no row equals, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (house == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, house);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, childId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfZipUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipUrl");
      final int _cursorIndexOfCoverUrlSmallCircle = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrlSmallCircle");
      final int _cursorIndexOfCoverUrlSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrlSmall");
      final int _cursorIndexOfCoverUrlMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrlMedium");
      final int _cursorIndexOfCoverUrlBig = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrlBig");
      final int _cursorIndexOfCustomLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "customLabel");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final int _cursorIndexOfTotalUsageSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUsageSeconds");
      final int _cursorIndexOfIntervalUsageSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalUsageSeconds");
      final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "child_id");
      final int _cursorIndexOfLast_access = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access");
      final int _cursorIndexOfCreation_date = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date");
      final TalesRoom _result;
      // moveToFirst is false on an empty cursor, which is how a missing tale becomes a null
      // return.
      if(_cursor.moveToFirst()) {
        // Same per-column mapping as allTalesCustom, applied to the single row.
        _result = new TalesRoom();
        final Integer _tmpCounter;
        if (_cursor.isNull(_cursorIndexOfCounter)) {
          _tmpCounter = null;
        } else {
          _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
        }
        _result.setCounter(_tmpCounter);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmpLabel);
        final String _tmpZipUrl;
        if (_cursor.isNull(_cursorIndexOfZipUrl)) {
          _tmpZipUrl = null;
        } else {
          _tmpZipUrl = _cursor.getString(_cursorIndexOfZipUrl);
        }
        _result.setZipUrl(_tmpZipUrl);
        final String _tmpCoverUrlSmallCircle;
        if (_cursor.isNull(_cursorIndexOfCoverUrlSmallCircle)) {
          _tmpCoverUrlSmallCircle = null;
        } else {
          _tmpCoverUrlSmallCircle = _cursor.getString(_cursorIndexOfCoverUrlSmallCircle);
        }
        _result.setCoverUrlSmallCircle(_tmpCoverUrlSmallCircle);
        final String _tmpCoverUrlSmall;
        if (_cursor.isNull(_cursorIndexOfCoverUrlSmall)) {
          _tmpCoverUrlSmall = null;
        } else {
          _tmpCoverUrlSmall = _cursor.getString(_cursorIndexOfCoverUrlSmall);
        }
        _result.setCoverUrlSmall(_tmpCoverUrlSmall);
        final String _tmpCoverUrlMedium;
        if (_cursor.isNull(_cursorIndexOfCoverUrlMedium)) {
          _tmpCoverUrlMedium = null;
        } else {
          _tmpCoverUrlMedium = _cursor.getString(_cursorIndexOfCoverUrlMedium);
        }
        _result.setCoverUrlMedium(_tmpCoverUrlMedium);
        final String _tmpCoverUrlBig;
        if (_cursor.isNull(_cursorIndexOfCoverUrlBig)) {
          _tmpCoverUrlBig = null;
        } else {
          _tmpCoverUrlBig = _cursor.getString(_cursorIndexOfCoverUrlBig);
        }
        _result.setCoverUrlBig(_tmpCoverUrlBig);
        final String _tmpCustomLabel;
        if (_cursor.isNull(_cursorIndexOfCustomLabel)) {
          _tmpCustomLabel = null;
        } else {
          _tmpCustomLabel = _cursor.getString(_cursorIndexOfCustomLabel);
        }
        _result.setCustomLabel(_tmpCustomLabel);
        final boolean _tmpIsCustom;
        _tmpIsCustom = _cursor.getInt(_cursorIndexOfIsCustom) != 0;
        _result.setCustom(_tmpIsCustom);
        final long _tmpTotalUsageSeconds;
        _tmpTotalUsageSeconds = _cursor.getLong(_cursorIndexOfTotalUsageSeconds);
        _result.setTotalUsageSeconds(_tmpTotalUsageSeconds);
        final long _tmpIntervalUsageSeconds;
        _tmpIntervalUsageSeconds = _cursor.getLong(_cursorIndexOfIntervalUsageSeconds);
        _result.setIntervalUsageSeconds(_tmpIntervalUsageSeconds);
        final String _tmpHouse;
        if (_cursor.isNull(_cursorIndexOfHouse)) {
          _tmpHouse = null;
        } else {
          _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
        }
        _result.setHouse(_tmpHouse);
        final int _tmpChildId;
        _tmpChildId = _cursor.getInt(_cursorIndexOfChildId);
        _result.setChildId(_tmpChildId);
        final Long _tmpLast_access;
        if (_cursor.isNull(_cursorIndexOfLast_access)) {
          _tmpLast_access = null;
        } else {
          _tmpLast_access = _cursor.getLong(_cursorIndexOfLast_access);
        }
        _result.setLast_access(_tmpLast_access);
        final Long _tmpCreation_date;
        if (_cursor.isNull(_cursorIndexOfCreation_date)) {
          _tmpCreation_date = null;
        } else {
          _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreation_date);
        }
        _result.setCreation_date(_tmpCreation_date);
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
  public long insert(final TalesRoom tale) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the new row's SQLite row id; a constraint clash under OR ABORT
      // throws, skipping setTransactionSuccessful so the transaction rolls back.
      final long _result = __insertionAdapterOfTalesRoom.insertAndReturnId(tale);
      // Marks the transaction for commit; endTransaction in finally commits only when this line
      // was reached.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TalesRoom tale) {
    // Same transaction pattern as insert: if handle throws, the delete is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the tale's counter and runs the DELETE; a tale not in the table changes
      // nothing and does not throw.
      __deletionAdapterOfTalesRoom.handle(tale);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because every column maps to a String, a boxed or primitive
  // number, or the 0/1 boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
