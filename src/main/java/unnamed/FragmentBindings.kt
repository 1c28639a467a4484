package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.flashlight.R
import java.lang.reflect.Method
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Finds the static bind(View) of a generated binding class.
 */
class FragmentViewBinder<T : ViewBindingMarker>(private val type: Class<T>) {
    val bindMethod: Lazy<Method> = lazy(LazyThreadSafetyMode.NONE) { type.getMethod("bind", View::class.java) }
}

/**
 * Binding of a fragment's view, made by [bind] for the current view and made again for a new one.
 */
class FragmentViewBindingDelegate<T : Any>(private val bind: (Fragment) -> T) {
    private var binding: T? = null
    private var boundView: View? = null

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        val current = binding
        if (current != null && boundView === view) {
            return current
        }
        return bind(thisRef).also {
            binding = it
            boundView = view
        }
    }
}

/**
 * A fragment property kept in its arguments under the property's name, so it survives recreation.
 */
class FragmentArgument<T>(private val defaultValue: T?) : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        (thisRef.arguments?.get(property.name) ?: defaultValue) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        when (value) {
            is Boolean -> arguments.putBoolean(property.name, value)
            is Int -> arguments.putInt(property.name, value)
            is String -> arguments.putString(property.name, value)
            is Parcelable -> arguments.putParcelable(property.name, value)
            else -> throw IllegalArgumentException("Unsupported argument type for ${property.name}")
        }
    }
}

/**
 * The issue list of the feedback question stage: one radio row per issue (a string resource id);
 * choosing a row selects it alone and tells [listener] (issue, chosen by the user).
 */
class IssuesAdapter(
    private val items: List<Int>,
    private val listener: (Int, Boolean) -> Unit,
    var selectedIndex: Int,
) : RecyclerView.Adapter<IssuesAdapter.Holder>() {

    class Holder(val button: CompoundButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_quiz, parent, false) as CompoundButton)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.button.setText(items[position])
        holder.button.isChecked = position == selectedIndex
        holder.button.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedIndex
            selectedIndex = index
            if (previous != -1) notifyItemChanged(previous)
            notifyItemChanged(index)
            listener(items[index], true)
        }
    }

    override fun getItemCount() = items.size
}

enum class TypefaceWeight(val weight: Int) {
    REGULAR(400),
    BOLD(700),
}

/**
 * The typeface of the theme's text (android:fontFamily), or the default one.
 */
fun Context.resolveTypeface(): Typeface {
    val value = TypedValue()
    if (theme.resolveAttribute(android.R.attr.fontFamily, value, true) && value.string != null) {
        return Typeface.create(value.string.toString(), Typeface.NORMAL)
    }
    return Typeface.DEFAULT
}

fun Context.applyWeightTypeface(typeface: Typeface, weight: TypefaceWeight): Typeface =
    if (Build.VERSION.SDK_INT >= 28) {
        Typeface.create(typeface, weight.weight, false)
    } else {
        Typeface.create(typeface, if (weight.weight >= 600) Typeface.BOLD else Typeface.NORMAL)
    }

/**
 * [value] in the given TypedValue unit (1 = dp) as pixels of this device.
 */
fun convertDimension(unit: Int, value: Float): Float =
    TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics)

fun Context.resolveColorAttribute(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}
