/*
 * Combines ListenerBase and Callback into one listener type and adds no members of its own.
 */
package unnamed;

public interface CompositeEventListener extends ListenerBase, Callback {
}
