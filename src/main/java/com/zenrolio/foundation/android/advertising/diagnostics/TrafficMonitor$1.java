package com.zenrolio.foundation.android.advertising.diagnostics;

import unnamed.ho1;
import unnamed.zh0;

class TrafficMonitor$1 implements zh0 {
    @Override
    public final void onPause(ho1 owner) {
        throw null;
    }

    @Override
    public final void onResume(ho1 owner) {
        throw null;
    }
}
