/*
 * Brings the in-app billing state up to date after connecting. It caches product details,
 * acknowledges pending purchases, records purchase tokens and logs subscription trial, renewal and
 * cancel events from preference counters. It then reconciles the local purchase storage with what
 * the billing library reports. The two private helpers return null on a failed query, and
 * billingSync stops at the first such null, so later steps only run on fresh data.
 * skuDetailsByProduct, purchaseTokens, activeSkus and the client's purchasable list are shared
 * state that this sync overwrites.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionDuration
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The match is on the exact class, so any Product subtype other than these two throws
 * IllegalStateException through error().
 */
private inline fun <reified T : Product> productType(): String = when (T::class) {
    Product.Purchase::class -> "inapp"
    Product.Subscription::class -> "subs"
    else -> error("Unknown type!")
}

/**
 * Returns the product details of all configured products of type [T],
 * an empty list when there are none, or null when the query failed.
 */
private suspend inline fun <reified T : Product> InAppBillingManager.queryProductDetails(): List<ProductDetails>? {
    val type = productType<T>()
    val productList = inAppConfig.products
        .filterIsInstance<T>()
        .map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.sku)
                .setProductType(type)
                .build()
        }
    // With no configured products of this type the billing client is never called, and the empty
    // list (rather than null) lets the sync go on.
    if (productList.isEmpty()) {
        return emptyList()
    }
    val params = QueryProductDetailsParams.newBuilder()
        .setProductList(productList)
        .build()
    // Suspends until the billing callback delivers its result and product list, which are then
    // destructured into two values.
    val (billingResult, productDetailsList) = suspendCancellableCoroutine<ProductDetailsResult> { continuation ->
        billingClient.queryProductDetailsAsync(params) { result, details ->
            continuation.resume(ProductDetailsResult(result, details))
        }
    }
    // A responseCode of 0 is BillingResponseCode.OK; any other code reports the error and yields
    // null.
    return if (billingResult.responseCode == 0) {
        productDetailsList ?: emptyList()
    } else {
        inAppPurchaseClientListener.onError("Failed to query product details", 2, false)
        InAppBillingManager.logError("Failed to query product details, resultCode: " + billingResult.responseCode)
        null
    }
}

/**
 * Returns the purchases of type [T], or null when the query failed.
 */
private suspend inline fun <reified T : Product> InAppBillingManager.queryPurchases(): List<Purchase>? {
    val type = productType<T>()
    val (billingResult, purchases) = suspendCancellableCoroutine<PurchasesResult> { continuation ->
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(type).build()
        ) { result, purchaseList ->
            continuation.resume(PurchasesResult(result, purchaseList))
        }
    }
    return if (billingResult.responseCode == 0) {
        purchases
    } else {
        inAppPurchaseClientListener.onError("Failed to query purchase details", 2, false)
        InAppBillingManager.logError("Failed to query purchases, resultCode: " + billingResult.responseCode)
        null
    }
}

