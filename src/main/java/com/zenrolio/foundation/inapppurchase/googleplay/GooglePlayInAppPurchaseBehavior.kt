/*
 * Connects the in-app purchase behavior to the Play Billing library. onAttach registers a
 * connectivity receiver, builds the billing client and observes the lifecycle. Connectivity
 * broadcasts, onCreate and onResume each start one shared setup coroutine. That coroutine
 * connects, loads product details for both product types, then loads owned purchases and
 * reconciles them with the locally known state. Purchases started through purchase() come back
 * through PurchasesUpdatedListener into processPurchaseUpdate, which maps each result code to a
 * base class callback. productDetails and productsLoaded are filled by setup and gate purchase()
 * and isProductAvailable.
 */
package com.zenrolio.foundation.inapppurchase.googleplay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.zenrolio.foundation.android.market.InAppPurchaseBehavior
import com.zenrolio.foundation.android.market.ProductInfoListener
import com.zenrolio.foundation.applicationmanagement.market.InAppProduct
import com.zenrolio.foundation.applicationmanagement.market.ProductInfo
import com.zenrolio.foundation.applicationmanagement.market.ProductPurchaseStorage
import com.zenrolio.foundation.applicationmanagement.market.ProductType
import com.zenrolio.foundation.applicationmanagement.market.PurchaseError

