/*
 * Holds process-wide app state in one singleton: a lazily built Room database, the current house
 * name, a list of multicatalog entries and a set of user-change listeners. init must run first,
 * because getRoomDb and the default-catalog builder read the context it stores weakly. Catalogs
 * come either from the config API path or from a JSON copy in preferences. They are pruned to the
 * worlds named in a second preference and written back to preferences after defaults are built.
 * Listeners register by context class name, and a change fired while none are registered is held
 * for the next one.
 */
package com.mileren.kim.app.kimstatic

import android.content.Context
import android.os.Handler

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.mileren.kim.app.api.ApiUtils
import com.mileren.kim.app.api.api_entity.MultiCatalog
import com.mileren.kim.app.db.DBAdapter
import com.mileren.kim.app.preferences.PreferenceValues
import com.mileren.kim.app.room.RoomDatabase
import com.mileren.kim.app.util.Utils
import com.google.gson.Gson

import java.lang.ref.WeakReference
import java.util.ArrayList

import kotlin.jvm.JvmStatic

object KimStaticConfig {
    private var db: RoomDatabase? = null
    private var multicatalogs: Multicatalogs? = null
    private var pHouse: String? = null
    /**
     * True once the stored list was pruned against the Unity world list or set by the successful
     * config path; while false, getMulticatalogs re-reads preferences.
     */
    private var multicatalogsFiltered: Boolean = false
    var user_set: Boolean = false

    var  light: Boolean = false
    /**
     * Set when notifyUserChanged finds no listener, so that change goes to the next listener that
     * registers instead of being lost.
     */
    private var queed_notify: Boolean = false
    var callbacks: MutableList<UserStatusCallbackItem>? = arrayListOf<UserStatusCallbackItem>()
    var lastMonitorTimeStamp: String = "{}"
    /**
     * Held weakly so this singleton does not keep the context alive; applicationContext is null
     * before init or after the context is collected.
     */
    private var contextRef: WeakReference<Context>? = null
    var areAppsForNewBabyMode: Boolean = false
    var INTERVAL_TIMER_BABY_MODE: Int = 1000
    var light_intensity: Float = 0.7f

    val applicationContext: Context?
        get() = contextRef?.get()

