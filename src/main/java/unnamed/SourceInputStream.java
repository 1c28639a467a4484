/*
 * Adapts a WrappingSource to java.io.InputStream. Reads are served from its buffer, which is
 * refilled from the underlying source, up to 8192 bytes at a time, whenever it is empty. Use after
 * closing goes to Errors.throwIllegalState.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceInputStream extends InputStream {
    public final WrappingSource source;

    public SourceInputStream(WrappingSource wrappingSource) {
        this.source = wrappingSource;
    }

    @Override // java.io.InputStream
    public final int available() {
        WrappingSource wrappingSource = this.source;
        if (!wrappingSource.closed) {
            // The buffered byte count is a long, so it is capped at Integer.MAX_VALUE to fit the
            // int result.
            return (int) Math.min(wrappingSource.buffer.size, 2147483647L);
        }
        Errors.throwIllegalState("closed");
        return 0;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.source.close();
    }

    public final String toString() {
        return this.source + ".inputStream()";
    }

    @Override // java.io.InputStream
    public final int read() {
        WrappingSource wrappingSource = this.source;
        ByteSegmentBuffer buffer = wrappingSource.buffer;
        if (!wrappingSource.closed) {
            // The buffer is refilled only when it is empty; -1 from the source means end of
            // stream.
            if (buffer.size == 0 && wrappingSource.source.read(buffer, 8192L) == -1) {
                return -1;
            }
            // Masking with 255 turns a byte of -1 into 255, keeping results in the range 0 to 255
            // as InputStream requires.
            return buffer.readByte() & 255;
        }
        Errors.throwIllegalState("closed");
        return 0;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) {
        bArr.getClass();
        WrappingSource wrappingSource = this.source;
        ByteSegmentBuffer buffer = wrappingSource.buffer;
        if (!wrappingSource.closed) {
            // Offset and count are checked against the array before the buffer is refilled.
            ArrayBounds.checkOffsetAndCount(bArr.length, i, i2);
            if (buffer.size == 0 && wrappingSource.source.read(buffer, 8192L) == -1) {
                return -1;
            }
            return buffer.read(bArr, i, i2);
        }
        Errors.throwIllegalState("closed");
        return 0;
    }
}
