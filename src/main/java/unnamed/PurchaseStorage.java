/*
 * Keeps one string set of SKUs in the "in_app_purchases" preferences. Each check reads the set
 * afresh and each change writes a whole new set; isOwned lets the storage serve as a
 * ProductFilter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.HashSet;
import java.util.Set;

/**
 * The SKUs the user owns, kept in the app's preferences so the owned status survives restarts; the
 * billing sync adds restored purchases and removes revoked ones.
 */
public final class PurchaseStorage implements ProductFilter {
    private static final String KEY_PURCHASED = "purchased_skus";

    private final SharedPreferences preferences;

    public PurchaseStorage(Context context) {
        this.preferences = context.getSharedPreferences("in_app_purchases", Context.MODE_PRIVATE);
    }

    public boolean isPurchased(Product product) {
        // A missing set reads as empty, so with nothing stored no product counts as purchased.
        return preferences.getStringSet(KEY_PURCHASED, new HashSet<>()).contains(product.getSku());
    }

    public void addPurchase(Product product) {
        // The set from getStringSet must not be changed in place, so it is copied first; adding a
        // SKU already present leaves the set unchanged.
        Set<String> skus = new HashSet<>(preferences.getStringSet(KEY_PURCHASED, new HashSet<>()));
        skus.add(product.getSku());
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putStringSet(KEY_PURCHASED, skus).apply();
    }

    public void removePurchase(Product product) {
        Set<String> skus = new HashSet<>(preferences.getStringSet(KEY_PURCHASED, new HashSet<>()));
        skus.remove(product.getSku());
        preferences.edit().putStringSet(KEY_PURCHASED, skus).apply();
    }

    @Override
    public boolean isOwned(Product product) {
        return isPurchased(product);
    }
}
