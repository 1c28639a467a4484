/*
 * Immutable wrapper whose toString puts the held string in angle brackets, so "abc" prints as
 * "<abc>".
 */
package unnamed;

public final class BracketedString {
    public final String value;

    public BracketedString(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "<" + value + ">";
    }
}
