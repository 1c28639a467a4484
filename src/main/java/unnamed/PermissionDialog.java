/*
 * Keeps the resource ids and flags and builds a new AlertDialog on each show(). The two actions
 * are public fields read only when the button or cancel fires, so they can still be set or
 * replaced after construction. When cancelable is false, back and outside taps do not cancel, so
 * dismissAction then never runs.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Tells that a permission is blocked and offers the system settings: the button runs
 * settingsAction, cancelling it runs dismissAction.
 */
public final class PermissionDialog {
    public final Activity activity;
    public final int messageResId;
    public final int buttonResId;
    public final int titleResId;
    public final boolean cancelable;
    public Function0 dismissAction;
    public Function0 settingsAction;

    public PermissionDialog(Activity activity, int messageResId, int buttonResId, int titleResId, boolean cancelable) {
        this.activity = activity;
        this.messageResId = messageResId;
        this.buttonResId = buttonResId;
        this.titleResId = titleResId;
        this.cancelable = cancelable;
    }

    /**
     * Bit 8 of mask drops titleResId to 0 (no title).
     */
    public PermissionDialog(Activity activity, int messageResId, int buttonResId, int titleResId, boolean cancelable, int mask, DefaultConstructorMarker marker) {
        // Example: mask 9 has the 8 bit set, so titleResId becomes 0 whatever was passed; mask 1
        // keeps it.
        this(activity, messageResId, buttonResId, (mask & 8) != 0 ? 0 : titleResId, cancelable);
    }

    public final void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(messageResId)
                .setCancelable(cancelable)
                .setPositiveButton(buttonResId, (dialog, which) -> run(settingsAction))
                .setOnCancelListener(dialog -> run(dismissAction));
        if (titleResId != 0) {
            builder.setTitle(titleResId);
        }
        builder.show();
    }

    /**
     * Null actions are skipped, so a dialog shown before its actions are set simply closes on tap
     * or cancel.
     */
    private static void run(Function0 action) {
        if (action != null) {
            action.invoke();
        }
    }
}
