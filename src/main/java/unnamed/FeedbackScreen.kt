package unnamed

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenrolio.flashlight.R
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn

/**
 * Events of the feedback screen and of the interaction dialogs it opens, for whoever listens
 * (analytics, the screen itself).
 */
object FeedbackEvents {
    @JvmField
    val events = EventFlow()

    @JvmField
    val dialogEvents = EventFlow()
}

/**
 * A stream of screen events that never blocks the poster: each is kept for late collectors up to a
 * small buffer.
 */
class EventFlow : MutableSharedFlow<Any> by MutableSharedFlow(extraBufferCapacity = 16) {
    fun post(event: Any) {
        tryEmit(event)
    }
}

/**
 * Events of the interaction dialogs: shown, and closed (by any path).
 */
val dialogEvents: EventFlow
    get() = FeedbackEvents.dialogEvents

object DialogShownEvent

object DialogClosedEvent

object FeedbackOpenedEvent

object FeedbackClosedEvent

object FeedbackSendEvent

/**
 * Activity helpers of the in-house screens written for Java callers.
 */
object ActivityExtensions {
    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope) = flow.launchIn(scope)

    @JvmStatic
    fun <T> catchErrors(flow: Flow<T>, handler: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
        flow.catch(handler)

    @JvmStatic
    fun getStringExtra(intent: android.content.Intent, key: String): String? = intent.getStringExtra(key)

    /**
     * Back presses go to [callback] while [owner] is at least started.
     */
    @JvmStatic
    fun addBackPressedCallback(
        dispatcher: androidx.activity.OnBackPressedDispatcher,
        owner: LifecycleOwner,
        callback: (OnBackPressedCallback) -> Unit,
    ) {
        dispatcher.addCallback(owner, BackPressedCallback(callback))
    }

    /**
     * The dialog theme the activity's theme names (android:dialogTheme), 0 when it names none.
     */
    @JvmStatic
    fun resolveDialogTheme(activity: Activity): Int {
        val value = android.util.TypedValue()
        return if (activity.theme.resolveAttribute(android.R.attr.dialogTheme, value, true)) value.resourceId else 0
    }
}

/**
 * Reads a delegated property's value once from [create] (given the owner) and keeps it.
 */
class ActivityBindingProperty(private val create: (Any) -> Any) {
    private var value: Any? = null

    fun getValue(owner: Any, property: KProperty<*>): Any = value ?: create(owner).also { value = it }
}

/**
 * Lazily reads a screen's config from its intent (KEY_CONFIG); kind 2 is the feedback screen.
 */
class ActivityValueProvider(private val activity: Activity, private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        requireNotNull(activity.intent.getParcelableExtra<FeedbackConfig>("KEY_CONFIG"))
}

/**
 * Kind 0: an issue of the question list was chosen (the button then goes on). Kind 1: the choice
 * acts at once.
 */
class FeedbackActivityListener(private val activity: FeedbackActivity, private val kind: Int) :
        (Int, Boolean) -> Unit {
    override fun invoke(issue: Int, fromUser: Boolean) {
        activity.selectedIssue = issue
        when (kind) {
            0 -> activity.binding.button.isEnabled = true
            else -> activity.dismiss()
        }
    }
}

/**
 * Kind 0: back press; it goes back to the question list when a stage was opened from it, else closes
 * the screen. Kind 1: a stage was shown (true for a text stage, whose button sends once text is
 * entered; false for a question list, whose button goes on once an issue is chosen).
 */
class FeedbackActivityCallback(private val activity: FeedbackActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val fragments = activity.supportFragmentManager
                if (fragments.backStackEntryCount > 0) {
                    fragments.popBackStack()
                } else {
                    activity.finish()
                }
            }
            else -> {
                val textStage = argument as Boolean
                val button = activity.binding.button
                button.tag = textStage
                button.setText(if (textStage) R.string.redist_feedback_send else R.string.redist_feedback_next)
                button.isEnabled = if (textStage) activity.message.isNotBlank() else activity.selectedIssue != -1
            }
        }
    }
}

