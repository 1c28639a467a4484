/*
 * Serializer for JsonArray that calls JsonCodecs.verifyDecoder or verifyEncoder first, then hands
 * the element list to a CollectionSerializer over JsonElementSerializer; decoding wraps the
 * resulting list in a new JsonArray.
 */
package unnamed;

import java.util.List;

public final class ListSerializer implements KSerializer {
    public static final ListSerializer INSTANCE = new ListSerializer();
    public static final JsonArrayDescriptor descriptor = JsonArrayDescriptor.INSTANCE;

    @Override // unnamed.KSerializer
    public Object deserialize(Decoder decoder) {
        JsonCodecs.verifyDecoder(decoder);
        JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
        List list = (List) new CollectionSerializer(elementSerializer).decode(decoder);
        return new JsonArray(list);
    }

    @Override // unnamed.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.KSerializer
    public void serialize(Encoder encoder, Object value) {
        // The value must be a JsonArray; it is passed directly as the collection to encode.
        JsonArray array = (JsonArray) value;
        array.getClass();
        JsonCodecs.verifyEncoder(encoder);
        JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
        new CollectionSerializer(elementSerializer).serialize(encoder, array);
    }
}
