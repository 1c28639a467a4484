package com.zenrolio.foundation.android.userinteraction.purchase

import android.app.Activity
import androidx.viewbinding.ViewBinding
import app.viewbinding.activity.ActivityViewBinder as ViewBinder

/**
 * Binds the views of an activity through the given [ViewBinder].
 */
class BindingFunction<T : ViewBinding>(private val binder: ViewBinder<T>) : (Activity) -> T {

    /**
     * Each call binds anew through the binder for the given host.
     */
    override fun invoke(host: Activity): T {
        return binder.bind(host)
    }
}
