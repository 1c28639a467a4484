/*
 * Ad logging settings with three preset instances, since the constructor is private: DEBUG with an
 * empty "local" list, DEFAULT with two "local" filters and a nameless "panic" filter, and PANIC
 * with one "remote" filter. filters maps a logger key to its filter list.
 * AdDiagnosticsLogger.applyConfig reads names only from the "local" and "remote" keys and attaches
 * each list to the logger registered under the same key.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Controls the logging behaviour of AdDiagnosticsLogger.
 */
public class AdLoggingConfig {
    public static final class Filter {
        public Filter(String name, boolean defaultIncludeValue) {
            Name = name;
            Include = defaultIncludeValue;
        }

        public Filter(String string, boolean b, String provider) {
            this(string, b);
            Provider = provider;
        }

        /**
         * A null or empty Name makes applyConfig treat the filter as matching every category.
         */
        public String Name;
        public boolean Include;
        public String Provider;
    }
    
    public boolean enabled = true;
    public boolean localFileLoggerEnabled = false;
    public Map<String, List<Filter>> filters = new HashMap<String, List<AdLoggingConfig.Filter>>();
    public int remoteThrottleSeconds = 0;

    private AdLoggingConfig() {
    }

    public static final AdLoggingConfig DEBUG = new AdLoggingConfig();
    static {
        DEBUG.filters.put("local", new ArrayList<AdLoggingConfig.Filter>());
    }

    public static final AdLoggingConfig DEFAULT = new AdLoggingConfig();
    static {
        DEFAULT.filters.put("local", Arrays.asList(
                new Filter("Status", true),
                new Filter("Url", false, "AdMobBanner")));
        DEFAULT.filters.put("panic", Arrays.asList(new Filter(null, false)));
    }

    public static final AdLoggingConfig PANIC = new AdLoggingConfig();
    static {
        PANIC.filters.put("remote", Arrays.asList(new Filter("WebViewSetUrl", false)));
    }
}
