package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The audience group a user is put in once (sent to analytics as the user property "user_group"),
 * so that groups can be compared.
 */
public enum AudienceGroup {
    IN_APP("in_app"),
    GROUP_A("group_a"),
    GROUP_B("group_b");

    public static final Companion Companion = new Companion();
    public static final List<Object> entries = Collections.unmodifiableList(Arrays.asList((Object[]) values()));

    public final String id;

    AudienceGroup(String id) {
        this.id = id;
    }

    public static final class Companion {
    }
}
