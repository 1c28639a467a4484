package unnamed

import com.zenrolio.foundation.advertising.lanvitec.DefaultLanviTecConfiguration

/**
 * The in-house banner configuration used when a container is given none.
 */
object LanviTecDefaults {
    @JvmStatic
    fun provide(): LanviTecConfiguration = DefaultLanviTecConfiguration()
}
