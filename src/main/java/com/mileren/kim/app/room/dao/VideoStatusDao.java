/*
 * Declares the Room queries on per-child video watching time: a lookup by video and child, insert
 * and update of a whole row, and a bulk reset of one child's interval seconds.
 */
package com.mileren.kim.app.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.mileren.kim.app.room.entity.VideoStatus;

@Dao
public interface VideoStatusDao {
    /**
     * Starts a new stats interval for the videos of one child (0 = no child).
     */
    @Query("UPDATE VideoStatus SET intervalUsageSeconds = 0 WHERE child_id = (:childId)")
    void resetIntervalChildVideos(int childId);

    /**
     * Null when no row matches.
     */
    @Query("SELECT * FROM VideoStatus WHERE videoId = (:videoId) AND child_id = (:childId) LIMIT 1")
    VideoStatus find(String videoId, int childId);

    @Insert
    long insert(VideoStatus videoStatus);

    @Update
    void update(VideoStatus videoStatus);
}
