package unnamed;

import java.util.Arrays;
import java.util.Collections;

/**
 * An analytics event built from a name and any number of parameters.
 */
public class AnalyticsEvent extends LogListener {

    public AnalyticsEvent(String name, AnalyticsParam... params) {
        super(name, params != null ? Arrays.asList(params) : Collections.emptyList());
    }

    // Form used where the parameters were left out: bit 2 of mask means "no parameters".
    public AnalyticsEvent(String name, AnalyticsParam[] params, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? new AnalyticsParam[0] : params);
    }
}
