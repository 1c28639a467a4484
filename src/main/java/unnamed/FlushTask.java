/*
 * Task that calls ping on the owning connection's writer with the two stored ints, and hands any
 * IOException to the connection's failConnection. It returns -1 whether or not the write succeeds.
 */
package unnamed;

import java.io.IOException;

public final class FlushTask extends Task2 {

    public final MultiplexedConnection owner;
    public final int startIndex;
    public final int endIndex;

    public FlushTask(String name, boolean isTransient, MultiplexedConnection owner, int startIndex, int endIndex) {
        super(name, isTransient);
        this.owner = owner;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public long execute() {
        try {
            this.owner.writer.ping(true, this.startIndex, this.endIndex);
        } catch (IOException e) {
            this.owner.failConnection(e);
        }
        return -1;
    }
}
