package com.mileren.kim.app.room;

import androidx.room.Database;
import androidx.room.TypeConverters;

import com.mileren.kim.app.room.dao.AppDao;
import com.mileren.kim.app.room.dao.ChildDao;
import com.mileren.kim.app.room.dao.ChildRewardDao;
import com.mileren.kim.app.room.dao.EventDao;
import com.mileren.kim.app.room.dao.TalesDao;
import com.mileren.kim.app.room.dao.VideoStatusDao;
import com.mileren.kim.app.room.entity.Child;
import com.mileren.kim.app.room.entity.ChildReward;
import com.mileren.kim.app.room.entity.Converter;
import com.mileren.kim.app.room.entity.Event;
import com.mileren.kim.app.room.entity.RoomApp;
import com.mileren.kim.app.room.entity.TalesRoom;
import com.mileren.kim.app.room.entity.VideoStatus;

/**
 * The app's Room database ("db-parental", built in KimStaticConfig). Room's annotation processor
 * does not run in this build: RoomDatabase_Impl and the DAO implementations are written by hand
 * and must be kept in step with these annotations and with the migrations in KimStaticConfig.
 */
@Database(entities = {Child.class, ChildReward.class, RoomApp.class, VideoStatus.class, TalesRoom.class, Event.class},
        version = 11)
@TypeConverters(Converter.class)
public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    public abstract ChildDao childDao();

    public abstract ChildRewardDao childRewardDao();

    public abstract VideoStatusDao videoStatusDao();

    public abstract AppDao appDao();

    public abstract TalesDao talesDao();

    public abstract EventDao eventDao();
}
