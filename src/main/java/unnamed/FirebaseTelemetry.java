/*
 * Sends logs, errors, user properties and analytics events to Firebase Analytics and Crashlytics.
 * The constructor applies the FirebaseConfig flags and assigns the user to an audience group,
 * drawn at random once and read back from LocalStorage afterwards. It publishes that group as a
 * user property and requests the installation id. Names, values and parameter counts are checked
 * against Firebase limits, which throw when FeatureFlags2.isDebug() is true and otherwise only
 * warn or are skipped. reportError tags the error id, rewrites dynamite module frames for one
 * specific message, and hands off to logException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zenrolio.foundation.android.ZenrolioExceptionHandler;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class FirebaseTelemetry extends TelemetryLogger {
    public static final int STABLE;
    /**
     * Logger used for non-debug limit warnings and property truncation notices.
     */
    public final LogcatLogger logger = LoggerFactory.getLogger(FirebaseTelemetry.class.getSimpleName());

    static {
        STABLE = 0;
        new Companion(null);
    }

    public FirebaseTelemetry(Context context, FirebaseConfig firebaseConfig) {
        // These getClass calls act as null checks: a null context or config throws
        // NullPointerException here.
        context.getClass();
        firebaseConfig.getClass();
        Handler handler = new Handler(Looper.getMainLooper());
        Firebase firebase = Firebase.INSTANCE;
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(firebase);
        // Analytics and Crashlytics collection follow the config flags, and the main-thread
        // DelayRunnable is queued only when Crashlytics is enabled.
        analytics.setAnalyticsCollectionEnabled(firebaseConfig.analyticsEnabled);
        analytics.setSessionTimeoutDuration(firebaseConfig.sessionTimeout);
        String groupId = firebaseConfig.groupId;
        setGroupId(groupId);
        FirebaseCrashlyticsKt.getCrashlytics(firebase).setCrashlyticsCollectionEnabled(firebaseConfig.crashlyticsEnabled);
        if (firebaseConfig.crashlyticsEnabled) {
            // Posted to the main looper's queue instead of running inline.
            handler.post(new DelayRunnable(6, context, this));
        }
        LocalStorage localStorage = new LocalStorage();
        AudienceGroup userGroup;
        // A stored id that matches no AudienceGroup entry falls back to IN_APP rather than drawing
        // again.
        if (localStorage.contains("firebase_audience_group")) {
            String str = "firebase_audience_group";
            String str2 = localStorage.getString(str, null);
            AudienceGroup.Companion.getClass();
            Iterator<Object> iterator = AudienceGroup.entries.iterator();
            Object obj2;
            while (true) {
                if (!iterator.hasNext()) {
                    obj2 = null;
                    break;
                }
                Object obj3 = iterator.next();
                if (((AudienceGroup) obj3).id.equals(str2)) {
                    obj2 = obj3;
                    break;
                }
            }
            AudienceGroup result = (AudienceGroup) obj2;
            userGroup = result != null ? result : AudienceGroup.IN_APP;
        } else {
            // Pick a random audience group once and remember it
            Collection entries = AudienceGroup.entries;
            Random.Default defaultRandom = Random.Default;
            entries.getClass();
            defaultRandom.getClass();
            // nextInt needs a positive bound, so an empty entry list is rejected first.
            if (entries.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            // nextInt(size) yields an index in [0, size); e.g. with 3 groups it returns 0, 1 or 2.
            // The chosen id is stored so later constructions reuse it.
            userGroup = (AudienceGroup) CollectionsKt.elementAt(entries, defaultRandom.nextInt(entries.size()));
            localStorage.putString("firebase_audience_group", userGroup.id);
        }

        // The group is sent as user_group on every construction, not only when it is first drawn.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).setUserProperty("user_group", userGroup.id);
        if (FeatureFlags2.isDebug()) {
            FeatureFlags2.showDebugMessage(FeatureFlags2.INSTANCE, StringConcat.concat("Current user group is \"", userGroup.id, "\""), "user_group which is sent to Firebase", null, 8);
        }

        Task<String> installationTask = FirebaseInstallations.getInstance().getId();
        // The installation id arrives asynchronously through InstallationIdListener; the failure
        // listener only touches the error.
        installationTask.addOnSuccessListener(new ListenerAdapter(new InstallationIdListener(this), 9))
                .addOnFailureListener(error -> error.getClass());
    }

    public FirebaseTelemetry(Context context) {
        // Mask 2 makes the default-argument constructor substitute FirebaseConfig.DEFAULT for the
        // null config.
        this(context, null, 2, null);
    }

    // Uses the default configuration when bit 2 of the mask is set
    public FirebaseTelemetry(Context context, FirebaseConfig firebaseConfig, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? FirebaseConfig.DEFAULT : firebaseConfig);
    }

    @Override
    public final void reportError(String tag, Throwable exception) {
        exception.getClass();
        // The tag is stored as the ErrorId custom key before the exception is recorded.
        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).setCustomKey("ErrorId", tag);

        // Only this exact message triggers the frame rewrite; all other exceptions are recorded
        // unchanged.
        if (exception.getMessage() != null && exception.getMessage().equals("Non-personalized ads are not supported")) {
            // Replace the links to dynamically loaded modules
            StackTraceElement[] stackTrace = exception.getStackTrace();
            if (stackTrace.length > 0) {
                boolean replaced = false;
                for (int i = 0; i < stackTrace.length; i++) {
                    StackTraceElement line = stackTrace[i];
                    String file = line.getFileName();
                    boolean isDynamite = file != null && file.startsWith(":com.google.android.gms.dynamite_");
                    if (isDynamite) {
                        int index = file.indexOf('@');
                        // The module name is the file name up to '@'; e.g.
                        // ":com.google.android.gms.dynamite_x@12" becomes
                        // ":com.google.android.gms.dynamite_x".
                        String moduleName = index >= 0 ? file.substring(0, index) : file;

                        String className;
                        String methodName;
                        // The first dynamite frame gets fixed placeholder class and method names;
                        // later ones keep their own names but still get the shortened file name.
                        if (replaced) {
                            className = line.getClassName();
                            methodName = line.getMethodName();
                        } else {
                            className = "com.google.dynamite";
                            methodName = "dynamite_method";
                        }

                        line = new StackTraceElement(className, methodName, moduleName, line.getLineNumber());
                        replaced = true;
                    }
                    // Every frame is written back, changed or not, so the array keeps its order
                    // and length.
                    stackTrace[i] = line;
                }

                // The new Throwable carries only the message and rewritten frames, not the
                // original type or cause.
                if (replaced) {
                    Throwable newException = new Throwable(exception.getMessage());
                    newException.setStackTrace(stackTrace);
                    exception = newException;
                }
            }
        }

        logException(exception);
    }

    @Override
    public final void setUserProperty(String name, String value) {
        value.getClass();
        // The name is checked against a 24-character limit, while the value is cut separately
        // below.
        checkParamLength(24, "User property name", name);

        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        // Values over 36 characters keep only their first 35; e.g. a 40-character value keeps
        // characters 0–34.
        if (value.length() > 36) {
            this.logger.warnFormat("Truncated property value: %s", new Object[]{value});
            value = value.substring(0, 35);
        }
        analytics.setUserProperty(name, value);
    }

    @Override
    public final void setCurrentTask(String taskName) {
        // The task name is kept under the Crashlytics custom key "Task".
        FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE);
        String value = taskName.toString();
        if (value == null) {
            value = "(null)";
        }
        crashlytics.setCustomKey("Task".toString(), value);
    }

    @Override
    public final void logException(Throwable th) {
        th.getClass();
        FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE);
        // The throwable goes through the exception handler's trimStackTrace before Crashlytics
        // records it.
        ZenrolioExceptionHandler.trimStackTrace(th);
        crashlytics.recordException(th);
    }

    @Override
    public final void log(String str) {
        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).log(str);
    }

    @Override
    public final void logEvent(LogListener logListener) {
        logListener.getClass();
        // The name is trimmed and each space becomes an underscore before the 40-character check;
        // e.g. " level end " becomes "level_end".
        String valueOf = StringsKt.trim((CharSequence) logListener.getName()).toString();
        String str = new Regex(" ").replace(valueOf, "_");
        checkParamLength(40, "Event name", str);

        // The parameter count and parameter lengths are checked only in debug; the event name
        // check above runs always.
        if (FeatureFlags2.isDebug()) {
            if (logListener.getParameters().size() > 25) {
                throw new IllegalArgumentException("Event \"" + str + "\" has " + logListener.getParameters().size() + " parameters, which exceeds the Firebase limit of 25");
            }

            for (AnalyticsParam analyticsParam : (List<AnalyticsParam>) logListener.getParameters()) {
                checkParamLength(40, "Parameter name", analyticsParam.getName());

                // Only String values have a length limit (100); other value types skip it.
                String str3 = analyticsParam.getValue() instanceof String ? (String) analyticsParam.getValue() : null;
                if (str3 != null) {
                    checkParamLength(100, "Parameter value", str3);
                }
            }
        }

        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        List<AnalyticsParam> parameters = logListener.getParameters();

        parameters.getClass();
        Bundle bundle = new Bundle();
        // Integers are widened to long and floats to double, booleans become int 1 or 0, and
        // values of any other type, including null, are left out of the bundle.
        for (AnalyticsParam param : parameters) {
            if (param.getValue() instanceof Integer) {
                bundle.putLong(param.getName(), ((Integer) param.getValue()).intValue());
            } else if (param.getValue() instanceof Long) {
                bundle.putLong(param.getName(), (Long) param.getValue());
            } else if (param.getValue() instanceof String) {
                bundle.putString(param.getName(), (String) param.getValue());
            } else if (param.getValue() instanceof Boolean) {
                bundle.putInt(param.getName(), ((Boolean) param.getValue()).booleanValue() ? 1 : 0);
            } else if (param.getValue() instanceof Float) {
                bundle.putDouble(param.getName(), ((Float) param.getValue()).floatValue());
            } else if (param.getValue() instanceof Double) {
                bundle.putDouble(param.getName(), (Double) param.getValue());
            }
        }
        analytics.logEvent(str, bundle);
    }

    /**
     * In debug the over-limit message is thrown through
     * DispatchingHandler.throwIllegalArgumentMessage; otherwise it is only logged and the value is
     * used unchanged. E.g. a 45-character event name against limit 40 yields a message ending in
     * "(45)".
     */
    public final void checkParamLength(int maxLength, String fieldName, String value) {
        if (value.length() > maxLength) {
            String message2 = fieldName + " \"" + value + "\" exceeds the Firebase limit of " + maxLength + " characters (" + value.length() + ")";
            if (!FeatureFlags2.isDebug()) {
                this.logger.warn(message2);
            } else {
                DispatchingHandler.throwIllegalArgumentMessage(message2);
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
