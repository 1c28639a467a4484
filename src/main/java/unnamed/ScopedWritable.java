/*
 * A marker interface that joins TaskScope and Writable, adding no members.
 */
package unnamed;

public interface ScopedWritable extends TaskScope, Writable {
}
