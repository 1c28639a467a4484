/*
 * Lifecycle observer that holds no reference to any controller. Its create, start, stop and
 * destroy callbacks do nothing, which leaves resume and pause as the only callbacks with a body.
 */
package com.zenrolio.foundation.android.advertising.integration.nativeads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class NativeAdController$1 implements DefaultLifecycleObserver {

	NativeAdController$1() {
	}

	@Override
	public final void onCreate(LifecycleOwner lifecycleowner) {
	}

	@Override
	public final void onDestroy(LifecycleOwner lifecycleowner) {
	}

	@Override
	public final void onStart(LifecycleOwner lifecycleowner) {
	}

	@Override
	public final void onStop(LifecycleOwner lifecycleowner) {
	}

	@Override
	public final void onResume(LifecycleOwner lifecycleowner) {
		throw null;
	}

	@Override
	public final void onPause(LifecycleOwner lifecycleowner) {
		throw null;
	}
}
