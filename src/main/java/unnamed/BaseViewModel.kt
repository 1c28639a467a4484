package unnamed

import androidx.lifecycle.ViewModel
import com.zenrolio.mirror.commons.ui.base.Command
import com.zenrolio.mirror.commons.ui.base.Route
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Commands and routes are buffered in channels, so each one reaches exactly one collector, even
 * when it is sent while the screen is stopped.
 */
abstract class BaseViewModel : ViewModel() {
    val eventChannel = Channel<Command>(Channel.BUFFERED)

    @JvmField
    val commands: Flow<Command> = eventChannel.receiveAsFlow()

    val routeChannel = Channel<Route>(Channel.BUFFERED)

    @JvmField
    val routes: Flow<Route> = routeChannel.receiveAsFlow()
}
