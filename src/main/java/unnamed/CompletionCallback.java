/*
 * Callback with no arguments, run once some piece of work has finished.
 */
package unnamed;

public interface CompletionCallback
{
    void onFinished();
}
