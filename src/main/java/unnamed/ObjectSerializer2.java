/*
 * Serializer for one fixed object. Encoding writes an empty structure, and decoding checks that
 * the structure is empty and returns the held instance. The descriptor is built lazily on first
 * use in publication mode. Concurrent first calls may each build one, but all see a single
 * published value.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.SerializationException;

public final class ObjectSerializer2 implements KSerializer {
    public final Object value;
    public List annotations = EmptyList.INSTANCE;
    public final Lazy descriptor;

    public ObjectSerializer2(String serialName, Object value) {
        serialName.getClass();
        value.getClass();
        this.value = value;
        this.descriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorInitializer(2, serialName, this));
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.getDescriptor();
        ReadStream reader = decoder.beginStructure(serialDescriptor);
        // In kotlinx.serialization, -1 is the end-of-structure index. Any real element index, such
        // as 0, means the input carries fields this object does not have.
        int index = reader.decodeElementIndex(this.getDescriptor());
        // The object has no elements, so the structure must end right away.
        if (index != -1) {
            throw new SerializationException(StringUtils.prefixed(index, "Unexpected index "));
        } else {
            reader.endStructure(serialDescriptor);
            return this.value;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        value.getClass();
        // Only the empty structure is written; none of the value's state is encoded.
        encoder.beginStructure(this.getDescriptor()).endStructure(this.getDescriptor());
    }

    public ObjectSerializer2(String serialName, Object value, Annotation[] annotations) {
        this(serialName, value);
        serialName.getClass();
        value.getClass();
        annotations.getClass();
        List annotationList = Arrays.asList(annotations);
        annotationList.getClass();
        this.annotations = annotationList;
    }
}
