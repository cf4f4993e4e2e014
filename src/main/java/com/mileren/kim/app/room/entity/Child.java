package com.mileren.kim.app.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A child profile. imageUri is the name of an avatar asset, genre one of CHILD_GENRE_MALE and
 * CHILD_GENRE_FEMALE (null when not chosen), tsUpdateStatsSec the epoch second at which the
 * child's interval stats were last reset (0 = never).
 */
@Entity(tableName = "Child")
public class Child {
    @PrimaryKey(autoGenerate = true)
    private Integer id;

    private String name;

    private String imageUri;

    private Integer genre;

    @ColumnInfo(defaultValue = "0")
    private long tsUpdateStatsSec;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public Integer getGenre() {
        return genre;
    }

    public void setGenre(Integer genre) {
        this.genre = genre;
    }

    public long getTsUpdateStatsSec() {
        return tsUpdateStatsSec;
    }

    public void setTsUpdateStatsSec(long tsUpdateStatsSec) {
        this.tsUpdateStatsSec = tsUpdateStatsSec;
    }
}
