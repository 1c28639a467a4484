package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide charger events: true when power is connected, false when it is disconnected. Values
 * sent while nothing collects are dropped.
 */
object DispatcherHolder {
    @JvmField
    val source = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}
