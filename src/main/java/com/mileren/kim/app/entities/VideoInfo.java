/*
 * Builds a video from a catalogue Content by copying its ids, title, publisher and image URLs,
 * then filling the usage seconds from the Room VideoStatus row of this content id and the current
 * child. saveStatus writes those seconds back to the same row, creating it on the first save. Both
 * read the current child from PreferenceValues at call time, so after a child switch the save goes
 * to the new child's row.
 */
package com.mileren.kim.app.entities;

import android.content.Context;

import com.mileren.kim.app.api.api_entity.Content;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.preferences.PreferenceValues;
import com.mileren.kim.app.room.entity.VideoStatus;

/** A video of the catalogue, with the usage seconds of the current child. */
public class VideoInfo {
    public String content_id;
    public String elastic_id;
    public String name;
    public String producer;
    /**
     * Always created, so callers read its fields without a null check; a field stays null when the
     * Content lacks that image.
     */
    public final Images images = new Images();
    public long totalUsageSeconds;
    public long intervalUsageSeconds;

    /** Image URLs by aspect ratio (width / height). */
    public static class Images {
        public String ratio1_5;
        public String ratio1;
    }

    public VideoInfo(Context context, Content content) {
        content_id = content.getId();
        elastic_id = content.getAlfresco_id();
        name = content.getTitle();
        if (content.getPublisher() != null) producer = content.getPublisher().getTitle_publisher();
        if (content.getImages() != null) {
            if (content.getImages().getCover() != null) images.ratio1_5 = content.getImages().getCover().getRatioW3H2();
            if (content.getImages().getIcon() != null) images.ratio1 = content.getImages().getIcon().getRatioW1H1();
        }
        // With no row yet, both counters stay 0.
        VideoStatus status = KimStaticConfig.INSTANCE.getRoomDb().videoStatusDao().find(content_id, PreferenceValues.getCurrentChild(context));
        if (status != null) {
            totalUsageSeconds = status.getTotalUsageSeconds();
            intervalUsageSeconds = status.getIntervalUsageSeconds();
        }
    }

    public String getTitle() {
        return name;
    }

    /** Stores the usage seconds of the current child for this video. */
    public void saveStatus(Context context) {
        int child = PreferenceValues.getCurrentChild(context);
        // Looked up again rather than kept from the constructor, so the row id reflects the DB as
        // it is now.
        VideoStatus status = KimStaticConfig.INSTANCE.getRoomDb().videoStatusDao().find(content_id, child);
        if (status == null) {
            status = new VideoStatus();
            status.setVideoId(content_id);
            status.setChildId(child);
        }
        status.setTotalUsageSeconds(totalUsageSeconds);
        status.setIntervalUsageSeconds(intervalUsageSeconds);
        // A null id marks a row never stored, which is inserted; a found row is updated in place.
        if (status.getId() == null) KimStaticConfig.INSTANCE.getRoomDb().videoStatusDao().insert(status);
        else KimStaticConfig.INSTANCE.getRoomDb().videoStatusDao().update(status);
    }
}
