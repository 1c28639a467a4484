package unnamed;

import com.android.billingclient.api.ProductDetails;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

/**
 * Picks the subscription offer of a product and reads its pricing phases: the base phase is the one
 * that renews forever, the intro phase a paid phase before it, the trial a free one.
 */
public final class OfferSelector {
    // Play Billing recurrence modes
    private static final int INFINITE_RECURRING = 1;
    private static final int FINITE_RECURRING = 2;

    private OfferSelector() {
    }

    /**
     * The product's first offer, or null when the store lists none.
     */
    public static ProductDetails.SubscriptionOfferDetails findOffer(ProductDetails details, Product product) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        return offers.get(0);
    }

    public static ProductDetails.PricingPhase getBasePhase(ProductDetails.SubscriptionOfferDetails offer) {
        List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
        for (ProductDetails.PricingPhase phase : phases) {
            if (phase.getRecurrenceMode() == INFINITE_RECURRING) {
                return phase;
            }
        }
        return phases.isEmpty() ? null : phases.get(phases.size() - 1);
    }

    public static ProductDetails.PricingPhase getIntroPhase(ProductDetails.SubscriptionOfferDetails offer) {
        for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
            if (phase.getRecurrenceMode() == FINITE_RECURRING && phase.getPriceAmountMicros() > 0) {
                return phase;
            }
        }
        return null;
    }

    /**
     * Length of the free phase in days (ISO 8601 period such as P3D, P1W or P1M), 0 without one.
     */
    public static int getTrialDays(ProductDetails.SubscriptionOfferDetails offer) {
        for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
            if (phase.getPriceAmountMicros() == 0L) {
                return periodDays(phase.getBillingPeriod());
            }
        }
        return 0;
    }

    private static int periodDays(String period) {
        int days = 0;
        int number = 0;
        for (int i = 1; i < period.length(); i++) {
            char c = period.charAt(i);
            if (Character.isDigit(c)) {
                number = number * 10 + (c - '0');
                continue;
            }
            switch (c) {
                case 'Y': days += number * 365; break;
                case 'M': days += number * 30; break;
                case 'W': days += number * 7; break;
                case 'D': days += number; break;
                default: break;
            }
            number = 0;
        }
        return days;
    }
}
