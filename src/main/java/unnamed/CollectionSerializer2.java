/*
 * Base for collection deserializers. readAll creates a builder and asks checkCapacity for a start
 * offset. It then reads indexes from a composite stream until -1 and passes each element to
 * readElement. Finally it closes the stream and turns the builder into the result with
 * builderResult. Subclasses supply all builder, size and iteration operations.
 */
package unnamed;

import java.util.Iterator;

public abstract class CollectionSerializer2 implements ObjectSerializer {

    public CollectionSerializer2(ConstructorMarker marker) {

        super();
    }

    public abstract Object createBuilder();

    public abstract Object builderResult(Object builder);

    public abstract int checkCapacity(Object builder);

    @Override
    public Object deserialize(ValueReader decoder) {

        return this.readAll(decoder);
    }

    public abstract Iterator iterator(Object collection);

    public final Object readAll(ValueReader decoder) {

        Object builder = this.createBuilder();
        // This value is an offset added to every decoded index, not a count of elements.
        int startIndex = this.checkCapacity(builder);
        ReadStream compositeDecoder = decoder.begin(this.getDescriptor());
        while (true) {
            int index = compositeDecoder.nextIndex(this.getDescriptor());
            if (index == -1) {
                break;
            }
            // With a start offset of 3, decoded index 0 is written to slot 3.
            this.readElement(compositeDecoder, startIndex + index, builder);
        }
        // end must be called with the same descriptor that was passed to begin.
        compositeDecoder.end(this.getDescriptor());
        return this.builderResult(builder);
    }

    public abstract void readElement(ReadStream decoder, int index, Object builder);

    public abstract int size(Object collection);

    public abstract Object toBuilder(Object collection);
}
