/*
 * Holds one SharedResource, created when the class is initialized and shared by every reader of
 * the field.
 */
package unnamed;

public abstract class Holder {
    public static final SharedResource sharedInstance = new SharedResource();
}
