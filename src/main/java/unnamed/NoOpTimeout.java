/*
 * IoTimeout whose setters ignore their argument and return this, and whose cancel does nothing.
 */
package unnamed;

public final class NoOpTimeout extends IoTimeout {

    @Override
    public IoTimeout withDelay(long duration) {
        return this;
    }

    @Override
    public IoTimeout withTimeoutMillis(long timeoutMillis) {
        return this;
    }

    @Override
    public void cancel() {
    }
}
