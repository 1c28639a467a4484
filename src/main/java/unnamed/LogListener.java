package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An analytics event as the usage loggers receive it: a name and its parameters.
 */
public class LogListener {
    private final String name;
    private final List<AnalyticsParam> parameters;

    public LogListener(String name, List<AnalyticsParam> parameters) {
        this.name = name;
        this.parameters = parameters != null ? new ArrayList<>(parameters) : new ArrayList<>();
    }

    public final String getName() {
        return this.name;
    }

    public final List<AnalyticsParam> getParameters() {
        return this.parameters;
    }

    @Override
    public String toString() {
        return this.name + this.parameters;
    }
}
