/*
 * Opens the system package installer for an APK file on disk. It picks a file URI or a content URI
 * depending on the platform level, grants read and write access to it, and starts the installer
 * from the application context.
 */
package com.mileren.kim.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class InstallUtils {

    public static void InstallLocalApk(String filePath, Context context){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(filePath);
        FileProvider.getUriForFile(context.getApplicationContext(), "com.hellokitty.house.fileprovider",file);
        Uri fileUri;
        // From API 24 (N), passing a file URI to another app throws FileUriExposedException, so a
        // FileProvider content URI is used there instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            fileUri = Uri.fromFile(file);
        else
            fileUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.hellokitty.house.fileprovider", file);

        context.grantUriPermission("com.hellokitty.house", fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(fileUri,"application/vnd.android.package-archive");
        // setFlags replaces any earlier flags. NEW_TASK is required because the activity is
        // started from the application context, which is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.getApplicationContext().startActivity(intent);
    }



}
