package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

/**
 * Tells whether the user owns a product.
 */
public interface ProductFilter {
    boolean isOwned(Product product);
}
