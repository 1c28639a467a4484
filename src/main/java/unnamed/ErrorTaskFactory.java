/*
 * Abstract factory for a Play services Task built from a code, a time and an exception.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public abstract class ErrorTaskFactory {
    public abstract Task createErrorTask(int code, long time, Exception exception);
}
