package unnamed;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.zenrolio.foundation.android.ApplicationBase;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.PurchaseLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Manages communication with Google Play billing service
 */
public class InAppBillingManager implements BillingStore {
    public static final boolean ACKNOWLEDGEMENT_ENABLED = true;

    static {
        new Companion(null);
    }

    public final PremiumStatusHolder premiumStatusHolder;

    @Override
    public final boolean isReady() {
        var billingClient = (PlayBillingConnection) getBillingClient();
        // Both conditions must hold: the connection must be up (the cached flag is checked first,
        // then the client is asked) and the ready flag must be set.
        return (billingClient.connected ? true : billingClient.isConnected()) && ready;
    }

    public final PurchaseLogger purchaseLogger;

    public final LinkedHashMap skuDetailsByProduct;

    public final LinkedHashMap durationSkuDetailsByProduct;

    public final InAppConfig inAppConfig;

    public final ProductFilter productFilter;

    // Product ids whose purchases must not be acknowledged again
    public final ArrayList acknowledgedTokens;

    public BackgroundJob job;

    public PlayBillingConnection billingClient;

    public PurchaseListener listener;

    public boolean ready;

    public InAppBillingManager(InAppConfig inAppConfig, ProductFilter productFilter) {
        this.inAppConfig = inAppConfig;
        this.productFilter = productFilter;

        skuDetailsByProduct = new LinkedHashMap<>();
        durationSkuDetailsByProduct = new LinkedHashMap<>();

        acknowledgedTokens = new ArrayList<>();

        premiumStatusHolder = new PremiumStatusHolder(Objects.requireNonNull(ApplicationBase.getInstance()));

        purchaseLogger = new PurchaseLogger(
                new ScopedSettings(new AppSettings(), "subscriptionLogger"),
                Analytics.logger);
    }

    public static void logMessage(String message) {
        Analytics.logger.log(message);
    }

    public static void logDebugMessage(String message) {
        if (FeatureFlags2.isEnabled()) {
            logMessage(message);
            Log.i("GooglePlayInApp", message);
        }
    }

    @Override
    public final void initialize(PurchaseListener listener) {
        // Only the first call takes effect. A later call keeps the original listener and client
        // and ignores its argument.
        if (billingClient != null) {
            return;
        }

        this.listener = listener;

        var builder = new BillingConnectionBuilder(ApplicationBase.getInstance());
        builder.options = new ContextKeys(9);
        builder.enabled = true;
        builder.callback = new ConsentFormCallback(this, 11);

        // The client is stored before the connectivity lookup. If that lookup fails, later calls
        // still return early and never register the network or lifecycle callbacks.
        billingClient = builder.build();

        var applicationBase = ApplicationBase.getInstance();
        var connectivityManager = ContextServices.getSystemService(applicationBase, ConnectivityManager.class);
        if (connectivityManager == null) {
            DispatchingHandler.throwIllegalStateWithText("The service ConnectivityManager could not be retrieved.");
            return;
        }

        // A SecurityException is only logged, so the lifecycle observer below is still registered.
        try {
            ((ConnectivityManager) connectivityManager).registerNetworkCallback(
                    new NetworkRequest.Builder().build(),
                    new NetworkCallbackAdapter(this, 1));
        } catch (SecurityException e) {
            Analytics.logger.logError("RD-1423", e);
        }

        ProcessLifecycle.companion.getClass();
        RuntimeHelpers.addObserver(ProcessLifecycle.instance.lifecycle, new BillingManagerCallback(this, 0), null, null, 61);

        // These debug actions are added only for one-time purchases, one "consume" entry per SKU.
        // Subscriptions get none.
        if (FeatureFlags2.isEnabled()) {
            inAppConfig.products.stream()
                    .filter(product -> product instanceof Product.Purchase)
                    .map(product -> (Product.Purchase) product)
                    .forEach(product -> FeatureFlags2.addAction(
                            new DebugCategory("Google in-app Purchase", null, true, 2, null),
                            "Consume purchase",
                            StringHelper.concat("Click to consume ", product.sku),
                            new CallbackDispatcher2(10, this, product)));
        }
    }

    @Override
    public final List getProducts() {
        return inAppConfig.products;
    }

    @Override
    public final void purchase(Activity activity, Product product) {
        // When the client is not ready or the product's details have not been loaded, an error
        // with code 5 is reported and no billing flow is launched.
        if (!isReady()) {
            listener.onError("Client is not ready", 5, false);
            return;
        }

        var skuDetails = (StoreProductDetails) skuDetailsByProduct.get(product);
        if (skuDetails == null) {
            var message = StringHelper.concat("Trying to purchase unknown sku: ", product.getSku());
            Analytics.logger.logException(new RuntimeException(message));
            listener.onError("Unknown SKU", 5, false);
            return;
        }

        var params = ProductParams.newBuilder();
        params.setProductDetails(skuDetails);

        // Subscription flows need an offer token. requireNonNull makes a missing token fail here
        // rather than inside the billing flow.
        if (RuntimeHelpers.areEqual(skuDetails.getProductType(), "subs")) {
            params.setOfferToken(Objects.requireNonNull(OfferSelector.findOffer(skuDetails, product).getOfferToken()));
        }

        var flowParams = FlowParams.newBuilder();
        flowParams.setProductParamsList(ListHelper.listOf(params.buildProductParams()));
        getBillingClient().launchFlow(activity, flowParams.buildFlowParams());
    }

