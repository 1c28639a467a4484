/*
 * Builds an ads request configuration by checking that each of its twelve arguments is non-null
 * and then passing them, in the same order, to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.mi3;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

import java.util.Optional;

public final class AdRequestConfig extends ads_mobile_sdk.io_2 {
    public AdRequestConfig(String id, ads_mobile_sdk.z1 environment, ads_mobile_sdk.hv state, mi3 scope, Optional optional, ads_mobile_sdk.y2 settings, ads_mobile_sdk.ih0 tracker, AdDependency dependency, ads_mobile_sdk.hf2 handler, ads_mobile_sdk.z03 reporter, ads_mobile_sdk.eg2 config, BaseRequest baseRequest) {
        // Each getClass() call throws NullPointerException on a null argument, so a missing
        // dependency fails here before the superclass receives it.
        id.getClass();
        environment.getClass();
        state.getClass();
        scope.getClass();
        optional.getClass();
        settings.getClass();
        tracker.getClass();
        dependency.getClass();
        handler.getClass();
        reporter.getClass();
        config.getClass();
        baseRequest.getClass();
        super(id, environment, state, scope, optional, settings, tracker, dependency, handler, reporter, config, baseRequest);
    }
}
