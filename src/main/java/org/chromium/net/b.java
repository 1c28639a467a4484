/*
 * Returns the JSON object stored under a key in a parent. When the key is missing or holds a
 * non-object value, it creates an empty object and stores it there.
 */
package org.chromium.net;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringConcat;

public abstract class b {
    public static JSONObject a(String key, JSONObject parent) {
        JSONObject existing = parent.optJSONObject(key);
        if (existing != null) {
            return existing;
        }
        JSONObject created = new JSONObject();
        try {
            parent.put(key, created);
            return created;
        } catch (JSONException e) {
            throw new IllegalArgumentException(StringConcat.concat("Failed adding a default object for key [", key, "]"), e);
        }
    }
}
