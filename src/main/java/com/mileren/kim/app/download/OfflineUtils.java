package com.mileren.kim.app.download;

import android.content.Context;
import android.text.format.Formatter;

import com.mileren.kim.BuildConfig;
import com.mileren.kim.app.db.DBAdapter;
import com.mileren.kim.app.entities.Appz;
import com.mileren.kim.app.kimstatic.KimStaticConfig;

import java.io.File;
import java.util.ArrayList;

/**
 * What the app downloaded, in its storage under BuildConfig.downloadDirectoryName: the html5 apps,
 * one folder per package under BuildConfig.HTML5AppsDirectory, and the bundles, one file or folder
 * each inside any other folder there (e.g. the tales).
 */
public class OfflineUtils {

    /** A downloaded app (app set) or bundle (bundle set), with its size on disk. */
    public static class ContentOffline {
        public Appz app;
        public File bundle;
        public String title;
        public long size;
        public String sizeLocalized;

        ContentOffline(Context context, Appz app, File bundle, File files, String title) {
            this.app = app;
            this.bundle = bundle;
            this.title = title;
            this.size = sizeOf(files);
            this.sizeLocalized = Formatter.formatFileSize(context, size);
        }
    }

    public static File getDownloadDir(Context context) {
        return new File(context.getFilesDir(), BuildConfig.downloadDirectoryName);
    }

    private static File appDir(Context context, String packageName) {
        return new File(new File(getDownloadDir(context), BuildConfig.HTML5AppsDirectory), packageName);
    }

    /** The downloaded apps, with the title and icon the house knows them by (else the package). */
    public static ArrayList<ContentOffline> getOfflineApps(Context context) {
        ArrayList<ContentOffline> apps = new ArrayList<>();
        for (File dir : list(new File(getDownloadDir(context), BuildConfig.HTML5AppsDirectory))) {
            Appz app = DBAdapter.getAppz(KimStaticConfig.INSTANCE.getHouse(), dir.getName());
            if (app == null) {
                app = new Appz();
                app.packagename = dir.getName();
            }
            apps.add(new ContentOffline(context, app, null, dir, app.title != null ? app.title : dir.getName()));
        }
        return apps;
    }

    public static ArrayList<ContentOffline> getOfflineBundles(Context context) {
        ArrayList<ContentOffline> bundles = new ArrayList<>();
        for (File kind : list(getDownloadDir(context))) {
            if (kind.isDirectory() && !kind.getName().equals(BuildConfig.HTML5AppsDirectory)) {
                for (File bundle : list(kind)) bundles.add(new ContentOffline(context, null, bundle, bundle, bundle.getName()));
            }
        }
        return bundles;
    }

    public static void deleteAppz(Appz app, Context context) {
        delete(appDir(context, app.packagename));
    }

    public static void deleteBundle(File bundle) {
        delete(bundle);
    }

    private static File[] list(File dir) {
        File[] files = dir.listFiles();
        return files != null ? files : new File[0];
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) return file.length();
        long size = 0;
        for (File f : list(file)) size += sizeOf(f);
        return size;
    }

    private static void delete(File file) {
        for (File f : list(file)) delete(f);
        file.delete();
    }
}
