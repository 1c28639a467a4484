/*
 * Abstract serializer base whose constructor always passes null to AbstractSerializer.
 */
package unnamed;

public abstract class AbstractEmptySerializer extends AbstractSerializer implements Serializer {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractEmptySerializer() {
        super(null);
    }
}
