package com.zenrolio.mirror.commons.ui.base

import androidx.fragment.app.Fragment

/**
 * A destination the view model sends its screen to; the screen shows the fragment it creates.
 */
interface Route {
    fun createFragment(): Fragment
}
