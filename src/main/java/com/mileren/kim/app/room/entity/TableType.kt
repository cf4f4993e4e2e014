package com.mileren.kim.app.room.entity

/**
 * The size of a reward's badge table: value is the number of badges to collect, and is also what
 * Converter stores in child_reward.table_type.
 */
enum class TableType(val value: Int) {
    SMALL(5), MEDIUM(10), LARGE(15), EXTRA_LARGE(20)
}
