/*
 * Becomes the process's default uncaught exception route on construction and queues startup work
 * at the front of the main looper. ApplicationBase.onCreate later fills the two logger fields.
 * trimStackTrace rewrites the root cause's stack so that a sanitized copy of the exception message
 * appears as an extra first frame.
 */
package com.zenrolio.foundation.android;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.google.common.base.Throwables;

import unnamed.CompositeUsageLogger;
import unnamed.CrashCodeMapper;
import unnamed.DispatchRunnable3;
import unnamed.SessionCounter;
import unnamed.UncaughtExceptionRouter;

public class ZenrolioExceptionHandler {
    public SessionCounter eventLogger;
    public CompositeUsageLogger reporterChain;
    /**
     * Queue of pending actions, seeded with a CrashCodeMapper at construction.
     */
    public final ConcurrentLinkedQueue pendingActions = new ConcurrentLinkedQueue<>();

    public ZenrolioExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionRouter(this));
        // postAtFrontOfQueue makes this runnable run ahead of messages already queued on the main
        // looper.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new DispatchRunnable3(this, 5));
        this.pendingActions.add(new CrashCodeMapper());
    }

    // Prepends a "Message" frame with the sanitized exception message once an app frame
    // of this handler follows a framework frame.
    public static void trimStackTrace(Throwable th) {
        String message;
        // Frames are read from the root cause, and the changed trace is written back onto the root
        // cause, not onto th.
        Throwable root = Throwables.getRootCause(th);
        ArrayList arrayList = new ArrayList(Arrays.asList(root.getStackTrace()));
        int size = arrayList.size();
        boolean frameworkFrameSeen = false;
        int i = 0;
        while (i < size) {
            String className = ((StackTraceElement) arrayList.get(i)).getClassName();
            i++;
            // Classes under com.android., android. or java. count as framework frames; every other
            // class is an app frame.
            if (!className.startsWith("com.android.") && !className.startsWith("android.") && !className.startsWith("java.")) {
                // The message frame is added only when a frame from a class named with
                // ZenrolioExceptionHandler follows at least one framework frame; otherwise the
                // trace is left unchanged.
                if (frameworkFrameSeen && className.contains("ZenrolioExceptionHandler")) {
                    // The root message is used when non-empty, otherwise th's message; a null
                    // message becomes the empty string.
                    String rawMessage = (!TextUtils.isEmpty(root.getMessage()) ? root : th).getMessage();
                    String name = ZenrolioExceptionHandler.class.getName();
                    String fileName = name.concat(".java");
                    if (rawMessage == null) {
                        message = "";
                    } else {
                        // Hex suffixes go first, then every digit run becomes X, so "Foo@1a2b took
                        // 42 ms" becomes "Foo took X ms". UidRecord braces are matched after their
                        // digits are already X.
                        message = rawMessage.replaceAll("@[0-9a-fA-F]+", "").replaceAll("\\d+", "X").replaceAll("UidRecord ?\\{.+?\\}", "UidRecord{*removed*}");
                    }
                    // Line -1 marks the line number as unavailable, and the method slot carries
                    // the message.
                    arrayList.add(0, new StackTraceElement("Message", message, fileName, -1));
                    root.setStackTrace((StackTraceElement[]) arrayList.toArray(new StackTraceElement[arrayList.size()]));
                    return;
                }
            } else {
                frameworkFrameSeen = true;
            }
        }
    }
}
