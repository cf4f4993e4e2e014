/*
 * Tracks how long videos and apps are used, keeping a running total and an interval count that
 * restarts once Utils.INTERVAL_STATS_FOR_RESET_SECONDS has passed since the interval began. Each
 * child keeps its interval start in tsUpdateStatsSec, while usage with no child reads its start
 * from PreferenceValues and stores its stats under id 0. resetChildsIntervalStatsIfNeeded checks
 * every child and then the no-child case, and the two update methods make the same check each time
 * they add usage. All timestamps are epoch seconds.
 */
package com.mileren.kim.app.parental_menu.stats

import android.content.Context
import com.mileren.kim.app.entities.VideoInfo
import com.mileren.kim.app.kimstatic.KimStaticConfig
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.room.entity.Child
import com.mileren.kim.app.room.entity.RoomApp
import com.mileren.kim.app.util.Utils

class StatsUtils {

    companion object {

        @JvmStatic
        fun resetChildsIntervalStatsIfNeeded(context:Context){
            for (child in KimStaticConfig.roomDb.childDao().allChildreen){
                // If the interval were 3600, a stamp of 1000 and a current time of 5000 would give
                // 4000, which is above 3600, so this child's interval counts are zeroed.
                if(System.currentTimeMillis()/1000 - child.tsUpdateStatsSec > Utils.INTERVAL_STATS_FOR_RESET_SECONDS)
                    resetStatsWithInterval(context, child)
            }
            if(System.currentTimeMillis()/1000 - PreferenceValues.getStatsUpdateTimeSec(context) >
                Utils.INTERVAL_STATS_FOR_RESET_SECONDS)
                resetStatsWithInterval(context, null)

        }

        @JvmStatic
        private fun resetStatsWithInterval(context:Context, child: Child?) {
            if(child!=null) {
                // The child is restamped and saved before its rows are zeroed, so the next check
                // measures from this reset.
                child.tsUpdateStatsSec = System.currentTimeMillis()/1000
                KimStaticConfig.roomDb.childDao().update(child)
                KimStaticConfig.roomDb.videoStatusDao().resetIntervalChildVideos(child.id!!)
                KimStaticConfig.roomDb.appDao().resetIntervalChildApps(child.id!!)
            } else{
                // No child: the interval timestamp is kept in the preferences and stats use id 0
                PreferenceValues.setStatsUpdateTimeSec(context)
                KimStaticConfig.roomDb.videoStatusDao().resetIntervalChildVideos(0)
                KimStaticConfig.roomDb.appDao().resetIntervalChildApps(0)
            }
        }


        @JvmStatic
        fun updateAndSaveOnDbVideoStats(context:Context, timeToSave:Int, child:Child?, video: VideoInfo) {
            video.totalUsageSeconds = video.totalUsageSeconds.plus(timeToSave)
            // A stamp of 0 means the interval never started; it starts now so this usage is
            // counted, because otherwise the whole epoch time would be measured against the
            // interval and force a reset.
            val refStamp = child?.let {
                if (it.tsUpdateStatsSec == 0L) {
                    it.tsUpdateStatsSec = System.currentTimeMillis()/1000
                    System.currentTimeMillis()/1000
                } else
                    it.tsUpdateStatsSec
            } ?: run {
                PreferenceValues.getStatsUpdateTimeSec(context)
            }
            // The test is strict, so a gap exactly equal to the interval also causes a reset.
            if(System.currentTimeMillis()/1000 - refStamp < Utils.INTERVAL_STATS_FOR_RESET_SECONDS)
                video.intervalUsageSeconds = video.intervalUsageSeconds.plus(timeToSave)
            else {
                // The reset zeroes the stored rows, but this in-memory video still holds its old
                // interval count, so that count is replaced with only this usage before saving.
                resetStatsWithInterval(context, child)
                video.intervalUsageSeconds = timeToSave.toLong()
            }
            video.saveStatus(context)
        }


        @JvmStatic
        fun updateAndSaveOnDbAppStats(context:Context, timeToSave:Int, child:Child?, app: RoomApp) {
            // Same interval logic as the video version, but the app is saved straight through
            // appDao.
            app.totalUsageSeconds = app.totalUsageSeconds.plus(timeToSave)
            val refStamp = child?.let {
                if (it.tsUpdateStatsSec == 0L) {
                    it.tsUpdateStatsSec = System.currentTimeMillis()/1000
                    System.currentTimeMillis()/1000
                } else
                    it.tsUpdateStatsSec
            } ?: run {
                PreferenceValues.getStatsUpdateTimeSec(context)
            }
            if(System.currentTimeMillis()/1000 - refStamp < Utils.INTERVAL_STATS_FOR_RESET_SECONDS)
                app.intervalUsageSeconds = app.intervalUsageSeconds.plus(timeToSave)
            else {
                resetStatsWithInterval(context, child)
                app.intervalUsageSeconds = timeToSave.toLong()
            }
            KimStaticConfig.roomDb.appDao().update(app)
        }

    }








}
