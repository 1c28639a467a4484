/*
 * Maps a slice of a byte array, given by offset and length, to a byte array.
 */
package unnamed;

public interface ByteTransformer {

    byte[] transform(final byte[] input, final int offset, final int length);
}