    /**
     * Room upgrade steps: 8 to 9 adds child_reward, 9 to 10 adds zeroed usage counters to Child,
     * app and VideoStatus, and 10 to 11 adds the tales table.
     */
    private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS child_reward (reward_id INTEGER, child_id INTEGER, reward_name TEXT, gift_type INTEGER, table_type INTEGER, badges INTEGER, achieved INTEGER NOT NULL DEFAULT 0, achievement_timestamp INTEGER, PRIMARY KEY(reward_id))")
        }
    }

    private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a non-null default to add a NOT NULL column, so existing rows start at
            // 0.
            database.execSQL("ALTER TABLE Child ADD COLUMN tsUpdateStatsSec INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE app ADD COLUMN totalUsageSeconds INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE app ADD COLUMN intervalUsageSeconds INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE VideoStatus ADD COLUMN totalUsageSeconds INTEGER  NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE VideoStatus ADD COLUMN intervalUsageSeconds INTEGER  NOT NULL DEFAULT 0")
        }
    }

    private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS tales (" +
                        "counter INTEGER," +
                        " id TEXT," +
                        " label TEXT," +
                        " zipUrl TEXT," +
                        " coverUrlSmallCircle TEXT," +
                        " coverUrlSmall TEXT," +
                        " coverUrlMedium TEXT," +
                        " coverUrlBig TEXT, " +
                        "customLabel TEXT," +
                        " isCustom INTEGER NOT NULL DEFAULT 0," +
                        " totalUsageSeconds INTEGER NOT NULL DEFAULT 0, " +
                        "intervalUsageSeconds INTEGER NOT NULL DEFAULT 0," +
                        " house TEXT, " +
                        "child_id INTEGER NOT NULL DEFAULT 0, " +
                        "last_access INTEGER, " +
                        "creation_date INTEGER, " +
                        "PRIMARY KEY (counter))"
            )
        }
    }

    /**
     * Builds the database on first call and caches it in db, so later calls reuse it. Throws
     * NullPointerException if init has not stored a live context.
     */
    fun getRoomDb(): RoomDatabase {
        val rdb = db
        if (rdb != null) {
            return rdb
        }

        val context = applicationContext!!

        // Room chains the three migrations for versions 8 through 11; from any version without a
        // path it drops and recreates the tables, so their data is lost. Queries are also allowed
        // on the main thread.
        val database = Room.databaseBuilder<RoomDatabase>(
            context, RoomDatabase::class.java,
            "db-parental"
        ).allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .addMigrations(MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11)
            .build()
        db = database
        return database
    }

    /** getRoomDb() in property form, for Kotlin callers. */
    val roomDb: RoomDatabase
        /**
         * JvmName renames this getter because its default JVM name, getRoomDb, would clash with
         * the function above.
         */
        @JvmName("roomDbProperty") get() = getRoomDb()

    /**
     * Opens the database right away rather than on first query.
     */
    fun init(contextValue: Context) {
        contextRef = WeakReference<Context>(contextValue)
        getRoomDb()
    }

    /**
     * The first read falls back to houseDefault, and that value stays until setHouse replaces it.
     */
    fun getHouse(): String {
        if (pHouse != null) return pHouse!!

        pHouse = houseDefault()
        return pHouse!!
    }

    fun setHouse(house: String) {
        pHouse = house
    }

    /** getHouse() in property form, for Kotlin callers. */
    val house: String
        /**
         * Renamed for the same reason as roomDbProperty: the no-argument getHouse already takes
         * that JVM name.
         */
        @JvmName("houseProperty") get() = getHouse()

    /**
     * Reloads from preferences while the list is null or unfiltered, so each call re-parses JSON
     * while the Unity world list is missing.
     */
    fun getMulticatalogs(context: Context): Multicatalogs? {
        if (multicatalogs == null || !multicatalogsFiltered) {
            multicatalogsFromPreference(context)
        }
        return multicatalogs
    }

    /**
     * Returns the in-memory list as is, without loading or filtering, so it may be null.
     */
    fun getMulticatalogsUnSafe(): Multicatalogs? {
        return multicatalogs
    }

    /**
     * The !! throws if DBAdapter returns null for the current house and child.
     */
    fun setAreAppsForNewBabyMode(context: Context) {
        areAppsForNewBabyMode = DBAdapter.areAppsForNewBabyMode(
            getHouse(), PreferenceValues.getCurrentChild(
                context
            )
        )!!
    }

    /**
     * Case-insensitive lookup, so "World" matches a catalog whose world is "world"; returns null
     * if none match. Throws if the list was never loaded or a catalog has a null world.
     */
    fun getHouse(house: String): MultiCatalog? {
        for (catalog in multicatalogs!!) {
            if (catalog.world!!.equals(house, ignoreCase = true)) {
                return catalog
            }

        }
        return null
    }

    interface UserStatusCallback {
        fun onUserChanged()
    }

    /**
     * Equality uses only name, so items for the same context class are equal whatever their
     * callback; any non-item argument compares false.
     */
    class UserStatusCallbackItem internal constructor(
        internal var name: String,
        internal var callback: UserStatusCallback?,
    ) {
        override fun equals(other: Any?): Boolean {
            try {
                return (other as UserStatusCallbackItem).name == this.name
            } catch (e: Exception) {
                return false
            }
        }
    }

    /**
     * Matching by simple class name removes the listener of any instance of that class.
     */
    fun removeUserChangedListener(context: Context) {
        if (callbacks != null) {
            if (callbacks!!.contains(UserStatusCallbackItem(context.javaClass.simpleName, null))) {
                callbacks!!.remove(UserStatusCallbackItem(context.javaClass.simpleName, null))
            }
        }
    }

    /**
     * One listener per context class: an earlier one is replaced, then any queued change is
     * delivered to the new one.
     */
    fun addUserChangedListener(context: Context, callback: UserStatusCallback) {
        val call = UserStatusCallbackItem(context.javaClass.simpleName, callback)
        removeUserChangedListener(context)
        callbacks!!.add(call)
        checkAndNotify(call)
    }

    /**
     * The post runs on the calling thread's Looper after 500 ms. The flag is cleared at once, so
     * only this listener gets the queued change.
     */
    private fun checkAndNotify(call: UserStatusCallbackItem) {
        if (queed_notify) {
            Handler().postDelayed({
                try {
                    call.callback!!.onUserChanged()
                } catch (e: Exception) {
                }
            }, 500)
            queed_notify = false
        }
    }

    /**
     * A listener that throws, or holds a null callback, is skipped without stopping the rest.
     */
    fun notifyUserChanged() {
        if (callbacks != null && callbacks!!.size > 0) {
            for (call in callbacks!!) {
                try {
                    call.callback!!.onUserChanged()
                } catch (e: Exception) {
                }
            }
        } else {
//            queued by listener
            queed_notify = true
        }
    }

    /**
     * Leaves exactly one MIXED entry whose container and world equal houseDefault's name. If no
     * list is held yet, the shared Multicatalogs object is adopted.
     */
    fun createDefaultMultiCatalogFromBuildConfig() {
        val mc = MultiCatalog()
        mc.container = "hellokitty"
        mc.world = "hellokitty"
        mc.host_container = Utils.getRealDomain(applicationContext)
        mc.type = "MIXED"
        if (multicatalogs==null){
            multicatalogs= Multicatalogs
        }
        multicatalogs!!.clear()
        multicatalogs!!.add(mc)
    }

    /**
     * The first callback stores the default catalog, then runs runnableOnSuccess. The second loads
     * the saved copy, falls back to the default only if no list is then held, and runs
     * runnableOnError.
     */
    fun initApiAndSetMulticatalog(
        context: Context,
        runnableOnSuccess: Runnable,
        runnableOnError: Runnable,
    ) {

        ApiUtils.confInfoUpdateStorage(context, null, {
            createDefaultMultiCatalogFromBuildConfig()
            multicatalogsToPreference(context)
            // Prevents getMulticatalogs from overwriting this list with the stored copy.
            multicatalogsFiltered = true
            runnableOnSuccess.run()
        }, {
            //il multicatalog potrebbe essere già salvato, nel caso andiamo a prenderlo
            multicatalogsFromPreference(context)
            if (multicatalogs == null) {
                createDefaultMultiCatalogFromBuildConfig()
                multicatalogsToPreference(context)
            }

            runnableOnError.run()
        })
    }

    fun multicatalogsToPreference(context: Context) {
        val multicatalogsJson = Gson().toJson(multicatalogs)
        if (multicatalogsJson != null) {
            PreferenceValues.setMulticatalogs(context, multicatalogsJson)
        }
    }

    fun multicatalogsFromPreference(context: Context) {
        val multicatalogsJson = PreferenceValues.getMulticatalogs(context)
        val stored = Gson().fromJson(
            multicatalogsJson,
            Multicatalogs::class.java
        )

        // The parsed copy is pruned before it is adopted; if it parses to null, the current list
        // stays.
        filterMulticatalog(context, stored)
        if (stored != null) {
            multicatalogs = stored
        }
    }

    private fun filterMulticatalog(context: Context, multicatalogs: Multicatalogs?) {
        val worldsOnUnity: ArrayList<String>? = getWorldsFromUnity(context)
        if (worldsOnUnity != null && multicatalogs != null) {
            val i: MutableIterator<MultiCatalog> = multicatalogs.iterator()
            while (i.hasNext()) {
                val cat: MultiCatalog = i.next()
                // With Unity worlds ["a","b"], catalogs for a and c shrink to the one for a. This
                // match is exact, unlike getHouse(String).
                if (!worldsOnUnity.contains(cat.world)) {
                    i.remove()
                }
            }
            // Only set when both lists exist; a missing Unity list leaves the flag unchanged.
            multicatalogsFiltered = true
        }
    }

    @JvmStatic
    /**
     * recupera il json con i mondi attivi su unity
     */
    fun getWorldsFromUnity(context: Context): ArrayList<String>? {
        // A parse error yields null, which filterMulticatalog treats as "do not filter".
        try {
            val worlds_on_unity = PreferenceValues.getWorldsOnUnity(context)
            return Gson().fromJson(
                worlds_on_unity,
                ArrayList::class.java
            ) as ArrayList<String>?
        } catch (e: Exception) {
            return null
        }
    }

    fun houseDefault(): String {
        return "hellokitty"
    }
}
