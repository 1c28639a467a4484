package unnamed

import android.content.Context
import com.zenrolio.foundation.android.ApplicationBase
import com.zenrolio.foundation.applicationmanagement.market.Product

/**
 * The app's in-app purchases: the billing manager that talks to the store and the client that holds
 * the one purchase state of the app. [isPremium] is that state (true once the user owns the
 * remove-ads product); [client]'s premiumState follows it for observers.
 */
class PurchaseService private constructor(private val context: Context) {

    @JvmField
    val storage = PurchaseStorage(context)

    @JvmField
    val billing = InAppBillingManager(InAppConfig(listOf(REMOVE_ADS), REMOVE_ADS, emptyList()), storage)

    @JvmField
    val client = InAppPurchaseClient(storage, billing)

    init {
        billing.initialize(InAppPurchaseClientListener(client))
    }

    val isPremium: Boolean
        get() = client.isPremium

    fun purchaseFlow() = PurchaseFlow(this)

    companion object {

        /**
         * The one-time product that removes the ads.
         */
        @JvmField
        val REMOVE_ADS: Product = Product.Purchase("remove_ads")

        private var instance: PurchaseService? = null

        /**
         * The service of the running Application (made on first use, on the main thread).
         */
        @JvmStatic
        fun getInstance(): PurchaseService {
            val application = ApplicationBase.getInstance()
            return instance?.takeIf { it.context === application }
                ?: PurchaseService(application).also { instance = it }
        }
    }
}
