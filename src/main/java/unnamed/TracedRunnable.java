/*
 * Runs a callback inside an Android trace section whose label combines a Cronet component with the
 * given name. Mode picks the label: 0 for the upload data sink, 1 for the URL request executor,
 * and any other value for the user-executor callback. Each branch begins the section, runs the
 * callback and ends the section on both normal and exceptional exit, so begin and end calls always
 * stay paired.
 */
package unnamed;

import android.os.Trace;

public final class TracedRunnable implements Runnable {
    public final int mode;
    public final Runnable callback;
    public final String name;

    public TracedRunnable(String name, Runnable callback, int mode) {
        this.mode = mode;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Runnable runnable = this.callback;
        String name = this.name;
        switch (mode) {
            case 0:
                Trace.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + name + " running callback");
                try {
                    runnable.run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                // On the normal path the section is ended here, after the callback returns.
                Trace.endSection();
                return;
            case 1:
                Trace.beginSection("Cronet JavaUrlRequest#executeOnExecutor " + name + " running callback");
                try {
                    runnable.run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
                return;
            default:
                Trace.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnUserExecutor " + name + " running callback");
                try {
                    runnable.run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
                return;
        }
    }
}
