/*
 * Extends KCallable with queries for whether the property is const or lateinit.
 */
package unnamed;

import kotlin.reflect.KCallable;

public interface KProperty extends KCallable {
    boolean isConst();

    boolean isLateinit();
}
