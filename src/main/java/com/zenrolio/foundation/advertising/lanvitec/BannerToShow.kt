package com.zenrolio.foundation.advertising.lanvitec

/**
 * Result of one banner selection; Promote carries the app to advertise.
 */
sealed class BannerToShow {
    data object Purchase : BannerToShow()

    data object Subscribe : BannerToShow()

    data object Nothing : BannerToShow()

    data object BlackFriday : BannerToShow()

    class Promote(val app: LanviTecBannerApp) : BannerToShow()
}
