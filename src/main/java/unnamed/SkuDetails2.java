package unnamed;

/**
 * Price information of one product. With an introductory price, price is the intro price and
 * originalPrice the regular one; otherwise originalPrice is null with 0 micros.
 */
public final class SkuDetails2 {
    public final String sku;
    public final String price;
    public final long priceMicros;
    public final String originalPrice;
    public final long originalPriceMicros;
    public final String currencyCode;
    public final int trialDays;

    public SkuDetails2(String sku, String price, long priceMicros, String originalPrice, long originalPriceMicros, String currencyCode, int trialDays) {
        this.sku = sku;
        this.price = price;
        this.priceMicros = priceMicros;
        this.originalPrice = originalPrice;
        this.originalPriceMicros = originalPriceMicros;
        this.currencyCode = currencyCode;
        this.trialDays = trialDays;
    }
}
