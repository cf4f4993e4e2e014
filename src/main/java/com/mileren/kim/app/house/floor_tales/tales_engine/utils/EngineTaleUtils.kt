package com.mileren.kim.app.house.floor_tales.tales_engine.utils

import android.content.Context
import com.mileren.kim.app.api.api_entity.Tale
import com.mileren.kim.app.kimstatic.KimStaticConfig
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.room.RoomDatabase
import com.mileren.kim.app.room.entity.TalesRoom

object EngineTaleUtils {

    /**
     * The custom tale (the child's own recording) of this catalogue tale in the current house for
     * the current child: the stored row, or a new one named after the tale.
     */
    fun createNewCustomTaleIfNeeded(context: Context, tale: Tale, db: RoomDatabase): TalesRoom {
        val house = KimStaticConfig.house
        val childId = PreferenceValues.getCurrentChild(context)
        db.talesDao().findCustom(tale.id, house, childId)?.let { return it }
        val now = System.currentTimeMillis()
        val custom = TalesRoom().apply {
            id = tale.id
            label = tale.label
            zipUrl = tale.deliveryUrl.zipUrl
            coverUrlSmallCircle = tale.coverUrl.coverSmallCircle?.previewUrl
            coverUrlSmall = tale.coverUrl.coverSmall?.previewUrl
            coverUrlMedium = tale.coverUrl.coverMedium?.previewUrl
            coverUrlBig = tale.coverUrl.coverBig?.previewUrl
            customLabel = tale.customLabel ?: tale.label
            setCustom(true)
            this.house = house
            this.childId = childId
            creation_date = now
            last_access = now
        }
        custom.counter = db.talesDao().insert(custom).toInt()
        return custom
    }
}
