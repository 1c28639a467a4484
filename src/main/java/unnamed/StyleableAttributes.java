/*
 * Holds four fixed int arrays of styleable attributes. rangeAttrs reuses two values from
 * dimensionAttrs and one from layoutAttrs.
 */
package unnamed;

public abstract class StyleableAttributes {
    public static final int[] mainAttrs = {16843173, 16843551, 16844359, 2130968626, 2130969181};
    public static final int[] dimensionAttrs = {2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064};
    public static final int[] layoutAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969055, 2130969065, 2130969066, 2130969067, 2130969811};
    public static final int[] rangeAttrs = {2130969063, 2130969064, 2130969066};
}
