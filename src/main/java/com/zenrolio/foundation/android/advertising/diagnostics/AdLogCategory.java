/*
 * Categories an ad log message can carry, each with a label equal to its constant name.
 * applyConfig compares config filter names against these labels, and toString returns the label,
 * so a category prints as its name.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

/**
 * This is a list of the categories which can be logged by AdDiagnosticsLogger.
 */
public enum AdLogCategory {
    Status("Status"),
    RequestMetaInfo("RequestMetaInfo"),
    ResponseMetaInfo("ResponseMetaInfo"),
    RequestHeaders("RequestHeaders"),
    ResponseHeaders("ResponseHeaders"),
    Url("Url"),
    UrlResolveFailure("UrlResolveFailure"),
    WebViewLoadUrl("WebViewLoadUrl"),
    WebViewIntercept("WebViewIntercept"),
    WebViewStart("WebViewStart"),
    BackgroundDataUsage("BackgroundDataUsage"),
    InterstitialStatus("InterstitialStatus"),
    NativeStatus("NativeStatus");

    public String label;

    AdLogCategory(String label) {
        this.label = label;
    }
    
    @Override
    public final String toString() {
        return label;
    }
}
