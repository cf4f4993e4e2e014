/*
 * Room data-access interface for the child_reward table. It inserts rows, replacing any that clash
 * on a key, updates and deletes them, and clears one child's rows. Reads are split by the achieved
 * flag, as LiveData and, for unachieved rows, also as one-shot blocking calls.
 */
package com.mileren.kim.app.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mileren.kim.app.room.entity.ChildReward;

import java.util.List;

@Dao
public interface ChildRewardDao {
    /**
     * With REPLACE, a row whose key already exists is removed and the new one written; the
     * returned long is the written row's SQLite row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ChildReward childReward);

    @Delete
    void delete(ChildReward reward);

    @Update
    void update(ChildReward reward);

    @Query("DELETE FROM child_reward WHERE child_id = (:childId)")
    void deleteForChild(int childId);

    /**
     * Newest achievement first; the LiveData re-emits whenever child_reward changes.
     */
    @Query("SELECT * FROM child_reward WHERE achieved = 1 ORDER BY achievement_timestamp DESC")
    LiveData<List<ChildReward>> getAllRewardAchivedLiveData();

    @Query("SELECT * FROM child_reward WHERE achieved = 0")
    LiveData<List<ChildReward>> getAllRewardNotAchivedLiveData();

    @Query("SELECT * FROM child_reward WHERE achieved = 0")
    List<ChildReward> getAllRewardNotAchived();

    /**
     * The reward the child is collecting badges for, or null when there is none.
     */
    @Query("SELECT * FROM child_reward WHERE child_id = (:childId) AND achieved = 0 LIMIT 1")
    LiveData<ChildReward> getRewardInProgressLiveData(int childId);

    /**
     * Blocking twin of the LiveData query above, read once; null when the child has no unachieved
     * reward.
     */
    @Query("SELECT * FROM child_reward WHERE child_id = (:childId) AND achieved = 0 LIMIT 1")
    ChildReward getRewardInProgress(int childId);
}
