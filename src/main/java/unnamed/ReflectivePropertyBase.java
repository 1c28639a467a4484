/*
 * Abstract readable property reference that forwards its four-argument and receiver-only
 * constructors to its base. Its invoke delegates to get(), and computeReflected returns the
 * instance itself after touching the shared Reflection factory.
 */
package unnamed;

public abstract class ReflectivePropertyBase extends PropertyReferenceBase implements ReadableProperty {
    public ReflectivePropertyBase() {}

    @Override
    public final ReflectedCallable computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final PropertyGetter getGetter() {
        ((ReadableProperty) getReflected()).getGetter();
        return null;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    public ReflectivePropertyBase(Object receiver) {
        super(receiver);
    }

    public ReflectivePropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
