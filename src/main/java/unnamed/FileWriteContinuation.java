/*
 * Coroutine state for FileStore.FileWriter.write that keeps the stream, offset and label across
 * suspensions. invokeSuspend stores the result, sets the label's sign bit and calls write again
 * with itself.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriteContinuation extends InterceptableContinuation {
    public FileOutputStream outputStream;
    public long offset;
    public Object result;
    public int label;
    public final FileStore.FileWriter owner;
    public FileWriteContinuation(FileStore.FileWriter owner, InterceptableContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return FileStore.FileWriter.write(owner, null, this);
    }
}
