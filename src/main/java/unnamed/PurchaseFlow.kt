package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A purchase screen's session with the store: [start] sends the store's purchase events to the
 * screen's handler until the screen is destroyed and refreshes products and purchases.
 */
class PurchaseFlow(private val service: PurchaseService) {

    fun start(activity: ComponentActivity, handler: InAppPurchaseListener) {
        val listeners = service.client.purchaseListeners
        listeners.add(handler)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listeners.remove(handler)
            }
        })
        service.billing.startObserving()
    }
}
