package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Builds the intent that opens an app's page in a store, tagged with this app and a campaign name
 * as referrer. The store's package goes with it as the "store_package" extra, by which the rating
 * screen names the store.
 */
public final class StoreIntents {
    public static final StoreIntents instance = new StoreIntents();

    private StoreIntents() {
    }

    public Intent createIntent(Context context, String packageName, String storePackageName, String campaign) {
        String referrer = Uri.encode("utm_source=" + context.getPackageName() + "&utm_campaign=" + campaign);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName + "&referrer=" + referrer));
        intent.putExtra("store_package", storePackageName);
        // Only a store that is installed can be asked for by package; otherwise any handler of
        // market links may open it.
        if (storePackageName != null && isInstalled(context, storePackageName)) {
            intent.setPackage(storePackageName);
        }
        return intent;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
