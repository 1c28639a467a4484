/*
 * Contract that ties a type descriptor to decode and encode steps for one kind of value.
 */
package unnamed;

public interface ValueSerializer {
    TypeDescriptor getDescriptor();

    Object deserialize(ValueDecoder decoder);

    void serialize(ValueEncoder encoder, Object value);
}
