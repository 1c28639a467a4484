/*
 * Holds one process-wide SharedStore, created at class initialization and shared by every caller.
 */
package unnamed;

public abstract class SharedInstances {
    public static final SharedStore defaultStore = new SharedStore();
}
