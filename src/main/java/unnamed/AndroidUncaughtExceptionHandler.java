/*
 * Coroutine exception handler that, on API levels 26 and 27 only, forwards the exception to the
 * platform's uncaught exception pre-handler, found by reflection on Thread. The reflective lookup
 * runs once, and its outcome (a method or null) is cached for later calls. On other API levels the
 * handler does nothing.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AndroidUncaughtExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {
    // Holds this object until the reflective lookup has run, then the found method or null.
    private volatile Object _preHandler;

    public AndroidUncaughtExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key makes a coroutine context treat this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdkInt = Build.VERSION.SDK_INT;
        if (26 <= sdkInt && sdkInt < 28) {
            Thread.UncaughtExceptionHandler preHandler = null;
            Object cached = this._preHandler;
            Method method;
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // The method is invoked with a null receiver, so it must be public and static;
                    // otherwise null is cached.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable ignored) {
                    method = null;
                }

                // Null is cached too, so a failed lookup is not retried. Two threads racing here
                // both store the same outcome.
                this._preHandler = method;
            }

            Object result;
            if (method != null) {
                result = method.invoke(null);
            } else {
                result = null;
            }

            // The instanceof test also covers a null result, in which case nothing is forwarded.
            if (result instanceof Thread.UncaughtExceptionHandler) {
                preHandler = (Thread.UncaughtExceptionHandler) result;
            }

            if (preHandler != null) {
                preHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
