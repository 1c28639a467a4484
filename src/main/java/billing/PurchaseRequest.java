package billing;

/**
 * Something that can be bought from the store, named by its SKU.
 */
public interface PurchaseRequest {
    String getSku();
}
