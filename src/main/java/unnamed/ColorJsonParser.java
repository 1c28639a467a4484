/*
 * Reads an RGB color from a nested JSON object and returns null, rather than throwing, on missing
 * or malformed input.
 */
package unnamed;

import ads_mobile_sdk.jx1;

import android.graphics.Color;

import com.google.gson.JsonObject;

public final class ColorJsonParser {
    public static final Integer parseColor(JsonObject root, String key) {
        int sdkFlag = jx1.h;
        JsonObject colorObject;
        try {
            // getAsJsonObject throws when the key holds a non-object; that case is caught and
            // treated as absent.
            colorObject = root != null ? root.getAsJsonObject(key) : null;
        } catch (Exception e) {
            colorObject = null;
        }

        if (colorObject == null) {
            return null;
        }

        try {
            // A missing r, g or b makes get return null and getAsInt throw, which is caught below.
            // For example, {r:255,g:0,b:0} gives opaque red.
            int r = colorObject.get("r").getAsInt();
            int g = colorObject.get("g").getAsInt();
            int b = colorObject.get("b").getAsInt();
            return Color.rgb(r, g, b);
        } catch (Exception ignored) {
            return null;
        }
    }
}
