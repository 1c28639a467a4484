package unnamed;

/**
 * The application's start environment; it holds no state of its own.
 */
public final class AppOpenLoadListenerImpl {
    public static final AppOpenLoadListenerImpl INSTANCE = new AppOpenLoadListenerImpl();
}
