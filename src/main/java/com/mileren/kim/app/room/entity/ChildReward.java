/*
 * Holds one row of child_reward: the gift and badge table chosen for one child, a badges count,
 * and whether the reward is done. Room maps each field to a column, most renamed to snake_case.
 * The two enum fields are stored as integers through Converter.
 */
package com.mileren.kim.app.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A reward set for one child: a table of badges to fill, then the gift. A child has at most one
 * reward in progress (achieved false); achieved ones keep the time they were reached, in ms.
 */
@Entity(tableName = "child_reward")
public class ChildReward {
    /**
     * Null before insert, so Room assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "reward_id")
    private Integer rewardId;

    /**
     * An Integer, so the column may hold NULL.
     */
    @ColumnInfo(name = "child_id")
    private Integer childId;

    @ColumnInfo(name = "reward_name")
    private String rewardName;

    /**
     * Converter stores the ordinal plus one, so TEDDYBEAR is 3 and null is 0.
     */
    @ColumnInfo(name = "gift_type")
    private GiftType giftType;

    /**
     * Converter stores the table's value, so MEDIUM is 10 and null is 0.
     */
    @ColumnInfo(name = "table_type")
    private TableType tableType;

    private Integer badges;

    /**
     * Stored as 0 or 1, with a column default of 0, which reads back as false.
     */
    @ColumnInfo(defaultValue = "0")
    private boolean achieved;

    @ColumnInfo(name = "achievement_timestamp")
    private Long achievementTimestamp;

    public Integer getRewardId() {
        return rewardId;
    }

    public void setRewardId(Integer rewardId) {
        this.rewardId = rewardId;
    }

    public Integer getChildId() {
        return childId;
    }

    public void setChildId(Integer childId) {
        this.childId = childId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public GiftType getGiftType() {
        return giftType;
    }

    public void setGiftType(GiftType giftType) {
        this.giftType = giftType;
    }

    public TableType getTableType() {
        return tableType;
    }

    public void setTableType(TableType tableType) {
        this.tableType = tableType;
    }

    public Integer getBadges() {
        return badges;
    }

    public void setBadges(Integer badges) {
        this.badges = badges;
    }

    public boolean getAchieved() {
        return achieved;
    }

    public void setAchieved(boolean achieved) {
        this.achieved = achieved;
    }

    public Long getAchievementTimestamp() {
        return achievementTimestamp;
    }

    public void setAchievementTimestamp(Long achievementTimestamp) {
        this.achievementTimestamp = achievementTimestamp;
    }
}
