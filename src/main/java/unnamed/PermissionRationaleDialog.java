package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.zenrolio.flashlight.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Explains why a permission is needed; its OK button runs onConfirm (typically asking again), its
 * Settings button opens the app's settings page, Cancel (or back) runs onCancel when set.
 */
public final class PermissionRationaleDialog {
    public final Activity activity;
    public final int messageResId;
    public final boolean cancelable;
    public Function0 onConfirm;
    public Function0 onCancel;

    public PermissionRationaleDialog(Activity activity, String permission, int messageResId, boolean cancelable, Function0 onConfirm) {
        this.activity = activity;
        this.messageResId = messageResId;
        this.cancelable = cancelable;
        this.onConfirm = onConfirm;
    }

    /**
     * Bit 16 of mask drops onConfirm to null.
     */
    public PermissionRationaleDialog(Activity activity, String permission, int messageResId, boolean cancelable, Function0 onConfirm, int mask, DefaultConstructorMarker marker) {
        this(activity, permission, messageResId, cancelable, (mask & 16) != 0 ? null : onConfirm);
    }

    public final void setOnConfirm(Function0 onConfirm) {
        this.onConfirm = onConfirm;
    }

    public final void show() {
        new AlertDialog.Builder(activity)
                .setMessage(messageResId)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> cancel())
                .setOnCancelListener(dialog -> cancel())
                // Once the system no longer asks, the permission can only be given in the app's
                // settings page.
                .setNeutralButton(R.string.localization_settings, (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }

    private void cancel() {
        if (onCancel != null) {
            onCancel.invoke();
        }
    }
}
