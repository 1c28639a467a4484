package unnamed

import android.app.Activity
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity

/**
 * Opens the purchase (remove ads) screen from an ad; placement tells which ad led there.
 */
class AdsNavigator {
    fun navigateTo(activity: Activity, placement: String) {
        activity.startActivity(PurchaseActivity.PurchaseContract.createIntent(activity, PurchaseConfigFactory.create(placement)))
    }
}
