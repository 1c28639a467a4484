/*
 * Subclass of IndexHandler that stores an integer code and overrides the index, entry and frame
 * callbacks. Each override switches on the stored code rather than the code passed in, and has
 * only a default branch that returns without doing anything.
 */
package unnamed;

public final class IndexCounter extends IndexHandler {
    /**
     * Fixed at construction. The callbacks dispatch on this value and ignore their own code
     * parameter.
     */
    public final int code;

    public IndexCounter(int code) {
        this.code = code;
    }

    private final void handleIndex(int code) {

    }

    private final void handleIndexFrame(int code, IndexFrame frame) {

    }

    private final void handleIndexEntry(int code, IndexEntry entry) {

    }

    @Override
    public void onIndex(int code) {
        switch (this.code) {
            default:
                break;
        }
    }

    @Override
    public void onEntry(int code, IndexEntry entry) {
        switch (this.code) {
            default:
                break;
        }
    }

    @Override
    public void onFrame(int code, IndexFrame frame) {
        switch (this.code) {
            default:
                break;
        }
    }
}
