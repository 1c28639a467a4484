/*
 * Click handler for a purchase screen, where mode selects between two buttons: 0 closes the screen
 * and any other value starts a purchase. Both paths log an analytics event tagged with the
 * screen's placement and call cancel on the activity's purchase manager before acting. The
 * purchase path also reports the product SKU and the time since the screen's start, then hands the
 * activity and product to billing.
 */
package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.Calendar;

public final class PurchaseClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;
    public final int mode;

    public PurchaseClickListener(PurchaseActivity purchaseActivity, int mode) {
        this.mode = mode;
        this.activity = purchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PurchaseActivity purchaseActivity = this.activity;
        AnalyticsEventLogger analyticsEventLogger = AnalyticsEventLogger.INSTANCE;
        switch (mode) {
            case 0: {
                PurchaseActivity.Companion companion = PurchaseActivity.Companion;
                String placement = purchaseActivity.getConfig().placement;
                // The close event carries only the placement parameter.
                analyticsEventLogger.logEvent(new AnalyticsEvent("PurchaseClose", AnalyticsParam.createParam("placement", placement, null)));
                purchaseActivity.purchaseManager.cancel();
                // Closing goes through the back-press dispatcher, so any registered back callbacks
                // run instead of the activity being finished directly.
                purchaseActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                PurchaseActivity.Companion companion = PurchaseActivity.Companion;
                // Elapsed time is the current time in milliseconds minus the activity's startTime.
                // For example, a screen opened 45000 ms ago passes 45000 to the formatter.
                String timeRange = Clock.formatTimeRange(Calendar.getInstance().getTimeInMillis() - purchaseActivity.startTime);
                String productId = purchaseActivity.getConfig().product.getSku();
                String placement = purchaseActivity.getConfig().placement;
                // The initiate event carries three parameters: product, placement and the
                // formatted time range.
                analyticsEventLogger.logEvent(new AnalyticsEvent("PurchaseInitiate", AnalyticsParam.createParam("product", productId, null), new AnalyticsParam("placement", placement, null), new AnalyticsParam("timeRange", timeRange, null)));
                purchaseActivity.purchaseManager.cancel();
                PurchaseService purchaseService = PurchaseService.Companion.getInstance();
                Product product = purchaseActivity.getConfig().product;
                String source = purchaseActivity.getConfig().getOffering();
                // Billing receives the activity and the configured product.
                purchaseService.billing.purchase(purchaseActivity, product);
                break;
            }
        }
    }
}
