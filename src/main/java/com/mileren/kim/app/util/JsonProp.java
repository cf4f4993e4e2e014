/*
 * Holds two groups of helpers that share only the application context. The log wrappers send each
 * message both to the tracker and to logcat. The other methods persist a few Settings values as
 * JSON in a hidden file at the root of external storage. init must run first: it loads the file
 * into Settings and only then enables saving, so saveFile does nothing until init has finished.
 * deleteFile disables saving again. Read and write errors are swallowed.
 */
package com.mileren.kim.app.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.mileren.kim.app.apptracking.TrackerEvents;
import com.mileren.kim.app.kimstatic.KimStaticConfig;
import com.mileren.kim.app.preferences.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonProp {
    private static String TAG = "KIM";
    /**
     * Gate for saveFile. readFile clears it before loading and sets it afterwards, so the file
     * cannot be written before its stored values have reached Settings.
     */
    private static boolean saveOnFile=false;

    private static Context getContext(){
        return KimStaticConfig.INSTANCE.getApplicationContext();
    }

    /**
     * Null arguments become empty strings. The tracker gets only the fixed tag, while the logcat
     * tag is the fixed tag joined with TAG_INSIDE, so "KIM" and "Net" log under "KIMNet". The
     * other log methods follow the same pattern.
     */
    public static void logi(String TAG_INSIDE, String M) {
        if (TAG_INSIDE == null) TAG_INSIDE = "";
        if (M == null) M = "";
        TrackerEvents.trackLog(JsonProp.getContext(),Log.INFO,TAG,M);
        Log.i(TAG+TAG_INSIDE, M);
    }


    public static void logd(String TAG_INSIDE, String M) {
        if (TAG_INSIDE == null) TAG_INSIDE = "";
        if (M == null) M = "";
        TrackerEvents.trackLog(JsonProp.getContext(), Log.DEBUG,TAG,M);
        Log.d(TAG+TAG_INSIDE, M);
    }

    public static void logv(String TAG_INSIDE, String M) {
        if (TAG_INSIDE == null) TAG_INSIDE = "";
        if (M == null) M = "";
        TrackerEvents.trackLog(JsonProp.getContext(), Log.VERBOSE,TAG,M);
        Log.v(TAG+TAG_INSIDE, M);
    }

    /**
     * The exception reaches only logcat; the tracker receives only the message.
     */
    public static void loge(String TAG_INSIDE, String M, Exception e) {
        if (TAG_INSIDE == null) TAG_INSIDE = "";
        if (M == null) M = "";
        TrackerEvents.trackLog(JsonProp.getContext(), Log.ERROR,TAG,M);
        Log.e(TAG+TAG_INSIDE, M, e);
    }

    public static void logw(String TAG_INSIDE, String M) {
        if (TAG_INSIDE == null) TAG_INSIDE = "";
        if (M == null) M = "";
        TrackerEvents.trackLog(JsonProp.getContext(), Log.WARN,TAG,M);
        Log.w(TAG+TAG_INSIDE, M);
    }

    /**
     * Reads 1024-character chunks until read returns -1 and joins them. A null reader gives an
     * empty string. The reader is not closed here; the caller closes it.
     */
    private static String convertStreamToString(BufferedReader rd) throws IOException {
        if (rd != null) {
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            int n;
            while ((n = rd.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            return writer.toString();
        } else {
            return "";
        }
    }

    public static void saveFile(){
        if(saveOnFile==false)
            return;

        JSONObject jsnSave = new JSONObject();
        try {

            // Null settings are skipped, so their key is left out of the file rather than written.
            if(Settings.getTracking() != null)
                jsnSave.put("set_tracking", Settings.getTracking());

            if(Settings.getCountry() != null)
                jsnSave.put("country", Settings.getCountry());

            if(Settings.getLanguage() != null)
                jsnSave.put("language", Settings.getLanguage());

            jsnSave.put("whitelabel", Settings.getWhitelabelName());

            File sdCard = Environment.getExternalStorageDirectory();
            // File(parent, child) joins the two paths, so the leading slash still places the
            // dot-file directly under the storage root. Each save overwrites the whole file.
            File file = new File(sdCard, "/.com.hellokitty.house.properties");
            OutputStreamWriter myOutWriter = new OutputStreamWriter(new FileOutputStream(file));
            myOutWriter.write(jsnSave.toString());
            myOutWriter.close();

        }
        catch (Exception ex){
        }
    }

    /**
     * Applies each key that is present to Settings, so a file missing some keys leaves those
     * settings untouched. A missing file, or one that fails to parse, changes nothing.
     */
    private static void readFile() {
        saveOnFile=false;
        File sdCard = Environment.getExternalStorageDirectory();
        File file = new File(sdCard, "/.com.hellokitty.house.properties");

        if(file.exists()){
            try {
                BufferedReader rd = new BufferedReader(new FileReader(file));
                String outPutString = convertStreamToString(rd);
                rd.close();

                JSONTokener toknJson = new JSONTokener(outPutString);
                // If the top-level JSON value is not an object, the cast throws
                // ClassCastException, which the catch below swallows.
                JSONObject jsonOBJ = (JSONObject) toknJson.nextValue();

                if(jsonOBJ.has("set_tracking")) {
                    Settings.setTracking(jsonOBJ.getString("set_tracking"));
                }
                if(jsonOBJ.has("whitelabel")) {
                    Settings.setWhitelabelName(jsonOBJ.getString("whitelabel"));
                }

                if(jsonOBJ.has("country")) {
                    Settings.setCountry(jsonOBJ.getString("country"));
                }
                if(jsonOBJ.has("language")) {
                    // Stored under "language" but applied through setLocaleLanguage, while
                    // saveFile reads it back through getLanguage.
                    Settings.setLocaleLanguage(jsonOBJ.getString("language"));
                }

                if(jsonOBJ.has("set_tracking")) {
                    Settings.setTracking(jsonOBJ.getString("set_tracking"));
                }

            }
            catch (Exception ex){
            }
        }
        // Saving is enabled whether or not the read succeeded.
        saveOnFile=true;
    }

    public static void init(){
        JsonProp.readFile();
    }

    /**
     * Same as the other error logger, but without a throwable.
     */
    public static void loge(String TAG_INSIDE, String M) {
        if (TAG_INSIDE == null) TAG_INSIDE = "";
        if (M == null) M = "";
        TrackerEvents.trackLog(JsonProp.getContext(), Log.ERROR,TAG,M);
        Log.e(TAG+TAG_INSIDE, M);
    }

    /**
     * Disables saving until init runs again, so later saveFile calls do not recreate the file.
     * Returns true only if the file existed and was removed.
     */
    public static boolean deleteFile(){
        saveOnFile=false;
        File sdCard = Environment.getExternalStorageDirectory();
        File file = new File(sdCard, "/.com.hellokitty.house.properties");

        if(file.exists() && file.delete())
        {
            return true;
        }
        else
            return false;

    }

}
