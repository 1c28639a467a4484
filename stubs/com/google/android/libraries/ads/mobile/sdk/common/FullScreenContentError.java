// Stand-in for Google's Next-Gen Mobile Ads SDK: why a full-screen ad could not be shown.
package com.google.android.libraries.ads.mobile.sdk.common;

public class FullScreenContentError {
    private final String message;

    public FullScreenContentError(String message) {
        this.message = message;
    }
}
