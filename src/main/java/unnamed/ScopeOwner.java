/*
 * Marks a ScopeElement as a scope owner and adds no members.
 */
package unnamed;

public interface ScopeOwner extends ScopeElement {
}
