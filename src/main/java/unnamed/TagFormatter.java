/*
 * Renders the static sections map into one bracketed tag per section, in insertion order. The map
 * goes from section name to a map of entries. Entries with null or empty values are dropped, the
 * rest are joined with "|" through TagTransform(0), and a section that joins to empty text
 * produces nothing. Section names pass through toSnakeCase, which splits before uppercase letters,
 * spaces and underscores. It then trims each piece and joins the pieces through TagTransform(1).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class TagFormatter {
    /**
     * Static and mutable. Keys must be Strings and values must be Maps whose entry values are
     * CharSequences, or the casts below fail.
     */
    public static final LinkedHashMap sections = new LinkedHashMap();

    public static String buildTagString() {
        StringBuilder sb = new StringBuilder();
        Set entrySet = sections.entrySet();
        Iterator it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String key = (String)entry.getKey();
            Iterable iterable = (Iterable)((Map)entry.getValue()).entrySet();
            ArrayList values = new ArrayList();
            for (Object obj : iterable) {
                CharSequence charSequence = (CharSequence)((Map.Entry)obj).getValue();
                // Whole entries are kept, not just their values, so TagTransform(0) receives
                // Map.Entry objects.
                if (!(charSequence == null || charSequence.length() == 0)) {
                    values.add(obj);
                }
            }
            String joined = CollectionsRandom.joinToString(values, "|", null, null, 0, new TagTransform(0), 30);
            // When the joined text is empty, for example because every value was empty, the
            // section is omitted rather than emitted as an empty tag.
            if (joined.length() > 0) {
                sb.append("[Ab:O|" + toSnakeCase(key) + "|" + joined + "]");
            }
        }
        return sb.toString();
    }

    public static String toSnakeCase(String input) {
        // The lookahead splits before each uppercase letter, space or underscore without consuming
        // it, so "fooBar_baz" gives "foo", "Bar" and "_baz".
        Iterable parts = (Iterable) new CompiledRegex("(?=[\\p{Lu} _])").split(0, input);
        ArrayList words = new ArrayList();
        for (Object obj : parts) {
            // Blank pieces are dropped, such as the empty piece a split produces before a leading
            // uppercase letter.
            if (!StringUtils.isBlank((String) obj)) {
                words.add(obj);
            }
        }
        ArrayList trimmed = new ArrayList(CollectionSizes.sizeOrDefault(words, 10));
        int size = words.size();
        int i = 0;
        while (i < size) {
            Object next = words.get(i);
            i++;
            String word = (String) next;
            char[] trimChars = {' ', '_'};
            word.getClass();
            // Trims spaces and underscores from both ends of the word.
            int end = word.length() - 1;
            int start = 0;
            int trimmingEnd = 0;
            // The loop advances start over leading matches, then switches to moving end back over
            // trailing ones; for example, "_baz" becomes "baz".
            while (true) {
                if (start <= end) {
                    boolean matches = false;
                    char ch = word.charAt(trimmingEnd == 0 ? start : end);
                    int index = 0;
                    while (true) {
                        // Reaching index 2 means neither trim character matched, and -1 records
                        // that.
                        if (index >= 2) {
                            index = -1;
                            break;
                        }
                        if (ch == trimChars[index]) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0) {
                        matches = true;
                    }
                    if (trimmingEnd == 0) {
                        if (matches) {
                            start++;
                        } else {
                            trimmingEnd = 1;
                        }
                    } else {
                        if (!matches) {
                            break;
                        }
                        end--;
                    }
                } else {
                    break;
                }
            }
            trimmed.add(word.subSequence(start, end + 1).toString());
        }
        // The trimmed pieces are joined with no separator, each passed through TagTransform(1).
        return CollectionsRandom.joinToString(trimmed, "", null, null, 0, new TagTransform(1), 30);
    }
}
