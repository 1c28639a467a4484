/*
 * Connects the app to Google Play Billing. initialize builds the BillingClient once with a
 * purchases-update callback, registers a network callback and a process lifecycle observer, and
 * adds debug consume actions when FeatureFlags2 is enabled. Cached ProductDetails in
 * skuDetailsByProduct drive purchase and getProductInfo. getSubscriptionStatus derives the tier
 * from the owned products and the stored premium flag. Completed purchases pass through
 * handlePurchase, which acknowledges them if needed and reports them to the listener. initialize
 * must run before purchase, acknowledgePurchase or getBillingClient, because the client and
 * listener are null until then.
 */
package unnamed;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.zenrolio.foundation.android.ApplicationBase;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.PurchaseLogger;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Manages communication with Google Play billing service
 */
public class InAppBillingManager implements BillingStore {
    /**
     * While this is true, the skip branch at the top of acknowledgePurchase is never taken.
     */
    public static final boolean ACKNOWLEDGEMENT_ENABLED = true;

    static {
        new Companion(null);
    }

    public final PremiumStatusHolder premiumStatusHolder;

    /**
     * Ready only when the Play connection reports ready and the ready flag is set. Before
     * initialize, getBillingClient goes to its failure path.
     */
    @Override
    public final boolean isReady() {
        var billingClient = getBillingClient();
        return billingClient.isReady() && ready;
    }

    public final PurchaseLogger purchaseLogger;

    /**
     * Maps each Product to its Play ProductDetails. A missing entry makes purchase report "Unknown
     * SKU" and makes getProductInfo return null.
     */
    public final LinkedHashMap skuDetailsByProduct;

    public final LinkedHashMap durationSkuDetailsByProduct;

    public final InAppConfig inAppConfig;

    public final ProductFilter productFilter;

    // Product ids whose purchases must not be acknowledged again
    public final ArrayList acknowledgedTokens;

    /**
     * Handle of the coroutine started by startObserving. While it is non-null, no second observer
     * is launched.
     */
    public Job job;

    public BillingClient billingClient;

    public InAppPurchaseClientListener listener;

    /**
     * Combined with the client's own readiness in isReady; nothing in this class sets it.
     */
    public boolean ready;

    public InAppBillingManager(InAppConfig inAppConfig, ProductFilter productFilter) {
        this.inAppConfig = inAppConfig;
        this.productFilter = productFilter;

        skuDetailsByProduct = new LinkedHashMap<>();
        durationSkuDetailsByProduct = new LinkedHashMap<>();

        acknowledgedTokens = new ArrayList<>();

        // The constructor throws if no application instance exists yet.
        premiumStatusHolder = new PremiumStatusHolder(Objects.requireNonNull(ApplicationBase.getInstance()));

        // Purchase logging keeps its state under the "subscriptionLogger" settings scope.
        purchaseLogger = new PurchaseLogger(
                new ScopedSettings(new AppSettings(), "subscriptionLogger"),
                Analytics.logger);
    }

    public static void logMessage(String message) {
        Analytics.logger.log(message);
    }

    /**
     * Sends the message to both analytics and logcat, but only while FeatureFlags2 is enabled.
     */
    public static void logDebugMessage(String message) {
        if (FeatureFlags2.isEnabled()) {
            logMessage(message);
            Log.i("GooglePlayInApp", message);
        }
    }

