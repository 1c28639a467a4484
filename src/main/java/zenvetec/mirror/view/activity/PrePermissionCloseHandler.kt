/*
 * Logs a PrePermissionClosed event with no parameters each time it is invoked.
 */
package zenvetec.mirror.view.activity

import logging.EmptyParams
import logging.logEvent

object PrePermissionCloseHandler : () -> Unit {

    override operator fun invoke() {
        logEvent("PrePermissionClosed", EmptyParams)
    }
}
