/*
 * Subclasses receive length bytes of an array starting at offset.
 */
package unnamed;

public abstract class ByteSink {

    public abstract void writeBytes(byte[] data, int offset, int length);
}
