package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import java.io.Serializable

/**
 * How an interaction dialog sits on screen: centred card or sheet on the bottom edge.
 */
enum class PlatformDialogType {
    DIALOG,
    SHEET,
}

/**
 * Extra data of a dialog config when the caller gives none.
 */
class xh0 : Serializable

/**
 * Base of the translucent in-house screens: sets up the system bars (edge to edge) before the
 * content is created; subclasses restyle them in updateSystemUI.
 */
abstract class AppCompatActivityBase(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId) {

    val isSystemInDarkTheme: Boolean
        get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    open fun updateSystemUI() {
        enableEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        updateSystemUI()
        super.onCreate(savedInstanceState)
    }
}

/**
 * Click feedback of the interaction dialog (vibration and sound as its config asks).
 */
class NavigationBarInsetsHelper : ClickFeedbackPlayer() {
    fun initContainer(activity: android.app.Activity, vibrationEnabled: Boolean?, soundEnabled: Boolean?) =
        setup(activity, vibrationEnabled, soundEnabled)
}

/**
 * An action that runs the next time the view is attached to a window, unless it was removed from
 * its owner's listeners before.
 */
class NextAttachListener(val owner: Owner, private val action: () -> Unit) : View.OnAttachStateChangeListener {
    class Owner(val view: View) {
        val listeners: MutableList<NextAttachListener> = mutableListOf()
    }

    override fun onViewAttachedToWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        if (owner.listeners.remove(this)) {
            action()
        }
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}

fun View.addOnNextAttachToWindowListener(action: () -> Unit): NextAttachListener {
    val listener = NextAttachListener(NextAttachListener.Owner(this), action)
    listener.owner.listeners.add(listener)
    if (isAttachedToWindow) {
        listener.onViewAttachedToWindow(this)
    } else {
        addOnAttachStateChangeListener(listener)
    }
    return listener
}

fun createSpringAnimation(view: View, property: DynamicAnimation.ViewProperty): SpringAnimation =
    CompatUtils.createSpringAnimation(view, property)

fun runOnAnimationEnd(action: () -> Unit, animation: SpringAnimation) {
    animation.addEndListener { _, _, _, _ -> action() }
}

fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

class ScreenSize(val widthDp: Int)

fun getScreenSize(context: Context): ScreenSize {
    val configuration = context.resources.configuration
    return ScreenSize(configuration.screenWidthDp)
}
