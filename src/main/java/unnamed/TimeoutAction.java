/*
 * Task whose getTimeout invokes the stored callback on every call before returning -1.
 */
package unnamed;

public final class TimeoutAction extends Task2 {
    public final Callback action;

    public TimeoutAction(String name, boolean isOptional, Callback action) {
        super(name, isOptional);
        this.action = action;
    }

    @Override
    public final long getTimeout() {
        this.action.invoke();
        return -1L;
    }
}
