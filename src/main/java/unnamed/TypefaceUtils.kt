package unnamed

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat

object TypefaceUtils {
    /**
     * The typeface in the given weight, not italic.
     */
    @JvmStatic
    fun applyWeight(context: Context, typeface: Typeface, weight: FontWeight): Typeface =
        TypefaceCompat.create(context, typeface, weight.value, false)

    /**
     * The typeface in the weight of a text role (title, body).
     */
    @JvmStatic
    fun applyWeightTypeface(context: Context, typeface: Typeface, weight: TextWeight): Typeface =
        context.applyWeightTypeface(typeface, weight.weight)
}
