/*
 * Stores, changes and reads rows of the child_reward table for ChildReward objects through a
 * RoomDatabase. The constructor builds one SQL statement holder each for insert, delete by key,
 * update by key and delete by child, and the write methods wrap each in its own transaction. The
 * read methods run SELECT queries and map each row onto a new ChildReward, turning the gift and
 * table columns back into objects with the shared Converter. The LiveData variants hand a query to
 * the database's invalidation tracker, which runs it again whenever child_reward is written, so
 * observers see the new rows after any insert, update or delete made here.
 */
package com.mileren.kim.app.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mileren.kim.app.room.entity.ChildReward;
import com.mileren.kim.app.room.entity.Converter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method follows one pattern: writes run inside beginTransaction/endTransaction, and reads
 * acquire a pooled RoomSQLiteQuery, map the cursor, then close the cursor and release the query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChildRewardDao_Impl implements ChildRewardDao {
  // Database that every statement, transaction and invalidation tracker in this class goes
  // through; it is set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes all eight columns with INSERT OR REPLACE, so a row that conflicts on a unique
  // constraint is replaced rather than failing the insert.
  private final EntityInsertionAdapter<ChildReward> __insertionAdapterOfChildReward;

  // Deletes one row matched only by reward_id; the other fields of the passed object play no part
  // in the match.
  private final EntityDeletionOrUpdateAdapter<ChildReward> __deletionAdapterOfChildReward;

  // Rewrites all eight columns of the row whose reward_id equals the object's reward id.
  private final EntityDeletionOrUpdateAdapter<ChildReward> __updateAdapterOfChildReward;

  // A single Converter shared by every bind and every read, so an object written through it reads
  // back through the matching intToGiftType and intToTableType calls.
  private final Converter __converter = new Converter();

  // Holder for the delete-by-child statement, reused across calls through acquire and release
  // instead of compiling the SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForChild;

  // All adapters capture __db, so the database must be the one this DAO's queries and transactions
  // run on.
  public ChildRewardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order below must match the column list in the SQL: placeholder 1 is reward_id, and
    // so on up to 8 for achievement_timestamp.
    this.__insertionAdapterOfChildReward = new EntityInsertionAdapter<ChildReward>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `child_reward` (`reward_id`,`child_id`,`reward_name`,`gift_type`,`table_type`,`badges`,`achieved`,`achievement_timestamp`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChildReward value) {
        if (value.getRewardId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRewardId());
        }
        if (value.getChildId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getChildId());
        }
        if (value.getRewardName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRewardName());
        }
        // Gift and table types are bound with no null check, so the Converter's giftTypeToTnt and
        // tableTypeToTnt calls decide the long stored for every value they receive.
        stmt.bindLong(4, __converter.giftTypeToTnt(value.getGiftType()));
        stmt.bindLong(5, __converter.tableTypeToTnt(value.getTableType()));
        if (value.getBadges() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBadges());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false, which is what the reads' WHERE
        // achieved = 1 and achieved = 0 filters match.
        _tmp = value.getAchieved() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getAchievementTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getAchievementTimestamp());
        }
      }
    };
    this.__deletionAdapterOfChildReward = new EntityDeletionOrUpdateAdapter<ChildReward>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `child_reward` WHERE `reward_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChildReward value) {
        // A null id binds NULL, and since reward_id = NULL is never true in SQL, such an object
        // deletes no row.
        if (value.getRewardId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRewardId());
        }
      }
    };
    // Placeholders 1 to 8 fill the SET list and placeholder 9 fills the WHERE clause, so the same
    // reward id is bound twice.
    this.__updateAdapterOfChildReward = new EntityDeletionOrUpdateAdapter<ChildReward>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation raise an error for this statement; the caller's
        // finally block then ends the transaction without it being marked successful, so the
        // change is rolled back.
        return "UPDATE OR ABORT `child_reward` SET `reward_id` = ?,`child_id` = ?,`reward_name` = ?,`gift_type` = ?,`table_type` = ?,`badges` = ?,`achieved` = ?,`achievement_timestamp` = ? WHERE `reward_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChildReward value) {
        if (value.getRewardId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRewardId());
        }
        if (value.getChildId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getChildId());
        }
        if (value.getRewardName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRewardName());
        }
        stmt.bindLong(4, __converter.giftTypeToTnt(value.getGiftType()));
        stmt.bindLong(5, __converter.tableTypeToTnt(value.getTableType()));
        if (value.getBadges() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBadges());
        }
        final int _tmp;
        _tmp = value.getAchieved() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getAchievementTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getAchievementTimestamp());
        }
        // Example: for a reward whose id is 7, both placeholder 1 and placeholder 9 get 7, so the
        // row with id 7 is rewritten in place; a null id matches no row and nothing changes.
        if (value.getRewardId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRewardId());
        }
      }
    };
    // The SQL here has one placeholder, which deleteForChild fills with the child id before each
    // run.
    this.__preparedStmtOfDeleteForChild = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM child_reward WHERE child_id = (?)";
        return _query;
      }
    };
  }

  // Returns the row id that insertAndReturnId reports for the written row.
  @Override
  public long insert(final ChildReward childReward) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If binding or the insert throws, the exception skips setTransactionSuccessful, so the
      // finally block ends the transaction and nothing is committed.
      final long _result = __insertionAdapterOfChildReward.insertAndReturnId(childReward);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both paths; it commits only when setTransactionSuccessful was
      // reached first.
      __db.endTransaction();
    }
  }

  // Removes the row whose reward_id equals reward's id; the count of deleted rows that handle
  // returns is dropped, so a missing row gives no error.
  @Override
  public void delete(final ChildReward reward) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChildReward.handle(reward);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every field of reward into the row with the same reward_id; the count of changed rows
  // is dropped, so an id that matches no row changes nothing and reports nothing.
  @Override
  public void update(final ChildReward reward) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChildReward.handle(reward);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row whose child_id equals childId, whether achieved or not, in one DELETE
  // statement.
  @Override
  public void deleteForChild(final int childId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts; if anything after this throws, the
    // finally block still hands it back to the holder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForChild.acquire();
    int _argIndex = 1;
    // The int child id is widened to long for binding, so, for example, 42 binds as 42L and
    // matches rows storing 42.
    _stmt.bindLong(_argIndex, childId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the shared statement is returned only once this call
      // is fully done with it.
      __preparedStmtOfDeleteForChild.release(_stmt);
    }
  }

  // Produces a LiveData list of achieved rewards, newest first, recomputed whenever child_rewards
  // changes.
  @Override
  public LiveData<List<ChildReward>> getAllRewardAchivedLiveData() {
    // Sorting by achievement_timestamp DESC puts the largest timestamp first; where SQLite orders
    // NULL before other values, rows with a null timestamp come last in this descending order.
    final String _sql = "SELECT * FROM child_reward WHERE achieved = 1 ORDER BY achievement_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which writes should rerun call(); false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"child_reward"}, false, new Callable<List<ChildReward>>() {
      @Override
      public List<ChildReward> call() throws Exception {
        // call() may run many times over the life of the LiveData, so each run opens and closes
        // its own cursor against the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the mapping keeps working if
          // the table's column order differs from the order read here; a missing column throws.
          final int _cursorIndexOfRewardId = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_id");
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "child_id");
          final int _cursorIndexOfRewardName = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_name");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_type");
          final int _cursorIndexOfTableType = CursorUtil.getColumnIndexOrThrow(_cursor, "table_type");
          final int _cursorIndexOfBadges = CursorUtil.getColumnIndexOrThrow(_cursor, "badges");
          final int _cursorIndexOfAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved");
          final int _cursorIndexOfAchievementTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_timestamp");
          // The list is sized to the cursor's row count up front; an empty result gives an empty
          // list, not null.
          final List<ChildReward> _result = new ArrayList<ChildReward>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChildReward _item;
            _item = new ChildReward();
            final Integer _tmpRewardId;
            if (_cursor.isNull(_cursorIndexOfRewardId)) {
              _tmpRewardId = null;
            } else {
              _tmpRewardId = _cursor.getInt(_cursorIndexOfRewardId);
            }
            _item.setRewardId(_tmpRewardId);
            final Integer _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getInt(_cursorIndexOfChildId);
            }
            _item.setChildId(_tmpChildId);
            final String _tmpRewardName;
            if (_cursor.isNull(_cursorIndexOfRewardName)) {
              _tmpRewardName = null;
            } else {
              _tmpRewardName = _cursor.getString(_cursorIndexOfRewardName);
            }
            _item.setRewardName(_tmpRewardName);
            final int _tmp;
            // The gift and table columns are read as ints with no isNull check, then turned back
            // into objects by the Converter.
            _tmp = _cursor.getInt(_cursorIndexOfGiftType);
            _item.setGiftType(__converter.intToGiftType(_tmp));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTableType);
            _item.setTableType(__converter.intToTableType(_tmp_1));
            final Integer _tmpBadges;
            if (_cursor.isNull(_cursorIndexOfBadges)) {
              _tmpBadges = null;
            } else {
              _tmpBadges = _cursor.getInt(_cursorIndexOfBadges);
            }
            _item.setBadges(_tmpBadges);
            final boolean _tmpAchieved;
            // Any nonzero value reads as true, so a stored 2 would map to achieved, although the
            // WHERE achieved = 1 filter above would not select that row.
            _tmpAchieved = _cursor.getInt(_cursorIndexOfAchieved) != 0;
            _item.setAchieved(_tmpAchieved);
            final Long _tmpAchievementTimestamp;
            if (_cursor.isNull(_cursorIndexOfAchievementTimestamp)) {
              _tmpAchievementTimestamp = null;
            } else {
              _tmpAchievementTimestamp = _cursor.getLong(_cursorIndexOfAchievementTimestamp);
            }
            _item.setAchievementTimestamp(_tmpAchievementTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive every rerun of call(), so it is released only when the callable
      // itself is garbage collected rather than after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Produces a LiveData list of rewards not yet achieved, recomputed whenever child_reward
  // changes.
  @Override
  public LiveData<List<ChildReward>> getAllRewardNotAchivedLiveData() {
    // With no ORDER BY, the order of the returned rows is whatever SQLite yields and is not
    // guaranteed.
    final String _sql = "SELECT * FROM child_reward WHERE achieved = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"child_reward"}, false, new Callable<List<ChildReward>>() {
      @Override
      public List<ChildReward> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRewardId = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_id");
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "child_id");
          final int _cursorIndexOfRewardName = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_name");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_type");
          final int _cursorIndexOfTableType = CursorUtil.getColumnIndexOrThrow(_cursor, "table_type");
          final int _cursorIndexOfBadges = CursorUtil.getColumnIndexOrThrow(_cursor, "badges");
          final int _cursorIndexOfAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved");
          final int _cursorIndexOfAchievementTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_timestamp");
          final List<ChildReward> _result = new ArrayList<ChildReward>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChildReward _item;
            _item = new ChildReward();
            final Integer _tmpRewardId;
            if (_cursor.isNull(_cursorIndexOfRewardId)) {
              _tmpRewardId = null;
            } else {
              _tmpRewardId = _cursor.getInt(_cursorIndexOfRewardId);
            }
            _item.setRewardId(_tmpRewardId);
            final Integer _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getInt(_cursorIndexOfChildId);
            }
            _item.setChildId(_tmpChildId);
            final String _tmpRewardName;
            if (_cursor.isNull(_cursorIndexOfRewardName)) {
              _tmpRewardName = null;
            } else {
              _tmpRewardName = _cursor.getString(_cursorIndexOfRewardName);
            }
            _item.setRewardName(_tmpRewardName);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGiftType);
            _item.setGiftType(__converter.intToGiftType(_tmp));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTableType);
            _item.setTableType(__converter.intToTableType(_tmp_1));
            final Integer _tmpBadges;
            if (_cursor.isNull(_cursorIndexOfBadges)) {
              _tmpBadges = null;
            } else {
              _tmpBadges = _cursor.getInt(_cursorIndexOfBadges);
            }
            _item.setBadges(_tmpBadges);
            final boolean _tmpAchieved;
            _tmpAchieved = _cursor.getInt(_cursorIndexOfAchieved) != 0;
            _item.setAchieved(_tmpAchieved);
            final Long _tmpAchievementTimestamp;
            if (_cursor.isNull(_cursorIndexOfAchievementTimestamp)) {
              _tmpAchievementTimestamp = null;
            } else {
              _tmpAchievementTimestamp = _cursor.getLong(_cursorIndexOfAchievementTimestamp);
            }
            _item.setAchievementTimestamp(_tmpAchievementTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same not-achieved query once on the calling thread and returns a plain list instead
  // of a LiveData.
  @Override
  public List<ChildReward> getAllRewardNotAchived() {
    final String _sql = "SELECT * FROM child_reward WHERE achieved = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that the call is not being made inside a suspending transaction on this thread;
    // it throws before any query is run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRewardId = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_id");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "child_id");
      final int _cursorIndexOfRewardName = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_name");
      final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_type");
      final int _cursorIndexOfTableType = CursorUtil.getColumnIndexOrThrow(_cursor, "table_type");
      final int _cursorIndexOfBadges = CursorUtil.getColumnIndexOrThrow(_cursor, "badges");
      final int _cursorIndexOfAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved");
      final int _cursorIndexOfAchievementTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_timestamp");
      final List<ChildReward> _result = new ArrayList<ChildReward>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildReward _item;
        _item = new ChildReward();
        final Integer _tmpRewardId;
        if (_cursor.isNull(_cursorIndexOfRewardId)) {
          _tmpRewardId = null;
        } else {
          _tmpRewardId = _cursor.getInt(_cursorIndexOfRewardId);
        }
        _item.setRewardId(_tmpRewardId);
        final Integer _tmpChildId;
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpChildId = null;
        } else {
          _tmpChildId = _cursor.getInt(_cursorIndexOfChildId);
        }
        _item.setChildId(_tmpChildId);
        final String _tmpRewardName;
        if (_cursor.isNull(_cursorIndexOfRewardName)) {
          _tmpRewardName = null;
        } else {
          _tmpRewardName = _cursor.getString(_cursorIndexOfRewardName);
        }
        _item.setRewardName(_tmpRewardName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGiftType);
        _item.setGiftType(__converter.intToGiftType(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTableType);
        _item.setTableType(__converter.intToTableType(_tmp_1));
        final Integer _tmpBadges;
        if (_cursor.isNull(_cursorIndexOfBadges)) {
          _tmpBadges = null;
        } else {
          _tmpBadges = _cursor.getInt(_cursorIndexOfBadges);
        }
        _item.setBadges(_tmpBadges);
        final boolean _tmpAchieved;
        _tmpAchieved = _cursor.getInt(_cursorIndexOfAchieved) != 0;
        _item.setAchieved(_tmpAchieved);
        final Long _tmpAchievementTimestamp;
        if (_cursor.isNull(_cursorIndexOfAchievementTimestamp)) {
          _tmpAchievementTimestamp = null;
        } else {
          _tmpAchievementTimestamp = _cursor.getLong(_cursorIndexOfAchievementTimestamp);
        }
        _item.setAchievementTimestamp(_tmpAchievementTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot query releases its statement as soon as the cursor is closed, unlike the
      // LiveData variants, which release theirs in finalize.
      _statement.release();
    }
  }

  // Emits the first not-achieved reward for childId, or null when the child has none, and re-emits
  // after each write to child_reward.
  @Override
  public LiveData<ChildReward> getRewardInProgressLiveData(final int childId) {
    final String _sql = "SELECT * FROM child_reward WHERE child_id = (?) AND achieved = 0 LIMIT 1";
    // The second argument is the number of placeholders, here one for the child id bound just
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"child_reward"}, false, new Callable<ChildReward>() {
      @Override
      public ChildReward call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRewardId = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_id");
          final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "child_id");
          final int _cursorIndexOfRewardName = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_name");
          final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_type");
          final int _cursorIndexOfTableType = CursorUtil.getColumnIndexOrThrow(_cursor, "table_type");
          final int _cursorIndexOfBadges = CursorUtil.getColumnIndexOrThrow(_cursor, "badges");
          final int _cursorIndexOfAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved");
          final int _cursorIndexOfAchievementTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_timestamp");
          final ChildReward _result;
          // LIMIT 1 without ORDER BY means that when a child has several unachieved rewards, which
          // one comes first is left to SQLite.
          if(_cursor.moveToFirst()) {
            _result = new ChildReward();
            final Integer _tmpRewardId;
            if (_cursor.isNull(_cursorIndexOfRewardId)) {
              _tmpRewardId = null;
            } else {
              _tmpRewardId = _cursor.getInt(_cursorIndexOfRewardId);
            }
            _result.setRewardId(_tmpRewardId);
            final Integer _tmpChildId;
            if (_cursor.isNull(_cursorIndexOfChildId)) {
              _tmpChildId = null;
            } else {
              _tmpChildId = _cursor.getInt(_cursorIndexOfChildId);
            }
            _result.setChildId(_tmpChildId);
            final String _tmpRewardName;
            if (_cursor.isNull(_cursorIndexOfRewardName)) {
              _tmpRewardName = null;
            } else {
              _tmpRewardName = _cursor.getString(_cursorIndexOfRewardName);
            }
            _result.setRewardName(_tmpRewardName);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGiftType);
            _result.setGiftType(__converter.intToGiftType(_tmp));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTableType);
            _result.setTableType(__converter.intToTableType(_tmp_1));
            final Integer _tmpBadges;
            if (_cursor.isNull(_cursorIndexOfBadges)) {
              _tmpBadges = null;
            } else {
              _tmpBadges = _cursor.getInt(_cursorIndexOfBadges);
            }
            _result.setBadges(_tmpBadges);
            final boolean _tmpAchieved;
            _tmpAchieved = _cursor.getInt(_cursorIndexOfAchieved) != 0;
            _result.setAchieved(_tmpAchieved);
            final Long _tmpAchievementTimestamp;
            if (_cursor.isNull(_cursorIndexOfAchievementTimestamp)) {
              _tmpAchievementTimestamp = null;
            } else {
              _tmpAchievementTimestamp = _cursor.getLong(_cursorIndexOfAchievementTimestamp);
            }
            _result.setAchievementTimestamp(_tmpAchievementTimestamp);
          } else {
            // No matching row gives null, so observers of the LiveData must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same single-reward lookup as getRewardInProgressLiveData but run once on the calling thread;
  // returns null when childId has no unachieved reward.
  @Override
  public ChildReward getRewardInProgress(final int childId) {
    // Example: with rows for child 3 where one is achieved and one is not, only the unachieved row
    // passes the filter and is returned.
    final String _sql = "SELECT * FROM child_reward WHERE child_id = (?) AND achieved = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRewardId = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_id");
      final int _cursorIndexOfChildId = CursorUtil.getColumnIndexOrThrow(_cursor, "child_id");
      final int _cursorIndexOfRewardName = CursorUtil.getColumnIndexOrThrow(_cursor, "reward_name");
      final int _cursorIndexOfGiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_type");
      final int _cursorIndexOfTableType = CursorUtil.getColumnIndexOrThrow(_cursor, "table_type");
      final int _cursorIndexOfBadges = CursorUtil.getColumnIndexOrThrow(_cursor, "badges");
      final int _cursorIndexOfAchieved = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved");
      final int _cursorIndexOfAchievementTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_timestamp");
      final ChildReward _result;
      if(_cursor.moveToFirst()) {
        _result = new ChildReward();
        final Integer _tmpRewardId;
        if (_cursor.isNull(_cursorIndexOfRewardId)) {
          _tmpRewardId = null;
        } else {
          _tmpRewardId = _cursor.getInt(_cursorIndexOfRewardId);
        }
        _result.setRewardId(_tmpRewardId);
        final Integer _tmpChildId;
        if (_cursor.isNull(_cursorIndexOfChildId)) {
          _tmpChildId = null;
        } else {
          _tmpChildId = _cursor.getInt(_cursorIndexOfChildId);
        }
        _result.setChildId(_tmpChildId);
        final String _tmpRewardName;
        if (_cursor.isNull(_cursorIndexOfRewardName)) {
          _tmpRewardName = null;
        } else {
          _tmpRewardName = _cursor.getString(_cursorIndexOfRewardName);
        }
        _result.setRewardName(_tmpRewardName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGiftType);
        _result.setGiftType(__converter.intToGiftType(_tmp));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTableType);
        _result.setTableType(__converter.intToTableType(_tmp_1));
        final Integer _tmpBadges;
        if (_cursor.isNull(_cursorIndexOfBadges)) {
          _tmpBadges = null;
        } else {
          _tmpBadges = _cursor.getInt(_cursorIndexOfBadges);
        }
        _result.setBadges(_tmpBadges);
        final boolean _tmpAchieved;
        _tmpAchieved = _cursor.getInt(_cursorIndexOfAchieved) != 0;
        _result.setAchieved(_tmpAchieved);
        final Long _tmpAchievementTimestamp;
        if (_cursor.isNull(_cursorIndexOfAchievementTimestamp)) {
          _tmpAchievementTimestamp = null;
        } else {
          _tmpAchievementTimestamp = _cursor.getLong(_cursorIndexOfAchievementTimestamp);
        }
        _result.setAchievementTimestamp(_tmpAchievementTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to Room's pool here, so _statement must not be used after this method
      // returns.
      _statement.release();
    }
  }

  // Returns an empty list because the Converter is created directly by the __converter field
  // rather than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
