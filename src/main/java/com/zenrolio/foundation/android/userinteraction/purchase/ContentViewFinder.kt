package com.zenrolio.foundation.android.userinteraction.purchase

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.view.get

/**
 * Resolves the binding root: the view with the given id, or, if the id is -1,
 * the first child of the activity's content view.
 */
class ContentViewFinder(private val id: Int, private val activity: Activity) : (Activity) -> View {

    /**
     * Either branch throws when the view is not found; the -1 branch looks in the constructor's
     * activity, not the host.
     */
    override fun invoke(host: Activity): View {
        return if (id != -1) {
            ActivityCompat.requireViewById(host, id)
        } else {
            ActivityCompat.requireViewById<ViewGroup>(activity, android.R.id.content)[0]
        }
    }
}
