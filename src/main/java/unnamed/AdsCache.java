package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loaded ads kept for later display, by ad unit id. Cleared when ads are switched off.
 */
public final class AdsCache {
    public static final AdsCache INSTANCE = new AdsCache();
    private static final Map<String, Object> ads = new LinkedHashMap<>();

    private AdsCache() {
    }

    public static synchronized void clear() {
        ads.clear();
    }
}
