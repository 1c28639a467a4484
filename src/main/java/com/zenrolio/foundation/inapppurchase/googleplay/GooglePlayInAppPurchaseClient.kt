/*
 * Connects to Google Play Billing, looks up prices and launches purchases from cached SKU details,
 * acknowledges each purchase that arrives, and records which in-app product ids were bought
 * before. `initialize` must run first: it creates the billing client and sets the listener. It
 * also registers a network callback and a lifecycle observer, and both of these call
 * `launchConnection`. That method starts one coroutine at a time, which waits for the billing
 * setup result, stores it in `connected`, and on success queries purchase history. The shared
 * `job` field keeps connection attempts from overlapping, and `connected` together with the
 * client's own readiness decides `isReady`.
 */
package com.zenrolio.foundation.inapppurchase.googleplay

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.zenrolio.foundation.android.ApplicationLifecycle
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.ExternalFlowTracker

import core.ApplicationContextProvider
import core.ApplicationEnvironment

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import platform.Platform

import product.InAppProduct
import product.Product
import product.ProductPrice
import product.PurchaseError
import product.PurchaseStorage
import product.SubscriptionLogger

import purchase.InAppPurchaseClient
import purchase.InAppPurchaseClientListener

import settings.PreferenceStore

class GooglePlayInAppPurchaseClient(
    private val storage: PurchaseStorage,
    private val debugMode: Boolean = false
) : InAppPurchaseClient {

    /**
     * Filled once by `initialize`, and searched by skuId in `findProduct`.
     */
    private val products = java.util.ArrayList<Product>()

    /**
     * When a product has no entry here, `getProductPrice` returns null and `launchPurchaseFlow`
     * reports FailedToPurchase.
     */
    private val skuDetailsMap = mutableMapOf<Product, SkuDetails>()

    /**
     * Set only by `initialize`, so reaching a listener call before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var inAppPurchaseClientListener: InAppPurchaseClientListener

    private val subscriptionLogger = SubscriptionLogger(
        PreferenceStore(ApplicationContextProvider(), "subscriptionLogger"),
        (Platform.getInstance() as Platform).getLogger()
    )

    /**
     * Stays null until `initialize`. Once it is non-null it also makes later `initialize` calls
     * return early.
     */
    private var billingClient: BillingClient? = null

    /**
     * True only after a setup response code of 0. It is cleared again when the service
     * disconnects.
     */
    private var connected: Boolean = false

    /**
     * Non-null while a connection attempt is running. It is reset on completion so that a later
     * network or resume event can try again.
     */
    private var job: Job? = null

    override fun getProductPrice(product: Product): ProductPrice? {
        // Two values are read from the SKU details JSON: a display string and an amount in micros
        // (1990000 micros is 1.99 units). The cast throws `ClassCastException` for a Product that
        // is not an InAppProduct.
        val skuDetails = skuDetailsMap[product] ?: return null
        return ProductPrice((product as InAppProduct).id, skuDetails.b.optString("price"),
            skuDetails.b.optLong("price_amount_micros"))
    }

    override fun isReady(): Boolean {
        // The client's `isReady` alone is not enough, because `connected` also needs a successful
        // setup result.
        return getBillingClient().isReady && connected
    }

    override fun launchPurchaseFlow(activity: Activity, product: Product) {
        // Failures are reported through the listener, not thrown, so the caller gets every outcome
        // in one place.
        if (!isReady()) {
            inAppPurchaseClientListener.onError(PurchaseError.FailedToPurchase)
            return
        }

        val skuDetails = skuDetailsMap[product] ?: run {
            (Platform.getInstance() as Platform).getLogger().logError(
                RuntimeException("Trying to purchase unknown sku: ${product.skuId}")
            )
            inAppPurchaseClientListener.onError(PurchaseError.FailedToPurchase)
            return
        }

        // The tracker is told before the Play purchase UI takes over the screen.
        ExternalFlowTracker.getInstance().onExternalFlowStarted()

        val skuDetailsList = java.util.ArrayList<SkuDetails>()
        skuDetailsList.add(skuDetails)
        if (skuDetailsList.isEmpty()) {
            throw IllegalArgumentException("SkuDetails must be provided.")
        }
        for (details in skuDetailsList) {
            if ((details as SkuDetails?) == null) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
        }
        if (skuDetailsList.size > 1) {
            val firstDetails = skuDetailsList[0]
            val skuType = firstDetails.type
            for (details in skuDetailsList) {
                if (skuType != "play_pass_subs" && details.type != "play_pass_subs" && skuType != details.type) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }
            val packageName = firstDetails.c()
            for (details in skuDetailsList) {
                if (skuType != "play_pass_subs" && details.type != "play_pass_subs" && packageName != details.c()) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }

        val params = BillingFlowParams()
        params.a = skuDetailsList[0].c().isNotEmpty()
        params.b = null
        params.d = null
        params.c = null
        params.e = 0
        params.f = skuDetailsList
        params.g = false
        // The returned BillingResult is not read. The purchase outcome arrives later in the
        // `PurchasesUpdatedListener` built in `initialize`.
        getBillingClient().launchBillingFlow(activity, params)
    }

    override fun initialize(productList: List<Product>, listener: InAppPurchaseClientListener) {
        // A second call keeps the first listener and product list and ignores the new arguments.
        if (billingClient != null) return
        this.inAppPurchaseClientListener = listener

        products.addAll(productList)

        val applicationContext = BaseApplication.getInstance()
        val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode != 0 || purchases == null) {
                inAppPurchaseClientListener.onError(PurchaseError.FailedToPurchase)
            } else {
                purchases.forEach { acknowledgePurchase(it) }
            }
        }
        // This check runs before the client is built, so a missing application context creates no
        // client.
        if (applicationContext == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        billingClient = BillingClientImpl(null, true, applicationContext, purchasesUpdatedListener)

        val context = BaseApplication.getInstance()
        // Throws when the system cannot supply a ConnectivityManager.
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: throw IllegalStateException(
                "The service ${ConnectivityManager::class.java.simpleName} could not be retrieved."
            )
        // Registering a network callback needs the network-state permission. A `SecurityException`
        // is logged and setup continues, so connection then relies only on the resume observer.
        try {
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(),
                object : ConnectivityManager.NetworkCallback() {
                    // Called for each network that becomes available. The `job` guard in
                    // `launchConnection` drops calls made while an attempt is still running.
                    override fun onAvailable(network: Network) {
                        launchConnection(this@GooglePlayInAppPurchaseClient)
                    }
                }
            )
        } catch (e: SecurityException) {
            (Platform.getInstance() as Platform).getLogger().logException("RD-1423", e)
        }

        val applicationLifecycle: ApplicationLifecycle = BaseApplication.getInstance().applicationLifecycle
        // Each time the app resumes, a connection attempt starts, which recovers after
        // `onBillingServiceDisconnected` has cleared `connected`.
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                launchConnection(this@GooglePlayInAppPurchaseClient)
            }
        }
        applicationLifecycle.execute { applicationLifecycle.lifecycle.addObserver(observer) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        // Acknowledgement is skipped only when the flag is false and the platform is also in debug
        // mode. In release, the flag has no effect.
        if (!acknowledgePurchases && (Platform.getInstance() as ApplicationEnvironment).isDebugMode()) {
            logDebug("Skipping acknowledgement for ${purchase.a()}")
            return
        }

        val purchaseJson = purchase.c
        // Reads the "token" key first and falls back to "purchaseToken" when that key is absent.
        val purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        val params = AcknowledgePurchaseParams()
        params.a = purchaseToken
        // A failed acknowledgement is only logged, and the listener is not told.
        getBillingClient().acknowledgePurchase(params, AcknowledgePurchaseResponseListener { billingResult ->
            if (billingResult.responseCode != 0) {
                logMessage("Failed to acknowledge purchase, resultCode: ${billingResult.responseCode}")
            }
        })
    }

    private fun getBillingClient(): BillingClient {
        // Throws `IllegalStateException` if called before `initialize` has created the client.
        return checkNotNull(billingClient)
    }

    private fun findProduct(productId: String): Product? {
        return products.firstOrNull { it.skuId == productId }
    }

    private fun logMessage(message: String) {
        (Platform.getInstance() as Platform).getLogger().log(message)
    }

    private fun logDebug(message: String) {
        // Debug messages go to both the platform logger and logcat, but only in debug mode.
        if (!(Platform.getInstance() as ApplicationEnvironment).isDebugMode()) {
            return
        }

        (Platform.getInstance() as Platform).getLogger().log(message)
        Log.i("GooglePlayInApp", message)
    }

    companion object {
        /**
         * Shared by all instances, and read each time a purchase is acknowledged.
         */
        var acknowledgePurchases = true

        /**
         * Returns the set of product ids bought before, or null on failure. Once the set is stored
         * in settings, the stored copy is returned and Play is not queried again.
         */
        private suspend fun queryPurchaseHistory(client: GooglePlayInAppPurchaseClient): Set<String>? {
            val simpleCache = BaseApplication.getSettingsStore()

            if (simpleCache.contains("IN_APP_PURCHASE_HISTORY_RECORDS")) {
                return simpleCache.getStringSet(
                    "IN_APP_PURCHASE_HISTORY_RECORDS",
                    emptySet()
                )
            }

            val billingClient = client.getBillingClient()
            // Turns the callback API into a suspending call that resumes once with the code and
            // the records together.
            val result = suspendCancellableCoroutine<PurchaseHistoryResult> { continuation ->
                billingClient.queryPurchaseHistoryAsync("inapp", PurchaseHistoryResponseListener { billingResult, records ->
                    continuation.resume(PurchaseHistoryResult(billingResult, records))
                })
            }

            if (result.billingResult.responseCode == 0) {
                val pastPurchases = result.purchaseHistoryRecordList
                var productIds: MutableList<String>? = null

                if (pastPurchases != null) {
                    productIds = java.util.ArrayList()

                    // Each record adds the ids from its "productIds" array, or else its single
                    // "productId". For example, records with ["a","b"] and with "a" give the set
                    // {a, b}.
                    for (purchase in pastPurchases) {
                        val ids = java.util.ArrayList<String>()
                        if (purchase.c.has("productIds")) {
                            val array = purchase.c.optJSONArray("productIds")
                            if (array != null) {
                                for (i in 0 until array.length()) {
                                    ids.add(array.optString(i))
                                }
                            }
                        } else if (purchase.c.has("productId")) {
                            ids.add(purchase.c.optString("productId"))
                        }
                        productIds.addAll(ids)
                    }
                }

                // Duplicates collapse here. When there are no records, an empty set is still
                // stored, which also stops later queries.
                val records = (productIds ?: emptyList<String>()).toSet()

                simpleCache.putStringSet("IN_APP_PURCHASE_HISTORY_RECORDS", records)
                return records
            }

            // A failure is not cached, so the next successful connection queries again.
            client.inAppPurchaseClientListener.onError(PurchaseError.FailedToQuery)
            client.logMessage(
                "Failed to query In-app purchase history async, resultCode: " +
                        result.billingResult.responseCode
            )
            return null
        }

        private fun launchConnection(client: GooglePlayInAppPurchaseClient) {
            // At most one attempt runs at a time. Network and resume events that arrive during an
            // attempt are dropped.
            if (client.job != null) {
                return
            }

            // Running on the main dispatcher keeps the writes to `connected` and `job` on one
            // thread. The scope is not tied to any lifecycle.
            val job = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                val billingSetupResult = suspendCancellableCoroutine<BillingResult> { continuation ->
                    client.getBillingClient().startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            // Resuming a continuation that is already resumed or cancelled would
                            // throw, so later setup callbacks are ignored.
                            if (continuation.isActive) {
                                continuation.resume(billingResult)
                            }
                        }

                        override fun onBillingServiceDisconnected() {
                            // Only the flag is cleared here. Reconnecting waits for the next
                            // network or resume event.
                            client.connected = false
                        }
                    })
                }

                // Response code 0 is BillingResponseCode.OK, and purchase history is queried only
                // on that code.
                client.connected = billingSetupResult.responseCode == 0
                if (client.connected) {
                    queryPurchaseHistory(client)
                }
            }
            client.job = job
            // Clearing the field when the job completes, with or without an error, allows a later
            // attempt.
            job.invokeOnCompletion { client.job = null }
        }

    }

}
