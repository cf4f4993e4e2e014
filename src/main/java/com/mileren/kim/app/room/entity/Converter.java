package com.mileren.kim.app.room.entity;

import androidx.room.TypeConverter;

/**
 * Maps the reward enums to integer columns. 0 stands for null both ways, so a NULL column (which
 * the DAOs read as 0) also comes back as null.
 */
public class Converter {
    @TypeConverter
    public int giftTypeToTnt(GiftType giftType) {
        return giftType == null ? 0 : giftType.ordinal() + 1;
    }

    @TypeConverter
    public GiftType intToGiftType(int value) {
        GiftType[] values = GiftType.values();
        return value >= 1 && value <= values.length ? values[value - 1] : null;
    }

    @TypeConverter
    public int tableTypeToTnt(TableType tableType) {
        return tableType == null ? 0 : tableType.getValue();
    }

    @TypeConverter
    public TableType intToTableType(int value) {
        for (TableType tableType : TableType.values()) {
            if (tableType.getValue() == value) {
                return tableType;
            }
        }
        return null;
    }
}
