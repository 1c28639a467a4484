package unnamed

import com.zenrolio.mirror.commons.ui.base.Command

/**
 * Sent shortly after start when the device is charging.
 */
object ChargeInstagramEvent : Command