    /**
     * The null check makes repeated calls do nothing, so the listener from the first call stays in
     * place.
     */
    @Override
    public final void initialize(InAppPurchaseClientListener listener) {
        if (billingClient != null) {
            return;
        }

        this.listener = listener;

        var builder = BillingClient.newBuilder(ApplicationBase.getInstance());
        // The Play Billing builder requires pending purchases to be enabled before build.
        builder.enablePendingPurchases();
        builder.setListener(new PurchasesUpdateCallback(this));

        // The client is assigned before the connectivity lookup, so a later call returns early
        // even if the setup below did not finish.
        billingClient = builder.build();

        var applicationBase = ApplicationBase.getInstance();
        var connectivityManager = ContextCompat.getSystemService(applicationBase, ConnectivityManager.class);
        if (connectivityManager == null) {
            DispatchingHandler.throwIllegalStateWithText("The service ConnectivityManager could not be retrieved.");
            return;
        }

        // A SecurityException from registering the network callback is logged, and setup continues
        // without it.
        try {
            ((ConnectivityManager) connectivityManager).registerNetworkCallback(
                    new NetworkRequest.Builder().build(),
                    new NetworkCallbackAdapter(this, 1));
        } catch (SecurityException e) {
            Analytics.logger.logError("RD-1423", e);
        }

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new BillingManagerCallback(this, 0));

