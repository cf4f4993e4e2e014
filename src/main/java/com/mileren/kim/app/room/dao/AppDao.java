package com.mileren.kim.app.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.mileren.kim.app.room.entity.RoomApp;

@Dao
public interface AppDao {
    /**
     * Starts a new stats interval for the apps of one child (0 = no child).
     */
    @Query("UPDATE app SET intervalUsageSeconds = 0 WHERE child_id = (:childId)")
    void resetIntervalChildApps(int childId);

    @Query("SELECT * FROM app WHERE packageName = (:packageName) AND child_id = (:childId) LIMIT 1")
    RoomApp find(String packageName, int childId);

    @Insert
    long insert(RoomApp app);

    @Update
    void update(RoomApp app);
}
