/*
 * Reads 16-bit values from a window of a ByteBuffer that starts at offset, using the buffer's byte
 * order. An index at or past limit returns 0; with limit 4, index 4 gives 0.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ShortReader {
    public int position;
    public ByteBuffer buffer;
    public int offset;
    public int limit;

    public ShortReader() {
        // Installs a DefaultConfig only if no config has been set yet.
        if (ConfigHolder.instance == null) {
            ConfigHolder.instance = new DefaultConfig();
        }
    }

    public final int readShort(int index) {
        if (index < limit) {
            return buffer.getShort(offset + index);
        }
        return 0;
    }
}
