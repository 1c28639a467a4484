package unnamed;

/**
 * Names a delegated property (the role of kotlin.reflect.KProperty for the preference delegates).
 */
public class PropertyInfo {
    public final String name;

    public PropertyInfo(String name) {
        this.name = name;
    }
}