        // Adds one debug consume action for each one-time Purchase product; subscription products
        // get none.
        if (FeatureFlags2.isEnabled()) {
            inAppConfig.products.stream()
                    .filter(product -> product instanceof Product.Purchase)
                    .map(product -> (Product.Purchase) product)
                    .forEach(product -> FeatureFlags2.addAction(
                            new DebugCategory("Google in-app Purchase", null, true, 2, null),
                            "Consume purchase",
                            "Click to consume " + product.sku,
                            new ConsumePurchaseAction(this, product)));
        }
    }

    @Override
    public final List getProducts() {
        return inAppConfig.products;
    }

    @Override
    public final void purchase(Activity activity, Product product) {
        // Each failure here reports code 5 with a false flag to the listener and starts no billing
        // flow.
        if (!isReady()) {
            listener.onError("Client is not ready", 5, false);
            return;
        }

        var skuDetails = (ProductDetails) skuDetailsByProduct.get(product);
        if (skuDetails == null) {
            var message = "Trying to purchase unknown sku: " + product.getSku();
            Analytics.logger.logException(new RuntimeException(message));
            listener.onError("Unknown SKU", 5, false);
            return;
        }

        var params = BillingFlowParams.ProductDetailsParams.newBuilder();
        params.setProductDetails(skuDetails);

        // Subscriptions must carry an offer token. If findOffer yields no offer or no token, this
        // line throws, while one-time products skip it.
        if (Intrinsics.areEqual(skuDetails.getProductType(), "subs")) {
            params.setOfferToken(Objects.requireNonNull(OfferSelector.findOffer(skuDetails, product).getOfferToken()));
        }

        var flowParams = BillingFlowParams.newBuilder();
        flowParams.setProductDetailsParamsList(CollectionsKt.listOf(params.build()));
        getBillingClient().launchBillingFlow(activity, flowParams.build());
    }

    @Override
    public final SubscriptionStatus getSubscriptionStatus() {
        // Worked cases: if the owned set is only the no-ads product, the result is NO_ADS. If
        // nothing is owned and the stored premium flag is false, the result is FREE. If nothing is
        // owned but the flag is true, the result is CANCELED.
        var ownedProducts = inAppConfig.products.stream()
                .filter(productFilter::isOwned)
                .collect(Collectors.toList());

        // The stored premium flag is read through its property delegate. It only matters when no
        // configured product is owned.
        if (ownedProducts.isEmpty()
                && !(Boolean) premiumStatusHolder.delegate.getValue(premiumStatusHolder, PremiumStatusHolder.properties[0])) {
            return SubscriptionStatus.FREE;
        }

        var noAds = ownedProducts.stream().anyMatch(product -> Intrinsics.areEqual(product, inAppConfig.noAdsProduct));
        var premium = ownedProducts.stream().anyMatch(inAppConfig.premiumProducts::contains);

        if (noAds && premium) {
            return SubscriptionStatus.NO_ADS_PREMIUM;
        }

        if (noAds) {
            return SubscriptionStatus.NO_ADS;
        }

        if (premium) {
            return SubscriptionStatus.PREMIUM;
        }

        // Reached when owned products are neither the no-ads product nor premium, or when nothing
        // is owned but the premium flag is set.
        return SubscriptionStatus.CANCELED;
    }

    @Override
    public final SkuDetails2 getProductInfo(Product product) {
        var skuDetails = (ProductDetails) skuDetailsByProduct.get(product);
        if (skuDetails == null) {
            return null;
        }

        String str;
        Long introPriceMicros = null;

        // One-time products need "inapp" details. They report their single price with no second
        // price and zero trial days.
        if (product instanceof Product.Purchase) {
            if (!Intrinsics.areEqual(skuDetails.getProductType(), "inapp")) {
                return null;
            }

            var oneTime = skuDetails.getOneTimePurchaseOfferDetails();
            if (oneTime == null) {
                return null;
            }

            return new SkuDetails2(
                    ((Product.Purchase) product).sku,
                    oneTime.getFormattedPrice(),
                    oneTime.getPriceAmountMicros(),
                    null,
                    0L,
                    oneTime.getPriceCurrencyCode(),
                    0);
        }

        // Anything that is neither Purchase nor Subscription goes to the failure path.
        if (!(product instanceof Product.Subscription)) {
            DispatchingHandler.throwIllegalStateWithText("Unknown product type");
            return null;
        }

        if (!Intrinsics.areEqual(skuDetails.getProductType(), "subs")) {
            return null;
        }

        var offer = OfferSelector.findOffer(skuDetails, product);
        if (offer == null) {
            return null;
        }

        var base = OfferSelector.getBasePhase(offer);
        if (base == null) {
            return null;
        }

        // When an intro phase exists, it becomes the shown price and the base phase becomes the
        // second price. For example, intro 0.99 and base 4.99 give (sku, "0.99", 990000, "4.99",
        // 4990000, currency, trialDays).
        var renewing = OfferSelector.getIntroPhase(offer);
        var displayedPrice = base.getFormattedPrice();
        var priceMicros = base.getPriceAmountMicros();
        var currency = base.getPriceCurrencyCode();
        var trialDays = OfferSelector.getTrialDays(offer);

        if (renewing != null) {
            str = renewing.getFormattedPrice();
        } else {
            str = null;
        }

        if (renewing != null) {
            introPriceMicros = renewing.getPriceAmountMicros();
        }

        if (str != null && introPriceMicros != null) {
            return new SkuDetails2(((Product.Subscription) product).getSku(), str, introPriceMicros, displayedPrice, priceMicros, currency, trialDays);
        }

        return new SkuDetails2(
                ((Product.Subscription) product).getSku(),
                displayedPrice,
                priceMicros,
                null,
                0L,
                currency,
                trialDays);
    }

    /**
     * Returns the first configured product whose SKU equals the argument, or null if none does.
     */
    public final Product findProduct(String sku) {
        return inAppConfig.products.stream()
                .filter(p -> Intrinsics.areEqual(p.getSku(), sku))
                .findFirst().orElse(null);
    }

    /**
     * Launches the purchase-updates task on the main dispatcher under a SupervisorJob. A non-null
     * job blocks relaunch.
     */
    public final void startObserving() {
        if (job != null) {
            return;
        }

        CompletableJob scope = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher holder = Dispatchers.getDefault();
        CoroutineContext context = Dispatchers.getMain().plus(scope);

        job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseUpdatesTask(this, null));
        job.invokeOnCompletion(new BillingManagerCallback(this, 1));
    }

    /**
     * Returns without a Play call when any product id of the purchase is already in
     * acknowledgedTokens. For example, products ["a"] with "a" listed are skipped.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        if (!ACKNOWLEDGEMENT_ENABLED && FeatureFlags2.isEnabled()) {
            logDebugMessage("Skipping acknowledgement for " + purchase.getProducts());
            return;
        }

        if (purchase.getProducts()
                .stream()
                .anyMatch(acknowledgedTokens::contains)) {
            return;
        }

        var builder = AcknowledgePurchaseParams.newBuilder();
        builder.setPurchaseToken(purchase.getPurchaseToken());
        var params = builder.build();

        // The outcome arrives asynchronously in AcknowledgePurchaseListener.
        getBillingClient().acknowledgePurchase(params, new AcknowledgePurchaseListener(this, purchase));
    }

    /**
     * Returns the client built by initialize. A null client goes to the failure path instead of
     * returning.
     */
    public final BillingClient getBillingClient() {
        BillingClient result = billingClient;
        if (result != null) {
            return result;
        }

        DispatchingHandler.throwIllegalStateWithText("Required value was null.");
        return null;
    }

    /**
     * Product ids without a configured Product are dropped. For example, ids ["a", "x"] where only
     * "a" is configured yield [a]. A null order id becomes an empty string.
     */
    public static final Purchase2 buildPurchaseInfo(InAppBillingManager manager, Purchase purchase) {
        List productIds = purchase.getProducts();
        ArrayList<Product> products = new ArrayList<Product>();
        for (Object productId : productIds) {
            Product product = manager.findProduct((String) productId);
            if (product != null) {
                products.add(product);
            }
        }
        long purchasedAt = purchase.getPurchaseTime();
        String orderId = purchase.getOrderId();
        if (orderId == null) {
            orderId = "";
        }
        boolean willAutoRenew = purchase.isAutoRenewing();
        String token = purchase.getPurchaseToken();
        int quantity = purchase.getQuantity();
        int billingPurchaseState = purchase.getPurchaseState();
        // Play states 0, 1 and 2 map to UNSPECIFIED_STATE, PURCHASED and PENDING; any other value
        // throws.
        PurchaseState purchaseState = switch (billingPurchaseState) {
            case 0 -> PurchaseState.UNSPECIFIED_STATE;
            case 1 -> PurchaseState.PURCHASED;
            case 2 -> PurchaseState.PENDING;
            default -> throw new IllegalStateException("Unknown purchase state: " + purchase.getPurchaseState());
        };
        return new Purchase2(products, purchasedAt, orderId, willAutoRenew, token, quantity, purchaseState);
    }

    // Members the billing sync (BillingSyncCoroutine.kt) and the debug actions work with.

    /**
     * Purchase token of each owned product, filled by the billing sync; the debug "consume" action
     * reads it as skuDetailsById.
     */
    public final LinkedHashMap<Product, String> skuDetailsById = new LinkedHashMap<>();

    /**
     * Aliases the same map instance, so writes through either name are visible through both.
     */
    public final LinkedHashMap<Product, String> purchaseTokens = skuDetailsById;

    /**
     * SKUs of the purchases seen in this process.
     */
    public final LinkedHashSet<String> activeSkus = new LinkedHashSet<>();

    /**
     * Logs to logcat at error level and to analytics regardless of feature flags.
     */
    public static void logError(String message) {
        Log.e("GooglePlayInApp", message);
        logMessage(message);
    }

    public final InAppPurchaseClientListener getInAppPurchaseClientListener() {
        return listener;
    }

    public final PurchaseLogger getSubscriptionTracker() {
        return purchaseLogger;
    }

    public final PurchaseStorage getPurchaseStorage() {
        // Casts productFilter, so the filter given to the constructor must also be a
        // PurchaseStorage or this throws ClassCastException.
        return (PurchaseStorage) productFilter;
    }

    public final PremiumStatusHolder getBillingPreferences() {
        return premiumStatusHolder;
    }

    public final SkuDetails2 getPriceInfo(Product product) {
        return getProductInfo(product);
    }

    public final Purchase2 createPurchaseInfo(Purchase purchase) {
        return buildPurchaseInfo(this, purchase);
    }

    /**
     * A completed purchase is acknowledged and handed to the listener, which records it as owned;
     * pending and unspecified purchases wait for a later sync.
     */
    public final void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Already-acknowledged purchases still record their SKUs and still reach the listener
        // below.
        if (!purchase.isAcknowledged()) {
            acknowledgePurchase(purchase);
        }
        activeSkus.addAll(purchase.getProducts());
        // The listener is set by initialize; before that this call fails.
        listener.onPurchased(createPurchaseInfo(purchase));
    }

    /**
     * Holds no state; the static block creates one instance and discards it.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
