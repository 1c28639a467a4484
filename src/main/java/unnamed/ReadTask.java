/*
 * Two-step read for a BaseUploadDataSink, chosen by mode. Mode 0 prepares the sink, resets its
 * state to 0 and schedules mode 1 on the upload executor. Any other mode reads from the provider
 * into the sink's buffer, then posts a DispatchRunnable.
 */
package unnamed;

import java.io.IOException;

public final class ReadTask implements CheckedRunnable {

    public final BaseUploadDataSink owner;
    public final int mode;

    public ReadTask(BaseUploadDataSink owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void runChecked() throws IOException {
        int i = this.mode;
        BaseUploadDataSink owner = this.owner;
        switch (i) {
            case 0:
                owner.prepare();
                // If prepare throws IOException, the state reset and the read scheduling are both
                // skipped.
                owner.state.set(0);
                owner.executeOnUploadExecutor(new ReadTask(owner, 1), "readFromProvider");
                break;
            default:
                owner.provider.read(owner, owner.buffer);
                owner.executor.execute(new DispatchRunnable(owner, 28));
                break;
        }
    }
}
