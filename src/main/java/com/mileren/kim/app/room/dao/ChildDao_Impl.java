/*
 * Implements the Child-table DAO. Three adapters built in the constructor bind a Child's fields
 * for insert, delete and update, and three queries turn cursor rows back into Child objects.
 * findById and getFirstChild return one Child or null. getAllChildreen returns every row in id
 * order, or an empty list when the table is empty.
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

import com.mileren.kim.app.room.entity.Child;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the Child table. Writes run in their own transaction; reads map each row column
 * by column into a new Child.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChildDao_Impl implements ChildDao {
  // The database every adapter, query and transaction in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Child> __insertionAdapterOfChild;

  private final EntityDeletionOrUpdateAdapter<Child> __deletionAdapterOfChild;

  private final EntityDeletionOrUpdateAdapter<Child> __updateAdapterOfChild;

  public ChildDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChild = new EntityInsertionAdapter<Child>(__db) {
      @Override
      public String createQuery() {
        // With a null id, SQLite assigns the next AUTOINCREMENT id, which insert passes back. OR
        // ABORT turns a duplicate id into an exception and a rollback.
        return "INSERT OR ABORT INTO `Child` (`id`,`name`,`imageUri`,`genre`,`tsUpdateStatsSec`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Child value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUri());
        }
        // genre is an Integer, so an unset genre stores NULL rather than 0.
        if (value.getGenre() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGenre());
        }
        // tsUpdateStatsSec is a primitive long and always binds a number, which its NOT NULL
        // DEFAULT 0 column requires.
        stmt.bindLong(5, value.getTsUpdateStatsSec());
      }
    };
    this.__deletionAdapterOfChild = new EntityDeletionOrUpdateAdapter<Child>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only; the other fields of the Child are ignored, and a null id
        // matches no row, so nothing is deleted.
        return "DELETE FROM `Child` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Child value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfChild = new EntityDeletionOrUpdateAdapter<Child>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches. Positions 1 and 6 both carry the id,
        // so the key itself never changes.
        return "UPDATE OR ABORT `Child` SET `id` = ?,`name` = ?,`imageUri` = ?,`genre` = ?,`tsUpdateStatsSec` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Child value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUri());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGenre());
        }
        stmt.bindLong(5, value.getTsUpdateStatsSec());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  @Override
  public Child findById(final int id) {
    // Returns null when no row has this id, because moveToFirst below then fails.
    final String _sql = "SELECT * FROM Child WHERE id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfTsUpdateStatsSec = CursorUtil.getColumnIndexOrThrow(_cursor, "tsUpdateStatsSec");
      final Child _result;
      if(_cursor.moveToFirst()) {
        _result = new Child();
        // id and genre are checked with isNull first, so NULL stays null instead of becoming the 0
        // that getInt would give.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImageUri;
        if (_cursor.isNull(_cursorIndexOfImageUri)) {
          _tmpImageUri = null;
        } else {
          _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
        }
        _result.setImageUri(_tmpImageUri);
        final Integer _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getInt(_cursorIndexOfGenre);
        }
        _result.setGenre(_tmpGenre);
        final long _tmpTsUpdateStatsSec;
        // tsUpdateStatsSec is read as a long without a null check because its column is NOT NULL.
        _tmpTsUpdateStatsSec = _cursor.getLong(_cursorIndexOfTsUpdateStatsSec);
        _result.setTsUpdateStatsSec(_tmpTsUpdateStatsSec);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query object is released back to RoomSQLiteQuery's
      // pool; both happen even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final Child child) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, or the id the Child already carried.
      final long _result = __insertionAdapterOfChild.insertAndReturnId(child);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Child child) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, but delete does not pass it back, so deleting a
      // missing Child goes unreported.
      __deletionAdapterOfChild.handle(child);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Child child) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updated-row count is dropped here too, so a Child whose id is not in the table leaves
      // the table unchanged without any error.
      __updateAdapterOfChild.handle(child);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Child getFirstChild() {
    // ORDER BY id LIMIT 1 gives the row with the lowest id. Because AUTOINCREMENT ids only grow,
    // that is the earliest inserted child unless ids were set explicitly.
    final String _sql = "SELECT * FROM Child ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfTsUpdateStatsSec = CursorUtil.getColumnIndexOrThrow(_cursor, "tsUpdateStatsSec");
      final Child _result;
      // Same row mapping as findById; an empty table gives null.
      if(_cursor.moveToFirst()) {
        _result = new Child();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpImageUri;
        if (_cursor.isNull(_cursorIndexOfImageUri)) {
          _tmpImageUri = null;
        } else {
          _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
        }
        _result.setImageUri(_tmpImageUri);
        final Integer _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getInt(_cursorIndexOfGenre);
        }
        _result.setGenre(_tmpGenre);
        final long _tmpTsUpdateStatsSec;
        _tmpTsUpdateStatsSec = _cursor.getLong(_cursorIndexOfTsUpdateStatsSec);
        _result.setTsUpdateStatsSec(_tmpTsUpdateStatsSec);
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
  public List<Child> getAllChildreen() {
    final String _sql = "SELECT * FROM Child ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfTsUpdateStatsSec = CursorUtil.getColumnIndexOrThrow(_cursor, "tsUpdateStatsSec");
      // The list is sized to the cursor's row count, and the loop adds one Child per row in id
      // order. An empty table gives an empty list, never null.
      final List<Child> _result = new ArrayList<Child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Child _item;
        _item = new Child();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImageUri;
        if (_cursor.isNull(_cursorIndexOfImageUri)) {
          _tmpImageUri = null;
        } else {
          _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
        }
        _item.setImageUri(_tmpImageUri);
        final Integer _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getInt(_cursorIndexOfGenre);
        }
        _item.setGenre(_tmpGenre);
        final long _tmpTsUpdateStatsSec;
        _tmpTsUpdateStatsSec = _cursor.getLong(_cursorIndexOfTsUpdateStatsSec);
        _item.setTsUpdateStatsSec(_tmpTsUpdateStatsSec);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every Child column maps directly to an Integer, String or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
