/*
 * Supplies, through Function0, the reflected static bind(View) of the finder's binding class.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0: looks up the static bind(View) of the finder's binding class.
 */
public final class InjectorMethodFactory implements Function0<Method> {
    public final ActivityViewFinder<?> finder;
    public final int kind;

    public InjectorMethodFactory(ActivityViewFinder<?> finder, int kind) {
        this.finder = finder;
        this.kind = kind;
    }

    @Override
    public Method invoke() {
        try {
            // Only a public bind(View) is found; if there is none, NoSuchMethodException is
            // rethrown as IllegalStateException.
            return finder.viewClass.getMethod("bind", View.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
