/*
 * Holds a flag for API level 27 or newer, plus static slots for a reflected Method and whether it
 * is available.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {
    public static final boolean isAtLeastApi27 = Build.VERSION.SDK_INT >= 27;
    public static boolean isAvailable;
    public static Method method;
}
