/*
 * Builds once, at class initialization, a read-only map from Kotlin class to built-in serializer.
 * It covers strings, primitives and their arrays, unsigned types, Unit and Void. Types that may be
 * missing at runtime are added in separate try blocks that catch NoClassDefFoundError. A missing
 * class therefore leaves only its own entry out, and the holder class still loads.
 */
package unnamed;

public abstract class BuiltinSerializers {
    /**
     * Assigned only after every put has run, so readers see the complete map.
     */
    public static final MapBuilder serializersByType;

    static {
        MapBuilder serializers = new MapBuilder();
        serializers.put(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(Character.TYPE), CharSerializer.INSTANCE);
        // char[] maps to a codec constant rather than an INSTANCE singleton, unlike the other
        // array types.
        serializers.put(Reflection.getOrCreateKotlinClass(char[].class), CharArrayCodec.CHAR_ARRAY_CODEC);
        serializers.put(Reflection.getOrCreateKotlinClass(Double.TYPE), DoubleSerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(Float.TYPE), FloatSerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(float[].class), FloatArraySerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(Long.TYPE), LongSerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(long[].class), LongArraySerializer.INSTANCE);
        // Unsigned types get their own serializers, keyed separately from their signed
        // counterparts.
        KClass uLongClass = Reflection.getOrCreateKotlinClass(ULong.class);
        serializers.put(uLongClass, ULongSerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(Integer.TYPE), IntSerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(int[].class), IntArraySerializer.INSTANCE);
        KClass uIntClass = Reflection.getOrCreateKotlinClass(UInt.class);
        serializers.put(uIntClass, UIntSerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(Short.TYPE), ShortSerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(short[].class), ShortArraySerializer.INSTANCE);
        KClass uShortClass = Reflection.getOrCreateKotlinClass(UShort.class);
        serializers.put(uShortClass, UShortSerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(Byte.TYPE), ByteSerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(byte[].class), ByteArraySerializer.INSTANCE);
        KClass uByteClass = Reflection.getOrCreateKotlinClass(UByte.class);
        serializers.put(uByteClass, UByteSerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(Boolean.TYPE), BooleanSerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(boolean[].class), BooleanArraySerializer.INSTANCE);
        serializers.put(Reflection.getOrCreateKotlinClass(Unit.class), UnitSerializer.INSTANCE);
        // Void is keyed to the serializer for Kotlin's Nothing type.
        serializers.put(Reflection.getOrCreateKotlinClass(Void.class), NothingSerializer.INSTANCE);
        // The following types may be missing at runtime
        try {
            KClass durationClass = Reflection.getOrCreateKotlinClass(Duration.class);
            serializers.put(durationClass, DurationSerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            serializers.put(Reflection.getOrCreateKotlinClass(ULongArray.class), ULongArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            serializers.put(Reflection.getOrCreateKotlinClass(UIntArray.class), UIntArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            serializers.put(Reflection.getOrCreateKotlinClass(UShortArray.class), UShortArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            serializers.put(Reflection.getOrCreateKotlinClass(UByteArray.class), UByteArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            KClass uuidClass = Reflection.getOrCreateKotlinClass(Uuid.class);
            serializers.put(uuidClass, UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        // build() produces the final map; no entries are added after this point.
        serializersByType = serializers.build();
    }
}
