/* Stand-in for the Newton SDK's property bag (com.mileren.newton, not published): string keys to
 * JSON values. */
package com.mileren.newton;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SimpleObject {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setString(String key, String value) {
        values.put(key, value);
    }

    /** A new object holding the values of json (this one is left as it is). */
    public SimpleObject fromJSONObject(JSONObject json) {
        SimpleObject result = new SimpleObject();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            result.values.put(key, json.opt(key));
        }
        return result;
    }

    public Map<String, Object> toMap() {
        return new LinkedHashMap<>(values);
    }
}
