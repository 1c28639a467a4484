/*
 * Abstract serializer for collections that encodes and decodes every element with one element
 * serializer. Subclasses supply size, iterator and appendElement. serialize opens a collection
 * structure, writes exactly size elements in iterator order, then closes it. readElement decodes
 * the element at one index and hands it to appendElement.
 */
package unnamed;

import java.util.Iterator;

public abstract class CollectionSerializer extends CollectionSerializer2 {
    public final ObjectSerializer elementSerializer;

    public CollectionSerializer(ObjectSerializer elementSerializer, ConstructorMarker marker) {
        super(null);
        this.elementSerializer = elementSerializer;
    }

    public abstract void appendElement(int index, Object builder, Object element);

    @Override
    public void readElement(ReadStream decoder, int index, Object builder) {
        appendElement(index, builder, decoder.decodeSerializableElement(getDescriptor(), index, elementSerializer, null));
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        int size = size(value);
        SerialDescriptor descriptor = getDescriptor();
        WriterAdapter composeEncoder = (WriterAdapter) encoder;
        descriptor.getClass();
        WriteStream beginCollection = composeEncoder.beginCollection(descriptor);
        Iterator iterator = iterator(value);
        // The loop is bounded by size, not hasNext: an iterator with fewer elements throws
        // NoSuchElementException from next(), and any extra elements are not written.
        for (int i = 0; i < size; i++) {
            SerialDescriptor descriptor2 = getDescriptor();
            Object next = iterator.next();
            WriterAdapter composeStream = (WriterAdapter) beginCollection;
            composeStream.encodeSerializableElement(descriptor2, i, elementSerializer, next);
        }
        // The structure is closed on the stream that beginCollection returned, using the same
        // descriptor that opened it.
        beginCollection.endStructure(descriptor);
    }
}
