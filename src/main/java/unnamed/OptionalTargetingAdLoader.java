/*
 * Builds the base loader from every injected dependency except the optional targeting. When
 * targeting is present, it then stores that value in field i and passes it to a.
 */
package unnamed;

import ads_mobile_sdk.dj0;
import ads_mobile_sdk.g0;
import ads_mobile_sdk.is3;
import ads_mobile_sdk.jr0;
import ads_mobile_sdk.qw2;
import ads_mobile_sdk.tx0;
import ads_mobile_sdk.uo;
import ads_mobile_sdk.z1;

import android.content.Context;

import java.util.Optional;

public final class OptionalTargetingAdLoader extends uo {
    public OptionalTargetingAdLoader(Context context, CoroutineScope coroutineScope, is3 rewriter, dj0 adRequestBuilder, Optional targeting, Clock clock, jr0 signalReporter, qw2 appOpenConfigReader, g0 appOpenAdCache, z1 adRequestLoader) {
        super(context, coroutineScope, rewriter, adRequestBuilder, clock, signalReporter, appOpenConfigReader, appOpenAdCache, adRequestLoader);
        // Each getClass call throws NullPointerException on a null argument. They run only after
        // the super constructor has already received the same arguments.
        context.getClass();
        coroutineScope.getClass();
        rewriter.getClass();
        adRequestBuilder.getClass();
        targeting.getClass();
        clock.getClass();
        signalReporter.getClass();
        appOpenConfigReader.getClass();
        appOpenAdCache.getClass();
        adRequestLoader.getClass();
        // An empty Optional yields null, which is still written to i.
        tx0 targetingInfo = (tx0) targeting.orElse(null);
        this.i = targetingInfo;
        if (targetingInfo != null) {
            this.a(targetingInfo);
        }

    }
}