    /**
     * FREE only when no configured product is owned and the stored premium flag is false. CANCELED
     * covers two cases: the flag is set but nothing is owned, or the owned products are neither
     * the no-ads product nor a premium product.
     */
    @Override
    public final SubscriptionStatus getSubscriptionStatus() {
        var ownedProducts = inAppConfig.products.stream()
                .filter(productFilter::isOwned)
                .collect(Collectors.toList());

        if (ownedProducts.isEmpty()
                && !(Boolean) premiumStatusHolder.delegate.getValue(premiumStatusHolder, PremiumStatusHolder.properties[0])) {
            return SubscriptionStatus.FREE;
        }

        var noAds = ownedProducts.stream().anyMatch(product -> RuntimeHelpers.areEqual(product, inAppConfig.noAdsProduct));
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

        return SubscriptionStatus.CANCELED;
    }

    /**
     * Returns null when details are not loaded or the store type does not match the product kind
     * ("inapp" for Purchase, "subs" for Subscription). One-time purchases never carry an intro
     * price or trial days.
     */
    @Override
    public final SkuDetails2 getProductInfo(Product product) {
        var skuDetails = (StoreProductDetails) skuDetailsByProduct.get(product);
        if (skuDetails == null) {
            return null;
        }

        String str;
        Long introPriceMicros = null;

        if (product instanceof Product.Purchase) {
            if (!RuntimeHelpers.areEqual(skuDetails.getProductType(), "inapp")) {
                return null;
            }

            var oneTime = skuDetails.getOneTimeOffer();
            if (oneTime == null) {
                return null;
            }

            return new SkuDetails2(
                    ((Product.Purchase) product).sku,
                    oneTime.getFormattedPrice(),
                    oneTime.getPriceMicros(),
                    null,
                    0L,
                    oneTime.getCurrencyCode(),
                    0);
        }

        if (!(product instanceof Product.Subscription)) {
            DispatchingHandler.throwIllegalStateWithText("Unknown product type");
            return null;
        }

        if (!RuntimeHelpers.areEqual(skuDetails.getProductType(), "subs")) {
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

        var renewing = OfferSelector.getIntroPhase(offer);
        var displayedPrice = base.getFormattedPrice();
        var priceMicros = base.getPriceMicros();
        var currency = base.getCurrencyCode();
        var trialDays = OfferSelector.getTrialDays(offer);

        // With an intro phase, the intro price is shown first and the base price moves to the
        // second slot. Without one, that slot is null with 0 micros.
        if (renewing != null) {
            str = renewing.getFormattedPrice();
        } else {
            str = null;
        }

        if (renewing != null) {
            introPriceMicros = renewing.getPriceMicros();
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
     * Returns the first configured product with this SKU, or null.
     */
    public final Product findProduct(String sku) {
        return inAppConfig.products.stream()
                .filter(p -> RuntimeHelpers.areEqual(p.getSku(), sku))
                .findFirst().orElse(null);
    }

    public final void startObserving() {
        // Starts at most one observer while a job exists. The completion callback runs when the
        // job ends.
        if (job != null) {
            return;
        }

        SupervisorHandle scope = Coroutines.newSupervisor();
        WorkDispatcher holder = DispatcherProvider.defaultDispatcher;
        MergedContext context = Coroutines.plus(MainDispatcherProvider.dispatcher, scope);

        job = Coroutines.launch(new ScopeWrapper(context), null, new PurchaseUpdatesTask(this, null), 3);
        job.invokeOnCompletion(new BillingManagerCallback(this, 1));
    }

    public final void acknowledgePurchase(Purchase purchase) {
        if (!ACKNOWLEDGEMENT_ENABLED && FeatureFlags2.isEnabled()) {
            logDebugMessage("Skipping acknowledgement for " + purchase.b());
            return;
        }

        // The whole purchase is skipped if any one of its product ids is already listed.
        if (purchase.b()
                .stream()
                .anyMatch(acknowledgedTokens::contains)) {
            return;
        }

        var builder = AcknowledgeParams.newBuilder();
        builder.setPurchaseToken(purchase.e());
        var params = builder.build();

        getBillingClient().acknowledge(params, new CallbackDispatcher2(11, this, purchase));
    }

    public final BillingConnection getBillingClient() {
        PlayBillingConnection result = billingClient;
        if (result != null) {
            return result;
        }

        // A client exists only after initialize. Calling this earlier reports an illegal state.
        DispatchingHandler.throwIllegalStateWithText("Required value was null.");
        return null;
    }

    /**
     * Product ids missing from the config are dropped. A null order id becomes "". Billing state
     * codes 0, 1 and 2 are mapped, and any other code throws.
     */
    public static final PurchaseInfo2 buildPurchaseInfo(InAppBillingManager manager, Purchase purchase) {
        List productIds = purchase.b();
        ArrayList<Product> products = new ArrayList<Product>();
        for (Object productId : productIds) {
            Product product = manager.findProduct((String) productId);
            if (product != null) {
                products.add(product);
            }
        }
        long purchasedAt = purchase.d();
        String orderId = purchase.a();
        if (orderId == null) {
            orderId = "";
        }
        boolean willAutoRenew = purchase.h();
        String token = purchase.e();
        int quantity = purchase.f();
        int billingPurchaseState = purchase.c();
        PurchaseState purchaseState = switch (billingPurchaseState) {
            case 0 -> PurchaseState.UNSPECIFIED_STATE;
            case 1 -> PurchaseState.PURCHASED;
            case 2 -> PurchaseState.PENDING;
            default -> throw new IllegalStateException("Unknown purchase state: " + purchase.c());
        };
        return new PurchaseInfo2(products, purchasedAt, orderId, willAutoRenew, token, quantity, purchaseState);
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }
}
