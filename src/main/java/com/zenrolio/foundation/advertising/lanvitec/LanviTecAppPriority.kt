package com.zenrolio.foundation.advertising.lanvitec

/**
 * An app is only promoted while its priority equals the group currently stored in
 * LanviTecSettings.
 */
enum class LanviTecAppPriority {
    High,
    Medium,
    Low,
    Disabled,
}
