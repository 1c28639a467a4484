/*
 * Maps a crash to a short code string by testing its root cause, found with Guava's
 * Throwables.getRootCause, against a fixed series of type, message and stack-frame checks. The
 * first match wins, and null means no code applies. One case ends the process instead of
 * returning.
 */
package unnamed;

import android.os.Build;
import android.os.TransactionTooLargeException;
import android.view.WindowManager;

import com.google.common.base.Throwables;
import com.zenrolio.foundation.android.ExceptionCodeProvider;

public final class CrashCodeMapper implements ExceptionCodeProvider {
    @Override // com.zenrolio.foundation.android.ExceptionCodeProvider
    public final String getCode(Throwable th) {
        Throwable root = Throwables.getRootCause(th);
        // A root IllegalStateException about credential-encrypted SharedPreferences exits the
        // process with status -1 instead of yielding a code.
        if ((root instanceof IllegalStateException) && root.getMessage() != null && root.getMessage().contains("SharedPreferences in credential encrypted storage")) {
            System.exit(-1);
        }
        // A SecurityException is matched by the permission or intent-denial text in its message;
        // one with no match falls through to the later checks.
        if ((root instanceof SecurityException) && root.getMessage() != null) {
            if (root.getMessage().contains("android.permission.WAKE_LOCK")) {
                return "RD-394";
            }
            if (root.getMessage().contains("android.permission.WRITE_SECURE_SETTINGS")) {
                return "CP-2029";
            }
            if (root.getMessage().contains("Permission Denial: starting Intent")) {
                return "RD-1910";
            }
        }
        if ((root instanceof IllegalStateException) && root.getMessage() != null && root.getMessage().contains("IAB helper is not set up")) {
            return "RD-452";
        }
        // Matched by the class and method names of the root's top stack frame, not by its message.
        if ((root instanceof NullPointerException) && root.getStackTrace()[0].getClassName().contains("PhysicalDisplayAndroid") && root.getStackTrace()[0].getMethodName().contains("updateFromDisplay")) {
            return "ACP-782";
        }
        if ((root instanceof NullPointerException) && root.getMessage() != null && root.getMessage().contains("com.rfm.sdk.AdState$AdStateRO.isAdInterstitial()")) {
            return "RD-544";
        }
        // Either a BadTokenException about adding a window or a TransactionTooLargeException about
        // parcel size maps to the same code.
        if ((root instanceof WindowManager.BadTokenException) && root.getMessage() != null && root.getMessage().contains("Unable to add window -- token android.os.BinderProxy") || ((root instanceof TransactionTooLargeException) && root.getMessage() != null && root.getMessage().contains("data parcel size"))) {
            return "RD-532";
        }
        // Tests the original throwable, not its root, so this matches only when the outermost
        // exception is the IllegalArgumentException.
        if ((th instanceof IllegalArgumentException) && th.getMessage() != null && th.getMessage().contains("pointerIndex out of range")) {
            return "CU-418";
        }
        if ((root instanceof NullPointerException) && root.getStackTrace()[0].getClassName().contains("AnimatorSet") && root.getStackTrace()[0].getMethodName().contains("start")) {
            return "CU-1459";
        }
        if ((root instanceof ClassNotFoundException) && root.getMessage() != null && root.getMessage().contains("Didn't find class") && root.getMessage().contains("GeoIpCheckRequestService")) {
            return "RD-973";
        }
        // Applies only on API levels 31 to 33, and the exception types are matched by class-name
        // text.
        if (((Build.VERSION.SDK_INT == 33 || Build.VERSION.SDK_INT == 32 || Build.VERSION.SDK_INT == 31) && (root.getClass().getName().contains("CannotDeliverBroadcastException") || root.getClass().getName().contains("RemoteServiceException")) && root.getMessage() != null) && root.getMessage().contains("can't deliver broadcast")) {
            return "PC-5417";
        }
        // Checks for a non-empty stack trace before reading its top frame, then requires exact
        // class, method and message equality.
        if ((root instanceof IllegalArgumentException) && root.getStackTrace().length > 0) {
            String className = root.getStackTrace()[0].getClassName();
            String methodName = root.getStackTrace()[0].getMethodName();
            if ("android.view.ViewGroup".equals(className) && "offsetRectBetweenParentAndChild".equals(methodName) && "parameter must be a descendant of this view".equals(root.getMessage())) {
                return "CU-1819";
            }
        }
        return null;
    }
}
