package unnamed;

/**
 * The store the app is distributed through: Google Play.
 */
public final class DefaultStoreVendor {
    public final String packageName = "com.android.vending";
}
