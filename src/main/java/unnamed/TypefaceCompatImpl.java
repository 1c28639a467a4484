/*
 * Uses reflection to build typefaces from font families and creates weighted typefaces directly.
 * findCreateFromFamiliesMethod looks up Typeface's createFromFamiliesWithDefault and makes it
 * accessible. createFromFamilies calls the method stored in the base class, passing a one-element
 * array of the family class.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceCompatImpl extends FontFamilyTypefaceCompat {
    @Override
    public final Typeface createWeightStyle(Context context, Typeface typeface, int i) {
        // i is the weight and italic is false.
        return Typeface.create(typeface, i, false);
    }

    @Override
    public final Method findCreateFromFamiliesMethod(Class cls) throws NoSuchMethodException {
        Class cls2 = Integer.TYPE;
        // Array.newInstance(cls, 1).getClass() yields the array type of cls, matching the method's
        // first parameter, followed by String, int and int.
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, cls2, cls2);
        // Lets the later invoke call a method Typeface does not make public.
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    @Override
    public final Typeface createFromFamilies(Object obj) {
        try {
            Object newInstance = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(newInstance, 0, obj);
            // A static method, so the receiver is null; the family is wrapped in a one-element
            // array and "sans-serif" is passed as the default family.
            return (Typeface) this.createFromFamiliesWithDefaultMethod.invoke(null, newInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // On a reflection failure the exception is reported and null is returned, so callers
            // must handle a null typeface.
            Errors.reportException(e);
            return null;
        }
    }
}
