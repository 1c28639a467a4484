package unnamed;

import java.util.ArrayList;

/**
 * Collects the parameters of one analytics event in the order they are added.
 */
public final class ParamBuilder {
    public final ArrayList<AnalyticsParam> params = new ArrayList<>();

    public final void put(String name, Object value) {
        this.params.add(new AnalyticsParam(name, value));
    }
}
