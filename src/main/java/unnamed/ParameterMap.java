/*
 * Passes the given map to its superclass constructor and adds nothing of its own.
 */
package unnamed;

import java.util.Map;

public final class ParameterMap extends ads_mobile_sdk.qk1 {

    public ParameterMap(Map parameterMap) {

        super(parameterMap);
    }
}
