package com.mileren.kim.app.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A tracked event about one content (type "VIDEO" for now) in a house, for one child (0 = none).
 * The timestamps are epoch ms and may be null when the event has no duration.
 */
@Entity(tableName = "Event")
public class Event {
    @PrimaryKey(autoGenerate = true)
    private final Integer id;

    private final String house;

    private final String contentId;

    private final String type;

    @ColumnInfo(name = "child_id")
    private final int childId;

    private final String name;

    @ColumnInfo(name = "start_timestamp")
    private final Long startTimestamp;

    @ColumnInfo(name = "end_timestamp")
    private final Long endTimestamp;

    public Event(Integer id, String house, String contentId, String type, int childId, String name,
                 Long startTimestamp, Long endTimestamp) {
        this.id = id;
        this.house = house;
        this.contentId = contentId;
        this.type = type;
        this.childId = childId;
        this.name = name;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
    }

    public Integer getId() {
        return id;
    }

    public String getHouse() {
        return house;
    }

    public String getContentId() {
        return contentId;
    }

    public String getType() {
        return type;
    }

    public int getChildId() {
        return childId;
    }

    public String getName() {
        return name;
    }

    public Long getStartTimestamp() {
        return startTimestamp;
    }

    public Long getEndTimestamp() {
        return endTimestamp;
    }
}
