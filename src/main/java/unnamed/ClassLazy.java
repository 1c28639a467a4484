/*
 * Pairs a class with a lazy value whose initializer is an IndexedLambda (index 8) over this
 * instance, computed without locking.
 */
package unnamed;

public final class ClassLazy {
    public final Class type;
    public final Lazy lazy;

    public ClassLazy(Class<LazyTarget> cls) {
        cls.getClass();
        this.type = cls;
        IndexedLambda initializer = new IndexedLambda(this, 8);
        lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
