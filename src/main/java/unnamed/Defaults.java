/*
 * Exposes one shared DefaultsCompanion instance as the DEFAULT constant.
 */
package unnamed;

public interface Defaults {
    public static final DefaultsCompanion DEFAULT = new DefaultsCompanion();
}
