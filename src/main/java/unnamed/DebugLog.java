package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A named list of debug messages of this process (for example the startup timings).
 */
public final class DebugLog {
    public final String name;
    public final List<String> messages = new ArrayList<>();

    public DebugLog(String name) {
        this.name = name;
    }
}
