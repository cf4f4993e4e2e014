/*
 * Holds one row of the tales table and turns it into the catalog Tale through toTale. The row
 * keeps the catalog fields (id, label, zip URL and four cover URLs) next to per-device data: the
 * custom flag and label, usage seconds, house, child and two timestamps. toTale copies only the
 * catalog and custom fields, so usage, house, child and timestamps stay in the database alone.
 */
package com.mileren.kim.app.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.mileren.kim.app.api.api_entity.Tale;

/**
 * A tale as stored on the device: counter is the row key, id the catalog's tale id. A custom tale
 * (isCustom) is a child's own recording of a catalog tale in one house, named customLabel.
 * last_access and creation_date are epoch ms.
 */
@Entity(tableName = "tales")
public class TalesRoom {
    /**
     * Null before insert so Room assigns it; unlike id, it is unique for each row.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer counter;

    /**
     * The catalog id, which toTale passes on as the Tale's id and which Utils.getTaleDir uses as
     * the name of the tale's folder.
     */
    private String id;

    private String label;

    /**
     * Copied into the zip URL of the Tale's delivery URL.
     */
    private String zipUrl;

    /**
     * Each of the four cover URLs fills the preview URL of one cover size in Tale.
     */
    private String coverUrlSmallCircle;

    private String coverUrlSmall;

    private String coverUrlMedium;

    private String coverUrlBig;

    private String customLabel;

    /**
     * With a column default of 0, a row inserted without this column reads as not custom.
     */
    @ColumnInfo(defaultValue = "0")
    private boolean isCustom;

    @ColumnInfo(defaultValue = "0")
    private long totalUsageSeconds;

    @ColumnInfo(defaultValue = "0")
    private long intervalUsageSeconds;

    private String house;

    /**
     * 0 stands for no child, as in the other usage tables, and is also the column default.
     */
    @ColumnInfo(name = "child_id", defaultValue = "0")
    private int childId;

    /**
     * Room uses the field name as the column name, so the underscores stay in the column names.
     */
    private Long last_access;

    private Long creation_date;

    /**
     * The catalog form of this row, as the tale lists and the tale engine take it.
     */
    public Tale toTale() {
        // A new Tale is built on each call, so changing it leaves this row unchanged.
        Tale tale = new Tale();
        tale.setId(id);
        tale.setLabel(label);
        // Writes into the nested URL objects that Tale's getters return instead of setting new
        // ones.
        tale.getDeliveryUrl().setZipUrl(zipUrl);
        tale.getCoverUrl().getCoverSmallCircle().setPreviewUrl(coverUrlSmallCircle);
        tale.getCoverUrl().getCoverSmall().setPreviewUrl(coverUrlSmall);
        tale.getCoverUrl().getCoverMedium().setPreviewUrl(coverUrlMedium);
        tale.getCoverUrl().getCoverBig().setPreviewUrl(coverUrlBig);
        // counter is not copied, so the Tale alone cannot tell apart two rows that share an id.
        tale.setCustom(isCustom);
        tale.setCustomLabel(customLabel);
        return tale;
    }

    public Integer getCounter() {
        return counter;
    }

    public void setCounter(Integer counter) {
        this.counter = counter;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public String getCoverUrlSmallCircle() {
        return coverUrlSmallCircle;
    }

    public void setCoverUrlSmallCircle(String coverUrlSmallCircle) {
        this.coverUrlSmallCircle = coverUrlSmallCircle;
    }

    public String getCoverUrlSmall() {
        return coverUrlSmall;
    }

    public void setCoverUrlSmall(String coverUrlSmall) {
        this.coverUrlSmall = coverUrlSmall;
    }

    public String getCoverUrlMedium() {
        return coverUrlMedium;
    }

    public void setCoverUrlMedium(String coverUrlMedium) {
        this.coverUrlMedium = coverUrlMedium;
    }

    public String getCoverUrlBig() {
        return coverUrlBig;
    }

    public void setCoverUrlBig(String coverUrlBig) {
        this.coverUrlBig = coverUrlBig;
    }

    public String getCustomLabel() {
        return customLabel;
    }

    public void setCustomLabel(String customLabel) {
        this.customLabel = customLabel;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean isCustom) {
        this.isCustom = isCustom;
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

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public Long getLast_access() {
        return last_access;
    }

    public void setLast_access(Long last_access) {
        this.last_access = last_access;
    }

    public Long getCreation_date() {
        return creation_date;
    }

    public void setCreation_date(Long creation_date) {
        this.creation_date = creation_date;
    }
}
