/*
 * Finds a view in an activity with the supplied function, then turns it into a ViewType by calling
 * a static method through reflection. The method comes from InjectorMethodFactory the first time
 * findView reads injectorMethod. The lazy holder uses LazyThreadSafetyMode.NONE and does no
 * locking, so the first findView calls should not race across threads.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;

public final class ActivityViewFinder<ViewType> {
	public final Class viewClass;
	public final Function1 viewFinder;
	public final Lazy injectorMethod;

	public ActivityViewFinder(Class<ViewType> viewClass, Function1 viewFinder) {
		super();
		// The getClass() calls act as null checks: a null argument throws NullPointerException
		// before any field is set.
		viewClass.getClass();
		viewFinder.getClass();
		this.viewClass = viewClass;
		this.viewFinder = viewFinder;
		InjectorMethodFactory factory = new InjectorMethodFactory(this, 0);
		this.injectorMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, factory);
	}

	public final ViewType findView(Activity owner) {
		try {
			owner.getClass();
			View view = (View)viewFinder.invoke(owner);

			Method arg1 = ((Method)(injectorMethod.getValue()));
			Object[] invokeArgs2 = new Object[]{view};
			// The receiver is null because the method is static, and the found view is its only
			// argument; the result is null-checked next and cast unchecked to ViewType.
			Object invokeresult = arg1.invoke(null, invokeArgs2);
			invokeresult.getClass();
			return (ViewType)invokeresult;
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}

	}

	/**
	 * The erased generic cast lets a checked Throwable from the lookup or the reflective call
	 * escape unchanged, without being declared or wrapped.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
		throw (T)t;
	}
}
