/*
 * Writes Short values through the encoder's short primitive and reads them back the same way,
 * describing itself as primitive kotlin.Short.
 */
package unnamed;

public final class ShortSerializer implements ObjectSerializer {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", ShortKind.INSTANCE);

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        // Any Number is accepted and narrowed with shortValue, so an Integer 70000 is written as
        // 4464.
        encoder.encodeShort(((Number)value).shortValue());
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return Short.valueOf(decoder.decodeShort());
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
