/*
 * Builds the request by null-checking every reference argument and handing them all to the
 * superclass vm. Each of the two InstanceProviders is resolved once with get(), and its result is
 * checked and cast to eg2 or m31 before being passed on.
 */
package unnamed;

import ads_mobile_sdk.m31;
import ads_mobile_sdk.mi3;
import ads_mobile_sdk.vm;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public final class AdLoaderRequest extends vm {
    public AdLoaderRequest(InstanceProvider provider, ads_mobile_sdk.x60 context, ads_mobile_sdk.sp3 settings, WorkScope scope, ads_mobile_sdk.ri registry, mi3 manager, BaseRequest baseRequest, ads_mobile_sdk.qw2 tracker, long timestamp, int count, ads_mobile_sdk.z1 listener, ads_mobile_sdk.hv handler, ads_mobile_sdk.d33 dispatcher, String adUnitId, ads_mobile_sdk.p01 parser, InstanceProvider resourceProvider, InstanceProvider storeProvider) {
        // The parser moves to fifth place in the super call, right after scope. timestamp and
        // count are primitives, so they skip the check.
        super(checkNotNull(provider), checkNotNull(context), checkNotNull(settings), checkNotNull(scope), checkNotNull(parser), checkNotNull(registry), checkNotNull(manager), checkNotNull(baseRequest), checkNotNull(tracker), timestamp, count, checkNotNull(listener), checkNotNull(handler), checkNotNull(dispatcher), checkNotNull(adUnitId), (ads_mobile_sdk.eg2) checkNotNull(checkNotNull(resourceProvider).get()), (m31) checkNotNull(checkNotNull(storeProvider).get()));
    }

    /**
     * getClass() throws NullPointerException on null, so any null argument stops construction
     * before the superclass constructor runs.
     */
    private static <T> T checkNotNull(T t) {
        t.getClass();
        return t;
    }
}
