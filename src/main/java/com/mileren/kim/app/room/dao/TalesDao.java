/*
 * Room data-access interface for the tales table. It lists and finds custom tales scoped by house
 * and child, inserts a tale returning its row id, and deletes one by entity.
 */
package com.mileren.kim.app.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.mileren.kim.app.room.entity.TalesRoom;

import java.util.ArrayList;

@Dao
public interface TalesDao {
    /**
     * The custom tales of one child in one house, newest first.
     */
    @Query("SELECT * FROM tales WHERE isCustom = 1 AND house = (:house) AND child_id = (:childId) ORDER BY creation_date DESC")
    ArrayList<TalesRoom> allTalesCustom(String house, int childId);

    /**
     * Null when no custom tale of that child and house has this id.
     */
    @Query("SELECT * FROM tales WHERE id = (:id) AND isCustom = 1 AND house = (:house) AND child_id = (:childId) LIMIT 1")
    TalesRoom findCustom(String id, String house, int childId);

    @Insert
    long insert(TalesRoom tale);

    @Delete
    void delete(TalesRoom tale);
}
