package unnamed;

/**
 * A debug switch kept in the app's preferences under its key (the key the debug menu switch
 * writes). A listener, when given, is called with the new value after each write.
 */
public final class DebugFlag {
    public final String key;
    public final kotlin.jvm.functions.Function1 listener;

    public DebugFlag(String key, kotlin.jvm.functions.Function1 listener) {
        this.key = key;
        this.listener = listener;
    }

    public DebugFlag(String key) {
        this(key, null);
    }

    public final Object getValue(Object owner, Object property) {
        return new LocalStorage().getBoolean(this.key, false);
    }

    public final void setValue(Object owner, Object property, Object value) {
        new LocalStorage().putBoolean(this.key, (Boolean) value);
        if (this.listener != null) {
            this.listener.invoke(value);
        }
    }
}
