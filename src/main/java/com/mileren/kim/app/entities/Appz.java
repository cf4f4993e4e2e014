package com.mileren.kim.app.entities;

import android.content.Context;

import com.mileren.kim.app.api.api_entity.Content;

import org.json.JSONObject;

/** An app of the house: an embedded game of this app, or a content of the catalogue. */
public class Appz {
    public String packagename;
    public String title;
    public String description;
    /** Image: a drawable name for embedded apps, a URL for catalogue contents. */
    public String icon;
    public String engine;
    /** "premium" or "freemium". */
    public String status;
    public boolean embedded;

    public Appz() {
    }

    /** A catalogue content: the app id is its package. */
    public Appz(Content content) {
        packagename = content.getAppid() != null ? content.getAppid() : content.getId();
        title = content.getTitle();
        description = content.getDescription();
        engine = content.getEngine();
        status = content.getStartable_in_status();
        if (content.getImages() != null && content.getImages().getIcon() != null) {
            icon = content.getImages().getIcon().getRatioW1H1();
        }
    }

    /** An entry of BuildConfig.embeddedConfig; its name and description are string resource names. */
    public static Appz fromEmbedded(Context context, JSONObject entry) {
        Appz appz = new Appz();
        appz.packagename = entry.optString("className");
        appz.title = stringByName(context, entry.optString("name"));
        appz.description = stringByName(context, entry.optString("description"));
        appz.icon = entry.optString("urlImage");
        appz.engine = entry.optString("engine", "embedded");
        appz.status = entry.optString("status");
        appz.embedded = true;
        return appz;
    }

    private static String stringByName(Context context, String name) {
        int id = name.isEmpty() ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }

    public String getPackagename() {
        return packagename;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEmbedded() {
        return embedded;
    }
}
