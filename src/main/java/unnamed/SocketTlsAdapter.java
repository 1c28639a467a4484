package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Adapter for TLS socket operations.
 */
public interface SocketTlsAdapter {
    /**
     * Checks if this adapter is supported.
     */
    boolean isSupported();

    /**
     * Checks if this adapter supports the socket.
     */
    boolean matchesSocket(SSLSocket sSLSocket);

    /**
     * Configures TLS extensions on the socket.
     */
    void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException;

    /**
     * Returns the negotiated protocol.
     */
    String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException;
}
