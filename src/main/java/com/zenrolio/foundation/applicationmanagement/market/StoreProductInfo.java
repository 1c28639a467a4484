/*
 * Holds a MarketProduct together with a Logger2 called pricing, both fixed at construction and
 * read through public final fields.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import unnamed.Logger2;
import unnamed.MarketProduct;

public class StoreProductInfo {
    public final MarketProduct product;
    public final Logger2 pricing;

    public StoreProductInfo(MarketProduct product, Logger2 pricing) {
        this.product = product;
        this.pricing = pricing;
    }
}
