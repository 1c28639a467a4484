/*
 * Pairs a MarketConfig with a ProductStore in two final fields set by the constructor; it adds no
 * behavior.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import purchases.ProductStore;
import settings.MarketConfig;

public class ProductServices {

    public final MarketConfig config;
    public final ProductStore store;

    public ProductServices(MarketConfig config, ProductStore store) {
        this.config = config;
        this.store = store;
    }
}
