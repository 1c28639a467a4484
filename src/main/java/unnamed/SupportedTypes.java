/*
 * Builds a hash set once from TypeCatalog.Companion.all(), collapsing duplicates and giving hashed
 * membership checks.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SupportedTypes {

    public static final HashSet SUPPORTED = new HashSet<>(
            Arrays.asList(TypeCatalog.Companion.all())
    );
}
