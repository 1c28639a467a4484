/*
 * Result of banner selection: one of four fixed banners, or Promote carrying the app to advertise.
 */
package com.zenrolio.foundation.advertising.lanvitec

import com.zenrolio.foundation.advertising.inhouse.LanviTecBannerApp

sealed class BannerToShow {
    data object Purchase : BannerToShow()

    data object Subscribe : BannerToShow()

    data object Nothing : BannerToShow()

    data object BlackFriday : BannerToShow()

    class Promote(val app: LanviTecBannerApp) : BannerToShow()
}
