/*
 * Always throws; an index past the string's end throws StringIndexOutOfBoundsException from charAt
 * instead.
 */
package unnamed;

public class StringCheckUtils extends StringUtilsBase {
    public static final void throwExpectedCharAt(int i, String str, String str2) {
        throw new IllegalArgumentException("Expected " + str2 + " at index " + i + ", but was '" + str.charAt(i) + "'");
    }
}
