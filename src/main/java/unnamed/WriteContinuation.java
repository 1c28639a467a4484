/*
 * Holds the state of a suspending write in OutputFileStore: the resume result, the label and the
 * two output streams, kept across suspension points.
 */
package unnamed;

import java.io.FileOutputStream;

public final class WriteContinuation extends InterceptableContinuation {
    public final OutputFileStore owner;
    public Object result;
    public int labelState;
    public FileOutputStream outputStream;
    public FileOutputStream secondaryOutputStream;

    public WriteContinuation(OutputFileStore owner, InterceptableContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of labelState follows the Kotlin resume convention and marks this call to
        // write as a resumption of this continuation rather than a fresh start.
        this.labelState |= Integer.MIN_VALUE;
        return owner.write(null, this);
    }
}
