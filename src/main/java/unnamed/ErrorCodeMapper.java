/*
 * Maps a crash Throwable to a short code string by matching its type and message text, and returns
 * null when no rule matches. The kind chosen at construction picks one of three rule sets. Kind 0
 * covers notification failures in AndroidRuntimeException, and kind 1 covers a camera receiver
 * error and an activity-stop NullPointerException. Any other kind covers RuntimeException
 * notification icon and RemoteViews failures.
 */
package unnamed;

import android.util.AndroidRuntimeException;

import com.zenrolio.foundation.android.ExceptionCodeProvider;

import kotlin.text.StringsKt;

import zenvetec.mirror.FlashlightApplication;
import zenvetec.mirror.MirrorBaseApplication;

public final class ErrorCodeMapper implements ExceptionCodeProvider {
    public final int kind;

    public ErrorCodeMapper(int kind) {
        this.kind = kind;
    }

    @Override // com.zenrolio.foundation.android.ExceptionCodeProvider
    public String getCode(Throwable th) {
        String str;
        String messageOrDefault;
        switch (kind) {
            case 0:
                str = null;
                int flags = FlashlightApplication.defaultFlags;
                Throwable cause = th.getCause();
                // Kind 0 tests the direct cause when one exists, so both the type check and the
                // message check apply to that cause; only one level is unwrapped.
                if (cause != null) {
                    th = cause;
                }
                messageOrDefault = th.getMessage();
                // A null message becomes empty, so the contains checks run and simply match
                // nothing.
                if (messageOrDefault == null) {
                    messageOrDefault = "";
                }
                if (th instanceof AndroidRuntimeException) {
                    // Matching is case-sensitive and needs both substrings. For example, "Bad
                    // notification posted ... ConcurrentModificationException" yields FP-715. The
                    // exact-equality rule for FP-687 is tested last, so a message that also
                    // satisfies an earlier rule keeps the earlier code.
                    if (StringsKt.contains(messageOrDefault, "Bad notification", false) && StringsKt.contains(messageOrDefault, "ConcurrentModificationException", false)) {
                        str = "FP-715";
                    } else if (StringsKt.contains(messageOrDefault, "Bad notification", false) && StringsKt.contains(messageOrDefault, "ArrayIndexOutOfBoundsException", false)) {
                        str = "FP-715";
                    } else if (StringsKt.contains(messageOrDefault, "Bad notification", false) && StringsKt.contains(messageOrDefault, "invalid channel for service notification", false)) {
                        str = "FP-754";
                    } else if ("Bad notification for startForeground".equals(messageOrDefault)) {
                        str = "FP-687";
                    }
                }
                return str;
            case 1:
                str = null;
                MirrorBaseApplication.Companion companion = MirrorBaseApplication.Companion;
                messageOrDefault =  th.getMessage();
                if (messageOrDefault == null) {
                    messageOrDefault = "";
                }
                // Kind 1 examines th itself, not its cause; the camera rule needs an
                // IllegalStateException whose message holds both substrings.
                if ((th instanceof IllegalStateException) && StringsKt.contains(messageOrDefault, "Receiver not registered", false) && StringsKt.contains(messageOrDefault, "android.hardware.camera", false)) {
                    str = "FP-350";
                } else if (th instanceof NullPointerException) {
                    StackTraceElement[] stackTrace = ((NullPointerException) th).getStackTrace();
                    // At least two frames are required, yet only frame 0 is examined. MG-276
                    // results only when that frame's class contains ActivityThread, its method
                    // contains handleStopActivity, and the message mentions
                    // ActivityClientRecord.activity.
                    if (stackTrace.length > 1) {
                        String className = stackTrace[0].getClassName();
                        String methodName = stackTrace[0].getMethodName();
                        className.getClass();
                        if (StringsKt.contains(className, "ActivityThread", false)) {
                            methodName.getClass();
                            if (StringsKt.contains(methodName, "handleStopActivity", false) && StringsKt.contains(messageOrDefault, "ActivityClientRecord.activity", false)) {
                                str = "MG-276";
                            }
                        }
                    }
                }
                return str;
            default:
                str = null;
                MirrorBaseApplication.Companion appCompanion = MirrorBaseApplication.Companion;
                // Any RuntimeException qualifies here, including AndroidRuntimeException and its
                // subclasses. When a message holds both phrases, "Couldn't create icon" is tested
                // first and wins with FP-692.
                if (th instanceof RuntimeException) {
                    messageOrDefault = th.getMessage();
                    if (messageOrDefault == null) {
                        messageOrDefault = "";
                    }
                    if (StringsKt.contains(messageOrDefault, "Bad notification", false)) {
                        if (StringsKt.contains(messageOrDefault, "Couldn't create icon", false)) {
                            str = "FP-692";
                        } else if (StringsKt.contains(messageOrDefault, "Couldn't expand RemoteViews", false)) {
                            str = "MG-1117";
                        }
                    }
                }
                return str;
        }
    }
}
