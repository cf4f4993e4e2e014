/*
 * A plain Room entity for the VideoStatus table, read and written whole by VideoStatusDao: find
 * looks it up by videoId and child_id, and update matches it on id.
 */
package com.mileren.kim.app.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Watching time of one video by one child (child_id 0 = no child chosen), in seconds: in total
 * and since the child's last interval reset.
 */
@Entity(tableName = "VideoStatus")
public class VideoStatus {
    /**
     * Null before insert: the DAO binds NULL, SQLite picks the key, and insert returns it.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;

    /**
     * Nullable, but a row with a null videoId can never be found, because find compares with =.
     */
    private String videoId;

    @ColumnInfo(name = "child_id")
    private int childId;

    @ColumnInfo(defaultValue = "0")
    private long totalUsageSeconds;

    /**
     * resetIntervalChildVideos zeroes this for all of one child's videos at once and leaves
     * totalUsageSeconds untouched.
     */
    @ColumnInfo(defaultValue = "0")
    private long intervalUsageSeconds;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public long getTotalUsageSeconds() {
        return totalUsageSeconds;
    }

    public void setTotalUsageSeconds(long totalUsageSeconds) {
        this.totalUsageSeconds = totalUsageSeconds;
    }

    public long getIntervalUsageSeconds() {
        return intervalUsageSeconds;
    }

    public void setIntervalUsageSeconds(long intervalUsageSeconds) {
        this.intervalUsageSeconds = intervalUsageSeconds;
    }
}
