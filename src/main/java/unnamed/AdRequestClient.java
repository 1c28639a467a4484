/*
 * Contract for an asynchronous ad client that loads ads, reports metrics, handles responses and
 * fetches URLs, with most calls taking a continuation and returning an untyped result. The two
 * static helpers turn a bit mask into default arguments and then call the full method.
 */
package unnamed;

import ads_mobile_sdk.l5;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public interface AdRequestClient {
    Object reportMetric(int i, long j, l5 metric);

    Object handleResponse(ads_mobile_sdk.ef1 response);

    Object loadAd(ads_mobile_sdk.y11 request, RequestContext context, ads_mobile_sdk.x22 callback);

    /**
     * Bit 2 replaces the context with null, bit 8 turns the first flag off and bit 16 turns the
     * second flag on; the map is always null. For example, i = 10 passes a null context, false and
     * false.
     */
    static Object loadAdWithDefaults(AdRequestClient loader, ads_mobile_sdk.y11 request, RequestContext context, InterceptableContinuation continuation, int i) {
        return loader.loadAdWithParams(request, (i & 2) != 0 ? null : context, null, (i & 8) == 0, (i & 16) != 0, continuation);
    }

    Object loadAdWithParams(ads_mobile_sdk.y11 request, RequestContext context, Map map, boolean z, boolean z2, InterceptableContinuation continuation);

    Object postRequest(String str, Map map, Continuation4 continuation);

    Object fetchUrlWithHeaders(URL url, ads_mobile_sdk.bn0 headers, Continuation4 continuation) throws MalformedURLException;

    Object fetchUrl(URL url, Map map, boolean z, InterceptableContinuation continuation) throws MalformedURLException;

    /**
     * Bit 4 drops the map and bit 16 sets the flag, so i = 20 passes a null map and true.
     */
    static Object fetchUrlWithDefaults(AdRequestClient client, URL url, Map map, InterceptableContinuation continuation, int i) throws MalformedURLException {
        return client.fetchUrl(url, (i & 4) != 0 ? null : map, (i & 16) != 0, continuation);
    }

    Object fetchUrlCallback(URL url, Continuation4 continuation);

    void setListener(ads_mobile_sdk.hs listener);

    void setCallback(AdEventCallback callback);
}
