package com.mileren.kim.app.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.mileren.kim.app.room.entity.Child;

import java.util.List;

@Dao
public interface ChildDao {
    @Query("SELECT * FROM Child WHERE id = (:id)")
    Child findById(int id);

    /**
     * Returns the new child's id.
     */
    @Insert
    long insert(Child child);

    @Delete
    void delete(Child child);

    @Update
    void update(Child child);

    /**
     * The oldest profile, or null when there are no children.
     */
    @Query("SELECT * FROM Child ORDER BY id LIMIT 1")
    Child getFirstChild();

    @Query("SELECT * FROM Child ORDER BY id")
    List<Child> getAllChildreen();
}
