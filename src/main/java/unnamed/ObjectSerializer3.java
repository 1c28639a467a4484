/*
 * Gson JsonSerializer implementation whose class body declares no members.
 */
package unnamed;

import com.google.gson.JsonSerializer;

public final class ObjectSerializer3 implements JsonSerializer {
}
