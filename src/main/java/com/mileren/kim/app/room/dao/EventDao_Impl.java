/*
 * Implements EventDao on a RoomDatabase. An insertion adapter is built once in the constructor and
 * holds one INSERT statement, binding each Event field to its positional placeholder. Each insert
 * call reuses that adapter inside its own transaction. getRequiredConverters reports that no type
 * converters are needed.
 */
package com.mileren.kim.app.room.dao;


import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mileren.kim.app.room.entity.Event;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the Event table, written by the tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a duplicate id, fail the insert with an
        // exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `Event` (`id`,`house`,`contentId`,`type`,`child_id`,`name`,`start_timestamp`,`end_timestamp`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // Placeholders are 1-based and follow the column list above; each nullable getter binds
        // NULL rather than being unboxed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getHouse() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHouse());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentId());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        stmt.bindLong(5, value.getChildId());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getStartTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStartTimestamp());
        }
        if (value.getEndTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEndTimestamp());
        }
      }
    };
  }

  @Override
  public void insert(final Event event) {
    // Room refuses this blocking write while a suspending transaction is active on the thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; if the insert throws, the write is rolled
      // back.
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