import core.foundation.platform.common.PlatformSpecific

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@Suppress("LargeClass", "TooManyFunctions")
abstract class GooglePlayInAppPurchaseBehavior(
    productPurchaseStorage: ProductPurchaseStorage,
) : InAppPurchaseBehavior(productPurchaseStorage) {
    /**
     * Assigned in onAttach, so every member that touches it requires onAttach to have run first;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Set to true by updateProductDetails and never reset here, so once one setup run has loaded
     * details, isBillingReady depends only on the client.
     */
    private var productsLoaded = false
    /**
     * Rebuilt on each successful setup run; a product is purchasable and reported available only
     * while it has an entry here.
     */
    private val productDetails = mutableMapOf<InAppProduct, SkuDetails>()
    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * Non-null while a setup run is in flight, which keeps overlapping triggers from starting a
     * second run.
     */
    private var setupJob: Job? = null

    private inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            // Every connectivity broadcast triggers a refresh, but it is a no-op while a setup run
            // is already active.
            refreshPurchases()
        }
    }

    private inner class PurchasesUpdatedListener : com.android.billingclient.api.PurchasesUpdatedListener {
        override fun a(
            billingResult: BillingResult,
            purchases: List<Purchase>?,
        ) {
            // Results of flows started by purchase() arrive here, not as a return value of
            // purchase().
            processPurchaseUpdate(billingResult, purchases)
        }
    }

    private object AcknowledgeListener : AcknowledgePurchaseResponseListener {
        override fun a(billingResult: BillingResult) {
            // A failed acknowledge is only logged and reported as an exception; the product has
            // already been granted by processPurchaseUpdate.
            if (billingResult.a() != BillingClient.BillingResponseCode.OK) {
                PlatformSpecific
                    .getInstance()
                    .getLogger()
                    .log("Failed to acknowledge purchase, status code: ${billingResult.a()}")
                PlatformSpecific
                    .getInstance()
                    .getLogger()
                    .logException(RuntimeException("Failed to acknowledge purchase"))
            }
        }
    }

    private inner class BillingSetupListener(
        private val continuation: CancellableContinuation<Boolean>,
    ) : BillingClientStateListener {
        override fun b() {
            // Reported to the base class as a canceled purchase with this text, not as an error.
            onBillingDisconnected("Disconnected from service")
        }

        override fun a(billingResult: BillingResult) {
            if (billingResult.a() != BillingClient.BillingResponseCode.OK) {
                onBillingFailed()
                PlatformSpecific
                    .getInstance()
                    .getLogger()
                    .log("onBillingSetupFinished() got unknown resultCode:${billingResult.a()}")
            }

            // Guards against resuming a continuation whose coroutine was cancelled, e.g. by
            // onDestroy cancelling setupJob, or one that was already resumed.
            if (continuation.isActive) {
                continuation.resume(
                    billingResult.a() == BillingClient.BillingResponseCode.OK,
                )
            }
        }
    }

    private inner class SkuDetailsListener(
        private val continuation: CancellableContinuation<List<SkuDetails>?>,
    ) : SkuDetailsResponseListener {
        override fun a(
            billingResult: BillingResult,
            skuDetailsList: List<SkuDetails>?,
        ) {
            // A null result tells the setup coroutine to stop; an OK result with no list becomes
            // an empty list so that the union steps still work.
            val outputList: List<SkuDetails>? =
                if (billingResult.a() ==
                    BillingClient.BillingResponseCode.OK
                ) {
                    skuDetailsList ?: listOf()
                } else {
                    onBillingFailed()

                    PlatformSpecific
                        .getInstance()
                        .getLogger()
                        .log(
                            "Failed to query SKU details, resultCode: ${billingResult.a()}",
                        )

                    null
                }

            if (continuation.isActive) {
                continuation.resume(outputList)
            }
        }
    }

    /**
     * False until a setup run has reached updateProductDetails, even if the client itself is
     * connected.
     */
    fun isBillingReady(): Boolean = billingClient.c() && productsLoaded

    /**
     * Suspends the setup coroutine until BillingSetupListener resumes it with true only for an OK
     * result.
     */
    private suspend fun connectBillingClient(): Boolean {
        val response =
            suspendCancellableCoroutine<Boolean> { continuation ->
                billingClient.h(BillingSetupListener(continuation))
            }

        return response
    }

    private fun refreshPurchases() {
        startSetupPurchaseJob()
    }

    private fun startSetupPurchaseJob() {
        // With one run active, further triggers are dropped rather than queued; the refresh they
        // asked for happens only if that run covers it.
        if (setupJob != null) {
            return
        }
        setupJob =
            lifecycleOwner!!
                .lifecycleScope
                .launch {
                    // Steps run in this order, and any failed step returns early, skipping all
                    // later steps. For example, a failed subscription details query leaves
                    // productDetails and the purchase state untouched for this run.
                    if (!connectBillingClient()) {
                        return@launch
                    }
                    val inAppDetails = querySkuDetails(ProductType.INAPP) ?: return@launch
                    val subscriptionDetails =
                        querySkuDetails(ProductType.SUBSCRIPTION) ?: return@launch
                    val details = inAppDetails.union(subscriptionDetails)
                    updateProductDetails(details)

                    val inAppPurchases = queryPurchases(ProductType.INAPP) ?: return@launch
                    val subscriptionPurchases =
                        queryPurchases(ProductType.SUBSCRIPTION) ?: return@launch
                    val purchases = inAppPurchases.union(subscriptionPurchases)
                    processPurchases(details, purchases)
                }

        // Clearing the field on completion, including failure or cancellation, lets the next
        // trigger start a new run.
        setupJob?.invokeOnCompletion {
            setupJob = null
        }
    }

    private fun onBillingDisconnected(text: String) {
        onPurchaseCanceled(text)
    }

    // Syncs the locally known purchase state with the purchases owned on the store.
    private suspend fun processPurchases(
        details: Set<SkuDetails>,
        purchases: Set<Purchase>,
    ) = withContext(Dispatchers.Main) {
        // Only purchases in the PURCHASED state count as owned, matched by SKU against each
        // product's productId. For example, if a product is marked purchased locally but absent
        // from this set, it goes to markProductPurchased. If it is in the set, it goes to
        // isProductPurchased. If it is neither, it goes to grantProduct. A locally purchased
        // "android.test.purchased" that is not owned falls through to grantProduct.
        val alreadyOwnedSkus =
            purchases
                .filter { it.b() == Purchase.PurchaseState.PURCHASED }
                .map { it.e() }
                .toSet()
        for (product in products) {
            if (isPurchased(product) &&
                !alreadyOwnedSkus.contains(product.productId) &&
                product.productId != "android.test.purchased"
            ) {
                markProductPurchased(product)
            } else if (alreadyOwnedSkus.contains(product.productId)) {
                isProductPurchased(product)
            } else {
                grantProduct(product)
            }
        }

        // Runs on the main dispatcher like the loop above, so the listener is called on the main
        // thread after every product has been handled.
        getListener()?.onProductInfoLoaded(
            details.map { ProductInfo(it.c(), it.a(), it.b()) },
        )
    }

    private suspend fun querySkuDetails(type: ProductType) =
        suspendCancellableCoroutine<List<SkuDetails>?> { continuation ->
            val productsByType = products.filter { it.type == type }.map { it.productId }
            // With no products of this type, the continuation resumes with an empty list and the
            // client is never called, so setup continues with the other type.
            if (productsByType.isEmpty()) {
                if (continuation.isActive) {
                    continuation.resume(listOf())
                }
                return@suspendCancellableCoroutine
            }

            // Play Billing names the two SKU types "inapp" and "subs"; every ProductType other
            // than INAPP is queried as "subs".
            val productTypeString = if (type == ProductType.INAPP) "inapp" else "subs"

            val querySkuDetailsParams =
                SkuDetailsParams
                    .c()
                    .b(productsByType)
                    .c(productTypeString)
                    .a()

            billingClient.g(
                querySkuDetailsParams,
                SkuDetailsListener(continuation),
            )
        }

    private suspend fun queryPurchases(type: ProductType) =
        suspendCancellableCoroutine<List<Purchase>?> {
                continuation ->
            val productTypeString = if (type == ProductType.INAPP) "inapp" else "subs"

            // This call returns its result directly, so the continuation resumes synchronously
            // before suspendCancellableCoroutine returns.
            val queryPurchaseResult =
                billingClient.f(
                    productTypeString,
                )
            val output: List<Purchase>? =
                if (queryPurchaseResult.c() ==
                    BillingClient.BillingResponseCode.OK
                ) {
                    queryPurchaseResult.b() ?: listOf()
                } else {
                    onBillingFailed()

                    PlatformSpecific
                        .getInstance()
                        .getLogger()
                        .log(
                            "Failed to query purchases, resultCode: ${queryPurchaseResult.c()}",
                        )

                    null
                }

            if (continuation.isActive) {
                continuation.resume(output)
            }
        }

    private fun updateProductDetails(details: Set<SkuDetails>) {
        // Clearing first means products missing from the latest response stop being available.
        // Details whose SKU matches no known product are ignored.
        productDetails.clear()
        for (detail in details) {
            findProduct(detail.c())?.also { currentProduct ->
                productDetails[currentProduct] = detail
            }
        }

        productsLoaded = true
    }

    private fun processPurchaseUpdate(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        when (billingResult.a()) {
            BillingClient.BillingResponseCode.OK -> {
                // A null purchase list with an OK result does nothing. Purchases in any state
                // other than PURCHASED are skipped.
                purchases?.let { newPurchases ->
                    for (purchase in newPurchases) {
                        if (purchase.b() ==
                            Purchase.PurchaseState.PURCHASED
                        ) {
                            // Acknowledgement is sent only when purchase.f() is false and
                            // autoAcknowledge is on. Its result goes to AcknowledgeListener, which
                            // only logs failures.
                            if (!purchase.f() && autoAcknowledge) {
                                val acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams
                                        .b()
                                        .b(purchase.c())
                                        .a()
                                billingClient.a(acknowledgePurchaseParams, AcknowledgeListener)
                            }

                            // A purchase whose SKU matches no known product is acknowledged but
                            // granted to nothing.
                            findProduct(purchase.e())?.let { onProductPurchased(it) }
                        }
                    }
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                onPurchaseCanceled("User canceled the purchase flow")
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                purchases?.let { newPurchases ->
                    for (purchase in newPurchases) {
                        val product = findProduct(purchase.e())
                        product?.let { onProductAlreadyOwned(it) }
                    }
                }
            }
            // Both of these codes map to AppNotPurchasedError. Any code not listed is logged and
            // becomes PurchaseResponseError.
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            -> {
                onPurchaseError(
                    PurchaseError.AppNotPurchasedError,
                )
            }
            else -> {
                PlatformSpecific
                    .getInstance()
                    .getLogger()
                    .log(
                        "onPurchasesUpdated() got unknown resultCode: ${billingResult.a()}",
                    )

                onPurchaseError(
                    PurchaseError.PurchaseResponseError,
                )
            }
        }
    }

    override fun onAttach() {
        // Requires activity to be non-null; the receiver registered here is unregistered only in
        // onDestroy below.
        activity!!.registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
        )

        billingClient =
            BillingClient
                .e(
                    activity!!,
                ).b()
                .c(PurchasesUpdatedListener())
                .a()

        // Both onCreate and onResume refresh, so a resumed screen re-syncs purchases with the
        // store. The setupJob guard keeps these from overlapping.
        lifecycleOwner!!
            .lifecycle
            .a(
                object : DefaultLifecycleObserver {
                    override fun onCreate(owner: LifecycleOwner) {
                        refreshPurchases()
                    }

                    override fun onResume(owner: LifecycleOwner) {
                        refreshPurchases()
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        // Teardown happens in this order. Cancelling the job before touching the
                        // client makes any callback that arrives later hit an inactive
                        // continuation and get dropped.
                        activity!!.unregisterReceiver(connectivityReceiver)
                        setupJob?.cancel()
                        setupJob = null
                        billingClient.b()
                        owner.lifecycle.c(this)
                        detach()
                    }
                },
            )
    }

    override fun purchase(product: InAppProduct) {
        // Fails fast with ConnectionError until a setup run has loaded details.
        if (!isBillingReady()) {
            onPurchaseError(PurchaseError.ConnectionError)
            return
        }

        val productDetails = productDetails[product]
        if (productDetails == null) {
            PlatformSpecific
                .getInstance()
                .getLogger()
                .logException(RuntimeException("Trying to purchase unknown sku: ${product.productId}"))
            onPurchaseError(PurchaseError.AppNotPurchasedError)
            return
        }

        // The application state is told an external activity is starting before the billing flow
        // is launched.
        com.zenrolio.foundation.android.ApplicationState
            .getInstance()
            .onExternalActivityStarting()

        val billingFlowParams =
            BillingFlowParams
                .e()
                .b(productDetails)
                .a()

        billingClient.d(activity!!, billingFlowParams)
    }

    /**
     * Reflects only the latest setup run; before the first one completes, this is false for every
     * product.
     */
    override fun isProductAvailable(product: InAppProduct) = productDetails.containsKey(product)

    private fun grantProduct(product: InAppProduct) {
        onProductNotPurchased(product)
    }

    private fun markProductPurchased(product: InAppProduct) {
        onPurchaseNotFound(product)
    }

    private fun isProductPurchased(product: InAppProduct) = onProductOwned(product)

    private fun getListener(): ProductInfoListener? = productInfoListener

    companion object {
        // Whether completed purchases are acknowledged right after the update arrives
        private var autoAcknowledge = true
    }
}
