/*
 * Contract that maps a Gson JsonObject plus a second argument to a result.
 */
package unnamed;

import com.google.gson.JsonObject;

public interface JsonResponseParser {

    Object parse(JsonObject jsonObject, ads_mobile_sdk.k context);
}
