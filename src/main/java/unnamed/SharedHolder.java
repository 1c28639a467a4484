/*
 * Exposes one SharedValue, created at class initialization, through a static field.
 */
package unnamed;

public abstract class SharedHolder {

	public static final SharedValue INSTANCE = new SharedValue();
}
