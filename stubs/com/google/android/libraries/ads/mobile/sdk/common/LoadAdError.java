// Stand-in for Google's Next-Gen Mobile Ads SDK: why an ad load failed.
package com.google.android.libraries.ads.mobile.sdk.common;

public class LoadAdError {
    /** The request was fine but no ad was available. */
    public static final int NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The only outcome of a request here: no ad to serve. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.");
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + code + ", message=" + message + ")";
    }
}
