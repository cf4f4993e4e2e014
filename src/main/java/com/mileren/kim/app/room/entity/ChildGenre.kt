package com.mileren.kim.app.room.entity

/** Values of Child.genre; a child with no genre chosen keeps null. */
const val CHILD_GENRE_MALE = 1
const val CHILD_GENRE_FEMALE = 2
