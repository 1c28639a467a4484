/*
 * Wraps a WebViewProviderBoundaryInterface in a final field set once at construction.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewProviderWrapper {

    public final WebViewProviderBoundaryInterface boundary;

    public WebViewProviderWrapper(WebViewProviderBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
