/*
 * Room data-access interface whose one operation inserts an Event row.
 */
package com.mileren.kim.app.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import com.mileren.kim.app.room.entity.Event;

@Dao
public interface EventDao {
    @Insert
    void insert(Event event);
}
