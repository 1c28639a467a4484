/*
 * Creates Typeface variants of an exact weight through Typeface members looked up by reflection.
 * Results are cached per native typeface handle and weight. The static block looks up the members
 * once. createWeightTypeface returns null when that lookup failed; otherwise it returns a cached
 * or newly built typeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseArray;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class WeightTypeface {

    public static final Field nativeInstanceField;
    public static final Method createFromTypefaceMethod;
    public static final Constructor typefaceConstructor;
    public static final LongKeyCache typefaceCache;
    public static final Object cacheLock;

    public static Typeface createWeightTypeface(Typeface typeface, int weight) {
        // The static block sets all three members to null together on failure, so checking the
        // field covers them all.
        if (nativeInstanceField == null) {
            return null;
        }
        int nweight = (weight << 1); // 字重乘2变成偶数，作为缓存键

        // 考虑多线程
        synchronized (cacheLock) {
            long nativeInstance;
            try {
                // The native handle of the source typeface is the outer cache key, so Typeface
                // objects sharing a handle share entries.
                nativeInstance = nativeInstanceField.getLong(typeface);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            SparseArray<Typeface> weights = (SparseArray<Typeface>) typefaceCache.get(nativeInstance);
            if (weights == null) {
                weights = new SparseArray<>(4);
                // Here the SparseArray is passed first and the handle second.
                typefaceCache.put(weights, nativeInstance);
            } else {
                Typeface fetch = weights.get(nweight);
                // E.g. weight 700 is looked up under key 1400.
                if (fetch != null) return fetch;
            }

            // 真正开始创建 Typeface
            Object args[] = {nativeInstance, weight, false}; // are italic?
            long faceInstance;
            try {
                // The method is static, so the receiver is null; the returned long is the new
                // native handle passed to the constructor.
                faceInstance = (long) createFromTypefaceMethod.invoke(null, args); // 注意我们指定非斜体
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            }

            // Typeface构造
            Typeface customTypeface = null;
            try {
                customTypeface = (Typeface) typefaceConstructor.newInstance(faceInstance);
            } catch (IllegalAccessException ignored) {
            } catch (InstantiationException ignored) {
            } catch (InvocationTargetException ignored) {
            }
            // If construction failed, null is stored and returned; a cached null fails the check
            // above, so the next call tries again.
            weights.put(nweight, customTypeface);
            return customTypeface;
        }
    }

    static {
        Field nativeInstanceField_;
        Method createFromTypefaceMethod_;
        Constructor typefaceConstructor_;
        try {
            // Typeface::native_instance
            nativeInstanceField_ = Typeface.class.getDeclaredField("native_instance");
            // Typeface::nativeCreateFromTypefaceWithExactStyle
            createFromTypefaceMethod_ = Typeface.class.getDeclaredMethod(
                /*   name */ "nativeCreateFromTypefaceWithExactStyle",
                /* params */ long.class, int.class, boolean.class
            );
            createFromTypefaceMethod_.setAccessible(true);
            // Typeface(long)
            typefaceConstructor_ = Typeface.class.getDeclaredConstructor(long.class);
            typefaceConstructor_.setAccessible(true);
        } catch (NoSuchFieldException | NoSuchMethodException e) {
            // Missing members are logged and left null instead of failing class initialization.
            Log.e("WeightTypeface", e.getClass().getName(), e);
            nativeInstanceField_ = null;
            typefaceConstructor_ = null;
            createFromTypefaceMethod_ = null;
        }
        nativeInstanceField = nativeInstanceField_;
        createFromTypefaceMethod = createFromTypefaceMethod_;
        typefaceConstructor = typefaceConstructor_;

        typefaceCache = new LongKeyCache(3);
        cacheLock = new Object();
    }
}
