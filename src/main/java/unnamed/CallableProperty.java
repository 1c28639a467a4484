package unnamed;

public abstract class CallableProperty
        extends AbstractDelegateCall
        implements ReceiverProperty {

    public CallableProperty() {
    }

    public CallableProperty(Object owner) {
        super(owner);
    }

    /**
     * Passes all five arguments unchanged to AbstractDelegateCall.
     */
    public CallableProperty(Object owner, Class<?> owner_type, String name, String signature, int v) {
        super(owner, owner_type, name, signature, v);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return this;
    }

    // Looks up the reflected property's getter, but never hands one out.
    @Override
    public final PropertyGetter getGetter() {
        ((CallableProperty) getReflected()).getGetter();
        return null;
    }

    // Not supported: always ends in a NullPointerException.
    @Override
    public final Object invoke(Object receiver) {
        ((CallablePropertyImpl) this).getGetter();
        throw null;
    }
}
