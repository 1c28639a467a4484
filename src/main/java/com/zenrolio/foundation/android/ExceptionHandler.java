/*
 * Installs process-wide handling for uncaught exceptions and maps known exceptions to fixed error
 * codes. Construction replaces the default uncaught exception handler with a
 * ChainedUncaughtHandler, which remembers the previous default handler and the constructing
 * thread. It also posts a task to the front of the main looper queue and seeds the handlers queue
 * with an ErrorCodeResolver. Uncaught exceptions on the constructing thread go to the previous
 * handler, and those on other threads go to crashReporter when one is set. addMessageFrame is a
 * static helper that rewrites a stack trace so that the exception message appears as its first
 * frame.
 */
package com.zenrolio.foundation.android;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.TransactionTooLargeException;
import android.view.WindowManager;

import f6.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

import x7.i_2;

public class ExceptionHandler {
    /**
     * Holds f resolvers; a concurrent queue lets different threads add and iterate without
     * external locking.
     */
    public final ConcurrentLinkedQueue handlers;
    /**
     * Null when the no-argument constructor is used; in that case ChainedUncaughtHandler drops
     * exceptions from other threads without doing anything.
     */
    public k_2 crashReporter;
    public z6.b_2 filter;

    public final class ChainedUncaughtHandler implements Thread.UncaughtExceptionHandler {
        /**
         * This field is set when the handler is built, which happens before the handler is
         * installed as the default, so it holds the previous default handler rather than itself.
         */
        public final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        public final Thread thread;

        public ChainedUncaughtHandler() {
            this.thread = Thread.currentThread();
        }

        @Override // java.lang.Thread.UncaughtExceptionHandler
        public final void uncaughtException(Thread thread, Throwable th) {
            if (thread == this.thread) {
                // With no previous default handler, the exception is ignored here.
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, th);
                    return;
                }
                return;
            }
            // Exceptions from other threads are only reported, not propagated.
            k_2 k_2Var = ExceptionHandler.this.crashReporter;
            if (k_2Var != null) {
                k_2Var.a("UncaughtException", "Task");
                ExceptionHandler.this.crashReporter.e(th);
            }
        }
    }

    public static final class ErrorCodeResolver implements f {
        @Override // com.zenrolio.foundation.android.f
        public final String a(Throwable th) {
            // The checks run in order and the first match wins. All but the pointerIndex check
            // inspect the throwable from i_2.a, while that one inspects th itself. Returns null
            // when nothing matches.
            Throwable a3 = i_2.a(th);
            if ((a3 instanceof SecurityException) && a3.getMessage() != null && a3.getMessage().contains("android.permission.WAKE_LOCK")) {
                return "RD-394";
            }
            if ((a3 instanceof IllegalStateException) && a3.getMessage() != null && a3.getMessage().contains("IAB helper is not set up")) {
                return "RD-452";
            }
            if ((a3 instanceof NullPointerException) && a3.getStackTrace()[0].getClassName().contains("PhysicalDisplayAndroid") && a3.getStackTrace()[0].getMethodName().contains("updateFromDisplay")) {
                return "ACP-782";
            }
            if ((a3 instanceof NullPointerException) && a3.getMessage() != null && a3.getMessage().contains("com.rfm.sdk.AdState$AdStateRO.isAdInterstitial()")) {
                return "RD-544";
            }
            if ((a3 instanceof WindowManager.BadTokenException) && a3.getMessage() != null && a3.getMessage().contains("Unable to add window -- token android.os.BinderProxy")) {
                return "RD-532";
            }
            if ((a3 instanceof WindowManager.BadTokenException) && a3.getMessage() != null && a3.getMessage().contains("Unable to add window -- token null is not valid; is your activity running?")) {
                return "PC-5599";
            }
            if ((a3 instanceof TransactionTooLargeException) && a3.getMessage() != null && a3.getMessage().contains("data parcel size")) {
                return "RD-532";
            }
            if ((th instanceof IllegalArgumentException) && th.getMessage() != null && th.getMessage().contains("pointerIndex out of range")) {
                return "CU-418";
            }
            if ((a3 instanceof NullPointerException) && a3.getStackTrace()[0].getClassName().contains("AnimatorSet") && a3.getStackTrace()[0].getMethodName().contains("start")) {
                return "CU-1459";
            }
            if ((a3 instanceof ClassNotFoundException) && a3.getMessage() != null && a3.getMessage().contains("Didn't find class") && a3.getMessage().contains("GeoIpCheckRequestService")) {
                return "RD-973";
            }
            int i = Build.VERSION.SDK_INT;
            // Applies only on SDK 32 or 33, and the type is matched by a substring of its class
            // name rather than by instanceof.
            if (((i == 33 || i == 32) && a3.getClass().getName().contains("CannotDeliverBroadcastException")) && a3.getMessage() != null && a3.getMessage().contains("can't deliver broadcast")) {
                return "PC-5417";
            }
            return null;
        }
    }

    public ExceptionHandler() {
        this(null, null);
    }

    // Prepends a synthetic "Message" frame with the normalized exception message, but only when an
    // ExceptionHandler frame appears after a framework frame in the stack trace.
    public static void addMessageFrame(Throwable th) {
        Throwable root = i_2.a(th);
        ArrayList arrayList = new ArrayList(Arrays.asList(root.getStackTrace()));
        boolean seenFramework = false;
        // Frames that come before any framework frame are skipped, so an ExceptionHandler frame at
        // the very top does not trigger the rewrite; at most one frame is ever added.
        for (int i = 0; i < arrayList.size(); i++) {
            StackTraceElement stackTraceElement = (StackTraceElement) arrayList.get(i);
            String className = stackTraceElement.getClassName();
            if (className.startsWith("com.android.") || className.startsWith("android.") || className.startsWith("java.")) {
                seenFramework = true;
                continue;
            }
            if (!seenFramework || !className.contains("ExceptionHandler")) {
                continue;
            }
            String message = root.getMessage();
            // Falls back to the message of th when the i_2.a result has none; if both messages are
            // null, the new frame's method name is empty.
            Throwable source = message == null || message.length() == 0 ? th : root;
            String message2 = source.getMessage();
            // The order matters: hex hashes after @ are removed first, then digit runs become X,
            // then UidRecord braces are masked. For example, Foo@1a2f id 42 becomes Foo id X,
            // whereas replacing digits first would leave @XaXf behind.
            arrayList.add(0, new StackTraceElement("Message", message2 != null ? message2.replaceAll("@[0-9a-fA-F]+", "").replaceAll("\\d+", "X").replaceAll("UidRecord ?\\{.+?\\}", "UidRecord{*removed*}") : "", ExceptionHandler.class.getName() + ".java", -1));
            root.setStackTrace((StackTraceElement[]) arrayList.toArray(new StackTraceElement[arrayList.size()]));
            return;
        }
    }

    public ExceptionHandler(z6.b_2 b_2Var, k_2 k_2Var) {
        this.handlers = new ConcurrentLinkedQueue();
        this.filter = b_2Var;
        this.crashReporter = k_2Var;
        // Replaces any existing default handler for the whole process; constructing a second
        // ExceptionHandler chains onto the handler installed by the first.
        Thread.setDefaultUncaughtExceptionHandler(new ChainedUncaughtHandler());
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new androidx.activity.b_2(this, 19));
        f[] fVarArr = {new ErrorCodeResolver()};
        for (int i = 0; i < 1; i++) {
            this.handlers.add(fVarArr[i]);
        }
    }
}
