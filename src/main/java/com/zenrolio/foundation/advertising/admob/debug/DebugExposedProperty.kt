/*
 * A property delegate that holds a nullable string and mirrors each new value into a debug menu
 * entry. Each set removes the previous entry from the shared category and adds a fresh one. That
 * entry shows the remote value, or "<default>" when it is null or empty, beside the local id.
 * Reads return the stored value without touching the menu.
 */
package com.zenrolio.foundation.advertising.admob.debug

import kotlin.reflect.KProperty
import unnamed.DebugMenu
import unnamed.DebugCategory as DebugMenuCategory
import unnamed.TextItem as DebugMenuItem

class DebugExposedProperty(
    private val remoteConfigKey: String,
    private val localAdUnitId: String
) {

    /**
     * Stays null until the first set, then keeps the last added item so it can be removed before
     * it is replaced.
     */
    private var debugItem: DebugMenuItem? = null
    private var value: String? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>) = value
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        this.value = value
        refreshDebugMenuItem(value)
    }

    private fun refreshDebugMenuItem(remoteAdUnitId: String?) {
        debugItem?.let {
            DebugMenu.items[MENU_CATEGORY]?.remove(it)
        }

        debugItem = DebugMenu.addItem(
            MENU_CATEGORY,
            remoteConfigKey,
            "Remote ID:\t${remoteAdUnitId?.takeIf { it.isNotEmpty() } ?: "<default>"}\nLocal ID:\t\t\t${localAdUnitId}"
        )
    }

    private companion object {
        /**
         * Lives in the companion, so every instance adds its entry under this single category.
         */
        private val MENU_CATEGORY = DebugMenuCategory(
            "Remote Ads Configuration",
            null, true
        )
    }
}
