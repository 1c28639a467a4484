/*
 * Writes and reads char arrays one element at a time. Writing sends each element's index marker
 * and then its char for the first valuesCount entries. Reading decodes one char by index, grows
 * the accumulator and appends the char to it. The shared instance is built over the char element
 * codec.
 */
package unnamed;

public final class CharArrayCodec extends ArrayCodecBase {
    public static final CharArrayCodec CHAR_ARRAY_CODEC = new CharArrayCodec(CharCodec.INSTANCE);

    @Override
    public void writeContent(WriteStream wstream, Object valuesObject, int valuesCount) {
        char[] values = (char[]) valuesObject;
        wstream.getClass();
        values.getClass();

        // Only the first valuesCount entries are written, so a count above values.length throws
        // ArrayIndexOutOfBoundsException.
        for(int index = 0; index < valuesCount; ++index) {
            char value = values[index];
            WriterAdapter output = (WriterAdapter) wstream;
            // Each char is preceded by an element marker that carries the same descriptor and its
            // index.
            output.encodeElement(descriptor, index);
            output.encodeChar(value);
        }

    }

    @Override
    public void readElement(ReadStream rstream, int index, Object builderObject) {
        CharArrayAccumulator builder = (CharArrayAccumulator) builderObject;
        builder.getClass();
        char unsignedValue = rstream.decodeCharElement(descriptor, index);
        // Capacity is ensured before the store so the write at position lands inside the buffer;
        // position then advances by one.
        CodecChecks.ensureCapacity(builder);
        builder.buffer[builder.position++] = unsignedValue;
    }

    @Override
    public int arraySize(Object valuesObj) {
        char[] value = (char[]) valuesObj;
        value.getClass();
        return value.length;
    }

    @Override
    public Object emptyArray() {
        return new char[0];
    }

    @Override
    public Object toBuilder(Object valObject) {
        char[] values = (char[])valObject;
        values.getClass();
        return new CharArrayAccumulator(values);
    }

    public CharArrayCodec(Codec elementCodec) {
        super(elementCodec);
    }
}