/**
 * Kind 2: the main button sends from a text stage and goes on from the question list. Kind 3: the
 * toolbar's up button acts as back.
 */
class FeedbackClickListener(private val activity: FeedbackActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> if (activity.binding.button.tag == true) {
                FeedbackActivity.sendFeedback(activity)
            } else {
                activity.dismiss()
            }
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}

/**
 * Kind 0: the purchase screen answered; a purchase ends the feedback. Kind 1: the rating screen
 * answered, which ends the feedback.
 */
class FeedbackResultCallback(private val activity: FeedbackActivity, private val kind: Int) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (kind == 1 || result) {
            FeedbackActivity.finishActivity(activity)
        }
    }
}

/**
 * Hands the feedback screen's listeners to each feedback fragment as it attaches.
 */
class FeedbackFragmentAttachListener(private val activity: FeedbackActivity) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is FeedbackFragment) {
            fragment.onItemClickListener = activity.stateListener
            fragment.pendingItemClickListener = activity.dismissListener
            fragment.onStageChangeListener = activity.sendListener
        }
    }
}

/**
 * Back handling that hands the callback to [onBack].
 */
class BackPressedCallback(private val onBack: (OnBackPressedCallback) -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBack(this)
    }
}

/**
 * Kind 2: the screen's root takes the system bar insets as padding.
 */
class InsetsHandler(private val kind: Int) : androidx.core.view.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}

/**
 * Only the dialog closings among the dialog events: the answer to a question the screen asked.
 */
class FilteredEventFlow(events: Flow<Any>) : Flow<DialogClosedEvent> by events.filterIsInstance()

/**
 * After the feedback screen's email question closed (kind 1) the user is back at the email field.
 */
class StarAnimationSuspend(
    private val activity: FeedbackActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<DialogClosedEvent, Continuation<Unit>, Any?> {
    override fun invoke(event: DialogClosedEvent, continuation: Continuation<Unit>): Any? {
        activity.findViewById<View>(R.id.user_email)?.requestFocus()
        return Unit
    }
}

/**
 * Error handler of the screen's event collection: logs and ends the collection.
 */
class FlowErrorHandler(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<FlowCollector<Any?>, Throwable, Continuation<Unit>, Any?> {
    override fun invoke(collector: FlowCollector<Any?>, error: Throwable, continuation: Continuation<Unit>): Any? {
        AnalyticsEventLogger.logException(error)
        return Unit
    }
}

/**
 * Sends the feedback with the user's email address. No ticket service is built into this app, so it
 * goes out as the feedback email, with the address the user gave added to it.
 */
class FeedbackSubmitContinuation(
    private val activity: FeedbackActivity,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { submit(activity, email) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    companion object {
        fun submit(activity: FeedbackActivity, email: String) {
            val config = activity.config
            val feedbackEmail = FeedbackEmail(
                activity, activity.selectedIssue, activity.message, config.emailParams + email,
                config.rating, null, null, null, 224, null
            )
            EmailSender.send(
                activity, config.appEmail,
                feedbackEmail.subjectPrefix + "-" + feedbackEmail.title, feedbackEmail.body()
            )
            activity.setResult(Activity.RESULT_OK, android.content.Intent().putExtra("email_sent", true))
            FeedbackActivity.finishActivity(activity)
        }
    }
}

/**
 * Text fields of the feedback stages: they keep the activity's message and email current and let
 * the send button work once there is a message.
 */
class UserFeedbackTextWatcher(private val fragment: Fragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        val activity = fragment.activity as? FeedbackActivity ?: return
        activity.message = s?.toString().orEmpty()
        activity.binding.button.isEnabled = activity.message.isNotBlank()
    }
}

class MessageTextWatcher(private val fragment: Fragment) : TextWatcher by UserFeedbackTextWatcher(fragment)

class EmailTextWatcher(private val fragment: Fragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        val activity = fragment.activity as? FeedbackActivity ?: return
        activity.email = s?.toString().orEmpty()
    }
}
