/*
 * A shared AbstractContext instance whose parent is null.
 */
package unnamed;

public final class EmptyDispatcher extends AbstractContext {
    public static final EmptyDispatcher INSTANCE = new EmptyDispatcher(null);

    public EmptyDispatcher(ParentContext parent) {
        super(parent);
    }
}
