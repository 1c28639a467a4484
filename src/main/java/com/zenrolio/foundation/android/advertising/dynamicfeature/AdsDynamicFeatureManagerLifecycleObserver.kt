/*
 * Forwards each start of the observed lifecycle to AdsDynamicFeatureManager.onLifecycleStart,
 * passing the manager given at construction.
 */
package com.zenrolio.foundation.android.advertising.dynamicfeature

import unnamed.AdsDynamicFeatureManager
import unnamed.LifecycleObserver
import unnamed.LifecycleOwner

class AdsDynamicFeatureManagerLifecycleObserver(private val manager: AdsDynamicFeatureManager) : LifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        AdsDynamicFeatureManager.onLifecycleStart(manager)
    }
}
