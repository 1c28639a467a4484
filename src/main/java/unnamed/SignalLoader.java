package unnamed;

import android.net.Uri;

/**
 * Four loading entry points that take a continuation last, the calling shape of Kotlin suspend
 * functions; two take a tx0 request and a Uri or String, two take a key and options or a callback.
 */
public interface SignalLoader {
   Object loadFromUri(ads_mobile_sdk.tx0 request, Uri uri, Continuation4 continuation);

   Object loadFromString(ads_mobile_sdk.tx0 request, String value, Continuation4 continuation);

   Object loadWithOptions(String key, LoadOptions options, Continuation4 continuation);

   Object loadWithCallback(String key, LoadCallback callback, ads_mobile_sdk.zw0 continuation);
}
