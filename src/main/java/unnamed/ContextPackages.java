package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Package facts of this app: its own PackageInfo, and the store app that installed it.
 */
public final class ContextPackages {
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";

    private ContextPackages() {
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            PackageInfo info = new PackageInfo();
            info.packageName = context.getPackageName();
            return info;
        }
    }

    /**
     * The installer of this app, or the Play Store when the installer is unknown.
     */
    public static String getStorePackage(Activity activity) {
        String installer;
        try {
            installer = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
        } catch (IllegalArgumentException e) {
            installer = null;
        }
        return installer == null || installer.isEmpty() ? PLAY_STORE_PACKAGE : installer;
    }
}
