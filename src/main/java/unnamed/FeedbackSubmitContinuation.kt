/*
 * Holds suspending helpers for flows, channels and a feedback screen. emitProvider reuses or
 * starts a shared setup future, maps it to a ServiceProvider and emits that provider. sendSignal
 * wraps a channel send in an outcome. submitFeedback sends the user's text, then returns a result
 * and closes the screen, or shows an error.
 */
package unnamed

import android.content.Intent
import android.view.View

import com.zenrolio.flashlight.R
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity

suspend fun Collector<ServiceProvider>.emitProvider(request: ProviderRequest) {
    val context = request.context
    val instance = ServiceProvider.instance
    // The shared initialization future is created once under the provider's lock
    val future = synchronized(instance.lock) {
        var pending = instance.initFuture
        if (pending == null) {
            val setup = ProviderSetup(context, null)
            pending = FutureSupport.start(SetupTask(15, instance, setup))
            instance.initFuture = pending
        }
        pending
    }
    // get() blocks the current thread, without suspending, until the mapped future completes.
    val provider = FutureHelpers.transform(
        future,
        ResultMapper(CallbackAdapter(ContextCallback(context, 3), 15), 21),
        ExecutorHelpers.immediate(),
    ).get() as ServiceProvider
    emit(provider)
}

suspend fun Collector<Any?>.collectFrom(source: ValueSource) {
    source.collectInto(this)
}

suspend fun MessageChannel<Unit>.sendSignal(): ChannelOutcome {
    // Any exception from send, cancellation included, is caught and reported through closed.
    val result = runCatching { send(Unit) }
    return if (result.isSuccess) {
        ChannelOutcome.success(Unit)
    } else {
        ChannelOutcome.closed(result.exceptionOrNull())
    }
}

suspend fun FeedbackActivity.submitFeedback(input: String) {
    binding.progressBar.visibility = View.VISIBLE
    val result = FeedbackSender(this).send(
        templateId,
        fieldIds,
        input,
        config.deviceId,
        config.applicationId,
    )
    // The bar is hidden before branching, so it is off for each of the three results.
    binding.progressBar.visibility = View.GONE
    when (result) {
        TicketSent -> {
            FeedbackEvents.events.post(TicketSentEvent)
            val data = Intent()
            data.putExtra("zendesk_ticket_sent", true)
            // This is true only when email holds a non-whitespace character.
            data.putExtra("zendesk_with_email", !email.isBlank())
            // -1 equals Activity.RESULT_OK.
            setResult(-1, data)
            closeScreen()
        }

        NoInternet -> showError(R.string.localization_no_internet_title)
        TicketFailed -> showError(R.string.localization_something_went_wrong)
    }
}

suspend fun forwardTo(collector: Collector<Any?>, value: Any?) {
    collector.emit(value)
}
