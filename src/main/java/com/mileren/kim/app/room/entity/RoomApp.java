/*
 * A plain Room entity with a getter and setter for each column. A row pairs a package name with a
 * child id, so the same app may have one row for each child.
 */
package com.mileren.kim.app.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Usage of one installed app by one child (child_id 0 = no child chosen), in seconds: in total
 * and since the child's last interval reset.
 */
@Entity(tableName = "app")
public class RoomApp {
    /**
     * Null until inserted, when Room assigns it.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;

    private String packageName;

    /**
     * Primitive, so a row is never stored without a child value: 0 stands for none.
     */
    @ColumnInfo(name = "child_id")
    private int childId;

    /**
     * Both counters default to 0 in the column, so an inserted row starts from zero.
     */
    @ColumnInfo(defaultValue = "0")
    private long totalUsageSeconds;

    /**
     * Utils.INTERVAL_STATS_FOR_RESET_SECONDS is 7 × 24 × 60 × 60 = 604800 s, the age after which
     * interval stats start again.
     */
    @ColumnInfo(defaultValue = "0")
    private long intervalUsageSeconds;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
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
