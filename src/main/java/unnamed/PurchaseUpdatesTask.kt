package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the billing manager's sync job: connects to the store, loads the product details and
 * reconciles the purchases (billingSync).
 */
class PurchaseUpdatesTask(
    private val manager: InAppBillingManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val sync: suspend () -> Unit = { manager.billingSync() }
        return sync.startCoroutineUninterceptedOrReturn(continuation)
    }
}
