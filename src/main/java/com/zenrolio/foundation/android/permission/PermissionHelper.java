package com.zenrolio.foundation.android.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for a runtime permission with the system prompt and hands the answer to the asker. The
 * activity forwards its onRequestPermissionsResult here.
 */
public final class PermissionHelper {
    private static final SparseArray<Callback> pending = new SparseArray<>();
    private static int lastRequestCode = 0;

    public interface Callback {
        void onResult(boolean granted);
    }

    private PermissionHelper() {
    }

    /**
     * Answers at once when the permission is held; otherwise the system prompt asks for it.
     */
    public static void requestPermission(Activity activity, String permission, Callback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true);
            return;
        }
        // Request codes stay within the 16 bits activities accept.
        lastRequestCode = lastRequestCode % 0xFFFF + 1;
        pending.put(lastRequestCode, callback);
        ActivityCompat.requestPermissions(activity, new String[] {permission}, lastRequestCode);
    }

    /**
     * A prompt dismissed without an answer (no results) counts as refused.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        pending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(granted);
    }
}
