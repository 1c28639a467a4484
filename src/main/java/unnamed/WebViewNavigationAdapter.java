/*
 * Turns an invocation handler into a WebView navigation boundary object and looks up that object's
 * peer, creating one through PeerFactory when needed.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.util.Objects;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;

public final class WebViewNavigationAdapter {
    public WebViewNavigationBoundaryInterface navigation;

    public static void fromHandler(InvocationHandler handler) {
        // The cast result is held as an isomorphic object, so its peer can be fetched; a null peer
        // fails in requireNonNull.
        final IsomorphicObjectBoundaryInterface iobi =
                (WebViewNavigationBoundaryInterface) BoundaryReflection.castTo(WebViewNavigationBoundaryInterface.class, handler);
        // The peer is only checked to be an adapter; it is not handed out.
        WebViewNavigationAdapter adapter = (WebViewNavigationAdapter) Objects.requireNonNull(
                iobi.getOrCreatePeer(
                        new PeerFactory(iobi, 1)));
    }
}
