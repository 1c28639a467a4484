/*
 * Runs one of three suspending jobs chosen by kind, casting its three untyped arguments
 * differently in each branch. Kind 0 sends a value through a channel adapter. It then records
 * success or a closed channel in the sender table under the adapter's lock, and tries to complete
 * the waiting select. Kind 1 builds a camera binding flow with a bounded retry and collects it
 * into the preview holder. Any other kind suspends until a measurement source registration answers
 * through its outcome receiver.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine

class DispatchLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) :
	suspend (CoroutineScope) -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		when (kind) {
			0 -> {
				val channelAdapter = first as ChannelAdapter<Any?>
				val senderTable = channelAdapter.senderTable
				// This stays false when a closed-channel failure is swallowed below, so the select
				// sees CLOSED instead of Unit.
				var sent = false
				try {
					channelAdapter.send(second)
					sent = true
				} catch (error: Throwable) {
					// A send that failed because the channel closed is reported, not thrown
					if (!channelAdapter.isClosedForSend ||
						error !is ClosedSendChannelException && channelAdapter.sendException() !== error
					) {
						throw error
					}
				}
				val block = third as SelectInstance<*>
				channelAdapter.lock.lock()
				try {
					senderTable[block] = if (sent) Unit else ChannelMarkers.CLOSED
					val res = (block as SelectInstanceImpl<*>).trySelect(channelAdapter)
					// Only a REREGISTER result keeps the table entry; every other result removes
					// it.
					if (res != SelectResult.REREGISTER) senderTable.remove(block)
				} finally {
					channelAdapter.lock.unlock()
				}
			}
			1 -> {
				val view = first as CameraPreviewHolder
				val binders = ReceiverTask(view, null, 0)
				val handle = FlowSourceWrapper(binders).flowOn(DispatchersHolder.dispatcher)
				val pipeline = CameraBindingFlow(handle, view, second as BindingRequest)
				// The retry rule allows another attempt only while the attempt number is below 10
				// and the predicate agrees.
				val stable = RetryFlow(pipeline, RetryPredicateLambda(RatingStarAnimator(2, null)))
				val flow = CombinedFlow(stable, CaptureLambda(third as ErrorCallback, null))
				flow.collect(CameraCollector(view))
			}
			else -> {
				val resolver = first as MeasurementClient
				val uri = second as Uri
				val builder = third as SourceRegistration
				// The continuation resumes through ContinuationOutcomeReceiver, and the value it
				// yields is discarded.
				suspendCancellableCoroutine<Any?> { cont ->
					resolver.manager.registerSource(uri, builder.inputEvent, CallbackExecutor(1), ContinuationOutcomeReceiver(cont))
				}
			}
		}
	}
}
