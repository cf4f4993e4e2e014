/*
 * Implements VideoStatusDao on a RoomDatabase, building the statement adapters once in the
 * constructor and reusing them on every call. Each write runs inside its own beginTransaction and
 * endTransaction pair. find binds its two arguments to a pooled query, copies the first cursor row
 * field by field into a new VideoStatus, and returns null when there is no row. insert and update
 * bind every column of the entity in table order, and update matches the row by its id. Every
 * method first checks that no suspending transaction is in progress on the calling thread.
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

import com.mileren.kim.app.room.entity.VideoStatus;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the VideoStatus table: per-child watching time of the videos.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoStatusDao_Impl implements VideoStatusDao {
  private final RoomDatabase __db;

  // Binds the five columns of a VideoStatus into the INSERT and is shared by every insert call.
  private final EntityInsertionAdapter<VideoStatus> __insertionAdapterOfVideoStatus;

  // Binds a VideoStatus into the UPDATE, using id both as a column value and in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<VideoStatus> __updateAdapterOfVideoStatus;

  // Reused by resetIntervalChildVideos, so each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfResetIntervalChildVideos;

  public VideoStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoStatus = new EntityInsertionAdapter<VideoStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `VideoStatus` (`id`,`videoId`,`child_id`,`totalUsageSeconds`,`intervalUsageSeconds`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoStatus value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoId());
        }
        // childId and both counters are primitives, so they are never bound as NULL, and a row
        // with no child stores 0.
        stmt.bindLong(3, value.getChildId());
        stmt.bindLong(4, value.getTotalUsageSeconds());
        stmt.bindLong(5, value.getIntervalUsageSeconds());
      }
    };
    this.__updateAdapterOfVideoStatus = new EntityDeletionOrUpdateAdapter<VideoStatus>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure undoes this statement and throws.
        return "UPDATE OR ABORT `VideoStatus` SET `id` = ?,`videoId` = ?,`child_id` = ?,`totalUsageSeconds` = ?,`intervalUsageSeconds` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoStatus value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoId());
        }
        stmt.bindLong(3, value.getChildId());
        stmt.bindLong(4, value.getTotalUsageSeconds());
        stmt.bindLong(5, value.getIntervalUsageSeconds());
        // Parameter 6 feeds WHERE id = ?, and in SQL a comparison with NULL is never true, so a
        // null id changes no row.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfResetIntervalChildVideos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VideoStatus SET intervalUsageSeconds = 0 WHERE child_id = (?)";
        return _query;
      }
    };
  }

  @Override
  public void resetIntervalChildVideos(final int childId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetIntervalChildVideos.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, childId);
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the reset back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the shared statement back even when the update throws.
      __preparedStmtOfResetIntervalChildVideos.release(_stmt);
    }
  }

  @Override
  public VideoStatus find(final String videoId, final int childId) {
    final String _sql = "SELECT * FROM VideoStatus WHERE videoId = (?) AND child_id = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null videoId is bound as NULL, and videoId = NULL never matches, so find then returns
    // null.
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, childId);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, and the cursor is read at once and closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on column order, and a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "child_id");
      final int _cursorIndexOfTotalUsageSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUsageSeconds");
      final int _cursorIndexOfIntervalUsageSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalUsageSeconds");
      final VideoStatus _result;
      // Only the first row is read: with LIMIT 1, a duplicate video and child pair yields
      // whichever row SQLite returns first.
      if(_cursor.moveToFirst()) {
        _result = new VideoStatus();
        final Integer _tmpId;
        // id is nullable in the entity, so a NULL cell becomes null rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _result.setVideoId(_tmpVideoId);
        final int _tmpChildId;
        // A NULL child_id cell would read as 0 here, the same value as no child.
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
      // The cursor is closed and the pooled query released even when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final VideoStatus videoStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfVideoStatus.insertAndReturnId(videoStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VideoStatus videoStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is dropped, so an unknown id passes with no
      // error.
      __updateAdapterOfVideoStatus.handle(videoStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The VideoStatus columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
