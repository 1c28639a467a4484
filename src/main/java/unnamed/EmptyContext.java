/*
 * A context element that is its own key, so getKey returns this. get and minusKey delegate to
 * ContextOps, while fold applies the operation once to the initial value and this element.
 */
package unnamed;

public final class EmptyContext implements ContextElement, ContextKey {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Object fold(Object initial, PairFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextOps.get(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final ElementContext minusKey(ContextKey key) {
        return ContextOps.minusKey(this, key);
    }

    @Override
    public final ElementContext plus(ElementContext context) {
        // The arguments go in reverse order: the given context comes first and this element
        // second.
        return ContextOps.plus(context, this);
    }
}
