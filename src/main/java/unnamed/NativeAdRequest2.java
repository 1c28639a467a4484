/*
 * Builds a native ad request. It null-checks every reference argument, resolves the configuration
 * from configProvider, and forwards everything to vm's constructor in a reordered argument list.
 */
package unnamed;

import ads_mobile_sdk.mi3;
import ads_mobile_sdk.vm;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public final class NativeAdRequest2 extends vm {
    public NativeAdRequest2(String id, ads_mobile_sdk.z1 environment, ads_mobile_sdk.d33 store, mi3 scope, ValueProvider provider, ads_mobile_sdk.x60 executor, ads_mobile_sdk.sp3 session, ads_mobile_sdk.hv state, BaseRequest baseRequest, long time, int count, ads_mobile_sdk.qw2 queue, AdLoadContext context, ads_mobile_sdk.ri listener, ads_mobile_sdk.p01 parser, ValueProvider configProvider) {
        // getClass() throws NullPointerException for any null reference; the primitives time and
        // count are passed on unchecked.
        id.getClass();
        environment.getClass();
        store.getClass();
        scope.getClass();
        provider.getClass();
        executor.getClass();
        session.getClass();
        state.getClass();
        baseRequest.getClass();
        queue.getClass();
        context.getClass();
        listener.getClass();
        parser.getClass();
        configProvider.getClass();
        // get() is called once. A null result throws at the next line, and a result of the wrong
        // type fails the cast to eg2.
        Object obj = configProvider.get();
        obj.getClass();
        super(provider, executor, session, context, parser, listener, scope, baseRequest, queue, time, count, environment, state, store, id, (ads_mobile_sdk.eg2) obj);
    }
}
