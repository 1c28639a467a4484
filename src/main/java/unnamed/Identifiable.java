/*
 * Interface that combines two parent interfaces and restates hashCode as part of its contract.
 */
package unnamed;

public interface Identifiable extends Declaration, Element {
    @Override
    int hashCode();
}
