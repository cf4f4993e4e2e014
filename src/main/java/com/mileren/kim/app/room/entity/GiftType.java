package com.mileren.kim.app.room.entity;

/**
 * The prize a reward leads to. Stored by Converter as its position plus one, so the order of the
 * constants must not change.
 */
public enum GiftType {
    ART, BUILDING, TEDDYBEAR, VIDEOGAME, GIFT
}