internal suspend fun InAppBillingManager.billingSync() {
    // The continuation is handed to BillingStateCallback, which must resume it with the connection
    // outcome. On SecurityException, the isActive check keeps it from being resumed a second time,
    // which would throw.
    val connected = suspendCancellableCoroutine<Boolean> { continuation ->
        try {
            billingClient.startConnection(BillingStateCallback(3, this, continuation))
        } catch (e: SecurityException) {
            if (continuation.isActive) {
                continuation.resume(false)
            }
            AnalyticsEventLogger.logException(e)
        }
    }

    if (!connected) {
        return
    }

    // Either query failing ends the sync before the cache is cleared, so skuDetailsByProduct keeps
    // its previous contents.
    val inAppDetails = queryProductDetails<Product.Purchase>() ?: return
    val subscriptionDetails = queryProductDetails<Product.Subscription>() ?: return

    val details = inAppDetails.toMutableSet()
    details.addAll(subscriptionDetails)

    // The cache is rebuilt from scratch, and details whose productId matches no configured product
    // are dropped.
    skuDetailsByProduct.clear()

    for (productDetails in details) {
        val product = findProduct(productDetails.productId)
        if (product != null) {
            skuDetailsByProduct[product] = productDetails
        }
    }

    // ready is set once details are cached, so it stays true even if a purchase query below fails.
    ready = true

    val inAppPurchases = queryPurchases<Product.Purchase>() ?: return
    for (purchase in inAppPurchases) {
        if (!purchase.isAcknowledged) {
            handlePurchase(purchase)
        }
        for (sku in purchase.products) {
            val product = findProduct(sku)
            if (product is Product.Purchase) {
                // A purchase listing several products stores the same token under each in-app
                // product it covers.
                purchaseTokens[product] = purchase.purchaseToken
            }
        }
    }

    val subscriptionPurchases = queryPurchases<Product.Subscription>() ?: return
    for (purchase in subscriptionPurchases) {
        if (!purchase.isAcknowledged) {
            handlePurchase(purchase)
        }
        for (sku in purchase.products) {
            val product = findProduct(sku)
            if (product is Product.Subscription) {
                val tracker = subscriptionTracker
                val purchaseTime = purchase.purchaseTime
                val analytics = tracker.analytics
                val productSku = product.sku
                val preferences = tracker.preferences
                // Only subscriptions already marked as subscribed in preferences get trial and
                // renewal analytics.
                if (preferences.contains("subscribed$productSku")) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // The trial length is stored in days, defaulting to 7. For example, a purchase
                    // made 10 days ago with a 7-day trial logs TrialComplete once, and the flag
                    // prevents repeats.
                    if (!preferences.readBoolean("trial_complete$productSku", false) &&
                        currentTimeMillis - purchaseTime > preferences.readInt(7, "trial_period$productSku") * 86400000L
                    ) {
                        analytics.logEvent(AnalyticsEvent("TrialComplete", AnalyticsParam.of("product", productSku)))
                        preferences.writeBoolean("trial_complete$productSku", true)
                    }
                    val period = SubscriptionDuration.toMillis(product)
                    if (period > 0L) {
                        // Number of full renewal periods elapsed after the trial
                        val renewCount = (currentTimeMillis - purchaseTime -
                            preferences.readInt(7, "trial_period$productSku") * 86400000L) / period
                        if (renewCount > 0L && renewCount != preferences.readLong(0L, "renew_reported$productSku")) {
                            analytics.logEvent(
                                AnalyticsEvent("SubscriptionRenew$renewCount", AnalyticsParam.of("product", productSku))
                            )
                            // Storing the reported count means each renewal number is logged only
                            // once.
                            preferences.writeLong(renewCount, "renew_reported$productSku")
                        }
                    }
                }
            }
        }
    }

    val inAppPurchaseInfos = inAppPurchases.map { createPurchaseInfo(it) }
    subscriptionPurchases.map { createPurchaseInfo(it) } + inAppPurchaseInfos

    val inAppSkus = inAppPurchases.flatMap { it.products }
    // SKUs that Play reports as owned, across both product types.
    val purchasedSkus = subscriptionPurchases.flatMap { it.products } + inAppSkus

    for (product in inAppConfig.products) {
        // A product stored as purchased that Play no longer reports is treated as lost. For
        // subscriptions this counts as a cancellation.
        if (purchaseStorage.isPurchased(product) && !purchasedSkus.contains(product.sku)) {
            if (product is Product.Subscription) {
                val priceInfo = getPriceInfo(product)
                val tracker = subscriptionTracker
                val currencyCode = priceInfo?.currencyCode
                val priceMicros = priceInfo?.priceMicros
                val preferences = tracker.preferences
                val productSku = product.sku
                // The cancel type compares the current price with the saved one in the same
                // currency. For example, saved 4990000 and current 5990000 micros in USD gives
                // price_increased. A saved value of 0 means none was recorded, which gives other.
                val cancelType = if (currencyCode != null && priceMicros != null) {
                    val savedCurrencyCode = preferences.readString("currency_code$productSku")
                    val savedPriceMicros = preferences.readLong(0L, "price_micros$productSku")
                    if (currencyCode == savedCurrencyCode && savedPriceMicros != 0L) {
                        when {
                            priceMicros > savedPriceMicros -> "price_increased"
                            priceMicros < savedPriceMicros -> "price_decreased"
                            else -> "other"
                        }
                    } else {
                        "other"
                    }
                } else {
                    "other"
                }
                tracker.analytics.logEvent(
                    AnalyticsEvent(
                        "SubscriptionCancel",
                        AnalyticsParam.of("product", productSku),
                        AnalyticsParam.of("type", cancelType)
                    )
                )
                // All per-SKU tracking keys are removed, so a later subscription starts its trial
                // and renewal counters fresh.
                preferences.remove("subscribed$productSku")
                preferences.remove("trial_complete$productSku")
                preferences.remove("renew_reported$productSku")
                preferences.remove("currency_code$productSku")
                preferences.remove("price_micros$productSku")
                preferences.remove("trial_period$productSku")
                billingPreferences.subscriptionCancelled = true
            }
            activeSkus.remove(product.sku)
        }
    }

    val listener = inAppPurchaseClientListener
    val productsWithDetails = skuDetailsByProduct.keys.toList()
    val ownedSkus = purchasedSkus.toList()
    // Throws ClassCastException if the listener's client is not an InAppPurchaseClient.
    val client = listener.client as InAppPurchaseClient
    val storage = client.purchaseStorage
    client.isRefreshPending = false
    val purchaseListeners = client.purchaseListeners
    val purchasableProducts = client.purchasableProducts
    // The purchasable list is rebuilt on every sync from the loop below.
    purchasableProducts.clear()

    // Each product falls into exactly one case: revoked, owned, purchasable (has details) or
    // unknown (only logged).
    for (product in client.productSource.products) {
        if (storage.isPurchased(product) && !ownedSkus.contains(product.sku)) {
            // The static test SKU keeps its stored purchase even though Play does not report it.
            if ("android.test.purchased" == product.sku) {
                continue
            }
            // A revoked product is removed from storage, announced to listeners and offered for
            // purchase again.
            storage.removePurchase(product)
            for (purchaseListener in purchaseListeners) {
                purchaseListener.onPurchaseRevoked(product)
            }
            client.onPurchasesChanged()
            purchasableProducts.add(product)
            continue
        }
        // An owned product missing from storage is restored. One already stored causes no
        // notification.
        if (ownedSkus.contains(product.sku)) {
            if (!storage.isPurchased(product)) {
                storage.addPurchase(product)
                for (purchaseListener in purchaseListeners) {
                    purchaseListener.onPurchaseRestored(product)
                }
                client.onPurchasesChanged()
            }
            continue
        }
        // Only products whose details were fetched in this sync become purchasable.
        if (productsWithDetails.contains(product)) {
            purchasableProducts.add(product)
            continue
        }
        AnalyticsEventLogger.log("Found unknown sku: " + product.sku + " ")
    }

    // Listeners get one final update after all per-product changes.
    client.notifyPurchasesUpdated(purchaseListeners)
}
