/*
 * Pulls compressed bytes from a buffered source, inflates them with java.util.zip.Inflater and
 * appends them to the tail segment of a SegmentedBuffer sink. Each pass of read gives the inflater
 * the source's head segment when it needs input, inflates into the tail's free space, and then
 * skips from the source whatever the inflater consumed. pendingInput carries the count of
 * handed-over but unskipped bytes from one call to the next, so the source and the inflater stay
 * in step. close ends the inflater and closes the source once, and any later read fails.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements ByteSource {
    /**
     * Bytes given to the inflater with setInput that have not yet been skipped from the source. A
     * nonzero value means the source's head segment is still owned by the inflater.
     */
    public int pendingInput;
    public boolean closed;
    public final BufferedByteSource source;
    public final Inflater inflater;

    public InflaterSource(ByteSource source, Inflater inflater) {
        // Wraps a plain ByteSource so that read can reach its buffer and head segment directly.
        this(new RealBufferedByteSource(source), inflater);
    }

    public InflaterSource(BufferedByteSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final void close() throws IOException {
        // A repeated close returns without ending the inflater or closing the source a second
        // time.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        // closed is set before the source is closed, so that even if source.close throws, later
        // reads still see a closed stream.
        this.closed = true;
        this.source.close();
    }

    @Override
    public final long read(SegmentedBuffer sink, long byteCount) {
        try {
            Inflater inflater = this.inflater;
            while (!this.closed) {
                // The closed check runs first, so a read of zero bytes on a closed source still
                // reaches Checks.fail and does not return 0.
                if (byteCount == 0L) {
                    return 0L;
                }
                try {
                    BufferSegment tail = sink.writableSegment(1);
                    // Free space left in the tail segment, at most byteCount. For example, a limit
                    // of 3000 and a byteCount of 8192 leave 5192.
                    int toRead = (int) Math.min(byteCount, 8192 - tail.limit);
                    boolean needsInput = inflater.needsInput();
                    // New input is supplied only after the inflater has used up the previous
                    // segment, so pendingInput is never overwritten while bytes are still held.
                    if (needsInput && !this.source.exhausted()) {
                        // Hands the head segment of the source buffer to the inflater.
                        BufferSegment head = this.source.getBuffer().head;
                        int limit = head.limit;
                        int pos = head.pos;
                        this.pendingInput = limit - pos;
                        inflater.setInput(head.data, pos, this.pendingInput);
                    }
                    // Writes at tail.limit and writes no more than toRead bytes. A corrupt stream
                    // raises DataFormatException, which the catch below turns into an IOException.
                    int inflated = inflater.inflate(tail.data, tail.limit, toRead);
                    int held = this.pendingInput;
                    if (held != 0) {
                        // Drops the bytes the inflater has consumed from the source.
                        int consumed = held - inflater.getRemaining();
                        this.pendingInput -= consumed;
                        this.source.skip(consumed);
                    }
                    long bytesInflated;
                    if (inflated > 0) {
                        tail.limit += inflated;
                        bytesInflated = inflated;
                        sink.size += bytesInflated;
                    } else {
                        // Nothing was inflated into this segment. If it holds no bytes, it is
                        // popped from the sink and recycled so that an empty segment is not left
                        // behind.
                        if (tail.pos == tail.limit) {
                            sink.head = tail.pop();
                            SegmentCache.recycle(tail);
                        }
                        bytesInflated = 0L;
                    }
                    if (bytesInflated > 0L) {
                        return bytesInflated;
                    }
                } catch (DataFormatException e) {
                    throw new IOException(e);
                }
                // No output came from this pass. A finished stream or a dictionary request ends
                // with -1. A source with no more input means the data was cut short. Otherwise the
                // loop runs again to feed more input.
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1L;
                }
                if (this.source.exhausted()) {
                    throw new EOFException("source exhausted prematurely");
                }
            }
            Checks.fail("closed");
            return 0L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final IoTimeout timeout() {
        return this.source.timeout();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
