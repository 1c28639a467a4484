package unnamed;

/**
 * Implemented by the Application that supplies the default purchase config of the in-house screens.
 */
public interface PurchaseConfigProvider {
}
