/*
 * Orders strings by their characters from index 4 onward, then by length.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class PrefixSkippingComparator implements Comparator {
    @Override
    public final int compare(Object leftObj, Object rightObj) {
        String left = (String)leftObj;
        String right = (String)rightObj;
        left.getClass();
        right.getClass();
        int min = Math.min(left.length(), right.length());
        // The first four characters are ignored when comparing.
        for (int i = 4; i < min; i++) {
            char charLeft = left.charAt(i);
            char charRight = right.charAt(i);
            if (charLeft != charRight) {
                // The first differing character decides by char code; for example, "abcdX" against
                // "wxyzA" compares X with A and returns 1.
                if (Intrinsics.compare(charLeft, charRight) >= 0) {
                    return 1;
                }
                return -1;
            }
        }
        // With no difference in the shared range, the shorter string sorts first. Strings of
        // length four or less compare only by length, so "abcd" and "wxyz" are equal.
        int leftLen = left.length();
        int rightLen = right.length();
        if (leftLen == rightLen) {
            return 0;
        }
        return leftLen >= rightLen ? 1 : -1;
    }
}
