/*
 * Abstract NodeContract base whose constructor passes null to AbstractNode.
 */
package unnamed;

public abstract class BaseSessionNode extends AbstractNode implements NodeContract {

    public static final int DEFAULT_FLAGS = 0;

    protected BaseSessionNode() {
        super(null);
    }
}
