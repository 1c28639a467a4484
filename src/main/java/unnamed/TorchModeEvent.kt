package unnamed

import com.zenrolio.mirror.commons.ui.base.Command

/**
 * Sent when the device has a usable torch.
 */
object TorchModeEvent : Command
