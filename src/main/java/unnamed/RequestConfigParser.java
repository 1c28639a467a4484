/*
 * Builds xp1 ad requests and turns a JSON config body into a ug2 settings object. createRequest
 * pairs the data and bundles with a fresh random UUID and newly built helper objects.
 * parseRequestConfig reads each setting through dl1.a, giving a default for absent fields. It
 * parses extra_query_params first, so a failed parse still yields a usable ug2 with an empty map.
 */
package unnamed;

import ads_mobile_sdk.dl1;
import ads_mobile_sdk.fh1;
import ads_mobile_sdk.ji3;
import ads_mobile_sdk.mi3;
import ads_mobile_sdk.s8;
import ads_mobile_sdk.th3;
import ads_mobile_sdk.tu2;
import ads_mobile_sdk.ug2;
import ads_mobile_sdk.ur2;
import ads_mobile_sdk.wv0;
import ads_mobile_sdk.xp1;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public abstract class RequestConfigParser {

    public static xp1 createRequest(wv0 data, List bundles, boolean includeExtras) {
        return new xp1(
                data,
                bundles,
                Objects.requireNonNull(UUID.randomUUID()),
                new mi3(new ur2(), new fh1(), new tu2(), new s8()),
                0,
                0,
                null,
                includeExtras);
    }

    public static ug2 parseRequestConfig(JsonObject body) {
        // A null result means parsing failed; it becomes EmptyMap.INSTANCE so ug2 always gets a
        // map.
        Map extraQueryParams = parseExtraQueryParamsMap(body);
        return new ug2(
                dl1.a(body, "enable_prewarming", false),
                dl1.a(body, "prefetch_url", ""),
                dl1.a(body, "skip_offline_notification_flow", false),
                dl1.a(body, "enable_hsdp_service", false),
                dl1.a(body, "target_package", ""),
                dl1.a(body, "hsdp_invocation_callback_bitmask", 0),
                dl1.a(body, "referrer", ""),
                extraQueryParams == null ? EmptyMap.INSTANCE : extraQueryParams);
    }

    // Returns null when the extra query params can't be parsed; the error is reported.
    private static Map parseExtraQueryParamsMap(JsonObject body) {
        // The field holds JSON text rather than a nested object. When it is absent, "{}" is
        // parsed, giving an empty map.
        String extraJson = dl1.a(body, "extra_query_params", "{}");
        try {
            Gson gson = new Gson();
            // Text that is not a JSON object makes this line throw, which ends in the catch.
            JsonObject parsed = (JsonObject) gson.fromJson(extraJson, JsonObject.class);
            // LinkedHashMap keeps keys in the order they appear in the JSON.
            Map map = new LinkedHashMap();
            for (Map.Entry<String, JsonElement> entry : parsed.entrySet()) {
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                Objects.requireNonNull(value);
                // Primitives convert, so {"a":1} maps a to "1". A nested object or a JSON null
                // throws, which discards the whole map, not just that entry.
                String stringValue = value.getAsString();
                Objects.requireNonNull(stringValue);
                map.put(key, stringValue);
            }
            return map;
        } catch (Exception exception) {
            // Reports the exception to the ji3 tracker. It also appends the message, or the class
            // name when there is none, to tracker.e().s.
            th3 tracker = ji3.a();
            tracker.a(exception);
            List list = tracker.e().s;
            String message = exception.getMessage();
            list.add(message != null ? message : exception.getClass().getName());
            return null;
        }
    }
}
