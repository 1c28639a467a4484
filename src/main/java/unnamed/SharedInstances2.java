/*
 * Holds one process-wide Registry, created when the class is initialized.
 */
package unnamed;

public abstract class SharedInstances2 {
    public static final Registry sharedInstance = new Registry();

}
